/*
 * Shows a paged list of matches for the current city and location, and opens MatchInfoActivity for
 * a tapped row. onActivityCreated wraps matchAdapter in an EndlessLoadingAdapter and requests page
 * 1. After that, each onEndlessBegin from the wrapper calls the same loadMatchList for the next
 * page. Every response or error ends with loadMoreAdapter.complete, which tells the wrapper
 * whether more pages may follow. pageIndex is shared by the setup, the request builder and the
 * response handler.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.adapter.MatchListAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMatchListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetMatchListResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.manager.LocationManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 这个类用于热门赛事列表
 */

public class MatchListFragment extends BaseFragment {
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View empty_view;

    //请求相关
    private Disposable requestDisposable;

    //adpater相关
    private EndlessLoadingAdapter loadMoreAdapter;
    /**
     * matchAdapter holds the match rows, while the list shows loadMoreAdapter, which wraps
     * matchAdapter and triggers endlessListener to fetch the next page.
     */
    private MatchListAdapter matchAdapter;
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadMatchList();
        }
    };

    //分页
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        // The unbinder is kept in a field inherited from BaseFragment; binding fills dataList and
        // empty_view before onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        hideActionBarShadow();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending request keeps its callbacks from updating adapters whose list view
        // has been destroyed.
        RxUtils.dispose(requestDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("热门赛事");
        matchAdapter = new MatchListAdapter(context);
        loadMoreAdapter = new EndlessLoadingAdapter(context, matchAdapter, endlessListener, false);
        dataList.setEmptyView(empty_view);
        dataList.setAdapter(loadMoreAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past matchAdapter's count have no match item behind them, so a
                // tap there is ignored.
                if (position >= matchAdapter.getCount()) return;
                WGetMatchListResp.ItemBean itemBean = matchAdapter.getItem(position);
                Intent intent = new Intent(context, MatchInfoActivity.class);
                // The match id is passed under the key "extra_id", so the receiving activity must
                // read that same key.
                intent.putExtra("extra_id", itemBean.getMid());
                startActivity(intent);
            }
        });

        // Starting again at page 1 makes the first response clear any rows left from an earlier
        // load.
        pageIndex = 1;
        loadMatchList();
    }

    private void loadMatchList() {
        WGetMatchListReq body = new WGetMatchListReq();
        // The request dereferences getCurrentCity(), so a current city must be set before this
        // fragment loads.
        body.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        body.setLat(LocationManager.getInstance().getLat());
        body.setLng(LocationManager.getInstance().getLng());
        // The page size of 20 must match the threshold of 20 used below to decide whether more
        // pages may exist.
        body.setPageSize(20);
        body.setPageIndex(pageIndex);
        requestDisposable = getRestMethod().WGetMatchListRequest(body)
                .compose(RxUtils.<RESTResult<WGetMatchListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WGetMatchListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetMatchListResp> result) throws Exception {
                        List<WGetMatchListResp.ItemBean> itemBeans = result.getData().getItem();
                        // Clearing happens before the empty check, so an empty first page still
                        // removes old rows and lets the empty view show.
                        if (pageIndex == 1) matchAdapter.removeAllData();
                        if (itemBeans == null || itemBeans.size() == 0) {
                            loadMoreAdapter.complete(true);
                        } else {
                            //增加数据
                            matchAdapter.addData(itemBeans);
                            pageIndex++;
                            // Only a full page passes false. For example, a first page of 20 items
                            // moves pageIndex from 1 to 2 and passes false, while a later page of
                            // 7 items passes true.
                            loadMoreAdapter.complete(itemBeans.size() >= 20 ? false : true);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // On failure pageIndex is left unchanged and complete(true) is passed, the
                        // same as for an empty page.
                        loadMoreAdapter.complete(true);
                    }
                });
    }
}
