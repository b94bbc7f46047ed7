/*
 * Shows a paged list of match news. Items are requested 20 at a time and added to
 * MatchNewsListAdapter, which is shown through an EndlessLoadingAdapter that calls back for the
 * next page. Tapping an item opens MatchNewsDetailActivity with that item's news id. The field
 * pageIndex holds the next page to fetch and advances after each non-empty page. The latest
 * request is kept in listSubscription and disposed in onDestroyView.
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
import com.zenterio.kxb.activity.MatchNewsDetailActivity;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.adapter.MatchNewsListAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMatchNewsListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetMatchNewsListResp;
import com.zenterio.kxb.listener.EndlessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MatchNewsListFragment extends BaseFragment {

    @BindView(R.id.data_list) ListView dataList;
    /**
     * The ListView shows this view instead of its rows while its adapter is empty.
     */
    @BindView(R.id.empty_view) View empty_view;

    private Disposable listSubscription;

    private EndlessLoadingAdapter endlessAdapter;
    private MatchNewsListAdapter adapter;

    /**
     * Next page to request, starting at 1; it is advanced only by the success handler in loadList.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_news_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending page response from reaching the adapters after the view has been torn
        // down.
        RxUtils.dispose(listSubscription);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("赛事播报");

        adapter = new MatchNewsListAdapter(context);
        endlessAdapter = new EndlessLoadingAdapter(context, adapter, endlessListener, false);


        dataList.setAdapter(endlessAdapter);
        dataList.setEmptyView(empty_view);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // No header is added here, so the clicked position is used directly as the adapter
                // index.
                WGetMatchNewsListResp.ItemBean item = adapter.getItem(position);

                Intent intent = new Intent(context, MatchNewsDetailActivity.class);
                // The id is stored under "extra_id", the same key
                // MatchNewsDetailFragment.getInstance uses for its argument.
                intent.putExtra("extra_id", item.getNewsId());
                startActivity(intent);

            }
        });


        // The first call passes pageIndex while it is still 1, so the handler clears the adapter
        // before adding rows.
        loadList(pageIndex);
    }

    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadList(pageIndex);
        }
    };

    /**
     * The parameter has the same name as the field: the request uses the parameter, and the
     * handler reads and advances the field, so callers must pass the field's current value.
     */
    private void loadList(int pageIndex) {

        WGetMatchNewsListReq req = new WGetMatchNewsListReq();
        req.setPageIndex(pageIndex);
        req.setPageSize(20);

        listSubscription = getRestMethod().WGetMatchNewsListRequest(req)
                .compose(RxUtils.<RESTResult<WGetMatchNewsListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WGetMatchNewsListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetMatchNewsListResp> result) throws Exception {

                        List<WGetMatchNewsListResp.ItemBean> itemBeen = result.getData().getItem();

                        // Qualified access reaches the field and not the parameter; clearing
                        // happens only for the first page.
                        if (MatchNewsListFragment.this.pageIndex == 1)
                            adapter.removeAllData();

                        if (itemBeen == null || itemBeen.size() == 0) {
                            endlessAdapter.complete(true);
                        }

                        else {
                            adapter.addData(itemBeen);
                            // Example: page 1 returns 20 items, the field becomes 2 and
                            // complete(false) lets the list ask for page 2; if that page returns 5
                            // items, the field becomes 3 and loading ends.
                            ++MatchNewsListFragment.this.pageIndex;

                            endlessAdapter.complete(itemBeen.size() < 20);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // An error ends endless loading just as an empty page does.
                        endlessAdapter.complete(true);
                    }
                });

    }

}
