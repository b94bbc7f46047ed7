/*
 * Lists match notices for the signed-in account, twenty per page, in a ListView with
 * pull-to-refresh and load-on-scroll. loadNotices is the single fetch path. The first call, a pull
 * to refresh (after resetting pageIndex to 1) and the endless adapter's onEndlessBegin all go
 * through it, and it keeps its request in subscription so only one is live. When onSysNoticeOpened
 * records a noticeId, leaving the screen goes to MainActivity instead of just finishing.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.android.tu.loadingdialog.LoadingDailog;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.adapter.MatchNoticeAdapter;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMatchNoticListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WMatchNoticListResponse;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.util.NotchScreenUtil;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class MessageActivity extends AndroidPopupActivity {
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    public Unbinder unbinder;
    private Disposable subscription;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    private int statusBarHeight;
    /**
     * Empty until onSysNoticeOpened sets it; the back icon and the back key both branch on it.
     */
    private String noticeId;
    MatchNoticeAdapter messageAdapter;
    private EndlessLoadingAdapter endlessAdapter;
    /**
     * Next page to ask for, counting from 1; it is reset to 1 by refresh and only grows after a
     * non-empty page.
     */
    private int pageIndex = 1;
    public LoadingDailog loadingDialog;
    public LoadingDailog.Builder loadingBuilder;
    /**
     * The endless adapter calls this to fetch the next page, using the current pageIndex.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadNotices();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        unbinder = ButterKnife.bind(this);
        KxbApplication.getInstance().addActivity(this);// 把当前Activity加入列表
        statusBar = findViewById(R.id.statusBar);
        statusBarHeight = NotchScreenUtil.getNatchScreenHeight(this);
        // Sizes the status bar spacer to the height NotchScreenUtil reports, so content starts
        // below the status bar or notch.
        statusBar.getLayoutParams().height = statusBarHeight;
        setupList();
    }

    private void setupList() {
        messageAdapter = new MatchNoticeAdapter(this, R.layout.item_meaagedetail);
        // messageAdapter holds the rows; endlessAdapter wraps it and is the one set on the list,
        // so the load-more behavior comes from it.
        endlessAdapter = new EndlessLoadingAdapter(this, messageAdapter, endlessListener, false);
        dataList.setEmptyView(emptyView);
        dataList.setAdapter(endlessAdapter);
        dataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Pull-to-refresh is allowed only when the list is at its very top: the first row
                // is visible and its top edge is not above the padding. An empty list disables it,
                // and the check only reruns when the scroll state changes.
                if (dataList.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = dataList.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = dataList.getChildAt(0).getTop() >= dataList.getPaddingTop();
                    // enabling or disabling the refresh layout
                    pullToRefresh.setEnabled(firstItemVisible && topOfFirstItemVisible);
                } else {
                    pullToRefresh.setEnabled(false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a login loadNotices returns at once, so the spinner is stopped here or
                // it would keep spinning.
                if (!UserSession.isLogin()) {
                    pullToRefresh.setRefreshing(false);
                    return;
                }
                pageIndex = 1;
                loadNotices();
            }
        });
        loadNotices();
    }

    public ApiClient.RestService getRestMethod() {
        return getRestMethod(true);
    }

    public ApiClient.RestService getRestMethod(boolean showProgress) {
        // Every request shows the blocking dialog. It is hidden in both the success and the error
        // paths below.
        showProgress(showProgress);
        return ApiClient.getRestMethod();
    }

    private void loadNotices() {
        // A signed-out user gets no request and no dialog, and the list stays on its empty view.
        if (!UserSession.isLogin()) {
            return;
        }
        WGetMatchNoticListReq req = new WGetMatchNoticListReq();
        req.setPageIndex(pageIndex);
        // 20 is also the full-page size checked in the success handler; the two must stay equal.
        req.setPageSize(20);
        req.setAccId(UserSession.getAccountId());
        // Each call disposes the previous request before replacing subscription, so onDestroy
        // disposes the only one still running.
        RxUtils.dispose(subscription);
        subscription = getRestMethod().WGetMatchNoticeListRequest(req)
                .compose(RxUtils.<RESTResult<WMatchNoticListResponse>>io_main())
                .subscribe(new Consumer<RESTResult<WMatchNoticListResponse>>() {
                    @Override
                    public void accept(RESTResult<WMatchNoticListResponse> listRESTResult) throws Exception {
                        showProgress(false);
                        pullToRefresh.setRefreshing(false);
                        List<WMatchNoticListResponse.ItemBean> mActivities = listRESTResult.getData().getItem();
                        // Page 1 means a first load or a refresh, so old rows are dropped before
                        // the new ones are added.
                        if (pageIndex == 1) {
                            messageAdapter.removeAllData();
                        }
                        // A null or empty page ends loading and leaves pageIndex unchanged.
                        if ((mActivities != null ? mActivities.size() : 0) == 0) {
                            endlessAdapter.complete(true);
                        } else {
                            messageAdapter.addData(mActivities);
                            pageIndex++;
                            // A full page of 20 passes false so more can be requested (page 1 full
                            // moves pageIndex to 2); a short page such as 7 items passes true, the
                            // same as an empty page.
                            endlessAdapter.complete(mActivities.size() < 20);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        showProgress(false);
                        pullToRefresh.setRefreshing(false);
                        // Errors also pass true and leave pageIndex where it was, so the failed
                        // page is not skipped; a refresh restarts from page 1.
                        endlessAdapter.complete(true);
                    }
                });
    }

    public void showProgress(boolean show) {
        // The dialog is built on first use and then reused; the back key can cancel it but a touch
        // outside cannot.
        if (loadingDialog == null) {
            loadingBuilder = new LoadingDailog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(false);
            loadingDialog = loadingBuilder.create();
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending response from reaching the success or error handler after the
        // views are unbound below.
        RxUtils.dispose(subscription);
        KxbApplication.getInstance().removeActivity(this);// 当Activity销毁时，从Activity列表中移除
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {
        // Only the first argument is kept; a non-empty value switches back navigation to
        // MainActivity.
        this.noticeId = s;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        if (TextUtils.isEmpty(noticeId)) {
            finish();
        } else {
            IntentUtils.startActivityAndFinish(this, MainActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back icon, applied after the default back handling.
        super.onBackPressed();
        if (TextUtils.isEmpty(noticeId)) {
            finish();
        } else {
            IntentUtils.startActivityAndFinish(this, MainActivity.class);
        }
    }
}
