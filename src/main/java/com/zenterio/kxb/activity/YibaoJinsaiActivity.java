/*
 * Lists the signed-in account's competition sign-ups with pull-to-refresh and load-more paging.
 * pageIndex is the next page to fetch. onCreate, a refresh after resetting it to 1, and the
 * adapter's load-more callback all call loadSignUps. Its handler replaces the list on page 1 or
 * appends on later pages, and advances pageIndex only when rows arrive.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.adapter.MyRegistrationAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMyBaomingReq;
import com.zenterio.kxb.http.response.WGetMyBaomingResp;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YibaoJinsaiActivity extends BaseActivity {

    @BindView(R.id.recycler_data_list)
    RecyclerView dataList;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    private Disposable disposable;
    private MyRegistrationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibaojinsai_list);
        ButterKnife.bind(this);
        setTitle("已报竞赛");
        adapter=new MyRegistrationAdapter(R.layout.item_my_jingsailist);
        // This callback reuses pageIndex, which already points to the next page after each
        // non-empty response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadSignUps();
            }
        });
        dataList.setLayoutManager(new LinearLayoutManager(this));
        dataList.setAdapter(adapter);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting before loading makes the response count as a first page, so the old
                // rows are cleared and replaced.
                pageIndex=1;
                loadSignUps();
            }
        });

        loadSignUps();
    }

    // loads the current page of registered competitions
    private void loadSignUps() {
        WGetMyBaomingReq req = new WGetMyBaomingReq();
        req.setAccId(UserSession.getAccountId());
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        // Sign-up type 1; the course screen sends 2 with the same request.
        req.setBaomingtype(1);
        // Cancels a pending page first, so an older load-more response cannot land after a refresh
        // and advance pageIndex.
        RxUtils.dispose(disposable);
        disposable = getRestMethod().WGetMyBaomingRequest(req).compose(RxUtils.<WGetMyBaomingResp>io_main())
                .subscribe(new Consumer<WGetMyBaomingResp>() {
                    @Override
                    public void accept(WGetMyBaomingResp wGetMyBaomingResp) throws Exception {
                        // Example: the first response has 20 rows, so pageIndex becomes 2. A
                        // load-more returns 5 rows and it becomes 3. The next one returns none,
                        // and loadMoreEnd stops further loading. An empty first page shows the
                        // empty layout and leaves pageIndex at 1.
                        if (pageIndex == 1){
                            pullToRefresh.setRefreshing(false);
                            adapter.setNewData(null);
                            if (wGetMyBaomingResp.getMybaomings() == null || wGetMyBaomingResp.getMybaomings().size() == 0 ){
                                adapter.setEmptyView(R.layout.layout_listempty, (ViewGroup) dataList.getParent());
                            }else{
                                adapter.addData(wGetMyBaomingResp.getMybaomings());
                                pageIndex++;
                            }
                        }else {
                            // Only an empty page ends paging; a short page such as 5 of 20 still
                            // allows one more request.
                            if (wGetMyBaomingResp.getMybaomings() == null || wGetMyBaomingResp.getMybaomings().size() == 0) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.addData(wGetMyBaomingResp.getMybaomings());
                                pageIndex++;
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        pullToRefresh.setRefreshing(false);
                        // Only a failed later page marks load-more as failed. pageIndex is
                        // unchanged either way, so a retry asks for the same page.
                        if (pageIndex>1){
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Next 1-based page to request; it goes up only after a non-empty response.
     */
    private int pageIndex=1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
    }
}
