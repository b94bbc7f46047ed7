/*
 * Binds a message list item to a ListView row, choosing the icon, title, body text and which match
 * buttons show from the item's message type, 1 to 4. Match messages (types 1 and 2) get three
 * actions: view match details, a card button whose result depends on the payment status string,
 * and a rule link. For an unpaid card, the confirm button sends an order-create request through
 * the hosting MessageActivity's REST method on an io-to-main scheduler and, on success, opens
 * PayActivity with the returned order. Listeners are set on every bind, so each click captures the
 * row's current item.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;

import com.velrovio.mybase.util.AlertDialog;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.MatchCarActivity;
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.activity.MessageActivity;
import com.zenterio.kxb.activity.PayActivity;
import com.zenterio.kxb.activity.RuleWebActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.OrderCreateScheduleReq;
import com.zenterio.kxb.http.response.OrderCreateScheduleResp;
import com.zenterio.kxb.http.response.WMatchNoticListResponse;

import io.reactivex.functions.Consumer;

public class MatchNoticeAdapter extends BaseListAdapter<WMatchNoticListResponse.ItemBean> {
    public MatchNoticeAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void setViewDetails(final ViewHolder viewHolder, final WMatchNoticListResponse.ItemBean item) {
        // Type 1 and type 2 share the same visibility setup; the rule link shows only when the
        // item has a non-empty rule.
        if(item.getMessagetype()==1){
            viewHolder.setImageResource(R.id.img_type, R.mipmap.message_match);
            viewHolder.setText(R.id.match_title,"竞赛通知");
            if (TextUtils.isEmpty(item.getRule())) {
                viewHolder.setVisible(R.id.tv_shuoming, View.GONE);
            } else {
                viewHolder.setVisible(R.id.tv_shuoming, View.VISIBLE);
            }
            viewHolder.setVisible(R.id.rl_match, View.VISIBLE);
            viewHolder.setVisible(R.id.tv_card, View.VISIBLE);
            viewHolder.setVisible(R.id.tv_prize, View.GONE);
            viewHolder.setVisible(R.id.tv_detail, View.VISIBLE);


            viewHolder.setText(R.id.tv_content,"亲爱的"+item.getCname()+"，您报名的“"+item.getMname()+"”竞赛，电子参赛证已发放。请仔细阅读赛程规则，按赛程安排准时参赛。");

        }else if(item.getMessagetype()==2){
            viewHolder.setImageResource(R.id.img_type, R.mipmap.message_match);
            viewHolder.setText(R.id.match_title,"竞赛晋级");

            if (TextUtils.isEmpty(item.getRule())) {
                viewHolder.setVisible(R.id.tv_shuoming, View.GONE);
            } else {
                viewHolder.setVisible(R.id.tv_shuoming, View.VISIBLE);
            }
            viewHolder.setVisible(R.id.rl_match, View.VISIBLE);
            viewHolder.setVisible(R.id.tv_card, View.VISIBLE);
            viewHolder.setVisible(R.id.tv_prize, View.GONE);
            viewHolder.setVisible(R.id.tv_detail, View.VISIBLE);

            // Only an unpaid status adds the payment deadline from getJiezhitime to the message;
            // every other status gets the shorter text.
            if (TextUtils.equals(item.getPaystatus(),"待支付")) {
                viewHolder.setText(R.id.tv_content,"亲爱的"+item.getCname()+"，恭喜您已成功晋级“"+item.getMname()+"”-"+item.getGname()+"。请于"+item.getJiezhitime()+"前（逾期将视为放弃资格）缴纳晋级参赛费。请查仔细阅读赛程规则，按赛程安排准时参赛。");
            }  else {
                viewHolder.setText(R.id.tv_content,"亲爱的"+item.getCname()+"，恭喜您已成功晋级“"+item.getMname()+"”-"+item.getGname()+"。请查仔细阅读赛程规则，按赛程安排准时参赛。");
            }
        }else if(item.getMessagetype()==3){
            // Types 3 and 4 hide the match block and show the item's own content text. For any
            // other type none of these views are set, so a recycled row keeps the previous item's
            // icon, title and text.
            viewHolder.setVisible(R.id.rl_match, View.GONE);
            viewHolder.setImageResource(R.id.img_type, R.mipmap.message_tiaoke);
            viewHolder.setText(R.id.match_title,"调课通知");
            viewHolder.setText(R.id.tv_content,item.getContent());
        }else if(item.getMessagetype()==4){
            viewHolder.setVisible(R.id.rl_match, View.GONE);
            viewHolder.setImageResource(R.id.img_type, R.mipmap.message_kaoqing);
            viewHolder.setText(R.id.match_title,"考勤通知");
            viewHolder.setText(R.id.tv_content,item.getContent());
        }

        viewHolder.setText(R.id.tv_time,item.getCreatetime());//创建时间

        //查看详情
        viewHolder.setOnclickLister(R.id.tv_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item's match id, the same value that is sent as the product id in the
                // order request.
                MatchInfoActivity.startActivity(context,item.getMid());
            }
        });


        // The card button is rebound on each bind, and its behaviour depends only on getPaystatus
        // at click time.
        viewHolder.setOnclickLister(R.id.tv_card, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes by payment status string: unpaid offers payment; past the
                // deadline only shows a notice; any other status, null included, opens the match
                // card with the order id, stage id and contact id passed as strings.
                if (TextUtils.equals(item.getPaystatus(),"待支付")){
                    //待支付
                    new AlertDialog(context).builder()
                            .setTitle("缴费提醒")
                            .setMsg("根据赛事要求，学员需缴纳 '"+item.getMname()+"' 报名费。缴费成功后，即可查看参赛证")
                            .setCancelable(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                // Cancel has no action of its own.
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("去缴费", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //创建订单
                                    OrderCreateScheduleReq orderCreateReq = new OrderCreateScheduleReq();
                                    // The context must be the MessageActivity host, because the
                                    // request and progress calls below cast it.
                                    orderCreateReq.setAccId(UserSession.getAccountId());
                                    orderCreateReq.setOrderId(item.getOrderid());  //订单id
                                    orderCreateReq.setProductId(item.getMid());     //商品id 竞赛id
                                    orderCreateReq.setProductName(item.getMname()+"/"+item.getGname());   //商品名称 竞赛名称+晋级levelName
                                    orderCreateReq.setGId(item.getGid());     //竞赛等级id
                                    orderCreateReq.setSid(item.getSid());     //竞赛阶段表主键 晋级主键

                                    // The host is MessageActivity, a push popup activity and not a BaseActivity.
                                    ((MessageActivity)context).getRestMethod().OrderCreateScheduleRequest(orderCreateReq)
                                            .compose(RxUtils.<OrderCreateScheduleResp>io_main())
                                            .subscribe(new Consumer<OrderCreateScheduleResp>() {
                                                // On success the progress indicator is hidden and
                                                // PayActivity gets the order id parsed as an
                                                // Integer, so a non-numeric id throws. The amount is
                                                // price times quantity turned into a string.
                                                @Override
                                                public void accept(OrderCreateScheduleResp response) throws Exception {
                                                    ((MessageActivity)context).showProgress(false);
                                                    //跳转到支付页面
                                                    PayActivity.startActivity(context, 1003, Integer.valueOf(response.getOrderId()), String.valueOf(response.getPrice() * response.getQuantity()),1,item.getMname());
                                                }
                                            }, new ErrorConsumer() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    // The shared ErrorConsumer handling runs first, then
                                                    // the progress indicator is hidden, so it goes away
                                                    // on failure as well as on success.
                                                    super.accept(throwable);
                                                    ((MessageActivity)context).showProgress(false);
                                                }
                                            });
                                }
                            })
                            .show();
                } else if (TextUtils.equals(item.getPaystatus(),"已过最晚缴费时间")){
                    //已过最晚缴费时间
                    new AlertDialog(context).builder()
                            .setTitle("提醒")
                            .setMsg("已过 "+item.getMname()+" 最后缴费时间，无法继续缴费参赛")
                            .setCancelable(true)
                            .show();
                } else {
                    //查看参赛证
                    IntentUtils.startActivity(context, MatchCarActivity.class,
                            "orderId", "" + item.getOrderid(),
                            "sid","" + item.getSid(),
                            "contactsId", "" + item.getCid()
                    );
                }
            }
        });

        //竞赛说明
        viewHolder.setOnclickLister(R.id.tv_shuoming, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the rule text itself under the key "rule"; for types 1 and 2, the link is
                // only made visible when that text is non-empty.
                IntentUtils.startActivity(context, RuleWebActivity.class, "rule", item.getRule());
            }
        });
    }

}
