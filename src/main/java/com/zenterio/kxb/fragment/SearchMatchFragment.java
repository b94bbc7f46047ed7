/*
 * Shows keyword search results for matches as a paged list and opens MatchInfoActivity with the
 * tapped match's id. A caller passes a keyword to searchRequest. That resets pageIndex to 1,
 * cancels any pending request, and then either clears the list or loads page 1. Further pages load
 * each time endlessListener fires from the EndlessLoadingAdapter. searchRequest must not run
 * before onActivityCreated, which creates the adapters it uses.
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
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.adapter.SearchMatchListAdapter;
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

public class SearchMatchFragment extends BaseFragment {
	
	@BindView(R.id.data_list)
	ListView dataList;
	@BindView(R.id.empty_view)
	View empty_view;
	
	private SearchMatchListAdapter adapter;
	private EndlessLoadingAdapter endlessAdapter;
	/**
	 * Passed to the EndlessLoadingAdapter as its load-more hook; each call requests the page at
	 * the current pageIndex.
	 */
	private EndlessListener endlessListener=new EndlessListener() {
		@Override
		public void onEndlessBegin() {
			loadSearchResults();
		}
	};

	private Disposable disposable;
	/**
	 * 1-based page number for the next request; it advances only after a non-empty page arrives.
	 */
	private int pageIndex=1;
	private String keyword;
	private SearchFragment searchFragment;

	public static SearchMatchFragment newInstance(SearchFragment searchFragment) {
		SearchMatchFragment fragment=new SearchMatchFragment();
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
		adapter=new SearchMatchListAdapter(context);
		endlessAdapter=new EndlessLoadingAdapter(context,adapter,endlessListener,false);
		dataList.setAdapter(endlessAdapter);
		dataList.setEmptyView(empty_view);
		dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				WirelessSearchListResp.MatchListsBean item= adapter.getItem(position);
				Intent intent=new Intent(context,MatchInfoActivity.class);
				intent.putExtra("extra_id",item.getMid());
				startActivity(intent);
			}
		});
	}
	
	private void loadSearchResults() {
		WirelessSearchListReq req=new WirelessSearchListReq();
		req.setTitle(keyword);
		req.setSearchType(1);
		req.setPageIndex(pageIndex);
		req.setPageSize(20);
		// Kept so searchRequest and onDestroyView can cancel the latest request; each call
		// replaces it.
		disposable = getRestMethod().WirelessSearchListRequest(req)
				.compose(RxUtils.io_main())
				.subscribe(new Consumer<WirelessSearchListResp>() {
					@Override
					public void accept(WirelessSearchListResp resp) throws Exception {
						List<WirelessSearchListResp.MatchListsBean> list= resp.getMatchLists();
						// Old results are cleared in the callback rather than in searchRequest, so
						// they stay on screen until page 1 of the new search arrives.
						if (pageIndex==1){
							adapter.removeAllData();
						}
						if (list==null || list.size()==0){
							endlessAdapter.complete(true);
							return;
						}
						adapter.addData(list);
						pageIndex++;
						// pageIndex advances only here. A full page of 20 passes false, while a
						// short page of, say, 7 rows passes true, as do an empty page and an
						// error. Example: 20 hits on page 1 leave pageIndex at 2.
						endlessAdapter.complete(list.size()<20);
					}
				},new ErrorConsumer(){
					@Override
					public void accept(Throwable error) throws Exception {
						super.accept(error);
						endlessAdapter.complete(true);
					}
				});
	}
	
	public void searchRequest(String keyword){
		this.keyword=keyword;
		this.pageIndex=1;
		// Cancels the previous request so a late response for an old keyword cannot mix into the
		// new results.
		RxUtils.dispose(disposable);
		if (TextUtils.isEmpty(keyword)){
			adapter.removeAllData();
		}else {
			loadSearchResults();
		}
	}
}
