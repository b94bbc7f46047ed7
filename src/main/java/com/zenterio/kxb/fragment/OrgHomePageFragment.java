/*
 * Shows one organisation's home page: a header view filled from the page response, and below it a
 * paged list of the organisation's matches that loads more as the user scrolls. getInstance stores
 * the id in the arguments, and onActivityCreated reads it back, wires the header, the match
 * adapter wrapped in an endless-loading adapter and the click handler, then requests page 1.
 * loadMatchList is the only fetch path: onActivityCreated calls it first and the endless listener
 * calls it afterwards. Its result handler advances pageIndex and tells the endless adapter whether
 * more pages remain, and onDestroyView disposes the pending request.
 */
package com.zenterio.kxb.fragment;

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
import com.zenterio.kxb.adapter.OrgMatchListAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WOrgHomePageInfoReq;
import com.zenterio.kxb.http.response.WOrgHomePageInfoResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.views.OrgHomePageHeadView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OrgHomePageFragment extends BaseFragment {

    @BindView(R.id.data_list)
    ListView dataList;
    /**
     * Organisation id read from the "extra_id" argument, or -1 when that argument is absent; it is
     * sent as the request's uid.
     */
    private int orgId;
    /**
     * Holds the latest request so onDestroyView can dispose it; each loadMatchList call overwrites
     * it.
     */
    private Disposable subscription;

    private OrgHomePageHeadView headView;
    private OrgMatchListAdapter matchAdapter;
    private EndlessLoadingAdapter endlessAdapter;

    /**
     * The endless adapter calls this when it wants more rows, which simply fetches again with the
     * current pageIndex.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadMatchList();
        }
    };

    /**
     * The 1-based page to request next. It is incremented only after a non-empty page arrives, so
     * a failed or empty fetch leaves it unchanged.
     */
    private int pageIndex = 1;

    /**
     * Stores orgId under "extra_id", the key onActivityCreated reads; a fragment created without
     * these arguments gets no id.
     */
    public static OrgHomePageFragment getInstance(int orgId) {
        OrgHomePageFragment fragment = new OrgHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", orgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_org_homepage, container, false);
        // Binds dataList to the inflated layout; the returned unbinder goes into the inherited
        // field.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the in-flight request keeps its callback from touching the header or adapters
        // after the view is gone.
        RxUtils.dispose(subscription);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentViewStyle(1);
        setTransparentActionBar();
        orgId = getArguments().getInt("extra_id", -1);
        headView = new OrgHomePageHeadView(context);
        matchAdapter = new OrgMatchListAdapter(context);
        endlessAdapter = new EndlessLoadingAdapter(context, matchAdapter, endlessListener, false);
        // The header takes list position 0, so every match row sits one position below its adapter
        // index.
        dataList.addHeaderView(headView);
        dataList.setAdapter(endlessAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and is ignored; other positions are shifted by one,
                // e.g. a tap at position 3 opens the match at adapter index 2.
                if(position != 0){
                    WOrgHomePageInfoResp.OrgMatchListsBean bean = matchAdapter.getItem(position - 1);
                    MatchInfoActivity.startActivity(context,bean.getMid());
                }
            }
        });
        // Requests page 1; later pages come through endlessListener.
        loadMatchList();
    }

    private void loadMatchList() {
        WOrgHomePageInfoReq req = new WOrgHomePageInfoReq();
        req.setUid(orgId);
        req.setPageIndex(pageIndex);
        // The page size of 20 is also the threshold the result handler uses to decide whether this
        // was the last page.
        req.setPageSize(20);
        subscription = getRestMethod().WOrgHomePageInfoRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<WOrgHomePageInfoResp>() {
                    @Override
                    public void accept(WOrgHomePageInfoResp wOrgHomePageInfoResp) throws Exception {
                        // The header is refreshed from every page response, not only the first.
                        headView.setData(wOrgHomePageInfoResp);
                        List<WOrgHomePageInfoResp.OrgMatchListsBean>item = wOrgHomePageInfoResp.getOrgMatchLists();
                        // On the first page the old rows are cleared, and an empty first page also
                        // hides the header's match title.
                        if(pageIndex == 1){
                            if(item == null || item.isEmpty()){
                                headView.hideMatchTitle();
                            }
                            matchAdapter.removeAllData();
                        }
                        if (item != null && item.size() != 0) {
                            matchAdapter.addData(item);
                            pageIndex++;
                            // A full page may have a successor, so true is passed only when fewer
                            // than 20 rows came back, e.g. 20 rows gives false and 7 rows gives
                            // true, the same value used for an empty page.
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
