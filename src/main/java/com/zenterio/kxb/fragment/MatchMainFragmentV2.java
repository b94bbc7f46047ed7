/*
 * Builds a home screen whose header texts and three lists come from one home-page response. On the
 * first onCreateView the layout is inflated once, views are bound, a vertical notice list and two
 * horizontal snapping carousels are set up, and the last response saved as JSON under "newhome" is
 * shown before a fresh request starts. A successful response overwrites that saved JSON and fills
 * the same views again. Scrolling the page fades the status and title bars in over the first 255
 * pixels. The entries and "more" links open other activities, and the pending request is disposed
 * in onDestroy.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovio.mybase.util.FileUtils;
import com.velrovio.mybase.util.IntentUtils;
import com.velrovio.mybase.util.JsonUtils;
import com.velrovio.mybase.util.DensityUtil;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.ClassAndSchoolListActivity;
import com.zenterio.kxb.activity.MatchListActivity;
import com.zenterio.kxb.activity.MessageActivity;
import com.zenterio.kxb.activity.MyClassscheduleActivity;
import com.zenterio.kxb.activity.OrgListActivity;
import com.zenterio.kxb.activity.SaleCourseInfoActivity;
import com.zenterio.kxb.activity.TeHuiListActivity;
import com.zenterio.kxb.activity.TuangouInfoActivity;
import com.zenterio.kxb.activity.TuangouListActivity;
import com.zenterio.kxb.activity.YibaoJinsaiActivity;
import com.zenterio.kxb.activity.YibaoKechengActivity;
import com.zenterio.kxb.adapter.JianjiatehuiAdapter;
import com.zenterio.kxb.adapter.NoticeAdapter;
import com.zenterio.kxb.adapter.PintuantehuiAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WNewHomePageReq;
import com.zenterio.kxb.http.response.WGetNewHomePageResp;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.NotchScreenUtil;
import com.zenterio.kxb.views.SpaceItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MatchMainFragmentV2 extends BaseFragment {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_yibaojinsai)
    LinearLayout llYibaojinsai;
    @BindView(R.id.ll_yibaokecheng)
    LinearLayout llYibaokecheng;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.ll_assocation)
    LinearLayout llAssocation;
    @BindView(R.id.ll_goodcourse)
    LinearLayout llGoodcourse;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.recycler_noticelist)
    RecyclerView recyclerNoticelist;
    @BindView(R.id.recycler_jianjia)
    RecyclerView recyclerJianjia;
    @BindView(R.id.recycler_tuangou)
    RecyclerView recyclerTuangou;
    @BindView(R.id.tv_rilikebiao)
    TextView tvRilikebiao;
    @BindView(R.id.tv_morenotice)
    TextView tvMorenotice;
    @BindView(R.id.tv_moretuangou)
    TextView tvMoretuangou;
    @BindView(R.id.tv_moretehui)
    TextView tvMoretehui;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_jingsaicount)
    TextView tvJingsaicount;
    @BindView(R.id.tv_kechengcount)
    TextView tvKechengcount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_coursecount)
    TextView tvCoursecount;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    private NoticeAdapter noticeAdapter;
    private JianjiatehuiAdapter jianjiaAdapter;
    /**
     * Holds the subscription of the home-page request started in loadHomeData, so onDestroy can
     * dispose it and no callback arrives for a destroyed fragment.
     */
    private Disposable requestDisposable;
    private PintuantehuiAdapter pintuanAdapter;

    /**
     * Clamps scrollY to 0..255 so it can be used directly as an alpha. For example, scrollY 100
     * gives alpha 100 (about 0.39 opacity), scrollY 600 gives 255 (fully opaque), and a negative
     * overscroll value gives 0.
     */
    private NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            int distance = scrollY;
            if (distance > 255) distance = 255;
            if (distance < 0) distance = 0;
            setActionBarAlpha(distance);
        }
    };
    /**
     * Takes an alpha from 0 to 255 and applies the same fraction to both bars so they fade
     * together. The 255f forces float division; with integer division every value below 255 would
     * become 0.
     */
    @Override
    public void setActionBarAlpha(int alpha) {
        Log.i("test","setActionBarAlpha: "+alpha);
        BaseActivity.getActionBarColor(alpha);
        statusBar.setAlpha(alpha/255f);
        titleBar.setAlpha(alpha/255f);
    }


    /**
     * Kept across onCreateView calls so the inflated layout, its bindings and its adapters are
     * reused, and initViews runs only once per fragment instance.
     */
    View rootView;
    /**
     * Returned by ButterKnife.bind. Calling unbind on it clears every bound view field and removes
     * the click listeners.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the inflated view is cached and reused when the fragment view is recreated
        if (rootView==null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_match_main_fragment_v2, container, false);
            initViews();
        }
        return rootView;
    }

    /**
     * The steps run in a fixed order. Binding must come first because the lines after it use
     * statusBar, titleBar and scrollView. Alpha 0 makes the bars start transparent before any
     * scroll event. The adapters must exist before the saved data is bound. The network request
     * runs last so fresh data replaces the saved data.
     */
    private void initViews() {
        unbinder = ButterKnife.bind(this, rootView);
        // When getSystemVersion reports more than 19, the placeholder takes its height from
        // NotchScreenUtil. Otherwise it collapses to 0.
        statusBar.getLayoutParams().height = DeviceUtils.getSystemVersion() > 19 ? NotchScreenUtil.getNatchScreenHeight(context) : 0;

        setActionBarAlpha(0);
        scrollView.setOnScrollChangeListener(scrollListener);

        noticeAdapter = new NoticeAdapter(R.layout.item_notice_matchmian);
        recyclerNoticelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerNoticelist.setAdapter(noticeAdapter);
        // With nested scrolling off, the list moves with the NestedScrollView instead of scrolling
        // on its own, so the scroll listener sees the whole page's offset.
        recyclerNoticelist.setNestedScrollingEnabled(false);

        jianjiaAdapter = new JianjiatehuiAdapter(null);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false keeps items in normal order,
        // which makes a side-scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        recyclerJianjia.setLayoutManager(linearLayoutManager);
        // The spacing is 15dp converted to pixels for the current screen density.
        recyclerJianjia.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getActivity(), 15), 0));
        // Makes a fling settle on exactly one item, like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerJianjia);
        recyclerJianjia.setAdapter(jianjiaAdapter);


        // This carousel repeats the setup of the one above for the second list.
        pintuanAdapter = new PintuantehuiAdapter(null);
        LinearLayoutManager tuangouLayoutManager = new LinearLayoutManager(context, 0, false);
        recyclerTuangou.setLayoutManager(tuangouLayoutManager);
        recyclerTuangou.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getActivity(), 15), 0));
        PagerSnapHelper tuangouSnapHelper = new PagerSnapHelper();
        tuangouSnapHelper.attachToRecyclerView(recyclerTuangou);
        recyclerTuangou.setAdapter(pintuanAdapter);

        // show the last cached home page until the fresh one arrives
        WGetNewHomePageResp cache = JsonUtils.jsonToBean(FileUtils.readFile(getActivity(),"newhome"),WGetNewHomePageResp.class);
        // Skipped when jsonToBean yields null, as on a first launch. The block matches the success
        // handler in loadHomeData, so a field added to one should be added to both.
        if (cache != null) {
            bindNoticeList(cache.getWMatchNoticLists());
            bindJianjiaList(cache.getJianjiatehui());
            bindPintuanList(cache.getPintuantehui());
            tvUsername.setText("你好,"+cache.getAccountname());
            tvDate.setText(cache.getNowdate());
            // Concatenating with "" passes a String to setText. A bare int would be taken as a
            // string resource id.
            tvJingsaicount.setText(""+cache.getMatchcount());
            tvKechengcount.setText(""+cache.getLessoncount());
            tvCoursecount.setText(" "+cache.getKeci()+" ");

        }
        loadHomeData();
    }

    /**
     * Builds the request from the home city id, latitude and longitude held by LocationManager and
     * the current account id. Both the success and error callbacks end by calling
     * showProgress(false).
     */
    private void loadHomeData() {
        WNewHomePageReq req = new WNewHomePageReq();
        req.setCityId(LocationManager.getInstance().getHomeCity().getId());
        req.setLat(LocationManager.getInstance().getLat());
        req.setLng(LocationManager.getInstance().getLng());
        req.setAccid(UserSession.getAccountId());
        requestDisposable = getRestMethod().WNewHomepageRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<WGetNewHomePageResp>() {
                    @Override
                    public void accept(WGetNewHomePageResp resp) throws Exception {
                        String json = JsonUtils.jsonToString(resp);
                        // The JSON is saved under the same "newhome" name that initViews reads, so
                        // the next view creation shows this response before its own request
                        // returns.
                        FileUtils.writeFile(getActivity(),"newhome",json);
                        bindNoticeList(resp.getWMatchNoticLists());
                        bindJianjiaList(resp.getJianjiatehui());
                        bindPintuanList(resp.getPintuantehui());
                        tvUsername.setText("你好,"+resp.getAccountname());
                        tvDate.setText(resp.getNowdate());
                        tvJingsaicount.setText(""+resp.getMatchcount());
                        tvKechengcount.setText(""+resp.getLessoncount());
                        tvCoursecount.setText(" "+resp.getKeci()+" ");

                        showProgress(false);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Lets ErrorConsumer's own handling run before the progress indicator is
                        // hidden.
                        super.accept(throwable);
                        showProgress(false);
                    }
                });
    }

    /**
     * A null or empty list leaves the adapter's current items in place, so data from the saved
     * response stays visible. The click listener is set again on each bind, but it looks up the
     * item by position at click time, so the id sent as "extra_id" always matches what is shown.
     */
    private void bindJianjiaList(List<WGetNewHomePageResp.JianjiatehuiBean> jianjiatehuis) {
        if (jianjiatehuis != null && jianjiatehuis.size() != 0) {
            jianjiaAdapter.setNewData(jianjiatehuis);
            jianjiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    WGetNewHomePageResp.JianjiatehuiBean item = jianjiaAdapter.getItem(i);
                    Intent intent = new Intent(getActivity(),SaleCourseInfoActivity.class);
                    intent.putExtra("extra_id",item.getId());
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * Works the same way as bindJianjiaList, but each item opens TuangouInfoActivity with the
     * item's id.
     */
    private void bindPintuanList(List<WGetNewHomePageResp.PintuantehuiBean> pintuantehuis) {
        if (pintuantehuis != null && pintuantehuis.size() != 0) {
            pintuanAdapter.setNewData(pintuantehuis);
            pintuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    WGetNewHomePageResp.PintuantehuiBean item = pintuanAdapter.getItem(i);
                    Intent intent = new Intent(getActivity(),TuangouInfoActivity.class);
                    intent.putExtra("extra_id",item.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Unlike the two carousels, a null or empty notice list installs an empty-state layout inside
     * the RecyclerView's parent. Any other list replaces the adapter's data.
     */
    private void bindNoticeList(List<WGetNewHomePageResp.WMatchNoticListsBean> wMatchNoticLists) {
        if (wMatchNoticLists==null || wMatchNoticLists.size()==0){
            noticeAdapter.setEmptyView(R.layout.layout_notice_listempty,(ViewGroup) recyclerNoticelist.getParent());
        }else {
            noticeAdapter.setNewData(wMatchNoticLists);
        }
    }

    /**
     * Only calls super. rootView and the bindings are kept, so a later onCreateView returns the
     * same view without running initViews again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Disposed here rather than in onDestroyView because the view and adapters outlive the view's
     * destruction and are reused.
     */
    @Override
    public void onDestroy() {
        RxUtils.dispose(requestDisposable);
        super.onDestroy();
    }


    /**
     * ButterKnife wires these ten ids to this method, and the switch picks an activity by the id
     * of the clicked view.
     */
    @OnClick({R.id.ll_yibaojinsai, R.id.ll_yibaokecheng, R.id.ll_match, R.id.ll_assocation, R.id.ll_goodcourse, R.id.ll_school, R.id.tv_rilikebiao, R.id.tv_morenotice, R.id.tv_moretuangou, R.id.tv_moretehui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yibaojinsai:
                IntentUtils.startActivity(context, YibaoJinsaiActivity.class);
                break;
            case R.id.ll_yibaokecheng:
                IntentUtils.startActivity(context, YibaoKechengActivity.class);
                break;
            case R.id.ll_match:
                IntentUtils.startActivity(context, MatchListActivity.class);
                break;
            case R.id.ll_assocation:
                IntentUtils.startActivity(context, OrgListActivity.class);
                break;
            case R.id.ll_goodcourse:
                // Both entries open ClassAndSchoolListActivity. They differ only in the strings
                // passed with "flag": "course" here and "school" below.
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, new String[]{"flag", "course"});
                break;
            case R.id.ll_school:
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, new String[]{"flag", "school"});
                break;
            case R.id.tv_rilikebiao:
                // Opens the schedule with the string values "0" for both "cid" and "tid".
                IntentUtils.startActivity(getActivity(), MyClassscheduleActivity.class, new String[]{"cid", "0", "tid", "0"});
                break;
            case R.id.tv_morenotice:
                IntentUtils.startActivity(context, MessageActivity.class);
                break;
            case R.id.tv_moretuangou:
                IntentUtils.startActivity(context, TuangouListActivity.class);
                break;
            case R.id.tv_moretehui:
                IntentUtils.startActivity(context, TeHuiListActivity.class);
                break;
        }
    }
}
