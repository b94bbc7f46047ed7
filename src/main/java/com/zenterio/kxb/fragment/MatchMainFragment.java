/*
 * Builds the match home screen: a title bar that fades in as the page scrolls, an ad banner, up to
 * two news rows, a horizontal organisation list and a vertical hot-match list. The view is
 * inflated and wired once in onCreateView and initView. The last saved response, read from the
 * local file "home", is shown at once, and then loadData asks the server for fresh data. Every
 * successful response is written back to that file and passed to the same four show methods, so
 * cached and live data take one path. Pull-to-refresh and a city-change event both call loadData
 * again. The scan button goes through a camera permission request before ScanActivity is opened.
 */
package com.zenterio.kxb.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovio.mybase.util.DensityUtil;
import com.velrovio.mybase.util.FileUtils;
import com.velrovio.mybase.util.JsonUtils;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.CityActivity;
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.activity.MatchListActivity;
import com.zenterio.kxb.activity.MatchNewsDetailActivity;
import com.zenterio.kxb.activity.MatchNewsListActivity;
import com.zenterio.kxb.activity.OrgHomePageActivity;
import com.zenterio.kxb.activity.OrgListActivity;
import com.zenterio.kxb.activity.ScanActivity;
import com.zenterio.kxb.activity.SearchActivity;
import com.zenterio.kxb.adapter.AdvAdapter;
import com.zenterio.kxb.adapter.HotMatchAdapter;
import com.zenterio.kxb.adapter.OrgHomeAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.GlobalCity;
import com.zenterio.kxb.event.HomeCityHolder;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetMatchHomePageReq;
import com.zenterio.kxb.http.response.WGetMatchHomePageResp;
import com.zenterio.kxb.listener.ScrollListener;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.GlideImageLoader;
import com.zenterio.kxb.util.NotchScreenUtil;
import com.zenterio.kxb.util.RoundedCornersTransform;
import com.zenterio.kxb.util.UrlRouter;
import com.zenterio.kxb.views.BounceRecyclerView;
import com.zenterio.kxb.views.SpaceItemDecoration;
import com.zenterio.kxb.widget.CustomScrollView;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.VerticalRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchMainFragment extends BaseEventFragment {

    /**
     * The inflated view is kept here so that later onCreateView calls return it as it is, without
     * binding it again or running initView a second time.
     */
    View rootView;
    Unbinder unbinder;

    private final int CAMERA_REQUEST_CODE = 789;

    @BindView(R.id.fl_adv)
    FrameLayout flAdv;


    @BindView(R.id.home_banner)
    Banner homeBanner;

    private AdvAdapter advAdapter;

    /**
     * One listener is shared by all news rows. It reads the row's bean from the view tag, so
     * showMatchBroadcast must set the tag on each row before the row can be clicked.
     */
    private View.OnClickListener newsClickListener;

    private View.OnClickListener matchClickListener;

    private View.OnClickListener orgClickListener;

    private ScrollListener scrollListener;

    private int currentPosition;

    @BindView(R.id.ll_hot_match_child)
    LinearLayout llHotMatchChild;
    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.hot_match)
    LinearLayout hotMatch;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.icon_page_indicator)
    CycleIconPageIndicator iconPageIndicator;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;

    /**
     * Takes an alpha from 0 to 255, as clamped by the scroll listener. The status bar alpha is
     * alpha / 255, so 128 gives about 0.5. At 0 the title bar background is fully transparent;
     * otherwise it uses the colour from BaseActivity. Above 60, the search box, city arrow, city
     * text and scan icon switch to the dark set so they stay readable on the lighter bar. At 60 or
     * below they use the white set. For example, 61 selects the dark set and 60 keeps the white
     * one.
     */
    @Override
    public void setActionBarAlpha(int alpha) {
        int color = BaseActivity.getActionBarColor(alpha);

        statusBar.setAlpha((float) alpha / 255);
        titleBar.setBackgroundColor(alpha == 0 ? 0 : color);
        if (alpha > 60) {
            search.setBackgroundResource(R.drawable.bg_search2);

            Drawable drawable = getResources().getDrawable(
                    R.mipmap.ic_city_down_black);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());

            city.setCompoundDrawables(null, null, drawable, null);

            city.setTextColor(Color.parseColor("#060606"));
            scan.setBackgroundResource(R.mipmap.ic_scan_black);
        } else {

            search.setBackgroundResource(R.drawable.bg_search);

            city.setTextColor(Color.parseColor("#ffffff"));
            scan.setBackgroundResource(R.mipmap.ic_scan);
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.ic_city_down);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());

            city.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and initView happen only on the first call, so listeners are not
        // added twice and the data already shown is kept.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_match_main, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {

        // On system versions above 19, the status bar spacer takes the height reported by
        // NotchScreenUtil; on older versions it collapses to 0.
        statusBar.getLayoutParams().height = DeviceUtils.getSystemVersion() > 19 ? NotchScreenUtil.getNatchScreenHeight(activity) : 0;

        // The page starts at the top, so the title bar starts transparent and uses the white
        // icons.
        setActionBarAlpha(0);

        scrollListener = new ScrollListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The scroll y offset becomes the alpha, clamped to 0..255. Offsets 100, 300 and
                // -20 give 100, 255 and 0, so the bar is fully opaque after 255 pixels of
                // scrolling. A negative y, such as an overscroll, gives 0.
                int alpha = y;
                alpha = Math.min(255, alpha);
                alpha = alpha < 0 ? 0 : alpha;
                setActionBarAlpha(alpha);
            }
        };

        scrollView.setScrollViewListener(scrollListener);

        // The city label starts from the home city held by LocationManager. onEvent updates it
        // when that city changes.
        city.setText(LocationManager.getInstance().getHomeCity().getCity());

        // A pull repeats the whole home request. Both the success callback and the error callback
        // in loadData stop the refresh spinner.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        // Opens the news detail, passing the news id from the tagged bean under "extra_id".
        newsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WGetMatchHomePageResp.WGetMatchNewsListsBean bean = (WGetMatchHomePageResp.WGetMatchNewsListsBean) v.getTag();
                Intent intent = new Intent(activity, MatchNewsDetailActivity.class);
                intent.putExtra("extra_id", bean.getNewsId());
                startActivity(intent);
            }
        };

        matchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WGetMatchHomePageResp.WGetMatchListsBean bean = (WGetMatchHomePageResp.WGetMatchListsBean) v.getTag();
                Intent intent = new Intent(activity, MatchInfoActivity.class);
                intent.putExtra("extra_id", bean.getMid());
                startActivity(intent);
            }
        };

        orgClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WGetMatchHomePageResp.WGetOrgListsBean bean = (WGetMatchHomePageResp.WGetOrgListsBean) v.getTag();
                Intent intent = new Intent(activity, OrgHomePageActivity.class);
                intent.putExtra("extra_id", bean.getOrgId());
                startActivity(intent);
            }
        };

        // Nested scrolling is turned off so this list moves with the outer CustomScrollView. That
        // scroll view's y offset is what drives the title bar alpha.
        matchHotAdapter = new HotMatchAdapter(activity, R.layout.item_match_hot);
        recyclerHot.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerHot.setNestedScrollingEnabled(false);
        recyclerHot.setAdapter(matchHotAdapter);
        // A tap on a hot match opens MatchInfoActivity with that match's mid under "extra_id".
        matchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WGetMatchHomePageResp.WGetMatchListsBean bean = (WGetMatchHomePageResp.WGetMatchListsBean) adapter.getItem(position);
                Intent intent = new Intent(activity, MatchInfoActivity.class);
                intent.putExtra("extra_id", bean.getMid());
                startActivity(intent);
            }
        });

        // The adapter starts with no data. showOrgMatch gives it the list later, from the cache or
        // from the server.
        matchOrgAdapter = new OrgHomeAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerOrgMatch.setLayoutManager(linearLayoutManager);
        // Adds a 15 dp gap between organisation cards in the horizontal row.
        recyclerOrgMatch.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getActivity(), 15.0f), 0));
        recyclerOrgMatch.setAdapter(matchOrgAdapter);

        // BounceRecyclerView calls this finish callback, which opens the full organisation list,
        // the same screen as the "more" link.
        recyclerOrgMatch.setOnFinishListener(new BounceRecyclerView.OnFinishListener() {
            @Override
            public void onFinish() {
                startActivity(new Intent(activity, OrgListActivity.class));
                Logger.i("进入详情");
            }
        });

        // A tap on an organisation card opens its home page, with the card's orgId under
        // "extra_id".
        matchOrgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WGetMatchHomePageResp.WGetOrgListsBean bean = (WGetMatchHomePageResp.WGetOrgListsBean) adapter.getItem(position);
                Intent intent = new Intent(activity, OrgHomePageActivity.class);
                intent.putExtra("extra_id", bean.getOrgId());
                startActivity(intent);
            }
        });

        // The last saved response is shown before the network call. When reading or parsing gives
        // null, the sections stay as the layout defines them until loadData succeeds.
        WGetMatchHomePageResp localData = JsonUtils.jsonToBean(FileUtils.readFile(getActivity(), "home"), WGetMatchHomePageResp.class);
        if (localData != null){
            showAdBanner(localData.getAdInfoLists());
            showMatchBroadcast(localData.getWGetMatchNewsLists());
            showOrgMatch(localData.getWGetOrgLists());
            showHotMatch(localData.getWGetMatchLists());
        }

        // Always requested, even when cached data was shown, so the screen is then replaced by
        // current data.
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 请求首页数据，并缓存到本地
     */

    private void loadData() {
        // The request asks for ad type 1, the current home city id and coordinates from
        // LocationManager, and the first page with a page size of 5.
        WGetMatchHomePageReq req = new WGetMatchHomePageReq();
        req.setAdType(1);
        req.setCityId(LocationManager.getInstance().getHomeCity().getId());
        req.setLat(LocationManager.getInstance().getLat());
        req.setLng(LocationManager.getInstance().getLng());
        req.setPageIndex(1);
        req.setPageSize(5);
        // Each call overwrites this field, so only the most recent request is disposed in
        // onDestroyView.
        requestDisposable = getApiService().WGetMatchHomePageRequest(req).compose(RxUtils.io_main())
                .subscribe(new Consumer<WGetMatchHomePageResp>() {
                    @Override
                    public void accept(WGetMatchHomePageResp wGetMatchHomePageResp) throws Exception {
                        // The response is saved before the views are updated, so the next start of
                        // this screen shows this data straight away through the cache path in
                        // initView.
                        String jsonString = JsonUtils.jsonToString(wGetMatchHomePageResp);
                        FileUtils.writeFile(getActivity(), "home", jsonString);

                        pullToRefresh.setRefreshing(false);
                        showAdBanner(wGetMatchHomePageResp.getAdInfoLists());
                        showMatchBroadcast(wGetMatchHomePageResp.getWGetMatchNewsLists());
                        showOrgMatch(wGetMatchHomePageResp.getWGetOrgLists());
                        showHotMatch(wGetMatchHomePageResp.getWGetMatchLists());
                        showProgress(false);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ErrorConsumer's own handling runs first. The sections keep whatever they
                        // showed before, cached or earlier data; only the progress and refresh
                        // indicators are cleared.
                        super.accept(throwable);
                        showProgress(false);
                        pullToRefresh.setRefreshing(false);
                    }
                });
    }

    @BindView(R.id.recycler_org_match)
    BounceRecyclerView recyclerOrgMatch;
    @BindView(R.id.org_match)
    LinearLayout orgMatch;
    @BindView(R.id.hot_match_more)
    TextView hotMatchMore;
    @BindView(R.id.tv_org_more)
    TextView tvOrgMore;

    /**
     * Both adapters are created in initView and refilled in place with setNewData on every load.
     */
    OrgHomeAdapter matchOrgAdapter;
    HotMatchAdapter matchHotAdapter;


    @BindView(R.id.match_broadcast)
    LinearLayout matchBroadcast;
    @BindView(R.id.ll_match_broadcast_child)
    LinearLayout llMatchBroadcastChild;
    @BindView(R.id.ll_org_match_child)
    LinearLayout llOrgMatchChild;

    /**
     * A null or empty list returns early, so the banner keeps the images it already had. Photo
     * URLs are collected in the same order as adInfos, so a banner position is also an index into
     * adInfos.
     */
    private void showAdBanner(final List<WGetMatchHomePageResp.AdInfoListsBean> adInfos) {
        if (adInfos == null || adInfos.size() == 0) {
            return;
        }

        List<String> adPhotos = new ArrayList<>();
        for (WGetMatchHomePageResp.AdInfoListsBean imageUrl : adInfos) {
            adPhotos.add(imageUrl.getAdPhoto());
        }
        homeBanner.setImageLoader(new GlideImageLoader());
        homeBanner.setImages(adPhotos);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position refers to adInfos because adPhotos was built from it in the same
                // order. The ad's link is handed to UrlRouter to open.
                WGetMatchHomePageResp.AdInfoListsBean bean = adInfos.get(position);
                UrlRouter.urlController(activity, bean.getLink());
            }
        });
        homeBanner.start();

    }

    /**
     * An empty or null list hides the whole organisation section. Otherwise the section is shown
     * and the adapter's data is replaced.
     */
    private void showOrgMatch(List<WGetMatchHomePageResp.WGetOrgListsBean> list) {
        if (list == null || list.size() == 0) {
            orgMatch.setVisibility(View.GONE);
        } else {
            orgMatch.setVisibility(View.VISIBLE);
            matchOrgAdapter.setNewData(list);
        }
    }

    /**
     * Same rule as the organisation section: the hot-match block is hidden on null or empty and
     * shown with the new data otherwise.
     */
    private void showHotMatch(final List<WGetMatchHomePageResp.WGetMatchListsBean> beans) {

        if (beans == null || beans.size() == 0) {
            hotMatch.setVisibility(View.GONE);
        } else {
            hotMatch.setVisibility(View.VISIBLE);
            matchHotAdapter.setNewData(beans);
        }
    }

    /**
     * Rows are added by hand instead of through an adapter. Removing the old rows first keeps a
     * refresh from adding duplicates below them.
     */
    private void showMatchBroadcast(List<WGetMatchHomePageResp.WGetMatchNewsListsBean> wGetMatchNewsListsBeans) {
        if (wGetMatchNewsListsBeans == null || wGetMatchNewsListsBeans.size() == 0) {
            matchBroadcast.setVisibility(View.GONE);
        } else {
            matchBroadcast.setVisibility(View.VISIBLE);
            llMatchBroadcastChild.removeAllViews();
            // At most two rows are shown. A list of 5 gives count 2, and a list of 1 gives count
            // 1.
            int count = 2;
            if (wGetMatchNewsListsBeans.size() <= 2) {
                count = wGetMatchNewsListsBeans.size();
            }
            for (int i = 0; i < count; i++) {
                WGetMatchHomePageResp.WGetMatchNewsListsBean bean = wGetMatchNewsListsBeans.get(i);
                View view = LayoutInflater.from(activity).inflate(R.layout.item_matchbroadcast, null);
                TextView tvTitle = view.findViewById(R.id.tv_broadcast_title);
                TextView tvContent = view.findViewById(R.id.tv_broadcast_time);
                ImageView logo = view.findViewById(R.id.img_broadcast_logo);
                View line = view.findViewById(R.id.line);
                // The divider is shown only on the first row, so with two rows it sits between
                // them.
                if (i == 0) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }

                // The news photo gets corners with a 5 dp radius, and its bitmap skips Glide's
                // memory cache. The rectangle placeholder appears while loading and also on
                // failure.
                RoundedCornersTransform transform = new RoundedCornersTransform(activity, DensityUtil.dip2px(activity, 5));
                transform.setExceptCorner(false, false, false, false);
                Glide.with(activity).load(bean.getNewsPhoto()).asBitmap()
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.placeholderimg_rectangle)
                        .error(R.mipmap.placeholderimg_rectangle)
                        .transform(transform)
                        .into(logo);

                tvTitle.setText(bean.getTitle());
                tvContent.setText(bean.getCreateTime());
                // newsClickListener reads this tag to find which news item was tapped.
                view.setTag(bean);
                view.setOnClickListener(newsClickListener);
                llMatchBroadcastChild.addView(view);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner starts again each time the fragment becomes visible, and onStop pauses its
        // auto-play.
        homeBanner.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stopAutoPlay();
    }

    private Disposable requestDisposable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending response from reaching the success or error callbacks, which
        // would write the cache and touch the views.
        RxUtils.dispose(requestDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * One handler serves the title bar, the news title and the two "more" links. The scan button
     * does not open the scanner directly; it goes through the permission request first.
     */
    @OnClick({R.id.city, R.id.scan, R.id.match_news_title, R.id.search, R.id.hot_match_more, R.id.tv_org_more})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.city:
                CityActivity.startActivity(activity, 0);
                break;
            case R.id.hot_match_more:
                startActivity(new Intent(activity, MatchListActivity.class));
                break;
            case R.id.tv_org_more:
                startActivity(new Intent(activity, OrgListActivity.class));

                break;
            case R.id.scan:
                requestCameraPermission();
                break;
            case R.id.match_news_title:
                intent = new Intent(activity, MatchNewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.search:
                SearchActivity.startActivity(getActivity(), 1);
                break;
        }
    }

    /**
     * Runs on the main thread. It updates the label from the event, but loadData takes the city id
     * from LocationManager, not from the event, so the new data depends on LocationManager already
     * holding the chosen city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeCityHolder city) {
        Logger.i("ChooseCityEvent");
        GlobalCity globalCity = city.getCity();
        this.city.setText(globalCity.getCity());
        loadData();
    }

    private void startScanActivity() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // 1011 is passed to ScanActivity under SCAN_TYPE to choose its mode.
        intent.putExtra(Constants.SCAN_TYPE, 1011);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to PermissionHelper so it can route them to the methods
        // annotated with the matching request code.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * First step of the scan flow: if permission is granted, onBasicPermissionSuccess opens the
     * scanner; if it is denied, onBasicPermissionFailed shows a message.
     */
    private void requestCameraPermission() {
        PermissionHelper.with(this).addRequestCode(CAMERA_REQUEST_CODE).
                permissions(Manifest.permission.CAMERA).request();
    }

    @OnMPermissionGranted(CAMERA_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        startScanActivity();
    }

    @OnMPermissionDenied(CAMERA_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // When permission is denied, only a short toast is shown and the scanner is not opened.
        Toast.makeText(getActivity(), "必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }

}
