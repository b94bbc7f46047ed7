/*
 * Lists organisations near the current city and position, paged 20 at a time, and opens an
 * organisation's home page when a row is tapped. onActivityCreated sets the title and wires
 * OrgListAdapter inside an EndlessLoadingAdapter, an empty view and the click handler, then
 * fetches page 1 through loadOrgList. Later pages are fetched when the endless listener fires. The
 * result handler advances pageIndex, which is the only paging state, and onDestroyView disposes
 * the last subscription.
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
import com.zenterio.kxb.activity.OrgHomePageActivity;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.adapter.OrgListAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetOrgListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetOrgListResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.manager.LocationManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OrgListFragment extends BaseFragment {

    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Holds the latest request so onDestroyView can dispose it; each loadOrgList call overwrites
     * it.
     */
    private Disposable subscription;
    private OrgListAdapter orgAdapter;
    private EndlessLoadingAdapter endlessAdapter;

    /**
     * The endless adapter calls this for the next page, which fetches with the current pageIndex.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadOrgList();
        }
    };

    /**
     * The 1-based page to request next; it advances only after a non-empty result.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_org_list, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(subscription);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("附近协会");
        orgAdapter = new OrgListAdapter(context);
        endlessAdapter = new EndlessLoadingAdapter(context, orgAdapter, endlessListener, false);
        dataList.setAdapter(endlessAdapter);
        // The empty view is shown by the ListView while the adapter has no rows.
        dataList.setEmptyView(empty_view);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to this list, so the tapped position is used directly as the
                // adapter index.
                WGetOrgListResp.ItemBean itemBean = orgAdapter.getItem(position);
                Intent intent = new Intent(context, OrgHomePageActivity.class);
                // The organisation id is passed to the next screen under "extra_id".
                intent.putExtra("extra_id", itemBean.getOrgId());
                startActivity(intent);
            }
        });
        loadOrgList();
    }

    private void loadOrgList() {
        WGetOrgListReq wGetOrgReq = new WGetOrgListReq();
        // City id and coordinates are read from LocationManager on every call, so each page uses
        // whatever location is current at that moment.
        wGetOrgReq.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        wGetOrgReq.setLat(LocationManager.getInstance().getLat());
        wGetOrgReq.setLng(LocationManager.getInstance().getLng());
        wGetOrgReq.setPageSize(20);
        wGetOrgReq.setPageIndex(pageIndex);
        subscription = getRestMethod().WGetOrgListRequest(wGetOrgReq)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult<WGetOrgListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetOrgListResp> wGetOrgListRespRESTResult) throws Exception {
                        List<WGetOrgListResp.ItemBean> item = wGetOrgListRespRESTResult.getData().getItem();
                        // A first-page result replaces any rows already shown.
                        if(pageIndex == 1){
                            orgAdapter.removeAllData();
                        }
                        if (item != null && item.size() != 0) {
                            orgAdapter.addData(item);
                            pageIndex++;
                            // Fewer than 20 rows marks the last page, e.g. 20 rows passes false
                            // and leaves paging open, while 12 rows passes true, the same value as
                            // an empty page.
                            endlessAdapter.complete(item.size() >= 20 ? false : true);
                        } else {
                            endlessAdapter.complete(true);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        // After the base consumer handles the error, paging is completed with the
                        // same flag as an empty page.
                        endlessAdapter.complete(true);
                    }
                });
    }
}
