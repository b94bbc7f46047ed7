/*
 * Builds the header of a match detail screen. It inflates its own layout, binds the child views
 * through ButterKnife and fills them from the match-info response passed to setData. setData runs
 * three binders in turn: basic info with the photo banner, one inflated row per group with seat
 * count, price and an apply button, and notice items parsed from JSON. It then waits for a layout
 * pass to hook a scroll listener into the list view and report where the tab strip sits. set must
 * be called before setData, because the layout callback and the click handlers read the list view
 * and match id stored there.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrovio.mybase.util.DensityUtil;
import com.youth.banner.Banner;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.GroupPrizeInfoActivity;
import com.zenterio.kxb.activity.MatchOrderActivity;
import com.zenterio.kxb.adapter.MatchInfoImageAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.bean.MatchInfoKnowBean;
import com.zenterio.kxb.dialog.GroupDetailDialog;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.GlideImageLoader;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.util.PriceFormatter;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.SListView;
import com.zenterio.kxb.listener.ScrollViewListener;

import java.util.List;

public class MatchDetailHeadView extends LinearLayout {
    /**
     * Used to inflate rows, start activities and show toasts; the map branch of onClick also casts
     * it to BaseActivity.
     */
    private Context context;
    /**
     * Stays null until setData runs, and every binder and the click handler return early while it
     * is null.
     */
    private WGetMatchInfoResp matchInfo;
    private MatchInfoImageAdapter imageAdapter;
    /**
     * Created lazily on the first group-detail click and then reused by every row.
     */
    private GroupDetailDialog groupDialog;
    /**
     * Set by set(), then passed to the group dialog, the order screen and the prize screen.
     */
    private int matchId;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.icon_page_indicator)
    CycleIconPageIndicator iconPageIndicator;
    @BindView(R.id.tv_typename)
    TextView tvTypename;
    @BindView(R.id.match_title)
    TextView matchTitle;
    @BindView(R.id.tv_match_know)
    TextView tvMatchKnow;
    @BindView(R.id.match_host)
    TextView matchHost;
    @BindView(R.id.match_host_content)
    TextView matchHostContent;
    @BindView(R.id.match_time)
    TextView matchTime;
    @BindView(R.id.match_time_content)
    TextView matchTimeContent;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.match_address_content)
    TextView matchAddressContent;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.match_image)
    FrameLayout matchImage;
    @BindView(R.id.match_address)
    TextView matchAddress;
    @BindView(R.id.match_location)
    ImageView matchLocation;
    @BindView(R.id.match_title_know)
    public TextView matchTitleKnow;
    @BindView(R.id.match_know_parent)
    LinearLayout matchKnowParent;
    @BindView(R.id.match_prize)
    ImageView matchPrize;
    @BindView(R.id.match_title_ranking)
    public TextView matchTitleRanking;
    @BindView(R.id.tv_match_ranking)
    TextView tvMatchRanking;
    @BindView(R.id.match_title_comment)
    public TextView matchTitleComment;
    @BindView(R.id.tv_match_comment)
    TextView tvMatchComment;
    @BindView(R.id.match_tab)
    public LinearLayout matchTab;
    @BindView(R.id.match_apply)
    public TextView matchApply;
    @BindView(R.id.match_comment)
    public TextView matchComment;
    @BindView(R.id.match_apply_list)
    public LinearLayout matchApplyList;

    @BindView(R.id.match_apply_time)
    TextView matchApplyTime;
    @BindView(R.id.match_phone)
    ImageView matchPhone;

    @BindView(R.id.rl_register)
    public RelativeLayout rlRegister;

    public MatchDetailHeadView(Context context) {
        super(context);
        init(context);
    }

    public MatchDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.headview_match_detail, this, true);
        ButterKnife.bind(this);
        imageAdapter = new MatchInfoImageAdapter(this.context);
    }

    /**
     * Stores the list view that the layout callback in setData uses. If this runs after that
     * callback fires, listView is still null when it is dereferenced.
     */
    public void set(int id, SListView listView) {
        this.listView = listView;
        matchId = id;
    }

    public void setData(WGetMatchInfoResp matchInfo) {
        this.matchInfo = matchInfo;
        bindMatchInfo();
        bindApplyList();
        bindKnowList();
        // matchTab.getTop() only means something after layout, so the work waits for a global
        // layout pass. The callback then attaches the scroll listener, unregisters itself so it
        // does not repeat, and reports the tab strip's top to the listener if one is set.
        matchTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listView.setScrollViewListener(scrollListener);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (listener != null) {
                    listener.onMatchTabLayouted(matchTab.getTop());
                }
            }
        });
    }

    public void setHasComment(boolean hasComment) {
        tvMatchComment.setVisibility(hasComment ? GONE : VISIBLE);
    }

    private void bindMatchInfo() {
        if (matchInfo == null) {
            return;
        }
        // Photos arrive as a JSON array string and are parsed into a list of strings for the
        // banner. The banner is configured and started only when at least one entry parses;
        // otherwise it is left untouched.
        List<String> listImage = JsonUtils.parseArray(matchInfo.getMatchPhotos(), String.class);
        String name = matchInfo.getMatchName();
        tvTypename.setText(matchInfo.getMatchTypeName());
        matchTitle.setText(name);
        matchApplyTime.setText(matchInfo.getBaomingTime());
        matchHostContent.setText(matchInfo.getZhubanfang());
        matchTimeContent.setText(matchInfo.getMatchTime());
        tvPhonenum.setText(matchInfo.getZhubanfangTel());
        matchAddressContent.setText(matchInfo.getMatchAddress());
        if (listImage != null && listImage.size() > 0) {
            //利用第三方库加载图片
            homeBanner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            homeBanner.setImages(listImage);
            //开始轮播
            homeBanner.start();
        }
    }

    private void bindKnowList() {
        if (matchInfo == null) {
            return;
        }
        // Clearing first means a second setData call replaces the notice rows instead of appending
        // duplicates.
        matchKnowParent.removeAllViews();
        // Both an empty mark string and a JSON list that parses to null or empty fall back to
        // showing tvMatchKnow and hiding the container.
        if (TextUtils.isEmpty(matchInfo.getMatchMark())) {
            tvMatchKnow.setVisibility(View.VISIBLE);
            matchKnowParent.setVisibility(View.GONE);
        } else {
            List<MatchInfoKnowBean> list = JsonUtils.parseArray(matchInfo.getMatchMark(), MatchInfoKnowBean.class);
            if (list == null || list.size() == 0) {
                tvMatchKnow.setVisibility(View.VISIBLE);
                matchKnowParent.setVisibility(View.GONE);
            } else {
                matchKnowParent.setVisibility(View.VISIBLE);
                tvMatchKnow.setVisibility(GONE);
                for (MatchInfoKnowBean knowBean : list) {
                    // Each notice item gets its own inflated row. Its title, content and image are
                    // hidden individually when empty, so a row may show only an image, for
                    // example.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_match_info_know, null);
                    TextView title = view.findViewById(R.id.title);
                    TextView content = view.findViewById(R.id.content);
                    ImageView image = view.findViewById(R.id.image);
                    title.setText(knowBean.getTitle());
                    content.setText(knowBean.getContent());
                    title.setVisibility(TextUtils.isEmpty(knowBean.getTitle()) ? GONE : VISIBLE);
                    content.setVisibility(TextUtils.isEmpty(knowBean.getContent()) ? GONE : VISIBLE);
                    if (TextUtils.isEmpty(knowBean.getImage())) {
                        image.setVisibility(GONE);
                    } else {
                        image.setVisibility(VISIBLE);
                        ImageLoader.displayImage(knowBean.getImage(), image, ImageLoader.getOptions());
                    }
                    matchKnowParent.addView(view);
                }
            }
        }
    }

    private void bindApplyList() {
        if (matchInfo == null) {
            return;
        }
        List<WGetMatchInfoResp.MatchGroupListBean> list = matchInfo.getMatchGroupList();
        // As with the notice list, old rows are removed so repeated setData calls rebuild the list
        // from scratch.
        matchApplyList.removeAllViews();
        if (list == null || list.size() == 0) {
            matchApplyList.setVisibility(GONE);
        } else {
            matchApplyList.setVisibility(VISIBLE);
            for (int i = 0, n = list.size(); i < n; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_match_info_apply_list, null);
                TextView groupName = view.findViewById(R.id.group_name);
                TextView groupRule = view.findViewById(R.id.group_rule);
                TextView groupRemain = view.findViewById(R.id.group_remain);
                TextView tv_thenumofpeople = view.findViewById(R.id.tv_thenumofpeople);
                TextView apply = view.findViewById(R.id.bt_apply);
                TextView tv_match_price = view.findViewById(R.id.tv_match_price);
                TextView tv_match_price_1 = view.findViewById(R.id.tv_match_price_1);
                TextView tv_match_price_2 = view.findViewById(R.id.tv_match_price_2);
                TextView groupDetail = view.findViewById(R.id.group_detail);
                // The group bean is stored as a tag on both clickable views, so each listener
                // reads the row's own group at click time.
                groupDetail.setTag(list.get(i));
                apply.setTag(list.get(i));
                groupDetail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WGetMatchInfoResp.MatchGroupListBean groupList = (WGetMatchInfoResp.MatchGroupListBean) view.getTag();
                        if (groupDialog == null) {
                            groupDialog = new GroupDetailDialog(context);
                        }
                        groupDialog.setData(matchInfo, groupList, true, matchId);
                        groupDialog.show();
                    }
                });
                apply.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The button's current label is the first guard, and a full row returns
                        // silently. An ended or not-started status only shows a toast. Otherwise a
                        // logged-in user goes to the order screen with the match id, the info and
                        // this row's group; if nobody is logged in, the click does nothing here.
                        String text = ((TextView) view).getText().toString();
                        if (text.equals("名额已满"))
                            return;
                        if ("报名结束".equals(matchInfo.getSaishiStatus())) {
                            DeviceUtils.showToast("报名结束");
                        } else if ("未报名".equals(matchInfo.getSaishiStatus())) {
                            DeviceUtils.showToast("报名未开始");
                        } else if (UserSession.isLogin(context)) {
                            WGetMatchInfoResp.MatchGroupListBean groupListBean = (WGetMatchInfoResp.MatchGroupListBean) view.getTag();
                            MatchOrderActivity.startActivity(context, matchId, matchInfo, groupListBean);
                        }
                    }
                });
                // Remaining seats are numberRule minus theNumber. For example, 20 allowed and 17
                // taken displays "3".
                tv_thenumofpeople.setText(list.get(i).getNumberRule() - list.get(i).getTheNumber() + "");
                groupName.setText(list.get(i).getGroupName());
                String sex = "";
                // A sexRule of 0 means no limit and 1 means men only; any other value is shown as
                // women only.
                if (list.get(i).getSexRule() == 0) {
                    sex = "不限性别";
                } else if (list.get(i).getSexRule() == 1) {
                    sex = "限男参加";
                } else {
                    sex = "限女参加";
                }
                String ageStr;
                // Only the exact string "0-0岁" is replaced by the no-age-limit text; any other age
                // rule is shown verbatim.
                if ("0-0岁".equals(list.get(i).getAgeRule())) {
                    ageStr = "不限年龄";
                } else {
                    ageStr = list.get(i).getAgeRule();
                }
                groupRule.setText("适龄范围：" + ageStr);
                String text1 = ageStr + " / " + list.get(i).getCansaiNumber() + "人 / " + sex;

                String remainText = "余" + (list.get(i).getNumberRule() - list.get(i).getTheNumber()) + "名额 / " + matchInfo.getRefundRule();

                String text2 = list.get(i).getCansaiNumber() + "人组队 | " + sex;

                // The match status is checked before seats, so an ended match shows the ended
                // label even when its group is also full. A group is full when numberRule is less
                // than or equal to theNumber, for example 20 and 20. Only the full and open
                // branches set the selected state of the two price views.
                if ("报名结束".equals(matchInfo.getSaishiStatus())) {
                    apply.setSelected(true);
                    apply.setText("报名结束");
                } else if ("未报名".equals(matchInfo.getSaishiStatus())) {
                    apply.setSelected(true);
                    apply.setText("报名未开始");
                } else if (list.get(i).getNumberRule() <= list.get(i).getTheNumber()) {
                    apply.setText("名额已满");
                    apply.setSelected(true);
                    tv_match_price_1.setSelected(true);
                    tv_match_price_2.setSelected(true);
                } else {
                    apply.setSelected(false);
                    tv_match_price_1.setSelected(false);
                    tv_match_price_2.setSelected(false);
                    apply.setText("报名");
                }

                // The cost is formatted as a string. When the formatter returns exactly "免费", the
                // two extra price views are hidden and only the formatted text remains.
                String price = PriceFormatter.getPrice("" + list.get(i).getMatchCost());
                tv_match_price_1.setVisibility("免费".equals(price) ? GONE : VISIBLE);
                tv_match_price_2.setVisibility("免费".equals(price) ? GONE : VISIBLE);

                tv_match_price.setText(price);

                // For example, a cansaiNumber of 3 with sexRule 0 displays "3人组队 | 不限性别".
                groupRemain.setText(text2);
                matchApplyList.addView(view);
            }
        }
    }

    /**
     * ButterKnife routes clicks from these four views here. Nothing happens before data has been
     * set.
     */
    @OnClick({R.id.match_location, R.id.match_prize, R.id.match_phone, R.id.match_address_content})
    public void onClick(View v) {
        if (matchInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.match_location://地图
            // The location icon and the address text share one branch. It builds a route-plan URI
            // with the destination latitude, longitude and URL-encoded address. The URI is
            // launched only when the map app with that package name is installed; otherwise a
            // toast asks the user to install it, which relies on the context being a BaseActivity.
            case R.id.match_address_content:
                Intent intent = new Intent();
                String lng = String.valueOf(matchInfo.getLng());
                String lat = String.valueOf(matchInfo.getLat());

                if (lng == null || lat == null) {//有一样为空都不走
                    return;
                }
                if (DensityUtil.isAvilible(context, "com.autonavi.minimap")) {// 传入指定应用包名
                    intent.setData(Uri.parse("amapuri://route/plan/?"
                            + "dlat=" + lat
                            + "&dlon=" + lng
                            + "&dname=" + Uri.encode(matchInfo.getMatchAddress()) + "&dev=0&t=0"));
                    context.startActivity(intent); // 启动调用
                } else {
                    ((BaseActivity) context).showToast("请安装高德地图");
                }
                break;
            case R.id.match_prize://奖品列表
                // Opens the prize list screen for this match, passing the id and the full info.
                GroupPrizeInfoActivity.startActivity(context, matchId, matchInfo);
                break;
            case R.id.match_phone:
                // Dials the phone number that is also shown in tvPhonenum.
                DeviceUtils.callPhone(context, matchInfo.getZhubanfangTel());
                break;
        }
    }

    /**
     * The know and ranking ids clear both tab highlights, while apply or comment selects exactly
     * one of the two. Any other id leaves the current state unchanged.
     */
    public void setTabSelected(View v, int count) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.match_know:
            case R.id.match_ranking:
                matchApply.setSelected(false);
                matchComment.setSelected(false);
                break;
            case R.id.match_apply:
                matchApply.setSelected(true);
                matchComment.setSelected(false);
                break;
            case R.id.match_comment:
                matchApply.setSelected(false);
                matchComment.setSelected(true);
                break;
        }
    }

    public void setListener(MatchDetailHeadListener listener) {
        this.listener = listener;
    }

    /**
     * Optional, and null-checked before each callback.
     */
    private MatchDetailHeadListener listener;
    private SListView listView;

    /**
     * onMatchTabLayouted fires once, after the first layout seen in setData; onScroll fires on
     * every scroll change of the list view.
     */
    public interface MatchDetailHeadListener {
        void onMatchTabLayouted(int top);

        void onScroll(int top);
    }

    /**
     * On each scroll of the list, the absolute value of this header's top is reported. For
     * example, a header scrolled 150px up has a top of -150, so 150 is reported.
     */
    private ScrollViewListener scrollListener = new ScrollViewListener() {
        @Override
        public void onScrollChanged(SListView scrollView, int x, int y, int oldX, int oldY) {
            int top = Math.abs(getTop());
            if (listener != null) {
                listener.onScroll(top);
            }
        }
    };
}
