/*
 * Shows the logged-in user's calendar entries in a paged list with pull-to-refresh and automatic
 * loading of further pages. The view hierarchy is inflated and bound once and then reused.
 * initViews wires the list, an endless-loading adapter wrapped around the data adapter and the
 * refresh listener, then requests the first page. loadCalendars is the one request path: pageIndex
 * picks the page, a page-1 response replaces the rows, and each non-empty response advances
 * pageIndex. Pull-to-refresh and two event-bus events reset pageIndex to 1 before calling it,
 * while the endless listener calls it with the current page.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.ApplyMainListAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.ApplyRefreshEvent;
import com.zenterio.kxb.event.ApplyListEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMyCalendarReq;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.NotchScreenUtil;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplyListFragment extends BaseEventFragment {


    /**
     * These three flags gate loadIfReady, which requests data only when the view exists, the
     * fragment is visible and the load is not yet marked done.
     */
    boolean visibleToUser = false;
    boolean viewCreated = false;
    boolean needsLoad = true;
    Unbinder unbinder;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View emptyView;
    private ApplyMainListAdapter applyAdapter;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    @BindView(R.id.statusBar)
    View statusBar;
    private View rootView;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        loadIfReady();
    }

    /**
     * Clearing needsLoad after the request means later visibility changes do not request again.
     */
    private void loadIfReady() {
        if (viewCreated && visibleToUser && needsLoad) {
            //加载数据
            loadCalendars();
            needsLoad = false;//只加载一次
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across calls, so a later onCreateView returns the same hierarchy
        // without inflating, binding or running initViews again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_apply_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }



    private void initViews() {
        // On a system version above 19 the status-bar placeholder takes its height from
        // NotchScreenUtil; otherwise it collapses to zero.
        statusBar.getLayoutParams().height = DeviceUtils.getSystemVersion() > 19 ? NotchScreenUtil.getNatchScreenHeight(activity) : 0;
        viewCreated = true;
        dataList.setEmptyView(emptyView);
        applyAdapter = new ApplyMainListAdapter(activity);
        // The list shows this wrapping adapter, which holds applyAdapter's rows and calls
        // endlessListener for more; endlessListener is already set because field initializers run
        // before any method.
        loadMoreAdapter = new EndlessLoadingAdapter(activity, applyAdapter, endlessListener, false);
        dataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Refresh is enabled only when row 0 is the first visible row and its top is not
                // less than the list's top padding: with paddingTop 8, a top of 8 enables it and a
                // top of 3 disables it. A list with no children disables it. This runs only on
                // scroll-state changes.
                if (dataList.getChildCount() > 0) {
                    if (dataList.getFirstVisiblePosition() == 0) {
                        int firstTop = dataList.getChildAt(0).getTop();
                        if (firstTop >= dataList.getPaddingTop()) {
                            pullToRefresh.setEnabled(true);//当ListView处在最顶端 && 当前item第一项显示的Y坐标不小于ListView设置的paddingTop时设置为可以刷新
                        } else {//当前item第一项显示的Y坐标小于ListView设置的paddingTop时设置为不可刷新
                            pullToRefresh.setEnabled(false);
                        }
                    } else
                        pullToRefresh.setEnabled(false);//当ListView不处在最顶端设置为不可刷新
                } else {
                    pullToRefresh.setEnabled(false);
                }

            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        dataList.setAdapter(loadMoreAdapter);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a login loadCalendars returns without a request, so the spinner is
                // stopped here or it would keep spinning.
                if (!UserSession.isLogin()) {
                    pullToRefresh.setRefreshing(false);
                    return;
                }
                pageIndex = 1;
                loadCalendars();
            }
        });

        // This first call marks the lazy load in loadIfReady as done, so a page is not
        // requested twice.
        needsLoad = false;
        loadCalendars();

    }

    List<WGetMyCalendarResp.MyCalendarsBean> myCalendars = new ArrayList<>();

    static final int PAGE_SIZE = 20;
    private EndlessLoadingAdapter loadMoreAdapter;

    /**
     * Returns with no request when not logged in. The activity is cast to BaseActivity, so the
     * fragment must be hosted by one.
     */
    private void loadCalendars() {
        if (!UserSession.isLogin()) {
            return;
        }

        WGetMyCalendarReq request = new WGetMyCalendarReq();
        request.setAccId(UserSession.getAccountId());
        request.setPageIndex(pageIndex);
        request.setPageSize(PAGE_SIZE);
        api().WGetMyCalendarRequest(request).compose(RxUtils.io_main((BaseActivity) activity)).subscribe(new Consumer<WGetMyCalendarResp>() {
            @Override
            public void accept(WGetMyCalendarResp response) throws Exception {
                showProgress(false);
                pullToRefresh.setRefreshing(false);
                // Clearing only once the response arrives keeps the old rows visible while a
                // refresh is in progress.
                if (pageIndex == 1) {
                    applyAdapter.removeAllData();
                }
                // An empty or missing page ends endless loading and leaves pageIndex unchanged.
                if (response.getMyCalendars() == null || response.getMyCalendars().size() == 0) {
                    loadMoreAdapter.complete(true);
                    return;
                }
                applyAdapter.addData(response.getMyCalendars());
                // With pageIndex 1 and 20 entries, pageIndex becomes 2 and complete(false) is
                // passed; with 7 entries complete(true) is passed.
                pageIndex++;
                loadMoreAdapter.complete(response.getMyCalendars().size() < PAGE_SIZE);//不足一页时为true, 关闭自动加载更多功能
            }
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // On failure the spinner stops and complete(true) is passed as for an empty page;
                // a refresh or one of the events starts again from page 1.
                pullToRefresh.setRefreshing(false);
                loadMoreAdapter.complete(true);
            }
        });
    }

    /**
     * Next page to request, starting at 1; only a non-empty response advances it.
     */
    private int pageIndex = 1;

    /**
     * loadMoreAdapter calls this when it wants more rows; it requests the current pageIndex
     * without resetting it, so pages are appended in order.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadCalendars();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyRefreshEvent event) {
        // This resets pageIndex, so the event reloads from page 1.
        pageIndex = 1;
        loadCalendars();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyListEvent.Reset event) {
        // Unlike ApplyRefreshEvent, this clears the rows before the request, so the empty view
        // shows until the response arrives.
        applyAdapter.removeAllData();
        dataList.setEmptyView(emptyView);
        pageIndex = 1;
        loadCalendars();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
