/*
 * Shows the detail page for one match, whose id arrives through the arguments set by getInstance.
 * onActivityCreated reads that id, wires the scroll listener and adapters, then starts two
 * independent requests: one for match info, which fills the header, the group list and the notes
 * section, and one for a short page of comments. Each success sets its own loaded flag and calls
 * recordTabTop, so the tab row's offset is captured only after both have finished. The scroll
 * listener uses that offset and the action bar height to fade the bar and pin the tab row, and tab
 * clicks scroll to sections using the same values. A CommentRefreshEvent reloads the comments, and
 * onDestroyView disposes the three tracked subscriptions.
 */
package com.zenterio.kxb.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.CommentListActivity;
import com.zenterio.kxb.activity.GroupPrizeInfoActivity;
import com.zenterio.kxb.activity.MatchOrderActivity;
import com.zenterio.kxb.activity.SelectMatchGroupActivity;
import com.zenterio.kxb.activity.SendCommentActivity;
import com.zenterio.kxb.adapter.CommentAdapter;
import com.zenterio.kxb.adapter.MatchInfoImageAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.MatchInfoKnowBean;
import com.zenterio.kxb.dialog.GroupDetailDialog;
import com.zenterio.kxb.event.CommentRefreshEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.ErrorSubscriber;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetCommentListReq;
import com.zenterio.kxb.http.request.WGetMatchInfoReq;
import com.zenterio.kxb.http.request.WShoucangOpreateReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.http.response.WShoucangOpreateResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.ItemListView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Helpers such as getApiService, showProgress, setTitle, setActionBarAlpha and the activity and
 * unbinder fields are inherited from BaseEventFragment; onEvent below is an EventBus subscriber
 * method.
 */
public class MatchInfoFragment extends BaseEventFragment {

    /**
     * Stays null until the first successful match-info response; every fill method and the click
     * handler return early while it is null.
     */
    public WGetMatchInfoResp matchInfo;
    /**
     * Read from the "extra_id" argument, defaulting to -1, and used as the object id for comments,
     * collecting and every activity started from here.
     */
    private int matchId;
    private Disposable matchInfoDisposable;
    private Disposable commentListDisposable;
    private CommentAdapter commentAdapter;
    @BindView(R.id.icon_page_indicator)
    CycleIconPageIndicator iconPageIndicator;
    /**
     * Top of the tab row in its parent, recorded on layout passes once both loads succeed; it
     * stays 0 before that.
     */
    private int tabTop;
    /**
     * Taken from the host's contentTopPadding; it is the offset at which the pinned tab row sits
     * and is subtracted when scrolling to a section.
     */
    private int actionBarHeight;
    private MatchInfoImageAdapter matchImageAdapter;
    @BindView(R.id.match_address)
    TextView matchAddress;
    @BindView(R.id.match_address_content)
    TextView matchAddressContent;
    @BindView(R.id.match_apply)
    TextView matchApply;
    @BindView(R.id.match_apply_commit)
    TextView matchApplyCommit;
    @BindView(R.id.match_apply_list)
    LinearLayout matchApplyList;
    @BindView(R.id.match_apply_must)
    LinearLayout matchApplyMust;
    @BindView(R.id.match_apply_time)
    TextView matchApplyTime;
    @BindView(R.id.match_bottom)
    LinearLayout matchBottom;
    @BindView(R.id.match_collect)
    TextView matchCollect;
    @BindView(R.id.match_comment)
    TextView matchComment;
    @BindView(R.id.match_comment_list)
    ItemListView matchCommentList;
    @BindView(R.id.match_comment_must)
    LinearLayout matchCommentMust;
    @BindView(R.id.match_host)
    TextView matchHost;
    @BindView(R.id.match_host_content)
    TextView matchHostContent;
    @BindView(R.id.match_know)
    TextView matchKnow;
    @BindView(R.id.match_know_parent)
    LinearLayout matchKnowParent;
    @BindView(R.id.match_location)
    ImageView matchLocation;
    @BindView(R.id.match_phone)
    ImageView matchPhone;
    @BindView(R.id.match_ranking)
    TextView matchRanking;
    @BindView(R.id.match_send_comment)
    TextView matchSendComment;
    @BindView(R.id.match_share)
    TextView matchShare;
    @BindView(R.id.match_status)
    ImageView matchStatus;
    @BindView(R.id.match_tab)
    LinearLayout matchTab;
    @BindView(R.id.match_time)
    TextView matchTime;
    @BindView(R.id.match_time_content)
    TextView matchTimeContent;
    @BindView(R.id.match_title)
    TextView matchTitle;
    @BindView(R.id.match_title_comment)
    TextView matchTitleComment;
    @BindView(R.id.match_title_know)
    TextView matchTitleKnow;
    @BindView(R.id.match_title_ranking)
    TextView matchTitleRanking;
    /**
     * Created on the first detail click and reused for later ones.
     */
    private GroupDetailDialog groupDetailDialog;
    private Disposable collectDisposable;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;


    /**
     * The id is stored under "extra_id", the key onActivityCreated reads back.
     */
    public static MatchInfoFragment getInstance(int id) {
        MatchInfoFragment fragment = new MatchInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_info, container, false);
        // The binder is kept in the inherited unbinder field; all @BindView fields are only valid
        // after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The three tracked requests write to bound views in their callbacks, so they are disposed
     * together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(matchInfoDisposable);
        RxUtils.dispose(commentListDisposable);
        RxUtils.dispose(collectDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentViewStyle(1);
        setTransparentActionBar();
        setHasOptionsMenu(true);
        setIcon(R.drawable.ic_match_info_return);
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        actionBarHeight = ((BaseActivity) activity).contentTopPadding;
        matchId = this.getArguments().getInt("extra_id", -1);
        scrollView.setOnScrollChangeListener(scrollListener);
        commentAdapter = new CommentAdapter(activity);
        matchCommentList.setAdapter(commentAdapter);
        // The image adapter is attached to the pager only later, in fillMatchHeader, and only when
        // photos exist.
        matchImageAdapter = new MatchInfoImageAdapter(activity);
        // Both requests run at the same time and may finish in either order, which is why each
        // keeps its own loaded flag.
        loadMatchInfo();
        loadComments();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts the page back at the top; when the position changes, the scroll
        // listener runs and resets the action bar fade and the tab position.
        scrollView.scrollTo(0, 0);
    }

    /**
     * These flags are set only by the success callbacks and are never cleared.
     */
    private boolean commentsLoaded = false;
    private boolean matchInfoLoaded = false;


    /**
     * Asks for page 1 with a page size of 3 for comment type 1 on this match, so only a short
     * preview appears; the full list opens through match_comment_must with the same type value.
     */
    private void loadComments() {
        WGetCommentListReq req = new WGetCommentListReq();
        req.setCommentType(1);
        req.setObjectId(matchId);
        req.setPageIndex(1);
        req.setPageSize(3);
        commentListDisposable = getApiService().WGetCommentListRequest(req)
                .compose(RxUtils.<RESTResult<WGetCommentListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WGetCommentListResp>>() {

                    @Override
                    public void accept(RESTResult<WGetCommentListResp> restResult) throws Exception {
                        showProgress(false);
                        WGetCommentListResp respData = restResult.getData();
                        // The item list may be null or empty; showComments turns both into the
                        // placeholder state.
                        List<WGetCommentListResp.ItemBean> item = respData.getItem();
                        showComments(item);
                        commentsLoaded = true;
                        recordTabTop();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // On failure the null list makes showComments clear the adapter and show
                        // the placeholder text.
                        showComments(null);
                    }
                });

    }

    // Once both requests have filled the page, remember where the tab bar sits in the layout
    private void recordTabTop() {
        // Either callback may come first: if comments finish first only their flag is set, and the
        // listener is added when match info arrives. The listener stays registered, so tabTop
        // follows later layout changes above the tab row.
        if (commentsLoaded && matchInfoLoaded) {
            matchTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tabTop = matchTab.getTop();
                }
            });
        }
    }

    private void loadMatchInfo() {
        WGetMatchInfoReq req = new WGetMatchInfoReq();
        req.setMid(matchId);
        // The account id goes with the request, and the response's isIsshoucang value later drives
        // matchCollect's selected state.
        req.setAccid(UserSession.getAccountId());
        matchInfoDisposable = getApiService().WGetMatchInfoRequest(req)
                .compose(RxUtils.<WGetMatchInfoResp>io_main((BaseActivity) activity))
                .subscribe(new Consumer<WGetMatchInfoResp>() {
                    @Override
                    public void accept(WGetMatchInfoResp response) throws Exception {
                        // The response is stored before the fill calls because each of them reads
                        // matchInfo.
                        matchInfo = response;
                        fillMatchHeader();
                        fillApplyGroups();
                        fillKnowSection();
                        matchInfoLoaded = true;
                        recordTabTop();
                        showProgress(false);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The fills run with whatever matchInfo already holds; on a first load it
                        // is null, so they return at once, and matchInfoLoaded stays false, so
                        // tabTop is not recorded.
                        super.accept(throwable);
                        fillMatchHeader();
                        fillApplyGroups();
                        fillKnowSection();
                    }
                });
        getApiService().WGetMatchInfoRequest(req).compose(RxUtils.<WGetMatchInfoResp>io_main()).subscribe(new ErrorSubscriber<WGetMatchInfoResp>() {
            @Override
            public void onNext(WGetMatchInfoResp response) {
                super.onNext(response);
            }
        });

    }

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_match_comment)
    TextView tvMatchComment;
    @BindView(R.id.tv_match_know)
    TextView tvMatchKnow;
    @BindView(R.id.tv_match_ranking)
    TextView tvMatchRanking;

    /**
     * Clearing the adapter first makes a refresh replace the preview rather than append to it.
     */
    private void showComments(List<WGetCommentListResp.ItemBean> list) {
        //展示文本或评论列表
        commentAdapter.removeAllData();
        // An empty list shows tvMatchComment and hides both the list and its "more" row; a
        // non-empty one does the reverse.
        if (list == null || list.size() == 0) {
            tvMatchComment.setVisibility(View.VISIBLE);
            matchCommentMust.setVisibility(View.GONE);
            matchCommentList.setVisibility(View.GONE);
        } else {
            tvMatchComment.setVisibility(View.GONE);
            matchCommentMust.setVisibility(View.VISIBLE);
            matchCommentList.setVisibility(View.VISIBLE);
            commentAdapter.addData(list);
        }
    }

    /**
     * matchMark holds a JSON array of MatchInfoKnowBean; empty text, or a parse that gives null or
     * an empty list, shows the placeholder tvMatchKnow instead.
     */
    private void fillKnowSection() {
        if (matchInfo == null) {
            return;
        }
        // Old rows are removed first so that filling again does not duplicate them.
        matchKnowParent.removeAllViews();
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
                tvMatchKnow.setVisibility(View.GONE);
                for (MatchInfoKnowBean bean : list) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_match_info_know, null);
                    TextView title = view.findViewById(R.id.title);
                    TextView content = view.findViewById(R.id.content);
                    ImageView image = view.findViewById(R.id.image);
                    title.setText(bean.getTitle());
                    content.setText(bean.getContent());
                    // Title, content and image are each hidden when empty, so a bean with only an
                    // image shows just the image.
                    title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
                    content.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
                    if (TextUtils.isEmpty(bean.getImage())) {
                        image.setVisibility(View.GONE);
                    } else {
                        image.setVisibility(View.VISIBLE);
                        ImageLoader.displayImage(bean.getImage(), image, ImageLoader.getOptions());
                    }
                    matchKnowParent.addView(view);
                }
            }
        }

    }


    /**
     * Builds one row per match group with its rules, remaining places, price and two buttons; with
     * no groups both the header row and the list are hidden.
     */
    private void fillApplyGroups() {
        if (matchInfo == null) {
            return;
        }
        List<WGetMatchInfoResp.MatchGroupListBean> matchGroupList = matchInfo.getMatchGroupList();
        matchApplyList.removeAllViews();
        if (matchGroupList == null || matchGroupList.size() == 0) {
            matchApplyMust.setVisibility(View.GONE);
            matchApplyList.setVisibility(View.GONE);
        } else {
            matchApplyMust.setVisibility(View.VISIBLE);
            matchApplyList.setVisibility(View.VISIBLE);
            for (final WGetMatchInfoResp.MatchGroupListBean bean : matchGroupList) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_match_info_apply_list, null);
                TextView title = view.findViewById(R.id.group_name);
                TextView contentLimit = view.findViewById(R.id.group_rule);
                TextView contentLeft = view.findViewById(R.id.group_remain);
                TextView apply = view.findViewById(R.id.bt_apply);
                TextView price = view.findViewById(R.id.tv_match_price);
                TextView tvMatchPrice1 = view.findViewById(R.id.tv_match_price_1);
                TextView tvMatchPrice2 = view.findViewById(R.id.tv_match_price_2);
                TextView detail = view.findViewById(R.id.group_detail);
                // The bean is stored as the view tag, and both listeners read the group back from
                // the clicked view.
                detail.setTag(bean);
                apply.setTag(bean);
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WGetMatchInfoResp.MatchGroupListBean tag = (WGetMatchInfoResp.MatchGroupListBean) v.getTag();
                        if (groupDetailDialog == null) {
                            groupDetailDialog = new GroupDetailDialog(activity);
                        }
                        // The data is reset on every click, so the reused dialog always shows the
                        // group that was tapped.
                        groupDetailDialog.setData(matchInfo, tag, true, matchId);
                        groupDetailDialog.show();
                    }
                });
                apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A full group's button carries the label set further down, so clicks on a
                        // full group do nothing.
                        if (((TextView) v).getText().toString().equals("名额已满")) {
                            return;
                        }
                        // Checks run in order: full group, then a status equal to the one that
                        // gets the "over" icon in the header, then login; the order page opens
                        // only if all pass.
                        if ("报名结束".equals(matchInfo.getSaishiStatus())) {
                            showToast("报名结束");
                            return;
                        }
                        if (UserSession.isLogin(activity)) {
                            WGetMatchInfoResp.MatchGroupListBean tag = (WGetMatchInfoResp.MatchGroupListBean) v.getTag();
                            MatchOrderActivity.startActivity(activity, matchId, matchInfo, tag);
                        }
                    }
                });
                title.setText(bean.getGroupName());
                // sexRule 0 picks the no-restriction label, 1 the first restricted label and any
                // other value the second.
                String sexText = bean.getSexRule() == 0 ? "不限性别" : (bean.getSexRule() == 1 ? "限男参加" : "限女参加");
                // The age text "0-0岁" is replaced by the no-limit label; any other value is shown
                // as the server sent it.
                String ageText = "0-0岁".equals(bean.getAgeRule()) ? "不限年龄" : bean.getAgeRule();
                contentLimit.setText(ageText + " / " + bean.getCansaiNumber() + "人" + " / " + sexText);
                Log.i("test", "initApplyList: " + matchInfo.getRefundRule());
                // Remaining places are numberRule minus theNumber, e.g. 50 and 47 gives 3,
                // followed by the match's refund rule.
                contentLeft.setText("余" + (bean.getNumberRule() - bean.getTheNumber()) + "名额" + " / " + matchInfo.getRefundRule());
                // Using <= marks a group full once the count reaches the limit exactly, e.g. 50 of
                // 50; the selected state is set on the button and both price texts.
                if (bean.getNumberRule() <= bean.getTheNumber()) {
                    apply.setText("名额已满");
                    apply.setSelected(true);
                    tvMatchPrice1.setSelected(true);
                    tvMatchPrice2.setSelected(true);
                } else {
                    apply.setSelected(false);
                    tvMatchPrice1.setSelected(false);
                    tvMatchPrice2.setSelected(false);
                    apply.setText("报名");
                }
                // Concatenating with an empty string always hands text to setText, whatever type
                // the cost has.
                price.setText(bean.getMatchCost() + "");
                matchApplyList.addView(view);
            }

        }
    }

    /**
     * The bracketed type name plus match name becomes both the action bar title and the header
     * title.
     */
    private void fillMatchHeader() {
        if (matchInfo == null) {
            return;
        }
        List<String> matchPhotos = JsonUtils.parseArray(matchInfo.getMatchPhotos(), String.class);
        String title = "【" + matchInfo.getMatchTypeName() + "】" + matchInfo.getMatchName();
        setTitle(title);
        matchTitle.setText(title);
        // Only the status string also checked by the apply button gets the "over" icon; every
        // other status, unknown ones included, gets the start icon.
        if ("报名中".equals(matchInfo.getSaishiStatus())) {
            matchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        } else if ("报名结束".equals(matchInfo.getSaishiStatus())) {
            matchStatus.setImageResource(R.mipmap.ic_match_apply_over);
        } else {
            matchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        }
        matchApplyTime.setText("报名时间：" + matchInfo.getBaomingTime());
        matchHostContent.setText(matchInfo.getZhubanfang());
        matchTimeContent.setText(matchInfo.getMatchTime());
        matchAddressContent.setText(matchInfo.getMatchAddress());
        // The pager gets the adapter only when the photo list is non-empty; otherwise it is left
        // unchanged.
        if (matchPhotos != null && matchPhotos.size() > 0) {
            matchImageAdapter.setData(matchPhotos);
            viewpager.setAdapter(matchImageAdapter);
            iconPageIndicator.setViewPager(viewpager, 1);
            iconPageIndicator.notifyDataSetChanged();
        }
        // The collected state comes from the server's flag in the match-info response.
        matchCollect.setSelected(matchInfo.isIsshoucang());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the match_share menu; onOptionsItemSelected handles no item itself and passes all
        // to the superclass.
        inflater.inflate(R.menu.match_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    /**
     * Because of the null check, none of these views respond until match info has loaded.
     */
    @OnClick({R.id.match_apply, R.id.match_apply_commit, R.id.match_collect, R.id.match_comment, R.id.match_comment_must, R.id.match_know, R.id.match_phone, R.id.match_prize, R.id.match_ranking, R.id.match_send_comment, R.id.match_share, R.id.match_apply_must})
    public void onClick(View view) {
        if (matchInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.match_apply:
                // The apply tab scrolls to the group list, and the other three tabs scroll to
                // their section title views.
                setTabSelected(view, matchApplyList);
                break;

            case R.id.match_comment:
                setTabSelected(view, matchTitleComment);
                break;
            case R.id.match_know:
                setTabSelected(view, matchTitleKnow);
                break;
            case R.id.match_ranking:
                setTabSelected(view, matchTitleRanking);
                break;


            // Both ids open the group selection screen, and only for a logged-in user.
            case R.id.match_apply_must:
            case R.id.match_apply_commit:
                if (UserSession.isLogin(activity)) {
                    SelectMatchGroupActivity.startActivity(activity, matchId, matchInfo);
                }
                break;


            // Collecting needs a logged-in user; the new state is set from the server response in
            // collectMatch.
            case R.id.match_collect:
                if (UserSession.isLogin(activity)) {
                    collectMatch();
                }
                break;

            case R.id.match_comment_must:
                CommentListActivity.startActivity(activity, matchId, 1);
                break;
            case R.id.match_phone:
                // Dials the host's phone number from the match info.
                DeviceUtils.callPhone(activity, matchInfo.getZhubanfangTel());
                break;
            case R.id.match_prize:
                GroupPrizeInfoActivity.startActivity(activity, matchId, matchInfo);
                break;

            case R.id.match_send_comment:
                // Opens the send screen with the same match id and type value 1 used for the
                // comment list.
                SendCommentActivity.startSendCommentActivity(activity, matchId, 0, 1);
                break;
        }
    }

    private void setTabSelected(View button, View view) {
        Log.i("test", "setTabSelected: " + view.getTop() + "   " + (tabTop) + "   " + (actionBarHeight));
        if (button == null || view == null) {
            return;
        }
        // The target is the section top minus the tab height and the action bar height, e.g. 1200
        // − 120 − 150 = 930, so the section starts just below the pinned tab row.
        scrollView.scrollTo(0, (view.getTop() - matchTab.getHeight() - actionBarHeight));
        // Exactly one of the four tabs ends up selected, matching the button that was clicked.
        switch (button.getId()) {
            case R.id.match_apply:
                matchApply.setSelected(true);
                matchComment.setSelected(false);
                matchKnow.setSelected(false);
                matchRanking.setSelected(false);
                break;
            case R.id.match_comment:
                matchKnow.setSelected(false);
                matchApply.setSelected(false);
                matchComment.setSelected(true);
                matchRanking.setSelected(false);
                break;
            case R.id.match_know:
                matchKnow.setSelected(true);
                matchApply.setSelected(false);
                matchComment.setSelected(false);
                matchRanking.setSelected(false);
                break;
            case R.id.match_ranking:
                matchKnow.setSelected(false);
                matchApply.setSelected(false);
                matchComment.setSelected(false);
                matchRanking.setSelected(true);
                break;
        }
    }


    // Fades in the action bar while scrolling and keeps the tab bar pinned below it once scrolled past
    private NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The alpha is clamped to 0–255, e.g. scrollY 400 gives 255, so the bar is fully
            // opaque after 255 pixels of scrolling.
            int t = scrollY > 255 ? 255 : scrollY;
            t = t < 0 ? 0 : t;
            setActionBarAlpha(t);
            // With tabTop 800 and a bar height of 150: at scrollY 500, 650 ≤ 800, so the row stays
            // at its own top of 800; at scrollY 700, 850 > 800, so it is placed at 850, right
            // under the bar.
            if ((actionBarHeight + scrollY) <= tabTop) {
                scrollY = tabTop;
            } else {
                scrollY += actionBarHeight;
            }
            // The tab row is repositioned only on API 21 and above; on older versions it scrolls
            // with the content.
            if (Build.VERSION.SDK_INT >= 21) {
                // layout() moves the row directly without changing its layout params.
                matchTab.layout(0, scrollY, matchTab.getWidth(), scrollY + matchTab.getHeight());
            }
        }
    };

    /**
     * Runs on the main thread and reloads the three-comment preview whenever a comment refresh
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshEvent event) {
        loadComments();
    }

    /**
     * Sends the account and match id, then sets the collect view from the response's flag instead
     * of toggling it locally; on error the view keeps its previous state.
     */
    private void collectMatch() {
        WShoucangOpreateReq req = new WShoucangOpreateReq();
        req.setAccId(UserSession.getAccountId());
        req.setObjectid(matchId);
       collectDisposable = getApiService().WShoucangOpreateRequest(req).compose(RxUtils.<WShoucangOpreateResp>io_main()).subscribe(new Consumer<WShoucangOpreateResp>() {
            @Override
            public void accept(WShoucangOpreateResp response) throws Exception {
                matchCollect.setSelected(response.isIsshoucang());
            }
        }, new ErrorConsumer());
    }
}
