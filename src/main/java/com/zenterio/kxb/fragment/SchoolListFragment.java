/*
 * Shows a paged list of schools around a position, with a sort popup and a location picker that
 * both restart the list from page 1. The first fetch waits until the view exists and the fragment
 * is visible to the user, and runs once: setUserVisibleHint and onCreateView both defer to
 * loadIfVisible. loadSchools builds each request from the current city, the stored lat/lng,
 * sortType and pageIndex. The popup's submit button changes sortType, and a SchoolPoiTipHolder
 * event from the area-choosing screen changes lat/lng; each resets pageIndex to 1 and reloads. The
 * root view is inflated once and returned again on later onCreateView calls.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrovio.mybase.popup.CustomPopupWindow;
import com.velrovio.mybase.util.AnimationUtils;
import com.velrovio.mybase.util.IntentUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.ChooseAreaActivity;
import com.zenterio.kxb.activity.SchoolInfoActivity;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.adapter.SchoolListViewAdapter;
import com.zenterio.kxb.adapter.TestChoiceAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.SchoolPoiTipHolder;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetSchoolListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.TestBean;
import com.zenterio.kxb.http.response.WGetSchoolListResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.manager.LocationManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolListFragment extends BaseEventFragment {

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.list_schoollist)
    ListView listSchoollist;
    @BindView(R.id.recycler_schoollist)
    RecyclerView recyclerSchoollist;
    @BindView(R.id.tv_smartrank)
    TextView tvSmartrank;
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;

    Unbinder unbinder;
    ListView listView;
    // 排序弹框布局
    CustomPopupWindow popupWindow;
    /**
     * The popup's list, adapter and buttons are created on the first showSortPopup call and reused
     * after that.
     */
    RecyclerView smartRankRecycler;
    TestChoiceAdapter smartRankAdapter;
    TextView submitView, resetView;
    /**
     * Filled with three options when the popup is first built. The selected index is used directly
     * as sortType, so the order of this list sets the sortType values.
     */
    List<TestBean> sortOptions = new ArrayList<>();

    /**
     * Holds the latest request; loadSchools disposes it before starting a new one.
     */
    private Disposable subscription;
    private SchoolListViewAdapter schoolAdapter;
    private EndlessLoadingAdapter endlessAdapter;
    //定位当前纬度
    double lat;
    //定位当前经度
    double lng;
    /**
     * The cached inflated layout; once it is set, onCreateView returns it without binding or
     * initialising again.
     */
    private View rootView;
    private String sortName;
    private List<String> sortNames = new ArrayList<>();
    /**
     * The 1-based page to request next; the sort submit and location events reset it to 1, and a
     * non-empty result advances it.
     */
    private int pageIndex = 1;
    /**
     * The endless adapter calls this for the next page, which fetches with the current sort,
     * position and pageIndex.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadSchools();
        }
    };
    // 0:智能排序, 1: 评分降序, 2: 距离升序
    int sortType = 0;
    // 界面是否可见
    boolean visibleToUser = false;
    // 界面是否被创建
    boolean viewCreated = false;
    // 将要加载数据
    boolean firstLoad = true;

    /**
     * Visibility can be reported before the view exists, so the flag is only recorded here and
     * loadIfVisible decides. For example, a true hint before onCreateView just stores the flag,
     * and the later onCreateView starts the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        loadIfVisible();
    }

    private void loadIfVisible() {
        // All three must hold: the view is built, the fragment is visible, and nothing has loaded
        // yet. Clearing firstLoad limits this to one run per fragment instance.
        if (viewCreated && visibleToUser && firstLoad) {
            loadSchools();
            firstLoad = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the first inflated view, so the adapters and position set up in initList are not
        // rebuilt when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_school_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initList();
            // Covers the case where visibility was reported before the view existed.
            loadIfVisible();
        }
        return rootView;
    }

    private void initList() {
        // Set first so that loadIfVisible may start the first fetch once setup has finished.
        viewCreated = true;
        // Position is taken once at creation; it changes later only through a SchoolPoiTipHolder.
        lat = LocationManager.getInstance().getLat();
        lng = LocationManager.getInstance().getLng();

        schoolAdapter = new SchoolListViewAdapter(getActivity(), R.layout.item_school);

        endlessAdapter = new EndlessLoadingAdapter(context, schoolAdapter, endlessListener, false);
        // Shows the street of the current location until the user picks another place.
        tvLocation.setText(LocationManager.getInstance().getGaodeCurrentLocation().getStreet());
        listSchoollist.setAdapter(endlessAdapter);
        listSchoollist.setEmptyView(empty_view);
        listSchoollist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object is taken from the parent list, which resolves the position
                // against the adapter the list actually holds.
                WGetSchoolListResp.ItemBean schoolBean = (WGetSchoolListResp.ItemBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(context, SchoolInfoActivity.class);
                intent.putExtra("extra_id", schoolBean.getId());
                startActivity(intent);
            }
        });
    }

    private void loadSchools() {
        WGetSchoolListReq wGetSchoolListReq = new WGetSchoolListReq();
        wGetSchoolListReq.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        wGetSchoolListReq.setLat(lat);
        wGetSchoolListReq.setLng(lng);
        wGetSchoolListReq.setSortType(sortType);
        wGetSchoolListReq.setPageIndex(pageIndex);
        wGetSchoolListReq.setPageSize(20);
        // The previous request is disposed first, so a late result from an older page, sort or
        // position cannot land after a newer reload.
        RxUtils.dispose(subscription);
        subscription = getRestMethod().WGetSchoolListRequest(wGetSchoolListReq)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult<WGetSchoolListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetSchoolListResp> wGetSchoolListRespRESTResult) throws Exception {
                        showProgress(false);
                        List<WGetSchoolListResp.ItemBean> item = wGetSchoolListRespRESTResult.getData().getItem();
                        // A page-1 result clears the old rows; this is how a new sort or location
                        // replaces the list.
                        if (pageIndex == 1) {
                            schoolAdapter.removeAllData();
                        }
                        if (item != null && item.size() != 0) {
                            schoolAdapter.addData(wGetSchoolListRespRESTResult.getData().getItem());
                            pageIndex++;
                            // Paging closes when fewer than 20 rows arrive, e.g. 20 rows passes
                            // false and 8 rows passes true, the same value as an empty page.
                            endlessAdapter.complete(item.size() < 20);
                        } else {
                            endlessAdapter.complete(true);
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * On the first call the popup is built, shown below rlRank, and given its buttons, option list
     * and dismiss handler; later calls only show it again. Both paths fade in the grey overlay,
     * and dismissing the popup fades it out.
     */
    private void showSortPopup() {
        if (popupWindow == null) {
            popupWindow = new CustomPopupWindow.CustomPopupWindowBuilder(getActivity())
                    .setContentView(R.layout.popu_smartrank)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setBackgroundtransprent(true)
                    .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
                    .builder()
                    .showAsLaction(rlRank);
            submitView = (TextView) popupWindow.getItemView(R.id.tv_submit);
            resetView = (TextView) popupWindow.getItemView(R.id.tv_reset);
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit uses the selected index directly as sortType, shows that option's
                    // name on the label, and reloads from page 1.
                    popupWindow.dismiss();
                    Logger.i("SortTypeValue=" + smartRankAdapter.getmSelectedPos());
                    sortType = smartRankAdapter.getmSelectedPos();
                    sortName = smartRankAdapter.testBeans.get(smartRankAdapter.getmSelectedPos()).getName();
                    tvSmartrank.setText(sortName);
                    pageIndex = 1;
                    loadSchools();
                }
            });
            resetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset only clears the adapter's selection and sortName; sortType and the
                    // list change only when submit is pressed.
                    smartRankAdapter.resetmSelectedPos();
                    sortName = "智能排序";
                }
            });
            // The first option starts selected, matching the initial sortType of 0.
            sortOptions.add(new TestBean("智能排序", true));
            sortOptions.add(new TestBean("评分  高-低", false));
            sortOptions.add(new TestBean("距离  近-远", false));
            smartRankRecycler = (RecyclerView) popupWindow.getItemView(R.id.list_smartrank);
            smartRankRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            smartRankAdapter = new TestChoiceAdapter(sortOptions, getActivity(), smartRankRecycler);
            smartRankRecycler.setAdapter(smartRankAdapter);
            // The dismiss listener is set on the wrapper's inner PopupWindow and hides the grey
            // overlay over 200 ms.
            popupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                }
            });
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        } else {
            popupWindow.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_location, R.id.tv_smartrank})
    public void onViewClicked(View view) {
        // setCompoundDrawables draws nothing without bounds, so each drawable is given its minimum
        // size first.
        Drawable arrowUp = getResources().getDrawable(R.mipmap.ic_triangle_up_yellow);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        Drawable arrowDown = getResources().getDrawable(R.mipmap.ic_triangle_down_black);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        switch (view.getId()) {
            case R.id.tv_location:
                // The chosen place comes back as a SchoolPoiTipHolder, handled in onEvent.
                IntentUtils.startActivity(getActivity(), ChooseAreaActivity.class, "flag", "school");
                break;
            case R.id.tv_smartrank:
                // Highlights the sort label and shows the up arrow while the popup opens.
                tvSmartrank.setTextColor(Color.parseColor("#F1B924"));
                tvSmartrank.setCompoundDrawables(null, null, arrowUp, null);
                showSortPopup();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SchoolPoiTipHolder tip) {
        if (tip.getType() == 1) {
            tvLocation.setText(tip.getPoi().getTitle());
            pageIndex = 1;
            lat = tip.getPoi().getLatLonPoint().getLatitude();
            lng = tip.getPoi().getLatLonPoint().getLongitude();
        } else if (tip.getType() == 2) {
            tvLocation.setText(tip.getTip().getName());
            pageIndex = 1;
            lat = tip.getTip().getPoint().getLatitude();
            lng = tip.getTip().getPoint().getLongitude();
        }
        // A reload with pageIndex 1 clears the old rows once the result arrives.
        loadSchools();
    }
}
