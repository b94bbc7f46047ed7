/*
 * Shows the comments for one object as a list that loads 20 per page as the user scrolls, through
 * EndlessLoadingAdapter wrapping CommentAdapter. The object id and comment type come from the
 * "extra_id" and "extra_type" arguments and go into every request. pageIndex is shared state: a
 * successful non-empty page advances it, and a CommentChangedEvent resets it to 1, which makes the
 * next response replace the list. Any options item opens SendCommentActivity for the same object.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.event.CommentChangedEvent;
import com.zenterio.kxb.activity.SendCommentActivity;
import com.zenterio.kxb.adapter.CommentAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetCommentListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.listener.EndlessListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListFragment extends BaseEventFragment {

    private int objectId; //评论的对象ID
    private int commentType; //评论类型

    @BindView(R.id.data_list)
    ListView dataList;

    @BindView(R.id.empty_view)
    View empty_view;
    private EndlessLoadingAdapter endlessAdapter;
    private CommentAdapter commentAdapter;
    /**
     * One-based number of the next page to request. It only grows after a page that contained
     * items.
     */
    private int pageIndex = 1;

    public static Fragment getInstance(Bundle bundle) {
        Fragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        setTitle("评论");
        objectId = getArguments().getInt("extra_id", -1);
        commentType = getArguments().getInt("extra_type", -1);

        commentAdapter = new CommentAdapter(context);
        // The endless listener is a field initialised at construction time, so it already exists
        // when this runs.
        endlessAdapter = new EndlessLoadingAdapter(context, commentAdapter, endlessListener, false);
        // The empty view is shown whenever the wrapped adapter reports no rows, including when the
        // first page came back empty.
        dataList.setEmptyView(empty_view);
        dataList.setAdapter(endlessAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                commentAdapter.getItem(position);
            }
        });

        loadComments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.comment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for every menu item without checking its id, so the comment menu is assumed to hold
        // a single action.
        SendCommentActivity.startSendCommentActivity(context, objectId, 0, commentType);
        return super.onOptionsItemSelected(item);
    }

    private Disposable subscription;

    private void loadComments() {
        WGetCommentListReq commentListReq = new WGetCommentListReq();
        commentListReq.setCommentType(commentType);
        commentListReq.setObjectId(objectId);
        commentListReq.setPageIndex(pageIndex);
        commentListReq.setPageSize(20);

        // The cast requires the host activity to be a BaseActivity. The field keeps only the
        // latest request, so onDestroyView disposes that one.
        subscription = getApiService().WGetCommentListRequest(commentListReq)
                .compose(RxUtils.io_main((BaseActivity) context))
                .subscribe(new Consumer<RESTResult<WGetCommentListResp>>() {

                    @Override
                    public void accept(@NonNull RESTResult<WGetCommentListResp> restResult) throws Exception {
                        List<WGetCommentListResp.ItemBean> itemBeans = restResult.getData().getItem();
                        // Page 1 clears the existing rows before adding new ones, so a reload
                        // after CommentChangedEvent replaces the list instead of appending
                        // duplicates.
                        if (pageIndex == 1) {
                            commentAdapter.removeAllData();
                        }
                        if (itemBeans == null || itemBeans.size() == 0) {
                            endlessAdapter.complete(true);
                        } else {
                            commentAdapter.addData(itemBeans);
                            pageIndex++;
                            // A short page ends paging. For example, 45 comments arrive as 20, 20
                            // and 5: the first two call complete(false), and the third calls
                            // complete(true) with pageIndex left at 4.
                            endlessAdapter.complete(itemBeans.size() >= 20 ? false : true);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A failed request also ends paging, so the footer stops asking for more
                        // until a CommentChangedEvent restarts from page 1.
                        endlessAdapter.complete(true);
                    }
                });
    }

    /**
     * Called when the endless adapter wants more rows, and requests the page pageIndex currently
     * points at.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadComments();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentChangedEvent event) {
        pageIndex = 1;
        loadComments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(subscription);
    }
}
