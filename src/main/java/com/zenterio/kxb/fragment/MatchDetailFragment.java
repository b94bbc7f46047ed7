/*
 * Shows one match's details: a header view filled from a match-info request, a paged comment list
 * under it, and a bottom bar for collecting, commenting, sharing and applying. onActivityCreated
 * wires the views, adapters and listeners, then starts the match-info request and the first
 * comment-page request; later pages are requested through the endless adapter and pageIndex.
 * Scrolling the outer ScrollView fades in the pinned tab bar and the action bar and marks the tab
 * whose section sits under the bar. Tapping a tab scrolls to its section and uses ignoreNextScroll
 * so that scroll does not re-select a tab. matchInfo stays null until the first successful info
 * response, and click handling waits for it.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.SelectMatchGroupActivity;
import com.zenterio.kxb.activity.SendCommentActivity;
import com.zenterio.kxb.adapter.CommentAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.dialog.ShareDialog;
import com.zenterio.kxb.event.CollectChangedEvent;
import com.zenterio.kxb.event.CommentRefreshEvent;
import com.zenterio.kxb.event.MatchEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetCommentListReq;
import com.zenterio.kxb.http.request.WGetMatchInfoReq;
import com.zenterio.kxb.http.request.WShoucangOpreateReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;
import com.zenterio.kxb.http.response.WShoucangOpreateResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.views.MatchDetailHeadView;
import com.zenterio.kxb.widget.SListView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailFragment extends BaseEventFragment {
    @BindView(R.id.data_list)
    SListView matchCommentList;
    @BindView(R.id.match_collect)
    TextView matchCollect;
    @BindView(R.id.match_send_comment)
    TextView matchSendComment;
    @BindView(R.id.match_share)
    TextView matchShare;
    @BindView(R.id.match_apply_commit)
    TextView matchApplyCommit;
    @BindView(R.id.match_bottom)
    LinearLayout matchBottom;
    @BindView(R.id.match_apply)
    TextView matchApply;
    @BindView(R.id.match_know)
    TextView matchKnow;
    @BindView(R.id.match_comment)
    TextView matchComment;
    @BindView(R.id.match_tab)
    LinearLayout matchTab;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private Disposable matchInfoSubscription;
    private Disposable commentListSubscription;
    private Disposable collectSubscription;
    private CommentAdapter commentAdapter;
    private EndlessLoadingAdapter endlessAdapter;
    private WGetMatchInfoResp matchInfo;
    private MatchDetailHeadView headView;
    private int matchId;
    private ShareDialog shareDialog;

    private int tabLayoutTop;
    private int screenHeight;
    private int statusBarHeight;

    /**
     * Every scroll of the comment list, whatever its positions, is passed to scrollByListView with
     * the list itself; the scroll-state callback is left empty.
     */
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            scrollByListView(matchCommentList);
        }
    };

    /**
     * 滑动时更新matchTab的选中状态
     *
     * @param scrollY scrollView当前的scrollY
     */
    private void updateTabForScroll(int scrollY) {
        // A tab click sets this flag before scrolling in code. The scroll event that follows lands
        // here, clears the flag and keeps the selection the click already set.
        if (ignoreNextScroll) {
            ignoreNextScroll = false;
            return;
        }
        // The probe point is scrollY plus the tab bar and status bar heights, which is the content
        // position just below the pinned bar; it is checked against the section tops in order.
        // Example: scrollY 400, tab bar 120 and status bar 60 give 580; with rlRegister at 500 and
        // matchTitleKnow at 900, the apply tab is chosen. Above rlRegister's top no branch
        // matches, so the selection stays as it was.
        Logger.i("scrollY=" + (scrollY + matchTab.getHeight() + statusBarHeight) +
                ",llClass.getTop=" + headView.rlRegister.getTop() +
                ",matchTitleKnow.getTop=" + headView.matchTitleKnow.getTop() + ",matchTitleComment.getTop()=" + headView.matchTitleComment.getTop());
        //报名区域
        if (scrollY + matchTab.getHeight() + statusBarHeight >= headView.rlRegister.getTop() && scrollY + matchTab.getHeight() + statusBarHeight < headView.matchTitleKnow.getTop()) {
            selectTab(matchApply, headView.rlRegister);
        } else
            //赛事了解区域
            if (scrollY + matchTab.getHeight() + statusBarHeight >= headView.matchTitleKnow.getTop() && scrollY + matchTab.getHeight() + statusBarHeight < headView.matchTitleComment.getTop()) {
                selectTab(matchKnow, headView.matchTitleKnow);
            } else
                //赛事留言区域
                if (scrollY + matchTab.getHeight() + statusBarHeight >= headView.matchTitleComment.getTop()) {
                    selectTab(matchComment, headView.matchTitleComment);
                }
    }

    /**
     * 点击tab时为true：滚动到对应章节，且下一次滚动不再更新tab
     */
    private boolean ignoreNextScroll = false;

    /**
     * 选择头部导航对应的tab
     *
     * @param tab     选中的tab
     * @param section 对应到的章节View
     */
    private void selectTab(View tab, View section) {
        Logger.i("setTabSelected: " + (section.getTop() - matchTab.getHeight()));
        if (tab == null || section == null) {
            return;
        }
        // Only the click path scrolls, because updateTabForScroll returns early while the flag is
        // set and so arrives here with it false. The target puts the section's top just under the
        // tab bar and status bar, the same probe point used when the user scrolls by hand.
        if (ignoreNextScroll) {
            scrollView.scrollTo(0, section.getTop() - matchTab.getHeight() - statusBarHeight);
        }

        // Exactly one of the three tabs ends up selected; any other id leaves the selection
        // unchanged.
        switch (tab.getId()) {
            case R.id.match_apply:
                matchApply.setSelected(true);
                matchKnow.setSelected(false);
                matchComment.setSelected(false);
                break;
            case R.id.match_know:
                matchApply.setSelected(false);
                matchKnow.setSelected(true);
                matchComment.setSelected(false);
                break;
            case R.id.match_comment:
                matchApply.setSelected(false);
                matchKnow.setSelected(false);
                matchComment.setSelected(true);
                break;
        }
    }

    /**
     * loadComments reads pageIndex, so the page fetched here is whichever one the last successful
     * load left.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadComments();
        }
    };
    /**
     * Next comment page to request, starting at 1. It advances only after a non-empty page arrives
     * and returns to 1 on CommentRefreshEvent.
     */
    private int pageIndex = 1;

    /**
     * Records the top that the header reports for its tab layout; the header's scroll callback
     * does nothing here.
     */
    private MatchDetailHeadView.MatchDetailHeadListener headViewListener = new MatchDetailHeadView.MatchDetailHeadListener() {
        @Override
        public void onMatchTabLayouted(int top) {
            tabLayoutTop = top;
        }

        @Override
        public void onScroll(int scrollY) {
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail, container, false);
        // The returned MatchDetailFragment_ViewBinding fills the @BindView fields and the @OnClick
        // wiring from this view and is kept so the bindings can be released.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The three request subscriptions this fragment starts are released together with the
        // view.
        super.onDestroyView();
        RxUtils.dispose(matchInfoSubscription);
        RxUtils.dispose(commentListSubscription);
        RxUtils.dispose(collectSubscription);
    }

    /**
     * Stores the match id under "extra_id"; onActivityCreated reads it back and uses -1 when the
     * argument is absent.
     */
    public static MatchDetailFragment getInstance(int matchId) {
        MatchDetailFragment fragment = new MatchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", matchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentViewStyle(1);
        setTransparentActionBar();
        setHasOptionsMenu(true);//使用选项菜单
        setIcon(R.mipmap.ic_match_info_return);
        screenHeight = DeviceUtils.getScreenHeight(activity);
        // The activity's content top padding is used as the status bar height. It sets the tab
        // bar's top margin below, and it feeds the tab probe point and the tap-to-scroll target.
        statusBarHeight = ((BaseActivity) activity).contentTopPadding;
        matchId = getArguments().getInt("extra_id", -1);
        matchCommentList.setOnScrollListener(listScrollListener);
        commentAdapter = new CommentAdapter(activity);
        ((FrameLayout.LayoutParams) (matchTab.getLayoutParams())).setMargins(0, statusBarHeight, 0, 0);
        headView = new MatchDetailHeadView(activity);
        headView.set(matchId, matchCommentList);
        // The header is added before setAdapter, because ListView on older Android versions
        // rejects addHeaderView once an adapter is set.
        matchCommentList.addHeaderView(headView);
        // commentAdapter must exist before this wrapper is built around it; endlessListener is the
        // hook through which the wrapper asks for more comments.
        endlessAdapter = new EndlessLoadingAdapter(activity, commentAdapter, endlessListener, false);
        matchCommentList.setAdapter(endlessAdapter);
        headView.setListener(headViewListener);

        shareDialog = new ShareDialog(getActivity());
        //滑动监听
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                //计算渐变
                int all = 255;
                if (scrollY > all) {
                    scrollY = all;
                }
                if (scrollY < 0) {
                    scrollY = 0;
                }
                float je = Math.min(1, scrollY / (float) all);
                matchTab.setAlpha(je);
                if (je == 0) {
                    if (matchTab.getVisibility() == View.VISIBLE) {
                        matchTab.setVisibility(View.GONE);
                    }
                } else if (0 < je) {
                    if (matchTab.getVisibility() == View.GONE) {
                        matchTab.setVisibility(View.VISIBLE);
                    }
                }
                //设置ActionBar
                setActionBarAlpha(scrollY);
                //设置matchTab的选择
                updateTabForScroll(scrollView.getScrollY());
            }
        });
        // Both requests start only after the adapters, header and listeners above exist, because
        // their callbacks write into them.
        loadMatchInfo();
        loadComments();
    }

    /**
     * Needs matchInfo, so it runs from the info response. The share and circle titles use the
     * match type name, and the content reads 【app name】【type】name. The image is the first URL of
     * the JSON photo array when there is one, and the link is built from the match id.
     */
    private void showShareInfo() {
        if (matchInfo == null) {
            return;
        }
        String title = "【" + matchInfo.getMatchTypeName() + "】" + matchInfo.getMatchName();
        shareDialog.setShareTitle(matchInfo.getMatchTypeName());
        shareDialog.setCircleTitle(matchInfo.getMatchTypeName());
        List<String> dataList = JsonUtils.parseArray(matchInfo.getMatchPhotos(), String.class);
        if (dataList != null && !dataList.isEmpty()) {
            shareDialog.setShareImageUrl(dataList.get(0));
        }
        shareDialog.setShareContent("【" + getResources().getString(R.string.app_name) + "】" + title);
        shareDialog.setShareSinaContent("【" + getResources().getString(R.string.app_name) + "】" + title);
        shareDialog.setTargetUrl(Constants.getMatchShareUrl(matchId));
    }

    /**
     * Requests page pageIndex of this match's comments, 20 per page, with comment type 1.
     */
    private void loadComments() {
        WGetCommentListReq comment = new WGetCommentListReq();
        comment.setCommentType(1);
        comment.setObjectId(matchId);
        comment.setPageIndex(pageIndex);
        comment.setPageSize(20);
        commentListSubscription = api().WGetCommentListRequest(comment)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult<WGetCommentListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetCommentListResp> restResult) throws Exception {
                        showProgress(false);
                        // On page 1 the old rows are cleared first, so a refresh replaces the list
                        // instead of appending, and the header learns whether any comment exists.
                        List<WGetCommentListResp.ItemBean> dataList = restResult.getData().getItem();
                        //更新留言头
                        if (pageIndex == 1) {
                            commentAdapter.removeAllData();
                            headView.setHasComment(dataList != null && !dataList.isEmpty());
                        }
                        // An empty or null page ends loading without advancing pageIndex.
                        if (dataList == null || dataList.size() == 0) {
                            endlessAdapter.complete(true);
                            return;
                        }

                        commentAdapter.addData(dataList);
                        pageIndex++;
                        // A full page keeps loading open: 20 rows give complete(false), while a
                        // short page such as 7 rows gives complete(true) and marks the end.
                        endlessAdapter.complete(dataList.size() < 20);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A failed request also ends endless loading, so the list stops asking for
                        // further pages.
                        endlessAdapter.complete(true);
                    }
                });
    }

    private void loadMatchInfo() {
        WGetMatchInfoReq info = new WGetMatchInfoReq();
        info.setMid(matchId);
        info.setAccid(UserSession.getAccountId());
        matchInfoSubscription = api().WGetMatchInfoRequest(info)
                .compose(RxUtils.io_main((BaseActivity) activity))
                .subscribe(new Consumer<WGetMatchInfoResp>() {
                    @Override
                    public void accept(WGetMatchInfoResp response) throws Exception {
                        // Once set, matchInfo unlocks onClick and showShareInfo; the title uses
                        // the same 【type】name form as the share text.
                        matchInfo = response;
                        String title = "【" + matchInfo.getMatchTypeName() + "】" + matchInfo.getMatchName();
                        setTitle(title);
                        matchCollect.setSelected(matchInfo.isIsshoucang());
                        headView.setData(response);
                        showShareInfo();
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // On failure the header view is hidden and matchInfo keeps its previous
                        // value.
                        headView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sends a collect operation of type 1 for this match and account. The collect button then
     * shows the state the response returns, and a sticky CollectChangedEvent is posted so
     * subscribers that register later still receive it.
     */
    private void collectMatch() {
        WShoucangOpreateReq collect = new WShoucangOpreateReq();
        collect.setAccId(UserSession.getAccountId());
        collect.setObjectid(matchId);
        collect.setType(1);
        collectSubscription = api().WShoucangOpreateRequest(collect)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<WShoucangOpreateResp>() {
                    @Override
                    public void accept(WShoucangOpreateResp response) throws Exception {
                        matchCollect.setSelected(response.isIsshoucang());
                        EventBus.getDefault().postSticky(new CollectChangedEvent());
                        Logger.i("点击收藏");
                    }
                }, new ErrorConsumer());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.match_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every menu item, whatever its id, opens the share dialog before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        shareDialog.show();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads only the match info, on the main thread; comments are not reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchEvent.RefreshEvent event) {
        loadMatchInfo();

    }

    /**
     * 重新加载留言
     *
     * @param event 留言刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshEvent event) {
        // pageIndex is reset here, so this reloads the list from page 1.
        RxUtils.dispose(commentListSubscription);
        // Disposing the pending page request before the reset keeps a late result from appending
        // to the cleared list or advancing pageIndex.
        pageIndex = 1;
        loadComments();
    }

    @OnClick({R.id.match_collect, R.id.match_send_comment, R.id.match_share, R.id.match_apply_commit, R.id.match_apply,
            R.id.match_know, R.id.match_comment})
    public void onClick(View view) {
        // Every button waits for match info, so taps before the first successful response are
        // ignored.
        if (matchInfo == null) {
            return;
        }
        switch (view.getId()) {
            // Collecting, commenting and applying need a logged-in session; sharing and tab taps
            // do not.
            case R.id.match_collect:
                if (UserSession.isLogin(activity)) {
                    collectMatch();
                }
                break;
            case R.id.match_send_comment:
                if (UserSession.isLogin(activity)) {
                    SendCommentActivity.startSendCommentActivity(activity, matchId, 0, 1);
                }
                break;
            case R.id.match_share:
                shareDialog.show();
                break;
            case R.id.match_apply_commit:
                if (UserSession.isLogin(activity)) {
                    SelectMatchGroupActivity.startActivity(activity, matchId, matchInfo);
                }
                break;
            case R.id.match_apply:
                // Setting the flag makes selectTab scroll to the section and makes the scroll
                // event it triggers skip recomputing the tab.
                ignoreNextScroll = true;
                selectTab(view, headView.rlRegister);
                break;
            case R.id.match_know:
                ignoreNextScroll = true;
                selectTab(view, headView.matchTitleKnow);
                break;
            case R.id.match_comment:
                ignoreNextScroll = true;
                selectTab(view, headView.matchTitleComment);
                break;
        }
    }
}
