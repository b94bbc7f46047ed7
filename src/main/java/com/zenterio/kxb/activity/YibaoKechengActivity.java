/*
 * Lists the signed-in account's course sign-ups with pull-to-refresh and load-more paging. Every
 * load goes through loadSignUps and uses pageIndex as the page to fetch. A page-1 response
 * replaces the list or shows the empty layout. Later responses append rows or end paging. Each
 * call disposes the previous subscription before starting, so only the newest response updates the
 * list.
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
import com.zenterio.kxb.adapter.RegisteredCourseAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMyBaomingReq;
import com.zenterio.kxb.http.response.WGetMyBaomingResp;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YibaoKechengActivity extends BaseActivity {

    @BindView(R.id.recycler_data_list)
    RecyclerView dataList;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    private Disposable disposable;
    private RegisteredCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yibaokecheng_list);
        ButterKnife.bind(this);
        setTitle("已报课程");
        adapter=new RegisteredCourseAdapter(R.layout.item_my_kechenglist);
        // Load-more asks for pageIndex, already advanced past the last page that returned rows.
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
                // A refresh starts over at page 1, so its response clears the list before adding
                // rows.
                pageIndex=1;
                loadSignUps();
            }
        });
        loadSignUps();
    }

    /**
     * Next 1-based page to request; raised by one after each response that carries rows.
     */
    private int pageIndex=1;

    // loads the current page of registered courses
    private void loadSignUps() {
        WGetMyBaomingReq req = new WGetMyBaomingReq();
        req.setAccId(UserSession.getAccountId());
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        // Sign-up type 2; the competition screen sends 1 with the same request.
        req.setBaomingtype(2);
        // Disposing first drops a pending response, so a refresh during a load-more is not
        // followed by the older page being appended.
        RxUtils.dispose(disposable);
        disposable = getRestMethod().WGetMyBaomingRequest(req).compose(RxUtils.<WGetMyBaomingResp>io_main())
                .subscribe(new Consumer<WGetMyBaomingResp>() {
                    @Override
                    public void accept(WGetMyBaomingResp wGetMyBaomingResp) throws Exception {
                        // Example: the first page returns 20 rows, so pageIndex becomes 2. Page 2
                        // returns 8 and it becomes 3. Page 3 returns none, so loadMoreEnd shows
                        // the end of the list. A first page with no rows shows the empty layout,
                        // and pageIndex stays 1.
                        if (pageIndex == 1){
                            pullToRefresh.setRefreshing(false);
                            // Clearing before adding keeps a refresh from stacking new rows on top
                            // of old ones.
                            adapter.setNewData(null);
                            if (wGetMyBaomingResp.getMybaomings() == null || wGetMyBaomingResp.getMybaomings().size() == 0 ){
                                adapter.setEmptyView(R.layout.layout_listempty, (ViewGroup) dataList.getParent());
                            }else{
                                adapter.addData(wGetMyBaomingResp.getMybaomings());
                                pageIndex++;
                            }
                        }else {
                            // Paging ends only on an empty page; a partial page does not end it.
                            if (wGetMyBaomingResp.getMybaomings() == null || wGetMyBaomingResp.getMybaomings().size() == 0) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.addData(wGetMyBaomingResp.getMybaomings());
                                pageIndex++;
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }, new ErrorConsumer(){
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        pullToRefresh.setRefreshing(false);
                        // Only a failed load-more is marked as failed. pageIndex is left as it
                        // was, so the next attempt requests the same page.
                        if (pageIndex>1){
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(disposable);
    }
}
