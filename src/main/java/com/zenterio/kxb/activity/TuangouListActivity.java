/*
 * Shows a paged list of courses near a location and lets the user narrow it with two drop-down
 * popups: a three-level category picker and a three-option sort picker. Every list load goes
 * through requestClassList(), which reads lat, lng, sortType, typeOne, typeTwo, typeThree and
 * pageIndex when it is called. Each popup's Submit button and each location event changes those
 * fields, sets pageIndex back to 1 and calls it again. Results replace the list when pageIndex is
 * 1 and are appended otherwise. The endless adapter asks for further pages through the same
 * method, and each popup is built once and then reused.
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
import com.zenterio.kxb.adapter.TestChoiceAdapter;
import com.zenterio.kxb.adapter.TuangouListAdapter2;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.bean.selectRank;
import com.zenterio.kxb.http.ErrorConsumer;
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

public class TuangouListActivity extends BaseActivity {

    @BindView(R.id.tv_young)
    TextView tvYoung;
    @BindView(R.id.tv_smartrank)
    TextView tvSmartrank;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.recycler_classlist)
    RecyclerView recyclerClasslist;
    @BindView(R.id.list_classlist)
    ListView listClasslist;

    CustomPopupWindow smartRankPopup;//智能排序的popup

    TextView smartRankSubmit;
    TextView smartRankReset;

    /**
     * On Submit, this adapter's selected position becomes sortType, and its testBeans supply the
     * tab label.
     */
    TestChoiceAdapter smartRankAdapter;
    /**
     * Filled with three options the first time the sort popup opens; their order defines the
     * sortType values 0, 1 and 2.
     */
    List<TestBean> smartRankItems = new ArrayList<>();
    List<selectRank> rankList = new ArrayList<>();

    RecyclerView smartRankList;


    CustomPopupWindow youngRankPopup;//年龄排序的popup

    TextView youngRankSubmit;
    TextView youngRankReset;

    ClassTypeAdapter classTypeAdapter;

    ClassListAdapter2 classNameAdapter;
    ChildSingleChoiceAdapter subsectionAdapter;

    RecyclerView classTypeList;
    RecyclerView classNameList;
    RecyclerView classSubsectionList;

    List<ArrayList<selectRank.ChildrenBeanX>> classNameGroups = new ArrayList<>();
    List<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> classSubsectionGroups = new ArrayList<>();


    private double lat, lng;//纬度、经度
    /**
     * While this is 1, the next response replaces the list; each non-empty response advances it by
     * one.
     */
    private int pageIndex = 1;//页码

    private String smartRankLabel;//智能排序的文字
    /**
     * Follows the deepest category level the user picked, and is copied to tvYoung only on Submit.
     */
    private String youngLabel;//选择年纪段的文字

    TuangouListAdapter2 courseAdapter;
    private EndlessLoadingAdapter endlessAdapter;
    /**
     * Holds the latest course request, and is handed to RxUtils.dispose before a new request takes
     * its place.
     */
    private Disposable requestDisposable;

    /**
     * The order matters: binding comes before initList(), which uses the bound views, and the
     * first request follows initList() because it needs lat and lng. EventBus registration comes
     * last and is matched by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuangou_list);
        unbinder = ButterKnife.bind(this);
        setTitle("拼团购");
        initList();
        requestClassList();
        EventBus.getDefault().register(this);
    }

    private void initList() {

        // Setup runs once from onCreate; requestClassList() depends on lat and lng being read here first.
        initialized = true;

        // Starts from the location manager's stored coordinates; onEvent overwrites them when the
        // user picks another place.
        lat = LocationManager.getInstance().getLat();
        lng = LocationManager.getInstance().getLng();

        courseAdapter = new TuangouListAdapter2(this);
        // The list view gets this wrapper rather than courseAdapter, and the wrapper calls
        // endlessListener when more rows are wanted.
        endlessAdapter = new EndlessLoadingAdapter(this,
                courseAdapter, endlessListener, false);
        listClasslist.setAdapter(endlessAdapter);
        //设置空数据时点空区域显示的view
        listClasslist.setEmptyView(empty_view);
        tvLocation.setText(LocationManager.getInstance().getGaodeCurrentLocation().getStreet());

        listClasslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WGetCourseListResp.ItemBean entity = (WGetCourseListResp.ItemBean) parent.getItemAtPosition(position);

                // Tapping a sold-out course does nothing; any other course opens
                // TuangouInfoActivity with its id under "extra_id".
                if (!entity.isSaleout()) {
                    Intent intent = new Intent(TuangouListActivity.this, TuangouInfoActivity.class);
                    intent.putExtra("extra_id", entity.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds one request for a page of up to 20 courses, using the current city's id, the shared
     * location and filter fields, cid 0 and activitytype 2. Its response is handled in accept(),
     * and errors go to ErrorConsumer.
     */
    private void requestClassList() {
        WGetClassListReq req = new WGetClassListReq();

        req.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        req.setLat(lat);
        req.setLng(lng);
        // sortType and typeOne/typeTwo/typeThree are read at call time, so the popups must set
        // them before calling requestClassList(); a value of 0 means no filter or the default sort.
        req.setSortType(sortType);
        req.setTypeone(typeOne);
        req.setTypetwo(typeTwo);
        req.setTypethree(typeThree);
        req.setCid(0L);
        req.setPageIndex(pageIndex);
        // This page size of 20 must match the 20 in the short-page test in accept().
        req.setPageSize(20);
        req.setActivitytype(2);
        RxUtils.dispose(requestDisposable);
        requestDisposable = getRestMethod().WZhaoXueLessonGetListRequest(req)
                .compose(RxUtils.<RESTResult<WGetCourseListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WGetCourseListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetCourseListResp> response) throws Exception {
                        showProgress(false);
                        List<WGetCourseListResp.ItemBean> data = response.getData().getItem();
                        // On page 1 the old rows are removed first, even when the new page is
                        // empty, so a filter with no matches leaves the list empty.
                        if (pageIndex == 1) {
                            courseAdapter.removeAllData();
                        }
                        // A missing or empty page is treated as the last one: pageIndex is not
                        // advanced and complete receives true.
                        if (data == null || data.size() == 0) {
                            endlessAdapter.complete(true);
                            return;
                        }
                        courseAdapter.addData(response.getData().getItem());
                        // Example: page 1 returns 20 items, so pageIndex becomes 2 and
                        // complete(false) is called; page 2 returns 7, so pageIndex becomes 3 and
                        // complete(true) is called, because 7 < 20.
                        pageIndex++;
                        endlessAdapter.complete(data.size() < 20);
                    }
                }, new ErrorConsumer());

    }

    /**
     * Loads the next page using the current filters and the pageIndex that the last non-empty
     * response advanced.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            requestClassList();
        }
    };

    /**
     * Built once from selectRank.json: classTypeData holds the top level, classNameData.get(i)
     * holds the children of type i, and classSubsectionData.get(i).get(j) holds the children of
     * child j of type i.
     */
    private ArrayList<selectRank> classTypeData = new ArrayList<>();
    private ArrayList<ArrayList<selectRank.ChildrenBeanX>> classNameData = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> classSubsectionData = new ArrayList<>();

    /**
     * The first call builds and shows the category popup, wires Submit, Reset and the three lists,
     * and parses the category tree; later calls only show the same popup again. Either way the
     * gray overlay fades in over 200 ms, and the popup's dismiss listener fades it out.
     */
    private void showClassTypePopup() {
        if (youngRankPopup == null) {
            youngRankPopup = new CustomPopupWindow.CustomPopupWindowBuilder(this)
                    .setContentView(R.layout.popu_youngrank) //设置填充视图，即弹出定制的view
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT) //设置宽
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT) //设置高
                    .setFouse(true).setOutSideCancel(true)
                    .setBackgroundtransprent(true)
                    .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
                    .builder().showAsLaction(rlRank);

            youngRankSubmit = (TextView) youngRankPopup.getItemView(R.id.tv_submit);
            youngRankReset = (TextView) youngRankPopup.getItemView(R.id.tv_reset);
            youngRankSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit uses typeOne, typeTwo and typeThree exactly as the list clicks below
                    // left them; nothing is recomputed here.
                    youngRankPopup.dismiss();
                    Logger.i("typeone=" + typeOne + ",typetwo=" + typeTwo + ",typethree=" + typeThree);
                    // A changed filter restarts paging from page 1 so requestClassList() replaces the list
                    // instead of appending to it.
                    pageIndex = 1;

                    // The tab text is updated only here, from whichever level was picked last.
                    tvYoung.setText(youngLabel);

                    requestClassList();
                }
            });

            youngRankReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears all three selections and sets every value back to 0, which
                    // means no filter. It neither sends a request nor changes the tab text; both
                    // wait for Submit.
                    classTypeAdapter.resetmSelectedPos();
                    classNameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    classNameAdapter.clearData();
                    subsectionAdapter.clearData();
                    typeOne = 0;
                    typeTwo = 0;
                    typeThree = 0;
                    youngLabel = "全部类型";
                }
            });

            JsonFileUtil jsonUtil = new JsonFileUtil();
            String json = jsonUtil.getJson(this, "selectRank.json");

            classTypeData = parseData(json);


            // Splits the tree into per-type lists, so a click at a type index can hand the next
            // list its children directly.
            for (int i = 0; i < classTypeData.size(); i++) {
                ArrayList<selectRank.ChildrenBeanX> classNameUnit = new ArrayList<>();
                ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>> classSubsectionUnit = new ArrayList<>();
                for (int j = 0; j < classTypeData.get(i).getChildren().size(); j++) {
                    classNameUnit.add(classTypeData.get(i).getChildren().get(j));
                    ArrayList<selectRank.ChildrenBeanX.ChildrenBean> childrenBeans = new ArrayList<>();
                    // A child whose children are null or empty still gets an empty list, which
                    // keeps classSubsectionData.get(i) the same length as classNameData.get(i) so
                    // that index j lines up.
                    if (classTypeData.get(i).getChildren().get(j).getChildren() != null && classTypeData.get(i).getChildren().get(j).getChildren().size() != 0) {
                        for (int k = 0; k < classTypeData.get(i).getChildren().get(j).getChildren().size(); k++) {
                            childrenBeans.add(classTypeData.get(i).getChildren().get(j).getChildren().get(k));
                        }
                    }

                    classSubsectionUnit.add(childrenBeans);
                }

                int cnsize = classNameUnit.size();
                int cssize = classSubsectionUnit.size();

                classNameData.add(classNameUnit);
                classSubsectionData.add(classSubsectionUnit);
            }


            classTypeList = (RecyclerView) youngRankPopup.getItemView(R.id.list_classtype);
            classTypeList.setLayoutManager(new LinearLayoutManager(this));

            classNameList = (RecyclerView) youngRankPopup.getItemView(R.id.list_classname);
            classNameList.setLayoutManager(new LinearLayoutManager(this));

            classSubsectionList = (RecyclerView) youngRankPopup.getItemView(R.id.list_classsubsection);
            classSubsectionList.setLayoutManager(new LinearLayoutManager(this));

            classTypeAdapter = new ClassTypeAdapter(classTypeData, this, classTypeList);
            classTypeList.setAdapter(classTypeAdapter);

            classNameAdapter = new ClassListAdapter2(this, classNameList);
            classNameList.setAdapter(classNameAdapter);

            subsectionAdapter = new ChildSingleChoiceAdapter(this, classSubsectionList);
            classSubsectionList.setAdapter(subsectionAdapter);

            // Picking a top-level type resets both lower lists and fills the middle list with that
            // type's children. It stores the index for the middle list's handler and drops the
            // lower values to 0, so only typeOne filters.
            classTypeAdapter.setOnItemClickListener(new ClassTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                    classNameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();

                    classNameAdapter.setNewDatas(classNameData.get(position));

                    subsectionAdapter.clearData();

                    selectedTypeIndex = position;

                    youngLabel = classTypeAdapter.data.get(position).getLabel();
                    typeOne = classTypeAdapter.getItemValue(position);
                    typeTwo = 0;
                    typeThree = 0;
                }
            });

            // Picking a middle item finds its subsections through selectedTypeIndex and the
            // clicked position: for example, type 2 and item 1 show
            // classSubsectionData.get(2).get(1). typeThree drops to 0.
            classNameAdapter.setOnItemClickListener(new ClassListAdapter2.OnClassItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    subsectionAdapter.resetmSelectedPos();

                    subsectionAdapter.setNewDatas(classSubsectionData.get(selectedTypeIndex).get(position));

                    typeTwo = classNameAdapter.getItemValue(position);
                    youngLabel = classNameAdapter.items.get(position).getLabel();
                    typeThree = 0;
                }

            });

            // Picking a subsection sets the deepest filter, and the label follows it.
            subsectionAdapter.setOnItemClickListener(new ChildSingleChoiceAdapter.OnChildItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    typeThree = subsectionAdapter.getItemValue(position);
                    youngLabel = subsectionAdapter.items.get(position).getLabel();
                }
            });

            youngRankPopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout,
                            AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                }
            });

            AnimationUtils.showAndHiddenAnimation(grayLayout,
                    AnimationUtils.AnimationState.STATE_SHOW, 200);
        } else {

            youngRankPopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout,
                    AnimationUtils.AnimationState.STATE_SHOW, 200);
        }

    }

    /**
     * Parses a JSON array text into selectRank objects, one per element, by running Gson on each
     * element's string form. Any exception is printed and the items parsed so far are returned, so
     * unreadable text gives an empty or partial list.
     */
    public ArrayList<selectRank> parseData(String data) {//解析数据

        ArrayList<selectRank> detail = new ArrayList<>();
        JSONArray dataArray = null;
        try {
            dataArray = new JSONArray(data);

            Gson gson = new Gson();
            for (int i = 0; i < dataArray.length(); i++) {

                selectRank detailUnit = gson.fromJson(dataArray.optJSONObject(i).toString(), selectRank.class);
                detail.add(detailUnit);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return detail;
    }


    /**
     * Index of the top-level type clicked last, 0 until a click; the middle list's handler uses it
     * to find subsections.
     */
    int selectedTypeIndex;

    /**
     * Follows the same pattern as the category popup: the first call builds it, wires it and fills
     * in three options; later calls only show it again, and the overlay fades in each time.
     */
    private void showSmartRankPopup() {//智能排序

        if (smartRankPopup == null) {

            smartRankPopup = new CustomPopupWindow.CustomPopupWindowBuilder(this)
                    .setContentView(R.layout.popu_smartrank) //设置填充视图，即弹出定制的view
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT) //设置宽
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT) //设置高
                    .setFouse(true).setOutSideCancel(true)
                    .setBackgroundtransprent(true)
                    .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
                    .builder().showAsLaction(rlRank);

            smartRankSubmit = (TextView) smartRankPopup.getItemView(R.id.tv_submit);
            smartRankReset = (TextView) smartRankPopup.getItemView(R.id.tv_reset);
            smartRankSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartRankPopup.dismiss();
                    Logger.i("SortTypeValue=" + smartRankAdapter.getmSelectedPos());

                    // sortType is simply the selected row index, so the option order below must
                    // match the meanings noted at sortType; for example, picking "距离  近-远" in row
                    // 2 sends sortType 2.
                    sortType = smartRankAdapter.getmSelectedPos();

                    smartRankLabel = smartRankAdapter.testBeans.get(smartRankAdapter.getmSelectedPos()).getName();
                    tvSmartrank.setText(smartRankLabel);

                    pageIndex = 1;
                    requestClassList();
                }
            });

            smartRankReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartRankAdapter.resetmSelectedPos();
                    // Reset changes only the selection and the label; sortType and the tab text
                    // keep their old values until Submit.
                    smartRankLabel = "智能排序";
                }
            });

            // These options are added only inside the first-build branch, so the list is never
            // filled twice.
            smartRankItems.add(new TestBean("智能排序", true));
            smartRankItems.add(new TestBean("评分  高-低", false));
            smartRankItems.add(new TestBean("距离  近-远", false));

            smartRankList = (RecyclerView) smartRankPopup.getItemView(R.id.list_smartrank);
            smartRankList.setLayoutManager(new LinearLayoutManager(this));

            smartRankAdapter = new TestChoiceAdapter(smartRankItems, this, smartRankList);
            smartRankList.setAdapter(smartRankAdapter);

            smartRankPopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout,
                            AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                }
            });

            AnimationUtils.showAndHiddenAnimation(grayLayout,
                    AnimationUtils.AnimationState.STATE_SHOW, 200);
        } else {

            smartRankPopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout,
                    AnimationUtils.AnimationState.STATE_SHOW, 200);
        }
    }

    int sortType = 0;//0：智能排序，1：评分由高到低，2：距离由近到远

    /**
     * The three category filter levels sent with each request. Each stays 0 until its level is
     * picked, and picking a higher level resets the lower ones to 0.
     */
    int typeOne = 0, typeTwo = 0, typeThree = 0;

    boolean smartRankShown = false;

    boolean initialized = false;

    boolean enabled = true;

    /**
     * Tapping a filter tab highlights it (yellow text, up arrow), returns the other filter tab to
     * its plain style (dark text, down arrow) and then opens its popup; the location tab opens
     * ChooseAreaActivity.
     */
    @OnClick({R.id.tv_young, R.id.tv_smartrank, R.id.tv_location})
    public void onViewClicked(View view) {

        Drawable townUp = getResources().getDrawable(R.mipmap.ic_triangle_up_yellow);
        // setCompoundDrawables draws each drawable inside its own bounds, so the bounds are set to
        // the drawable's minimum size first; without that, the arrow would have no size.
        townUp.setBounds(0, 0, townUp.getMinimumWidth(), townUp.getMinimumHeight());

        Drawable townDwon = getResources().getDrawable(R.mipmap.ic_triangle_down_black);
        townDwon.setBounds(0, 0, townDwon.getMinimumWidth(), townDwon.getMinimumHeight());
        switch (view.getId()) {

            case R.id.tv_young://选择年纪段

                tvYoung.setTextColor(Color.parseColor("#F1B924"));
                tvSmartrank.setTextColor(Color.parseColor("#353535"));

                tvYoung.setCompoundDrawables(null, null, townUp, null);
                tvSmartrank.setCompoundDrawables(null, null, townDwon, null);

                showClassTypePopup();

                break;

            case R.id.tv_smartrank://智能排序

                tvYoung.setTextColor(Color.parseColor("#353535"));
                tvSmartrank.setTextColor(Color.parseColor("#F1B924"));

                tvYoung.setCompoundDrawables(null, null, townDwon, null);
                tvSmartrank.setCompoundDrawables(null, null, townUp, null);

                showSmartRankPopup();

                break;

            case R.id.tv_location:

                String[] flags = {"flag", "class"};
                IntentUtils.startActivity(this, ChooseAreaActivity.class, flags);

                break;

        }
    }

    /**
     * Unregisters from EventBus to match the register in onCreate, and stops the course adapter's
     * timers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        courseAdapter.cancelAllTimers();

    }

    /**
     * Runs on the main thread. Type 1 carries a POI and type 2 an input tip; either one replaces
     * the coordinates and the location text and restarts from page 1. A request is sent for every
     * event; any other type keeps the current place and page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiTipHolder poiTipHolder) {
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
