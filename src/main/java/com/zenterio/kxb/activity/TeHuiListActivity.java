/*
 * Shows a paged list of discounted courses near a location, filtered by a three-level type tree
 * read from the bundled selectRank.json and ordered by one of three sort options. onCreate binds
 * views, initList sets up location and adapters, and requestClassList fetches page 1; later pages
 * come from EndlessLoadingAdapter calling back through endlessListener. The two popups are built
 * on first tap and write into shared fields (sortType, typeOne, typeTwo, typeThree, lat, lng) that
 * every request reads. Submitting a popup or choosing a new place through an EventBus PoiTipHolder
 * sets pageIndex back to 1, so the next response replaces the list instead of appending to it.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.google.gson.Gson;
import com.velrovio.mybase.popup.CustomPopupWindow;
import com.velrovio.mybase.util.AnimationUtils;
import com.velrovio.mybase.util.IntentUtils;
import com.velrovio.mybase.util.JsonFileUtil;
import com.orhanobut.logger.Logger;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.PoiTipHolder;
import com.zenterio.kxb.adapter.ChildSingleChoiceAdapter;
import com.zenterio.kxb.adapter.ClassListAdapter2;
import com.zenterio.kxb.adapter.ClassTypeAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.adapter.JianjiatehuiListAdapter2;
import com.zenterio.kxb.adapter.TestChoiceAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.bean.selectRank;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetClassListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.TestBean;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.listener.EndlessListener;
import com.zenterio.kxb.manager.LocationManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

//优惠列表
public class TeHuiListActivity extends BaseActivity {

    /**
     * Holds the pending course-list request; each new request disposes the one before it, and
     * onDestroy disposes the last.
     */
    private Disposable subscription;
    /**
     * Dimming layer animated in when either popup opens and out from each popup's dismiss
     * listener.
     */
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.tv_young)
    TextView tvYoung;
    @BindView(R.id.tv_smartrank)
    TextView tvSmartrank;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Receives the loaded courses; a page-1 response clears it before adding, any later page
     * appends to it. It is shown through endlessAdapter, not set on the ListView directly.
     */
    JianjiatehuiListAdapter2 courseAdapter;
    /**
     * Start from LocationManager in initList and are replaced by onEvent when a place is picked;
     * each request sends the current pair.
     */
    private double lng, lat;
    @BindView(R.id.list_classlist)
    ListView listClasslist;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Built on the first showSmartRankPopup call and reused afterwards, so its option list and
     * selection survive between openings.
     */
    CustomPopupWindow smartRankPopup;
    TextView smartRankSubmit;
    TextView smartRankReset;
    RecyclerView smartRankList;
    /**
     * Filled with three options when the popup is first built; the selected position is sent as
     * sortType, so the order of the options is the order of the server's sort codes.
     */
    List<TestBean> smartRankOptions = new ArrayList<>();

    private EndlessLoadingAdapter endlessAdapter;
    /**
     * Next page to fetch, counting from 1. It grows by one after each non-empty page; for example
     * after two full pages of 20 it is 3. Filter, sort and location changes set it back to 1.
     */
    private int pageIndex = 1;

    /**
     * EndlessLoadingAdapter calls this when the end of the list is reached; it fetches whatever
     * page pageIndex points at.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            requestClassList();
        }
    };
    //全部类型
    CustomPopupWindow youngRankPopup;
    TextView youngRankSubmit;
    TextView youngRankReset;
    RecyclerView classTypeList;
    RecyclerView classNameList;
    RecyclerView classSubsectionList;

    List<selectRank> typeRanks = new ArrayList<>();//类型标签List
    List<ArrayList<selectRank.ChildrenBeanX>> typeSectionLists = new ArrayList<>();
    List<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> subsectionLists = new ArrayList<>();

    ClassListAdapter2 classNameAdapter;
    ChildSingleChoiceAdapter subsectionAdapter;
    TestChoiceAdapter smartRankAdapter;
    ClassTypeAdapter classTypeAdapter;
    /**
     * Index i of this list lines up with typeChildren.get(i) and subsectionChildren.get(i); the
     * click handlers rely on that alignment.
     */
    private ArrayList<selectRank> rankData = new ArrayList<>();    //用来存放类型标签的集合
    private ArrayList<ArrayList<selectRank.ChildrenBeanX>> typeChildren = new ArrayList<>();//存放ClassListAdapter2的分类项目
    private ArrayList<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> subsectionChildren = new ArrayList<>();    //存放ChildSingleChoiceAdapter的数据
    //提交参数
    int sortType = 0;
    /**
     * 0 means no filter at that level. Choosing a level resets every deeper level to 0, so a stale
     * sub-filter is never sent with a new parent.
     */
    int typeOne = 0;
    int typeTwo = 0;
    int typeThree = 0;
    //标签
    private String smartRankLabel;
    /**
     * Set by the item clicks and by reset, but written to tvYoung only on Submit, so dismissing
     * without Submit leaves the tab text unchanged.
     */
    private String youngRankLabel;
    /**
     * Read by the second-level click to pick that type's subsection lists from subsectionChildren.
     */
    int selectedTypeIndex; //选择的类型索引

    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.recycler_classlist)
    RecyclerView recyclerClasslist;
    boolean smartRankShown = false;
    boolean initialized = false;
    boolean firstLoad = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come first because initList uses the bound list and text views; initList
        // must precede requestClassList because the response writes into courseAdapter and
        // endlessAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuangou_list);
        unbinder = ButterKnife.bind(this);
        setTitle("限时活动");

        initList();
        requestClassList();
        // Registered after the first request; location events posted before this point are not
        // received.
        EventBus.getDefault().register(this);

    }

    /**
     * Sets up the course list: location, adapters, the empty view and item
     * clicks. It must run before requestClassList, which reads lat and lng.
     */
    private void initList() {
        // Reads the latest known position once; later changes arrive only through onEvent.
        initialized = true;
        lat = LocationManager.getInstance().getLat();
        lng = LocationManager.getInstance().getLng();
        courseAdapter = new JianjiatehuiListAdapter2(this);
        // Wraps the course adapter so the ListView can report reaching its end and trigger the
        // next page.
        endlessAdapter = new EndlessLoadingAdapter(this, courseAdapter, endlessListener, false);

        listClasslist.setAdapter(endlessAdapter);

        // The ListView shows empty_view whenever its adapter reports no items.
        listClasslist.setEmptyView(empty_view);
        tvLocation.setText(LocationManager.getInstance().getGaodeCurrentLocation().getStreet());

        listClasslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row object comes from the ListView's adapter chain and is cast to a course
                // item to read its sold-out flag and id.
                WGetCourseListResp.ItemBean item = (WGetCourseListResp.ItemBean) adapterView.getItemAtPosition(i);
                //是否售完   true 是
                if (!item.isSaleout()) {
                    Intent intent = new Intent(TeHuiListActivity.this, SaleCourseInfoActivity.class);
                    // The detail screen receives the course id under the key extra_id.
                    intent.putExtra("extra_id",item.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests one page of discounted courses (activity type 1, 20 per
     * page) using the current sort, type filters and pageIndex.
     */
    private void requestClassList() {
        WGetClassListReq request = new WGetClassListReq();
        request.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        request.setLat(lat);
        request.setLng(lng);
        request.setSortType(sortType);
        request.setTypeone(typeOne);
        request.setTypetwo(typeTwo);
        request.setTypethree(typeThree);
        request.setCid(0L);
        request.setPageIndex(pageIndex);
        request.setPageSize(20);
        request.setActivitytype(1);


        // Dropping the previous request first keeps a slow response for old filters or an older
        // page from landing after the new one and mixing into the list.
        RxUtils.dispose(subscription);
        // Failures go to ErrorConsumer; pageIndex is not advanced, so the next request asks for
        // the same page again.
        subscription = getRestMethod().WZhaoXueLessonGetListRequest(request)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult<WGetCourseListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetCourseListResp> response) throws Exception {
                        showProgress(false);

                        List<WGetCourseListResp.ItemBean> data = response.getData().getItem();
                        // Clearing only when the response arrives keeps the old list on screen
                        // while a new filter is loading.
                        if (pageIndex == 1) {
                            courseAdapter.removeAllData();
                        }
                        // An empty or missing page marks the end. Otherwise a full page of 20
                        // passes false and leaves more pages possible, while a short page, say 7
                        // items, passes true as well.
                        if (data == null || data.size() == 0) {
                            endlessAdapter.complete(true);
                        } else {
                            courseAdapter.addData(response.getData().getItem());
                            pageIndex++;
                            endlessAdapter.complete(data.size() < 20);
                        }
                    }
                }, new com.zenterio.kxb.http.ErrorConsumer());
    }


    /**
     * 全部类型筛选
     **/

    private void showClassTypePopup() {
        // Building only once also keeps the parse loop below from appending the tree into
        // typeChildren and subsectionChildren a second time.
        if (youngRankPopup == null) {
            // The builder both creates the popup and shows it anchored under rlRank.
            youngRankPopup = new CustomPopupWindow.CustomPopupWindowBuilder(this).setContentView(R.layout.popu_youngrank).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setFouse(true).setOutSideCancel(true).setBackgroundtransprent(true).setAnimationStyle(R.style.smartrankpopwindow_anim_style).builder().showAsLaction(rlRank);

            youngRankSubmit = (TextView) youngRankPopup.getItemView(R.id.tv_submit);
            youngRankReset = (TextView) youngRankPopup.getItemView(R.id.tv_reset);
            youngRankSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    youngRankPopup.dismiss();
                    Logger.i("typeone=" + typeOne + ",typetwo=" + typeTwo + ",typethree=" + typeThree);
                    // Back to page 1 so the response replaces the current list under the new type
                    // filter.
                    pageIndex = 1;
                    tvYoung.setText(youngRankLabel);
                    requestClassList();
                }
            });
            youngRankReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every selection, empties the two lower lists and zeroes the filters,
                    // but sends nothing and leaves the popup open; the change takes effect on
                    // Submit.
                    classTypeAdapter.resetmSelectedPos();
                    classNameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    classNameAdapter.clearData();
                    subsectionAdapter.clearData();
                    typeOne = 0;
                    typeTwo = 0;
                    typeThree = 0;
                    youngRankLabel = "全部类型";
                }
            });


            // parseData returns an empty list on unreadable JSON, which leaves all three lists
            // empty.
            rankData = parseData(new JsonFileUtil().getJson(this, "selectRank.json"));
            //三级分类：类型（一级） 分类项目（二级） 子分类（三级）
            for (int i = 0; i < rankData.size(); i++) {
                ArrayList<selectRank.ChildrenBeanX> children = new ArrayList<>();
                ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>> childrenGrandChild = new ArrayList<>();
                for (int j = 0; j < rankData.get(i).getChildren().size(); j++) {
                    children.add(rankData.get(i).getChildren().get(j));

                    //每个分类项目对应一组子分类，没有子分类时为空列表
                    ArrayList<selectRank.ChildrenBeanX.ChildrenBean> childGrandChild = new ArrayList<>();
                    if (rankData.get(i).getChildren().get(j).getChildren() != null && rankData.get(i).getChildren().get(j).getChildren().size() != 0) {
                        for (int k = 0; k < rankData.get(i).getChildren().get(j).getChildren().size(); k++) {
                            childGrandChild.add(rankData.get(i).getChildren().get(j).getChildren().get(k));
                        }
                    }
                    childrenGrandChild.add(childGrandChild);
                }
                boolean same = children.size() == childrenGrandChild.size();

                typeChildren.add(children);
                subsectionChildren.add(childrenGrandChild);
            }


            classTypeList = (RecyclerView) youngRankPopup.getItemView(R.id.list_classtype);
            classTypeList.setLayoutManager(new LinearLayoutManager(this));

            classNameList = (RecyclerView) youngRankPopup.getItemView(R.id.list_classname);
            classNameList.setLayoutManager(new LinearLayoutManager(this));

            classSubsectionList = (RecyclerView) youngRankPopup.getItemView(R.id.list_classsubsection);
            classSubsectionList.setLayoutManager(new LinearLayoutManager(this));

            // Only the top list starts filled; the other two are loaded by the click handlers
            // below.
            classTypeAdapter = new ClassTypeAdapter(rankData, this, classTypeList);
            classTypeList.setAdapter(classTypeAdapter);

            classNameAdapter = new ClassListAdapter2(this, classNameList);
            classNameList.setAdapter(classNameAdapter);

            subsectionAdapter = new ChildSingleChoiceAdapter(this, classSubsectionList);
            classSubsectionList.setAdapter(subsectionAdapter);

            // A new type replaces the project list, empties the subsection list and clears both
            // lower selections. typeOne comes from the item's value, not its position.
            classTypeAdapter.setOnItemClickListener(new ClassTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    classNameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    classNameAdapter.setNewDatas(typeChildren.get(position));
                    subsectionAdapter.clearData();
                    //选中中的大类别的 索引
                    selectedTypeIndex = position;
                    youngRankLabel = classTypeAdapter.data.get(position).getLabel();
                    typeOne = classTypeAdapter.getItemValue(position);
                    typeTwo = 0;
                    typeThree = 0;
                }
            });
            //二级分类项目列表项
            classNameAdapter.setOnItemClickListener(new ClassListAdapter2.OnClassItemClickListener() {
                @Override
                public void onItemClick(View view, int name) {
                    // Looks up subsections by the remembered type index plus the clicked project
                    // position, which works because of the alignment built above.
                    subsectionAdapter.resetmSelectedPos();
                    //显示选中类型下该分类项目的子分类
                    subsectionAdapter.setNewDatas(subsectionChildren.get(selectedTypeIndex).get(name));

                    // Choosing a project sets typeTwo and drops any subsection chosen before.
                    typeTwo = classNameAdapter.getItemValue(name);
                    youngRankLabel = classNameAdapter.items.get(name).getLabel();
                    typeThree = 0;
                }
            });
            subsectionAdapter.setOnItemClickListener(new ChildSingleChoiceAdapter.OnChildItemClickListener() {
                @Override
                public void onItemClick(View view, int childPos) {
                    // The deepest level only sets typeThree and the label; no list changes.
                    typeThree = subsectionAdapter.getItemValue(childPos);

                    youngRankLabel = subsectionAdapter.items.get(childPos).getLabel();

                }
            });

            // Runs on every dismissal, whether from Submit or a tap outside, so the dimming layer
            // never stays up.
            youngRankPopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                }
            });
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        } else {
            // Reuses the built popup; its selections and filter fields are as the user left them.
            youngRankPopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        }
    }

    /**
     * Parses each array element with Gson into a selectRank. Any exception is caught and ends the
     * loop, so elements parsed before the failure are kept; unreadable text gives an empty list.
     */
    public ArrayList<selectRank> parseData(String response) {
        ArrayList<selectRank> DataList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                DataList.add(gson.fromJson(jsonObject.toString(), selectRank.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DataList;
    }

    /**
     * Same lazy build-then-reuse pattern as the type popup, with a single list of sort options.
     */
    private void showSmartRankPopup() {
        if (smartRankPopup == null) {

            smartRankPopup = new CustomPopupWindow.CustomPopupWindowBuilder(this).setContentView(R.layout.popu_smartrank).setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setFouse(true).setOutSideCancel(true).setBackgroundtransprent(true).setAnimationStyle(R.style.smartrankpopwindow_anim_style).builder().showAsLaction(rlRank);

            smartRankSubmit = (TextView) smartRankPopup.getItemView(R.id.tv_submit);
            smartRankReset = (TextView) smartRankPopup.getItemView(R.id.tv_reset);
            smartRankSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smartRankPopup.dismiss();
                    Logger.i("SortTypeValue=" + smartRankAdapter.getmSelectedPos());
                    // The position is the sort code sent to the server; picking the third option
                    // sends sortType 2.
                    sortType = smartRankAdapter.getmSelectedPos();
                    smartRankLabel = smartRankAdapter.testBeans.get(smartRankAdapter.getmSelectedPos()).getName();
                    tvSmartrank.setText(smartRankLabel);
                    // Back to page 1 so the response replaces the list in the new order.
                    pageIndex = 1;
                    requestClassList();
                }
            });
            smartRankReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the selection and the label but sends nothing; the change applies on
                    // Submit.
                    smartRankAdapter.resetmSelectedPos();
                    smartRankLabel = "智能排序";
                }
            });

            // Added only inside the first-build branch, so the list holds exactly three options.
            smartRankOptions.add(new TestBean("智能排序", true));
            smartRankOptions.add(new TestBean("评分  高-低", false));
            smartRankOptions.add(new TestBean("距离  近-远", false));
            smartRankList = (RecyclerView) smartRankPopup.getItemView(R.id.list_smartrank);
            smartRankList.setLayoutManager(new LinearLayoutManager(this));
            smartRankAdapter = new TestChoiceAdapter(smartRankOptions, this, smartRankList);
            smartRankList.setAdapter(smartRankAdapter);

            smartRankPopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                }
            });
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        } else {
            smartRankPopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        }

    }

    /**
     * Reached through the debounced listeners set up in TeHuiListActivity_ViewBinding.
     */
    @OnClick({R.id.tv_young, R.id.tv_smartrank, R.id.tv_location})
    public void onViewClicked(View view) {
        Drawable drawableup = getResources().getDrawable(R.mipmap.ic_triangle_up_yellow);
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable is sized to
        // its own minimum size first.
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        Drawable drawableDown = getResources().getDrawable(R.mipmap.ic_triangle_down_black);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        switch (view.getId()) {
            case R.id.tv_location:
                String[] e = new String[]{"flag", "class"};
                IntentUtils.startActivity(TeHuiListActivity.this, ChooseAreaActivity.class, e);
                break;
            case R.id.tv_young:

                // The tapped tab gets the highlight color and up arrow while the other tab is set
                // back, then its popup opens.
                tvYoung.setTextColor(Color.parseColor("#F1B924"));
                tvSmartrank.setTextColor(Color.parseColor("#353535"));
                tvYoung.setCompoundDrawables(null, null, drawableup, null);
                tvSmartrank.setCompoundDrawables(null, null, drawableDown, null);
                showClassTypePopup();
                break;
            case R.id.tv_smartrank:

                tvYoung.setTextColor(Color.parseColor("#353535"));
                tvSmartrank.setTextColor(Color.parseColor("#F1B924"));
                tvYoung.setCompoundDrawables(null, null, drawableDown, null);
                tvSmartrank.setCompoundDrawables(null, null, drawableup, null);
                showSmartRankPopup();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing here keeps a late response from writing into the adapter after the screen is
        // gone; cancelAllTimers then stops the adapter's timers.
        RxUtils.dispose(subscription);
        courseAdapter.cancelAllTimers();
    }

    /**
     * Runs on the main thread because it updates tvLocation and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiTipHolder poiTipHolder) {
        // Type 1 carries a POI item and type 2 an input tip; both give a title and a point. Any
        // other type still sends a request with the previous location and page.
        if (poiTipHolder.getType() == 1) {//来自POI检索
            PoiItem poiItem = poiTipHolder.getPoi();
            tvLocation.setText(poiItem.getTitle());
            pageIndex = 1;
            lat = poiItem.getLatLonPoint().getLatitude();
            lng = poiItem.getLatLonPoint().getLongitude();
        } else if (poiTipHolder.getType() == 2) {//来自输入提示
            Tip tip = poiTipHolder.getTip();
            tvLocation.setText(tip.getName());
            pageIndex = 1;
            lat = tip.getPoint().getLatitude();
            lng = tip.getPoint().getLongitude();
        }
        requestClassList();
    }
}
