/*
 * Shows one match news item: a header view with the item's details, and below it a list of its
 * comments loaded page by page. getInstance stores the news id in the arguments. onActivityCreated
 * reads the id back, builds the header and the endless-loading adapter around the comment adapter,
 * and starts the details request and the first comments page. Later pages load when the endless
 * adapter calls back, and a CommentRefreshEvent restarts paging at page 1. The three requests are
 * held as Disposables and disposed in onDestroyView.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.SendCommentActivity;
import com.zenterio.kxb.adapter.CommentAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.CommentRefreshEvent;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetCommentListReq;
import com.zenterio.kxb.http.request.WGetMatchNewsInfoReq;
import com.zenterio.kxb.http.request.WShoucangOpreateReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.http.response.WGetMatchNewsInfoResp;
import com.zenterio.kxb.http.response.WShoucangOpreateResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.views.MatchNewsDetailHeadView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchNewsDetailFragment extends BaseEventFragment {


    /**
     * The id goes under "extra_id", which onActivityCreated reads back through getArguments()
     * without a null check, so the fragment must be created here or given an equivalent bundle.
     */
    public static MatchNewsDetailFragment getInstance(int id) {

        MatchNewsDetailFragment fragment = new MatchNewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Filled by MatchNewsDetailFragment_ViewBinding when onCreateView calls ButterKnife.bind, and
     * null before that call and after unbind.
     */
    @BindView(R.id.data_list) ListView dataList;
    @BindView(R.id.comment) TextView comment;
    @BindView(R.id.send_comment_parent) LinearLayout sendCommentParent;
    @BindView(R.id.collect) ImageView collect;

    /**
     * endlessAdapter wraps commentAdapter: items live in commentAdapter, and the ListView sees the
     * wrapper, which also triggers endlessListener for more pages.
     */
    private EndlessLoadingAdapter endlessAdapter;
    private CommentAdapter commentAdapter;
    private MatchNewsDetailHeadView headView;

    /**
     * Next comment page to request, starting at 1; it advances only after a non-empty page
     * arrives, and onEvent resets it to 1.
     */
    private int pageIndex = 1;
    private int newsId;


    /**
     * The latest request of each kind, kept so onDestroyView can stop callbacks that would touch
     * views that no longer exist.
     */
    private Disposable commentListSubscription;
    private Disposable newsInfoSubscription;
    private Disposable collectSubscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_match_news_detail, container, false);
        // The Unbinder is kept in the inherited unbinder field; binding has to happen before
        // onActivityCreated uses dataList.
        unbinder = ButterKnife.bind(this, view);


        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // After the view is destroyed, pending responses would update headView, the adapters or
        // collect, so all three requests are disposed here.
        RxUtils.dispose(commentListSubscription);
        RxUtils.dispose(newsInfoSubscription);
        RxUtils.dispose(collectSubscription);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing key gives -1, which would then be sent as the news id in every request.
        newsId = getArguments().getInt("extra_id", -1);


        setTitle("播报详情");

        headView = new MatchNewsDetailHeadView(context);

        commentAdapter = new CommentAdapter(context);
        endlessAdapter = new EndlessLoadingAdapter(context, commentAdapter, endlessListener, false);

        // The header is added before setAdapter, as older Android ListView versions require.
        dataList.addHeaderView(headView);
        dataList.setAdapter(endlessAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position 0 is the header view
                if (position > 0) {
                    commentAdapter.getItem(position - 1);
                }

            }
        });


        // The two requests run independently, so the header and the first comments page can arrive
        // in either order.
        loadNewsInfo();
        loadComments();
    }

    private void loadComments() {

        WGetCommentListReq req = new WGetCommentListReq();
        // The same 2 is passed as the last argument of startSendCommentActivity in onClick.
        req.setCommentType(2);
        req.setObjectId(newsId);


        req.setPageIndex(pageIndex);
        // The page size must stay in step with the "< 20" test in the success handler, which uses
        // it to detect the last page.
        req.setPageSize(20);


        commentListSubscription = getRestMethod().WGetCommentListRequest(req)
                .compose(RxUtils.<RESTResult<WGetCommentListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WGetCommentListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetCommentListResp> result) throws Exception {

                        showProgress(false);

                        List<WGetCommentListResp.ItemBean> itemBeen = result.getData().getItem();

                        // Only a first-page result clears old comments, so a refresh replaces the
                        // list and later pages append to it.
                        if (pageIndex == 1)
                            commentAdapter.removeAllData();

                        // complete(true) ends endless loading; an empty or null page gives true,
                        // and so does any page shorter than 20 items.
                        if (itemBeen == null || itemBeen.size() == 0) {
                            endlessAdapter.complete(true);
                        }

                        else {
                            commentAdapter.addData(itemBeen);
                            // Example: page 1 returns 20 items, pageIndex becomes 2 and
                            // complete(false) lets the next scroll fetch page 2; if that page
                            // returns 7 items, loading ends.
                            ++pageIndex;

                            endlessAdapter.complete(itemBeen.size() < 20);
                        }



                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A failed request ends endless loading the same way an empty page does,
                        // so the list does not retry by itself.
                        endlessAdapter.complete(true);
                    }
                });
    }

    private void loadNewsInfo() {

        WGetMatchNewsInfoReq req = new WGetMatchNewsInfoReq();
        req.setNewsid(newsId);

        newsInfoSubscription = getRestMethod().WGetMatchNewsInfoRequest(req)
                .compose(RxUtils.<WGetMatchNewsInfoResp>io_main())
                .subscribe(new Consumer<WGetMatchNewsInfoResp>() {
                    @Override
                    public void accept(WGetMatchNewsInfoResp resp) throws Exception {
                        headView.setData(resp);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);

                        // On failure the header still gets a setData call, with null, so
                        // MatchNewsDetailHeadView has to accept null.
                        headView.setData(null);
                    }
                });

    }

    /**
     * One handler serves three ids, and ButterKnife wires each of them in the binding class.
     */
    @OnClick({R.id.comment, R.id.collect, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment:

                // A comment can be written only while UserSession.isLogin reports true; otherwise
                // the tap does nothing here.
                if (UserSession.isLogin(context)) {

                    SendCommentActivity.startSendCommentActivity(context, newsId, 0, 2);
                }

                break;
            case R.id.collect:

                if (UserSession.isLogin(context)) {
                    collectNews();
                }

                break;
            case R.id.share:
                UserSession.isLogin(context);
                break;
        }
    }

    /**
     * The collect icon is not flipped locally: each request's response decides whether collect is
     * shown as selected.
     */
    private void collectNews() {

        WShoucangOpreateReq req = new WShoucangOpreateReq();
        req.setAccId(UserSession.getAccountId());
        req.setObjectid(newsId);

        collectSubscription = getRestMethod().WShoucangOpreateRequest(req)
                .compose(RxUtils.<WShoucangOpreateResp>io_main())
                .subscribe(new Consumer<WShoucangOpreateResp>() {
                    @Override
                    public void accept(WShoucangOpreateResp resp) throws Exception {

                        collect.setSelected(resp.isIsshoucang());
                    }
                }, new ErrorConsumer());

    }

    /**
     * loadComments reads the field pageIndex, which the last successful page has already advanced,
     * so this callback fetches the following page.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadComments();
        }
    };

    // Reload the comments from the first page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentRefreshEvent m) {

        // With pageIndex back at 1, the success handler clears the current comments before it adds
        // the fresh first page.
        pageIndex = 1;
        loadComments();
    }
}
