/*
 * Shows keyword search results for trial classes as a paged list and opens TrialClassInfoActivity
 * with the tapped item's id. Paging follows the same path as the other search fragments.
 * searchRequest resets to page 1 and reloads or clears, and endlessListener pulls later pages.
 * Each response appends rows, advances pageIndex and tells the EndlessLoadingAdapter whether
 * paging is done. Requests use search type 4 and read getCourseInfoslist, whose
 * WGetClassListResp.ItemBean rows are shown by ClassListViewAdapter with the item_tricalclass
 * layout.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.TrialClassInfoActivity;
import com.zenterio.kxb.adapter.ClassListViewAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WirelessSearchListReq;
import com.zenterio.kxb.http.response.WGetClassListResp;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.listener.EndlessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchTrialClassFragment extends BaseFragment {
	
	@BindView(R.id.data_list)
	ListView dataList;
	@BindView(R.id.empty_view)
	View empty_view;
	
	private ClassListViewAdapter trialClassAdapter;
    private EndlessLoadingAdapter endlessAdapter;
    /**
     * Called by the EndlessLoadingAdapter to fetch the next page.
     */
    private EndlessListener endlessListener=new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadSearchResults();
        }
    };

	private Disposable disposable;
	/**
	 * Next page to request, starting at 1; it stays unchanged after an empty page or an error.
	 */
	private int pageIndex=1;
	private String keyword;
	private SearchFragment searchFragment;

	public static SearchTrialClassFragment newInstance(SearchFragment searchFragment) {
		SearchTrialClassFragment fragment=new SearchTrialClassFragment();
		fragment.searchFragment=searchFragment;
		return fragment;
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root=inflater.inflate(R.layout.fragment_search_list, container, false);
		unbinder=ButterKnife.bind(this,root);
		return root;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		RxUtils.dispose(disposable);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        trialClassAdapter=new ClassListViewAdapter(getActivity(),R.layout.item_tricalclass);
        endlessAdapter=new EndlessLoadingAdapter(context,trialClassAdapter,endlessListener,false);
        dataList.setAdapter(endlessAdapter);
		dataList.setEmptyView(empty_view);
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes through the ListView, so endlessAdapter's getItem supplies it;
				// the cast expects that to return a WGetClassListResp.ItemBean.
				WGetClassListResp.ItemBean classFormatBean=(WGetClassListResp.ItemBean)parent.getItemAtPosition(position);
				Intent intent=new Intent(context,TrialClassInfoActivity.class);
				intent.putExtra("extra_id",classFormatBean.getId());
				startActivity(intent);
			}
		});
	}
	
	private void loadSearchResults() {
		WirelessSearchListReq req=new WirelessSearchListReq();
		req.setTitle(keyword);
		req.setSearchType(4);
		req.setPageIndex(pageIndex);
		req.setPageSize(20);
		disposable = getRestMethod().WirelessSearchListRequest(req)
				.compose(RxUtils.io_main())
				.subscribe(new Consumer<WirelessSearchListResp>() {
					@Override
					public void accept(WirelessSearchListResp resp) throws Exception {
						List<WGetClassListResp.ItemBean> list= resp.getCourseInfoslist();
						// On page 1, the previous search's rows are dropped only once the new
						// response is in.
						if (pageIndex==1){
                            trialClassAdapter.removeAllData();
						}
						if (list==null || list.size()==0){
							endlessAdapter.complete(true);
							return;
						}
                        trialClassAdapter.addData(list);
						pageIndex++;
						// Fewer than 20 rows marks the last page, so 5 rows pass true. A full 20
						// rows pass false, and after a first page the next request asks for
						// pageIndex 2.
						endlessAdapter.complete(list.size()<20);
					}
				},new ErrorConsumer(){
					@Override
					public void accept(Throwable error) throws Exception {
						super.accept(error);
						// Errors end paging the same way as an empty page.
						endlessAdapter.complete(true);
					}
				});
	}
	
	public void searchRequest(String keyword){
		// Cancels the pending request first, so its callback cannot run against the reset
		// pageIndex and append old rows to the new search.
		RxUtils.dispose(disposable);
		this.keyword=keyword;
		this.pageIndex=1;
		// With a null or empty keyword, the list is cleared and nothing is requested.
		if (TextUtils.isEmpty(keyword)){
            trialClassAdapter.removeAllData();
		}else {
			loadSearchResults();
		}
	}
}
