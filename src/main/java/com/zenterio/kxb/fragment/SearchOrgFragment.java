/*
 * Shows keyword search results for organisations as a paged list and opens OrgHomePageActivity
 * with the tapped item's getOrgId value as "extra_id". It works like SearchMatchFragment:
 * searchRequest resets the page, cancels the pending request and then clears or reloads, and later
 * pages load when endlessListener fires. Here the request uses search type 3 and reads getOrgLists
 * from the response. The adapters are created in onActivityCreated, so that must run before
 * searchRequest.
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
import com.zenterio.kxb.activity.OrgHomePageActivity;
import com.zenterio.kxb.adapter.SearchOrgAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WirelessSearchListReq;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.listener.EndlessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchOrgFragment extends BaseFragment {
	
	@BindView(R.id.data_list)
	ListView dataList;
	@BindView(R.id.empty_view)
	View empty_view;
	
	private SearchOrgAdapter adapter;
	private EndlessLoadingAdapter endlessAdapter;
	/**
	 * Load-more hook for the EndlessLoadingAdapter; it fetches the page at the current pageIndex
	 * with the current keyword.
	 */
	private EndlessListener endlessListener=new EndlessListener() {
		@Override
		public void onEndlessBegin() {
			loadSearchResults();
		}
	};

	private Disposable disposable;
	/**
	 * Starts at 1, goes up by one per non-empty page, and returns to 1 on each searchRequest.
	 */
	private int pageIndex=1;
	private String keyword;
	private SearchFragment searchFragment;

	public static SearchOrgFragment newInstance(SearchFragment searchFragment) {
		SearchOrgFragment fragment=new SearchOrgFragment();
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
		adapter=new SearchOrgAdapter(context);
		// The list is given the wrapper, while results are added to and cleared from the inner
		// SearchOrgAdapter.
		endlessAdapter=new EndlessLoadingAdapter(context,adapter,endlessListener,false);
		dataList.setAdapter(endlessAdapter);
		dataList.setEmptyView(empty_view);
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				WirelessSearchListResp.OrgListsBean item= adapter.getItem(position);
				Intent intent=new Intent(context,OrgHomePageActivity.class);
				intent.putExtra("extra_id",item.getOrgId());
				startActivity(intent);
			}
		});
	}
	
	private void loadSearchResults() {
		WirelessSearchListReq req=new WirelessSearchListReq();
		req.setTitle(keyword);
		req.setSearchType(3);
		req.setPageIndex(pageIndex);
		req.setPageSize(20);
		disposable = getRestMethod().WirelessSearchListRequest(req)
				.compose(RxUtils.io_main())
				.subscribe(new Consumer<WirelessSearchListResp>() {
					@Override
					public void accept(WirelessSearchListResp resp) throws Exception {
						List<WirelessSearchListResp.OrgListsBean> list= resp.getOrgLists();
						// Clearing waits for the first page of a new search, so stale results stay
						// visible until then.
						if (pageIndex==1){
							adapter.removeAllData();
						}
						// A null or empty list ends paging and leaves pageIndex unchanged.
						if (list==null || list.size()==0){
							endlessAdapter.complete(true);
							return;
						}
						adapter.addData(list);
						pageIndex++;
						// A short page means the end: 13 rows pass true, while 20 rows pass false
						// and pageIndex moves on to the next page.
						endlessAdapter.complete(list.size()<20);
					}
				},new ErrorConsumer(){
					@Override
					public void accept(Throwable error) throws Exception {
						super.accept(error);
						// A failed request is treated like an empty page once ErrorConsumer's own
						// handling has run.
						endlessAdapter.complete(true);
					}
				});
	}
	
	public void searchRequest(String keyword){
		this.keyword=keyword;
		this.pageIndex=1;
		RxUtils.dispose(disposable);
		// A null or empty keyword only clears the list and sends no request.
		if (TextUtils.isEmpty(keyword)){
			adapter.removeAllData();
		}else {
			loadSearchResults();
		}
	}
}
