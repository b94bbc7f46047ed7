/*
 * Builds the study home screen: a looping card banner, horizontal lists of hot courses and trial
 * classes, and a list of nearby schools, each of which opens a detail or list activity when
 * tapped. On first layout, initViews shows whatever response was last saved to the "study" file
 * and then asks the server for the page. Each successful reply is saved to that same file and sent
 * through the four bind methods, which also run after pull-to-refresh and after a city-change
 * event. A Handler moves the banner forward every 4000 ms, from onStart until onStop.
 * setActionBarAlpha switches the title bar between light and dark styles.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.velrovio.mybase.util.DensityUtil;
import com.velrovio.mybase.util.FileUtils;
import com.velrovio.mybase.util.IntentUtils;
import com.velrovio.mybase.util.JsonUtils;
import com.michaelchou.viewpagerindicator.IconPagerAdapter;
import com.orhanobut.logger.Logger;
import com.xuezj.cardbanner.CardBanner;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.CityHolder;
import com.zenterio.kxb.activity.CityActivity;
import com.zenterio.kxb.activity.ClassAndSchoolListActivity;
import com.zenterio.kxb.activity.CourseInfoActivity;
import com.zenterio.kxb.activity.MatchListActivity;
import com.zenterio.kxb.activity.MatchNewsDetailActivity;
import com.zenterio.kxb.activity.MatchNewsListActivity;
import com.zenterio.kxb.activity.OrgListActivity;
import com.zenterio.kxb.activity.SchoolInfoActivity;
import com.zenterio.kxb.activity.SearchActivity;
import com.zenterio.kxb.activity.TrialClassInfoActivity;
import com.zenterio.kxb.adapter.AdvAdapter2;
import com.zenterio.kxb.adapter.HomeStudyAdapter;
import com.zenterio.kxb.adapter.HotImageAdapter;
import com.zenterio.kxb.adapter.HotMatchAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.GlobalCity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetStudyPageReq;
import com.zenterio.kxb.http.response.WGetMatchHomePageResp;
import com.zenterio.kxb.http.response.WGetStudyPageResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.util.CardTransformer;
import com.zenterio.kxb.util.DeviceUtils;
import com.zenterio.kxb.util.NotchScreenUtil;
import com.zenterio.kxb.views.BounceRecyclerView;
import com.zenterio.kxb.views.RatingBar;
import com.zenterio.kxb.views.SpaceItemDecoration;
import com.zenterio.kxb.views.ViewPagerScroller;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.VerticalRefreshLayout;
import com.zenterio.kxb.widget.WrapContentHeightViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeStudyFragment extends BaseEventFragment {

    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.recycler_hot)
    BounceRecyclerView recyclerHot;
    @BindView(R.id.banner)
    CardBanner banner;
    Unbinder rootUnbinder;
    View rootView;
    @BindView(R.id.recycler_hotcourse)
    BounceRecyclerView recyclerHotcourse;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.ll_hot_course)
    LinearLayout llHotCourse;
    @BindView(R.id.ll_hot_match_child)
    LinearLayout llHotMatchChild;
    @BindView(R.id.match_broadcast)
    LinearLayout matchBroadcast;
    @BindView(R.id.ll_org_match_child)
    LinearLayout llOrgMatchChild;
    @BindView(R.id.org_match)
    LinearLayout orgMatch;
    @BindView(R.id.org_match_must)
    LinearLayout orgMatchMust;
    @BindView(R.id.hot_match_must)
    LinearLayout hotMatchMust;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.icon_page_indicator)
    CycleIconPageIndicator iconPageIndicator;
    @BindView(R.id.vp_card)
    WrapContentHeightViewPager vpCard;
    @BindView(R.id.ll_match_broadcast_child)
    LinearLayout llMatchBroadcastChild;
    @BindView(R.id.hot_match)
    LinearLayout hotMatch;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    @BindView(R.id.tv_moreclass)
    TextView tvMoreclass;
    @BindView(R.id.tv_moretricalclass)
    TextView tvMoretricalclass;
    @BindView(R.id.tv_courselist)
    TextView tvCourselist;
    @BindView(R.id.tv_tricalclasslist)
    TextView tvTricalclasslist;
    @BindView(R.id.tv_moreschoollist)
    TextView tvMoreSchoolList;
    @BindView(R.id.tv_schoollist)
    TextView tvSchoollist;

    /**
     * Holds only the most recent page subscription, because each requestStudyPage call overwrites
     * it; onDestroyView disposes whatever it holds at that point.
     */
    private Disposable requestDisposable;
    private AdvAdapter2 advAdapter;
    HotMatchAdapter campusAdapter;
    HomeStudyAdapter hotCourseAdapter;
    HotImageAdapter hotClassAdapter;
    /**
     * Feeds vpCard; created in initViews before any banner data arrives, so getCount returns 0
     * until setData runs.
     */
    CardPagerAdapter cardAdapter;

    /**
     * Expects the clicked view's tag to be a match news bean; its newsId is passed to the news
     * detail screen under "extra_id".
     */
    private View.OnClickListener matchDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WGetMatchHomePageResp.WGetMatchNewsListsBean bean = (WGetMatchHomePageResp.WGetMatchNewsListsBean) v.getTag();
            Intent intent = new Intent(context, MatchNewsDetailActivity.class);
            intent.putExtra("extra_id", bean.getNewsId());
            startActivity(intent);
        }
    };

    /**
     * Reads a match bean from the view tag, logs its mid and passes that mid as "extra_id" to the
     * trial class screen.
     */
    private View.OnClickListener trialClassClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WGetMatchHomePageResp.WGetMatchListsBean bean = (WGetMatchHomePageResp.WGetMatchListsBean) v.getTag();
            Intent intent = new Intent(context, TrialClassInfoActivity.class);
            Logger.i("bean.getMid()==" + bean.getMid());
            intent.putExtra("extra_id", bean.getMid());
            startActivity(intent);
        }
    };

    /**
     * Attached to every school row by bindSchools, which also sets the row's tag to its campus
     * bean; the bean's id becomes "extra_id".
     */
    private View.OnClickListener schoolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WGetStudyPageResp.WCampusGetListsBean bean = (WGetStudyPageResp.WCampusGetListsBean) v.getTag();
            Intent intent = new Intent(context, SchoolInfoActivity.class);
            intent.putExtra("extra_id", bean.getId());
            startActivity(intent);
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen only once per fragment instance; a later onCreateView
        // returns the same rootView without binding it again, so the adapters and loaded data
        // survive the view being detached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_study, container, false);
            rootUnbinder = ButterKnife.bind(this, rootView);
            initViews();
            Logger.i("studyfragment onCreateView1","f");
        }

        Logger.i("studyfragment onCreateView2","f");
        return rootView;
    }

    private NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Posts the first banner step 4000 ms from now; onStop removes it, so the banner only
        // advances while the fragment is started.
        startAutoScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("studyfragment onCreate","f");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("studyfragment onResume","f");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i("studyfragment onPause","f");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i("studyfragment onStop","f");
        // Pairs with onStart; without this removal, autoScrollTask would keep reposting itself
        // after the fragment stops being visible.
        stopAutoScroll();
    }

    /**
     * Sets up the adapters before any data is bound, because the cached response and the server
     * reply both call bind methods that use cardAdapter, hotCourseAdapter and hotClassAdapter.
     */
    private void initViews() {
        cardAdapter = new CardPagerAdapter();
        vpCard.setAdapter(cardAdapter);
        // A 50 px gap between cards. Turning off child clipping lets the neighbouring cards show
        // beside the current one, and CardTransformer is applied as pages scroll.
        vpCard.setPageMargin(50);
        vpCard.setClipChildren(false);
        vpCard.setPageTransformer(true, new CardTransformer());
        // Stretches each page change, including autoScrollTask's steps, to a 1000 ms animation.
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(vpCard);
        // Sizes the status-bar spacer to the notch-screen height when the system version is above
        // 19, and to zero otherwise.
        statusBar.getLayoutParams().height = DeviceUtils.getSystemVersion() > 19 ? NotchScreenUtil.getNatchScreenHeight(context) : 0;
        scrollView.setOnScrollChangeListener(scrollListener);
        // Starts with the study city that LocationManager already holds; onEvent updates this
        // label later.
        city.setText(LocationManager.getInstance().getStudyCity().getCity());
        // A pull-to-refresh runs the same request as the first load, and both result paths turn
        // the spinner off again.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestStudyPage();
            }
        });
        // Starts with no data; bindHotClasses later fills it through setNewData.
        hotClassAdapter = new HotImageAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerHot.setLayoutManager(layoutManager);
        // Spacing between trial-class cards, given in dp and converted to pixels for this screen's
        // density.
        recyclerHot.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getActivity(), 8), 0));
        recyclerHot.setAdapter(hotClassAdapter);
        // When the bouncing list reports finish, the full list opens with flag "tricalclass", the
        // same target as the tv_moretricalclass link.
        recyclerHot.setOnFinishListener(new BounceRecyclerView.OnFinishListener() {
            @Override
            public void onFinish() {
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, "flag", "tricalclass");
            }
        });
        // The tapped item is cast to a class bean, which holds because the adapter only receives
        // the list from bindHotClasses.
        hotClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WGetStudyPageResp.WClassGetListsBean bean = (WGetStudyPageResp.WClassGetListsBean) adapter.getItem(position);
                Intent intent = new Intent(context, TrialClassInfoActivity.class);
                intent.putExtra("extra_id", bean.getId());
                startActivity(intent);
            }
        });

        hotCourseAdapter=new HomeStudyAdapter(null);
        LinearLayoutManager hotCourseLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerHotcourse.setLayoutManager(hotCourseLayoutManager);
        recyclerHotcourse.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getActivity(), 15), 0));
        // Snaps the hot-course list so one card rests in place after each fling, unlike the
        // free-scrolling trial-class list.
        PagerSnapHelper pagerSnapHelper=new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerHotcourse);
        // Reaching the end of the course list opens the "course" list, the same target as
        // tv_moreclass.
        recyclerHotcourse.setOnFinishListener(new BounceRecyclerView.OnFinishListener() {
            @Override
            public void onFinish() {
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, "flag", "course");
            }
        });
        recyclerHotcourse.setAdapter(hotCourseAdapter);
        hotCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WGetStudyPageResp.WZhaoXueLessonGetListsBean bean = (WGetStudyPageResp.WZhaoXueLessonGetListsBean) adapter.getItem(position);
                Intent intent = new Intent(context, CourseInfoActivity.class);
                intent.putExtra("extra_id", bean.getId());
                startActivity(intent);
            }
        });


        // show the cached page first, then refresh from the server
        WGetStudyPageResp resp = JsonUtils.jsonToBean(FileUtils.readFile(getActivity(), "study"), WGetStudyPageResp.class);

        // If the cache file gives no response, cached binding is skipped and the sections keep
        // their layout defaults until the request returns.
        if (resp != null) {
            bindBanners(resp.getAdInfoLists());
            bindHotCourses(resp.getwZhaoXueLessonGetLists());
            bindHotClasses(resp.getWClassGetLists());
            bindSchools(resp.getWCampusGetLists());
        }

        // Runs even when a cached page was shown, so the cache only fills the screen until fresh
        // data arrives.
        requestStudyPage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds a first-page request for five entries, using the study city's id and the coordinates
     * LocationManager currently holds. Success and failure both stop the progress view and the
     * refresh spinner.
     */
    private void requestStudyPage() {
        WGetStudyPageReq req = new WGetStudyPageReq();
        req.setAdType(2);
        req.setCityId(LocationManager.getInstance().getStudyCity().getId());
        req.setLat(LocationManager.getInstance().getLat());
        req.setLng(LocationManager.getInstance().getLng());
        req.setPageIndex(1);//当前页码
        req.setPageSize(5);//每页显示数量
        // Whichever of the two consumers runs, requestDisposable keeps the subscription so that
        // onDestroyView can cancel a reply that is still pending.
        requestDisposable = getApiService().WGetStudyPageRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<WGetStudyPageResp>() {
                    @Override
                    public void accept(WGetStudyPageResp resp) throws Exception {
                        showProgress(false);
                        pullToRefresh.setRefreshing(false);
                        // The reply is serialized before binding, so the next initViews shows it
                        // from the "study" file even if that later request fails.
                        String cache = JsonUtils.jsonToString(resp);
                        FileUtils.writeFile(getActivity(), "study", cache);

                        bindBanners(resp.getAdInfoLists());
                        bindHotCourses(resp.getwZhaoXueLessonGetLists());
                        bindHotClasses(resp.getWClassGetLists());
                        bindSchools(resp.getWCampusGetLists());
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // The base ErrorConsumer handles the error first; the spinners are then
                        // turned off, so a failed refresh does not leave the indicator running.
                        super.accept(t);
                        showProgress(false);
                        pullToRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * A null or empty list hides the whole hot-course block, and any list with entries shows it
     * again. This way a city with no courses does not leave an empty header on screen.
     */
    private void bindHotCourses(List<WGetStudyPageResp.WZhaoXueLessonGetListsBean> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            llHotCourse.setVisibility(View.GONE);
        } else {
            llHotCourse.setVisibility(View.VISIBLE);
            hotCourseAdapter.setNewData(bannerList);
        }
    }

    /**
     * Returns early on null or empty input, so the banner keeps its last cards and setData always
     * gets at least one element.
     */
    private void bindBanners(List<WGetStudyPageResp.AdInfoListsBean> bannerList) {
        if (bannerList == null || bannerList.size() == 0)
            return;

        cardAdapter.setData(bannerList);

        // Starts the indicator at index 1. With several banners, setData puts a copy of the last
        // banner at index 0, so index 1 is the first real banner.
        iconPageIndicator.setViewPager(vpCard, 1);
        iconPageIndicator.notifyDataSetChanged();

    }

    /**
     * Always posts a fresh delayed run. onStop is the only place in this file that cancels it.
     */
    private void startAutoScroll() {
        handler.postDelayed(autoScrollTask,4000);
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * Unlike the adapter-backed sections, schools are inflated as plain rows into llOrgMatchChild,
     * one row per bean, in list order.
     */
    private void bindSchools(List<WGetStudyPageResp.WCampusGetListsBean> list) {
        if (list == null || list.size() == 0) {
            orgMatch.setVisibility(View.GONE);
        } else {
            orgMatch.setVisibility(View.VISIBLE);
            // Clears the rows from the previous bind; without this, each refresh or city change
            // would add a second copy of every school.
            llOrgMatchChild.removeAllViews();
            for (WGetStudyPageResp.WCampusGetListsBean bean : list) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_school, null);
                CircleImageView imgLogo = view.findViewById(R.id.img_logo);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvCommentCount = view.findViewById(R.id.tv_commentcount);
                TextView tvAddress = view.findViewById(R.id.tv_address);
                TextView tvDistance = view.findViewById(R.id.tv_distance);
                LabelsView labels = view.findViewById(R.id.labels);
                labels.setLabels((ArrayList<String>) (bean.getLable()));
                ImageLoader.displayImage(bean.getPhoto(), imgLogo, ImageLoader.getOptions());
                tvName.setText(bean.getName());
                // Adds a unit suffix to the count; for example, a commentCount of 12 is shown as
                // "12条".
                tvCommentCount.setText(bean.getCommentCount()+"条");
                tvAddress.setText(bean.getAdress());
                tvDistance.setText(bean.getDistance());
                RatingBar composeRatingBar = view.findViewById(R.id.ratingbar_synthesize);
                // The star value comes as a string and is parsed here; for example, "4.5" becomes
                // 4.5f on the rating bar.
                composeRatingBar.setStar(Float.parseFloat(bean.getStar()));
                llOrgMatchChild.addView(view);
                // The tag carries the bean to schoolClickListener, which reads the id from it.
                view.setTag(bean);
                view.setOnClickListener(schoolClickListener);
            }
        }
    }


    /**
     * Same show/hide rule as bindHotCourses, applied to the trial-class block hotMatch.
     */
    private void bindHotClasses(List<WGetStudyPageResp.WClassGetListsBean> list) {
        if (list == null || list.size() == 0) {
            hotMatch.setVisibility(View.GONE);
        } else {
            hotMatch.setVisibility(View.VISIBLE);
            hotClassAdapter.setNewData(list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending page request so its consumer doesn't touch views after they are torn
        // down. rootView itself is kept for the next onCreateView.
        RxUtils.dispose(requestDisposable);
        Logger.i("studyfragment onDestroyView","f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("studyfragment onDestroy","f");
    }

    /**
     * A single ButterKnife handler for the header and "more" links, chosen by view id. The list
     * links pass a "flag" extra that tells ClassAndSchoolListActivity which list to show.
     */
    @OnClick({R.id.city, R.id.hot_match_must, R.id.match_news_title, R.id.org_match_must, R.id.search,
            R.id.tv_moreclass, R.id.tv_moretricalclass, R.id.tv_courselist, R.id.tv_moreschoollist, R.id.tv_schoollist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                CityActivity.startActivity(context, 1);
                break;
            case R.id.hot_match_must:
                startActivity(new Intent(context, MatchListActivity.class));
                break;
            case R.id.match_news_title:
                startActivity(new Intent(context, MatchNewsListActivity.class));
                break;
            case R.id.org_match_must:
                startActivity(new Intent(context, OrgListActivity.class));
                break;
            case R.id.search:
                SearchActivity.startActivity(getActivity(), 2);
                break;
            case R.id.tv_moreclass:
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, "flag", "course");
                break;
            case R.id.tv_moretricalclass:
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, "flag", "tricalclass");
                break;
            case R.id.tv_moreschoollist:
                IntentUtils.startActivity(getActivity(), ClassAndSchoolListActivity.class, "flag", "school");
                break;
            default:
                break;
        }
    }

    /**
     * Delivered by EventBus on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityHolder event) {
        Logger.i("StudyChooseCityEvent");
        GlobalCity city = event.getCity();
        this.city.setText(city.getCity());
        // The refresh reads the city id from LocationManager.getStudyCity(), not from the event,
        // while the label shows the city the event carries.
        requestStudyPage();
    }

    /**
     * Blends the header from transparent to opaque: at alpha 0 the title bar is fully transparent,
     * and at any other value it takes BaseActivity's colour for that alpha.
     */
    @Override
    public void setActionBarAlpha(int alpha) {
        int color = BaseActivity.getActionBarColor(alpha);
        // Maps alpha from 0–255 onto the 0–1 view alpha; for example, 128 gives about 0.50.
        statusBar.setAlpha(alpha / 255f);// 状态栏透明度
        titleBar.setBackgroundColor(alpha == 0 ? Color.TRANSPARENT : color);// 设置背景颜色
        // Above 60 the header is treated as opaque enough for the dark search background, dark
        // arrow and dark city text. At 60 or below it uses the light variants, so alpha 61 is the
        // first dark value.
        if (alpha > 60) {
            search.setBackgroundResource(R.drawable.bg_search2);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_city_down_black);
            // setCompoundDrawables draws nothing until bounds are set, so the bounds are set to
            // the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            city.setCompoundDrawables(null, null, drawable, null);
            city.setTextColor(Color.parseColor("#060606"));
        } else {
            search.setBackgroundResource(R.drawable.bg_search);
            city.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_city_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            city.setCompoundDrawables(null, null, drawable, null);
        }
    }


    /**
     * Supplies the banner pages and, through getIconResId, the indicator's dot icons. Each page's
     * view is returned as its own key object.
     */
    private class CardPagerAdapter extends PagerAdapter implements IconPagerAdapter {
        List<WGetStudyPageResp.AdInfoListsBean> adInfos;

        public CardPagerAdapter() {
        }

        // with more than one item, the last item is put in front and the first at the end
        public void setData(List<WGetStudyPageResp.AdInfoListsBean> list) {
            // The list passed in becomes adInfos and is extended in place. For example, [A, B, C]
            // becomes [C, A, B, C, A], giving five pages, while [A] stays a single page.
            int size = list.size();
            // Safe to take the last element here because bindBanners returns before calling
            // setData for an empty list.
            WGetStudyPageResp.AdInfoListsBean last = list.get(list.size() - 1);
            if (size == 1) {
                adInfos = list;
            } else {
                adInfos = list;
                adInfos.add(list.get(0));
                // Inserting last at index 0 after appending first keeps the copy of the first
                // banner at the very end.
                adInfos.add(0, last);
            }

            notifyDataSetChanged();
            // Keeps every page alive; in the three-banner example the limit becomes 5, so no card
            // is rebuilt while the banner loops.
            vpCard.setOffscreenPageLimit(adInfos.size());
        }

        @Override
        public int getCount() {
            // Before any setData call, adInfos is null and the pager shows no pages.
            return adInfos == null ? 0 : adInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches instantiateItem, which returns the inflated view itself as the page key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone on notifyDataSetChanged, so the ViewPager destroys and
            // rebuilds all pages and new banner images replace old ones.
            return POSITION_NONE;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_viewcard, container, false);
            ImageView image = view.findViewById(R.id.img);
            // Loads the page image from adPhoto at this position, including the duplicate pages at
            // each end.
            ImageLoader.displayImage(adInfos.get(position).getAdPhoto(), image, ImageLoader.getOptions());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every indicator dot uses the same drawable, whatever the index.
         */
        @Override
        public int getIconResId(int index) {
            return R.drawable.ic_index_cycle;
        }
    }

    /**
     * Created with the fragment; it posts to the looper of the thread that builds the fragment.
     */
    private Handler handler = new Handler();
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward with animation. The ViewPager clamps an index past the last
            // page, so a step from the last page stays there.
            vpCard.setCurrentItem(vpCard.getCurrentItem() + 1, true);
            // Reposts itself, so one start call keeps the banner moving every 4000 ms until
            // stopAutoScroll removes it.
            handler.postDelayed(this,4000);
        }
    };



}
