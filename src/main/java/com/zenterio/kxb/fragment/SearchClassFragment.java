/*
 * Lists course results for a keyword in pages of 20, as one tab of the search screen.
 * SearchFragment calls searchRequest with the typed title, which resets paging and calls
 * requestSearch. Later pages come from the same method when the endless adapter fires its
 * listener. pageIndex and keyword are shared between these calls, and a reply advances pageIndex
 * only when it holds items. The list shows courseAdapter through endlessAdapter, and tapping a row
 * opens that course's details by id.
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
import com.zenterio.kxb.activity.CourseInfoActivity;
import com.zenterio.kxb.adapter.CourseItemAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WirelessSearchListReq;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.listener.EndlessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchClassFragment extends BaseFragment {
    private SearchFragment searchFragment;
    /**
     * The latest paging request. It is replaced on each requestSearch and disposed on a new search
     * or when the view is destroyed, so a stale reply cannot reach the list.
     */
    private Disposable disposable;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View empty_view;

    private CourseItemAdapter courseAdapter;
    /**
     * Wraps courseAdapter and asks for the next page through endlessListener; its complete flag is
     * set after every reply.
     */
    private EndlessLoadingAdapter endlessAdapter;

    /**
     * Runs requestSearch with whatever keyword and pageIndex hold at that moment.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            requestSearch();
        }
    };

    /**
     * The 1-based page to request next. searchRequest resets it to 1, and each non-empty reply
     * raises it by one.
     */
    private int pageIndex = 1;
    private String keyword;

    public static SearchClassFragment newInstance(SearchFragment searchFragment) {
        SearchClassFragment fragment = new SearchClassFragment();
        fragment.searchFragment = searchFragment;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending page so its reply does not update views after they are unbound.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters exist only from this point, so searchRequest and the endless callback
        // depend on this method having run.
        courseAdapter = new CourseItemAdapter(getActivity(), R.layout.item_course);
        endlessAdapter = new EndlessLoadingAdapter(context, courseAdapter, endlessListener, false);
        dataList.setAdapter(endlessAdapter);
        dataList.setEmptyView(empty_view);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the list, and so through endlessAdapter. It is expected
                // to be a course ItemBean, whose id is passed under extra_id.
                WGetCourseListResp.ItemBean itemBean = (WGetCourseListResp.ItemBean) parent.getItemAtPosition
                        (position);
                Intent intent = new Intent(context, CourseInfoActivity.class);
                intent.putExtra("extra_id", itemBean.getId());
                startActivity(intent);
            }
        });
    }

    private void requestSearch() {
        final WirelessSearchListReq req = new WirelessSearchListReq();
        req.setTitle(keyword);
        req.setSearchType(2);
        req.setPageIndex(pageIndex);
        req.setPageSize(20);
        disposable = getRestMethod().WirelessSearchListRequest(req)
                .compose(RxUtils.<WirelessSearchListResp>io_main())
                .subscribe(new Consumer<WirelessSearchListResp>() {
                    @Override
                    public void accept(WirelessSearchListResp resp) throws Exception {
                        List<WGetCourseListResp.ItemBean> list = resp.getLessonLists();
                        // pageIndex is read when the reply arrives. A first-page reply clears the
                        // old rows before adding, so a new keyword replaces results instead of
                        // appending to them.
                        if (pageIndex == 1) {
                            courseAdapter.removeAllData();
                        }
                        if (list != null && list.size() != 0) {
                            courseAdapter.addData(list);
                            pageIndex += 1;
                            // Example: a 20-item reply adds 20 rows, moves pageIndex from 1 to 2
                            // and passes false; a 7-item reply passes true. Empty and failed
                            // replies also pass true and leave pageIndex unchanged.
                            endlessAdapter.complete(list.size() < 20);
                        } else {
                            endlessAdapter.complete(true);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        endlessAdapter.complete(true);
                    }
                });
    }


    public void searchRequest(String title) {
        this.keyword = title;
        pageIndex = 1;
        // Disposes any page still loading for the old keyword so it cannot append to the new
        // results.
        RxUtils.dispose(disposable);
        // An empty title clears the list without any request. Otherwise page 1 is loaded, and its
        // reply clears the old rows.
        if (TextUtils.isEmpty(title)) {
            courseAdapter.removeAllData();
        } else {
            requestSearch();
        }
    }
}
