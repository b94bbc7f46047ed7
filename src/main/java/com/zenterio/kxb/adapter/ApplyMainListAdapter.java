/*
 * Feeds a list view with calendar entries and draws each one as a row whose icon, labels, visible
 * parts and detail screen depend on the entry's order type, 1, 2 or 3. Rows are recycled through a
 * ViewHolder kept in the view tag, so getView sets visibility, text and click listeners again on
 * every call. The card button starts one of three flows chosen by pay status: a payment dialog
 * that creates a schedule order and opens PayActivity, a deadline notice, or the entrant's card or
 * team screen.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovio.mybase.util.AlertDialog;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.CourseInfoActivity;
import com.zenterio.kxb.activity.DetailOfRegisterCourseActivity;
import com.zenterio.kxb.activity.MatchCarActivity;
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.activity.PayActivity;
import com.zenterio.kxb.activity.TeamActivity;
import com.zenterio.kxb.activity.TrialClassInfoActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.OrderCreateScheduleReq;
import com.zenterio.kxb.http.response.OrderCreateScheduleResp;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyMainListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until addData or setData supplies entries; getCount treats null as an empty list.
     */
    private List<WGetMyCalendarResp.MyCalendarsBean> calendarItems;

    public ApplyMainListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current list and creates it on first use, then refreshes the view. After
     * setData the entries are added to that same caller-owned list.
     */
    public void addData(List<WGetMyCalendarResp.MyCalendarsBean> data) {
        if (calendarItems == null) {
            calendarItems = new ArrayList<>();
        }
        calendarItems.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later addData or
     * removeAllData calls also change the caller's list. Passing null makes the view empty.
     */
    public void setData(List<WGetMyCalendarResp.MyCalendarsBean> data) {
        calendarItems = data;
        notifyDataSetChanged();
    }

    public void clear() {
        calendarItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clear, this does nothing when no list is set or the list is already empty, and it
     * skips the refresh in that case.
     */
    public void removeAllData() {
        if (calendarItems != null && calendarItems.size() > 0) {
            calendarItems.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return calendarItems == null ? 0 : calendarItems.size();
    }

    /**
     * Position must lie in 0..getCount()-1, because the list is indexed directly.
     */
    @Override
    public WGetMyCalendarResp.MyCalendarsBean getItem(int i) {
        return calendarItems.get(i);
    }

    /**
     * The id is the position itself; no stable id is taken from the entry.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a row only when no recycled view is offered and caches its holder in the tag. A
     * recycled row brings back its previous holder and state, which is why each branch below sets
     * visibility for the parts it shows as well as the parts it hides.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_applylist, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final WGetMyCalendarResp.MyCalendarsBean item = getItem(i);
        // Order type 1 hides course progress and the status image, shows the card button, and
        // sends the detail link to MatchInfoActivity.
        if (item.getOrderType()==1) {
            holder.llKeshi.setVisibility(View.GONE);
            holder.imgLessonStatu.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(R.mipmap.ic_apply_sai);
            // With more than one schedule, for example a count of 2, the time and address rows are
            // hidden and the stage label is shown instead. An empty stage name leaves only the
            // label prefix.
            if (item.getSchedulecount() > 1) {
                holder.time.setVisibility(View.GONE);
                holder.address.setVisibility(View.GONE);
                holder.tvMatchstage.setVisibility(View.VISIBLE);
                holder.tvMatchstage.setText("赛程："+(TextUtils.isEmpty(item.getSname())?"":item.getSname()));
            }else {
                holder.tvMatchstage.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                holder.address.setVisibility(View.VISIBLE);
            }
            // The date 2000-01-01 is compared as a plain string and replaced by placeholder text
            // rather than shown.
            if (TextUtils.equals(item.getMatchStartTime(), "2000-01-01")) {
                holder.time.setText("比赛时间：暂无");
            } else {
                holder.time.setText("比赛时间："+item.getMatchStartTime());
            }
            holder.rlMatch.setVisibility(View.VISIBLE);
            holder.tvCard.setVisibility(View.VISIBLE);
            holder.tvDetail.setText("赛事详情");
            // A new listener is set on each bind, so a recycled row opens the current entry and
            // not the one it showed before.
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchInfoActivity.startActivity(context, item.getMid());
                }
            });
            holder.peopleType.setText("参赛人：");
            holder.peopleContent.setText(item.getContacts());
            holder.addressType.setText("比赛地点：");
            holder.tvDetailOfCourse.setVisibility(View.GONE);
            holder.addressContent.setText(item.getMatchAdress());
        } else if (item.getOrderType()==2) {
            holder.llKeshi.setVisibility(View.GONE);
            holder.imgLessonStatu.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(R.mipmap.ic_apply_class);
            if (TextUtils.equals(item.getMatchStartTime(), "2000-01-01")) {
                holder.time.setText("预约到店时间：暂无");
            } else {
                holder.time.setText("预约到店时间："+item.getMatchStartTime());

            }
            holder.peopleType.setText("学校：");
            holder.peopleContent.setText(item.getSchoolName());
            holder.rlMatch.setVisibility(View.VISIBLE);
            holder.tvCard.setVisibility(View.GONE);
            holder.tvMatchstage.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            holder.address.setVisibility(View.VISIBLE);
            holder.tvDetailOfCourse.setVisibility(View.GONE);
            holder.addressType.setText("地点：");
            holder.tvDetail.setText("课程介绍");
            holder.addressContent.setText(item.getMatchAdress());
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The launch below casts the adapter's context to BaseActivity, so this row
                    // type requires that context.
                    Intent intent = new Intent(context, TrialClassInfoActivity.class);
                    intent.putExtra("extra_id", item.getMid());
                    ((BaseActivity) context).startActivity(intent);
                }
            });
        } else if (item.getOrderType()==3){
            // Order type 3 shows progress and a status image picked by matching the status text
            // against four fixed values. Any other text leaves the image background as it was.
            holder.llKeshi.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(R.mipmap.ic_apply_course);
            holder.peopleType.setText("学员：");
            holder.peopleContent.setText(item.getContacts());
            holder.address.setVisibility(View.VISIBLE);
            holder.imgLessonStatu.setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.getJiekestatus(), "在读")) {
                holder.imgLessonStatu.setBackgroundResource(R.mipmap.ic_reading);
            }else if (TextUtils.equals(item.getJiekestatus(), "停课")){
                holder.imgLessonStatu.setBackgroundResource(R.mipmap.ic_stop);
            }else if (TextUtils.equals(item.getJiekestatus(), "结课")){
                holder.imgLessonStatu.setBackgroundResource(R.mipmap.ic_finsh);
            }else if (TextUtils.equals(item.getJiekestatus(), "退款")){
                holder.imgLessonStatu.setBackgroundResource(R.mipmap.ic_payback);
            }
            // Done and total counts appear as two texts; for example, 3 of 10 gives "3" and
            // "/10天", and the bar shows 3 out of 10.
            holder.tvYishangkeCount.setText(""+item.getYishangkecount());
            holder.tvTotalshangkeCount.setText("/"+item.getTotalkeshicount()+"天");
            // max first, so a recycled view's old max does not clamp the new progress
            holder.progressBar.setMax(item.getTotalkeshicount());
            holder.progressBar.setProgress(item.getYishangkecount());
            holder.addressType.setText("学校：");
            holder.time.setVisibility(View.GONE);
            holder.addressContent.setText(item.getSchoolName());
            holder.rlMatch.setVisibility(View.GONE);
            holder.tvMatchstage.setVisibility(View.GONE);
            holder.rlMatch.setVisibility(View.VISIBLE);
            holder.tvDetailOfCourse.setVisibility(View.VISIBLE);
            // This row has two links: registration detail opens DetailOfRegisterCourseActivity by
            // order id, and the course link opens CourseInfoActivity by mid.
            holder.tvDetailOfCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetailOfRegisterCourseActivity.class);
                    intent.putExtra("orderid",item.getOrderId());
                    context.startActivity(intent);
                }
            });
            holder.tvDetail.setText("课程介绍");
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CourseInfoActivity.class);
                    intent.putExtra("extra_id", item.getMid());
                    context.startActivity(intent);
                }
            });
            holder.tvCard.setVisibility(View.GONE);
        }
            // Runs for every order type, after the type-specific setup.
            holder.title.setText(item.getProductName());
        // The card flag is compared with the string "true", not read as a boolean. The listener is
        // replaced in both branches, so a recycled row never keeps an older action.
        if (TextUtils.equals(item.getIscansaizheng(),"true")) {
            holder.tvCard.setSelected(true);
            holder.tvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pending payment opens a dialog that cannot be cancelled by touching outside
                    // it; its negative button only dismisses it.
                    if (TextUtils.equals(item.getPaystatus(),"待支付")) {
                        new AlertDialog(context).builder().setTitle("缴费提醒")
                                .setMsg("根据赛事要求，学员需缴纳 '"+item.getSname()+"报名费。请于"+item.getJiezhitime() +"前（逾期将视为放弃资格）缴纳晋级参赛费。缴费成功后，即可查看参赛证")
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("去缴费", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The schedule order request combines the account id from
                                        // UserSession with the entry's order id, mid, gid and sid,
                                        // and joins product name and stage name with a slash.
                                        OrderCreateScheduleReq req = new OrderCreateScheduleReq();
                                        req.setAccId(UserSession.getAccountId());
                                        req.setOrderId(item.getOrderId());
                                        req.setProductId(item.getMid());
                                        req.setProductName(item.getProductName()+"/"+item.getSname());
                                        req.setGId(item.getGid());
                                        req.setSid(item.getSid());
                                        ((BaseActivity) context).getRestMethod().OrderCreateScheduleRequest(req)
                                                .compose(RxUtils.io_main((BaseActivity) context))
                                                .subscribe(new Consumer<OrderCreateScheduleResp>() {
                                                    @Override
                                                    public void accept(OrderCreateScheduleResp resp) throws Exception {
                                                        ((BaseActivity) context).showProgress(false);
                                                        // On success the progress indicator is switched off
                                                        // and PayActivity opens with the new order id and an
                                                        // amount of price times quantity as a string, for
                                                        // example 50 and 2 give 100. Failures are passed to
                                                        // ErrorConsumer instead.
                                                        PayActivity.startActivity(context,1003, Integer.valueOf(resp.getOrderId()),String.valueOf(resp.getPrice()*resp.getQuantity()),1,item.getProductName());
                                                    }
                                                },new ErrorConsumer());
                                    }
                                }).show();
                    }else if (TextUtils.equals(item.getPaystatus(),"已过最晚缴费时间")){
                        // After the deadline only an informational dialog appears; it can be
                        // dismissed and offers no action.
                        new AlertDialog(context).builder().setTitle("提醒")
                                .setMsg("已过 "+item.getProductName()+" 最后缴费时间，无法继续缴费参赛")
                                .setCancelable(true)
                                .show();
                    }else {
                        // For any other status, a single contact opens the card screen directly
                        // with order id, sid and that contact's cid as strings. Several contacts
                        // send the whole list to TeamActivity.
                        if (item.getContactsinfos().size()==1) {
                            IntentUtils.startActivity(context,MatchCarActivity.class,"orderId",""+item.getOrderId(),"sid",""+item.getSid(),"contactsId",""+item.getContactsinfos().get(0).getCid());
                        }else {
                            Intent intent = new Intent();
                            // The cast requires the contacts list object to be Serializable,
                            // otherwise a ClassCastException is thrown here.
                            intent.putExtra("team", (Serializable)item.getContactsinfos());
                            intent.putExtra("orderId", item.getOrderId());
                            intent.putExtra("sid",item.getSid());
                            intent.setClass(context, TeamActivity.class);
                            context.startActivity(intent);
                        }
                    }

                }
            });
        }else {
            // Without the flag the button is deselected and given an empty listener, which
            // replaces any action a recycled row carried.
            holder.tvCard.setSelected(false);
            holder.tvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        return view;
    }

    /**
     * Row view cache stored in each row's tag. Its fields are filled by ButterKnife from the ids
     * in the annotations when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.people_type)
        TextView peopleType;
        @BindView(R.id.people_content)
        TextView peopleContent;
        @BindView(R.id.tv_card)
        TextView tvCard;
        @BindView(R.id.people)
        LinearLayout people;
        @BindView(R.id.address_type)
        TextView addressType;
        @BindView(R.id.address_content)
        TextView addressContent;
        @BindView(R.id.address_icon)
        ImageView addressIcon;
        @BindView(R.id.address)
        RelativeLayout address;
        @BindView(R.id.rl_match)
        RelativeLayout rlMatch;
        @BindView(R.id.tv_matchstage)
        TextView tvMatchstage;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_detailofcourse)
        TextView tvDetailOfCourse;
        @BindView(R.id.img_lessonstatu)
        ImageView imgLessonStatu;
        @BindView(R.id.ll_keshi)
        LinearLayout llKeshi;
        @BindView(R.id.tv_yishangkecount)
        TextView tvYishangkeCount;
        @BindView(R.id.tv_totalkeshicount)
        TextView tvTotalshangkeCount;
        @BindView(R.id.progressbar)
        ProgressBar progressBar;
        /**
         * Binding happens once per inflated row; reused rows keep this holder and are not bound
         * again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
