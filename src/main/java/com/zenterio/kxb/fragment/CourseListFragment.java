/*
 * Shows a paged list of nearby courses that can be filtered by a three-level class type, sorted by
 * one of three sort options, and re-centred on a location picked elsewhere. Every query goes
 * through loadClassList, which builds a request from the shared filter fields (sortType,
 * typeOne/typeTwo/typeThree, latitude/longitude) and pageIndex, then appends or replaces rows in
 * the endless list adapter. The two filter popups are built lazily on their first tap and only
 * change those fields; nothing is reloaded until their submit button resets pageIndex to 1.
 * Location events received on the main thread do the same with the coordinates. The first load
 * waits until the view exists and the fragment is visible.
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

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.velrovio.mybase.popup.CustomPopupWindow;
import com.velrovio.mybase.util.AnimationUtils;
import com.velrovio.mybase.util.IntentUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.PoiTipHolder;
import com.zenterio.kxb.activity.ChooseAreaActivity;
import com.zenterio.kxb.activity.CourseInfoActivity;
import com.zenterio.kxb.activity.SaleCourseInfoActivity;
import com.zenterio.kxb.activity.TuangouInfoActivity;
import com.zenterio.kxb.adapter.ClassTypeAdapter;
import com.zenterio.kxb.adapter.ChildSingleChoiceAdapter;
import com.zenterio.kxb.adapter.ClassListAdapter2;
import com.zenterio.kxb.adapter.TestChoiceAdapter;
import com.zenterio.kxb.adapter.CourseItemAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class CourseListFragment extends BaseEventFragment {
    /**
     * Rows of the sort popup, added once when that popup is first built; the row index doubles as
     * the sortType value sent to the server.
     */
    List<TestBean> smartRankItems = new ArrayList<>();
    List<selectRank> classTypes = new ArrayList<>();
    List<ArrayList<selectRank.ChildrenBeanX>> classNameLists = new ArrayList<>();
    List<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> classSubsectionLists = new ArrayList<>();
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
    TestChoiceAdapter smartRankAdapter;
    ClassTypeAdapter typeAdapter;
    ClassListAdapter2 nameAdapter;
    ChildSingleChoiceAdapter subsectionAdapter;
    CustomPopupWindow smartRankPopup;
    CustomPopupWindow classTypePopup;
    RecyclerView smartRankRecycler;
    RecyclerView classTypeRecycler;
    RecyclerView classNameRecycler;
    RecyclerView classSubsectionRecycler;
    TextView smartRankSubmit;
    TextView smartRankReset;
    TextView classSubmit;
    TextView classReset;
    @BindView(R.id.recycler_classlist)
    RecyclerView recyclerClasslist;
    @BindView(R.id.list_classlist)
    ListView listClasslist;
    /**
     * These three flags gate the first load. It runs once, when whichever of setUserVisibleHint or
     * onCreateView comes last finds both the visible and the created flag true.
     */
    boolean visibleToUser = false;
    boolean viewCreated = false;
    boolean firstLoad = true;
    private View rootView;
    CourseItemAdapter courseAdapter;
    /**
     * Next page to request, starting at 1. It is advanced only after a non-empty response and
     * reset to 1 whenever a filter or the location changes, so the next response replaces the list
     * instead of appending to it.
     */
    private int pageIndex = 1;
    private EndlessLoadingAdapter endlessAdapter;
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            loadClassList();
        }
    };
    private String smartRankLabel;
    private String classLabel;
    private double latitude;
    private double longitude;
    /**
     * Class-type tree parsed from the bundled JSON and flattened by level: classNameData[i] holds
     * the second-level entries of type i, and classSubsectionData[i][j] holds the third-level
     * entries under entry j of type i.
     */
    private ArrayList<selectRank> classTypeData = new ArrayList<>();
    private ArrayList<ArrayList<selectRank.ChildrenBeanX>> classNameData = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> classSubsectionData = new ArrayList<>();
    private Disposable disposable;
    /**
     * Filter values sent with every request. Selecting a higher level resets the lower ones to 0,
     * so a stale sub-filter never outlives a change of its parent.
     */
    int sortType = 0;
    int typeOne = 0;
    int typeTwo = 0;
    int typeThree = 0;
    /**
     * Index of the last tapped top-level type. The second-level click handler uses it to pick
     * which branch of classSubsectionData to show.
     */
    int selectedTypeIndex;
    int nameFilterIndex;
    int subsectionFilterIndex;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        loadWhenVisible();
    }

    /**
     * Clearing firstLoad after the call keeps later visibility changes from reloading page 1 over
     * a list the user may already have scrolled.
     */
    private void loadWhenVisible() {
        if (viewCreated && visibleToUser && firstLoad) {
            loadClassList();
            firstLoad = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_trical_class_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
            loadWhenVisible();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets viewCreated before onCreateView calls loadWhenVisible, so a fragment that is already
     * visible loads immediately. The starting coordinates come from LocationManager once here;
     * afterwards only onEvent changes them.
     */
    private void initViews() {
        viewCreated = true;
        latitude = LocationManager.getInstance().getLat();
        longitude = LocationManager.getInstance().getLng();
        // The course adapter is wrapped in an endless-loading adapter that calls endlessListener,
        // and so loadClassList, when more rows are wanted. The ListView therefore shows the
        // wrapper, not courseAdapter directly.
        courseAdapter = new CourseItemAdapter(getActivity(), R.layout.item_course);
        endlessAdapter = new EndlessLoadingAdapter(context, courseAdapter, endlessListener, false);
        listClasslist.setAdapter(endlessAdapter);
        listClasslist.setEmptyView(empty_view);
        tvLocation.setText(LocationManager.getInstance().getGaodeCurrentLocation().getStreet());
        listClasslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = null;
                // The wrapper adapter returns the course bean for a row position, which is why the
                // cast is taken from adapterView rather than from courseAdapter.
                WGetCourseListResp.ItemBean itemBean = (WGetCourseListResp.ItemBean) adapterView.getItemAtPosition(i);
                // activitytype picks the detail screen: 1 opens the sale page, 2 the group-buy
                // page, 0 the plain course page. Any other value leaves intent null and the tap
                // is ignored.
                if (itemBean.getActivitytype() == 1) {
                    intent = new Intent(context, SaleCourseInfoActivity.class);
                } else if (itemBean.getActivitytype() == 2) {
                    intent = new Intent(context, TuangouInfoActivity.class);
                } else if (itemBean.getActivitytype() == 0) {
                    intent = new Intent(context, CourseInfoActivity.class);
                }
                if (intent == null) {
                    return;
                }
                intent.putExtra("extra_id", itemBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests 20 rows of the page in pageIndex, using the current city, the coordinates and the
     * filter fields. The category id is always sent as 0.
     */
    private void loadClassList() {
        WGetClassListReq wGetClassListReq = new WGetClassListReq();
        wGetClassListReq.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        wGetClassListReq.setLat(latitude);
        wGetClassListReq.setLng(longitude);
        wGetClassListReq.setSortType(sortType);
        wGetClassListReq.setTypeone(typeOne);
        wGetClassListReq.setTypetwo(typeTwo);
        wGetClassListReq.setTypethree(typeThree);
        wGetClassListReq.setCid(0L);
        wGetClassListReq.setPageIndex(pageIndex);
        wGetClassListReq.setPageSize(20);
        // Each call disposes the previous subscription and overwrites this field. Only the latest
        // subscription is disposed in onDestroy.
        RxUtils.dispose(disposable);
        disposable = getRestMethod().WZhaoXueLessonGetListRequest(wGetClassListReq)
                .compose(RxUtils.<RESTResult<WGetCourseListResp>>io_main())
                .subscribe(new Consumer<RESTResult<WGetCourseListResp>>() {
                    @Override
                    public void accept(RESTResult<WGetCourseListResp> wGetClassListResp) throws Exception {
                        showProgress(false);
                        List<WGetCourseListResp.ItemBean> itemList = wGetClassListResp.getData().getItem();
                        // Page 1 means a fresh query, so the old rows are cleared before anything
                        // is appended. This also happens when page 1 comes back empty, which
                        // leaves the empty view showing.
                        if (pageIndex == 1) {
                            courseAdapter.removeAllData();
                        }
                        // An empty page marks the end of the data and does not advance pageIndex.
                        if (itemList == null || itemList.size() == 0) {
                            endlessAdapter.complete(true);
                            return;
                        }
                        courseAdapter.addData(wGetClassListResp.getData().getItem());
                        pageIndex++;
                        // A short page also ends loading. For example, a full page of 20 rows
                        // moves pageIndex from 1 to 2 and keeps loading on; a page of 7 rows
                        // passes true and stops further requests.
                        endlessAdapter.complete(itemList.size() < 20);
                    }
                }, new ErrorConsumer());
    }

    @OnClick({R.id.tv_young, R.id.tv_smartrank, R.id.tv_location})
    public void onViewClicked(View view) {
        Drawable drawableUp = getResources().getDrawable(R.mipmap.ic_triangle_up_yellow);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        Drawable drawableDown = getResources().getDrawable(R.mipmap.ic_triangle_down_black);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        switch (view.getId()) {
            case R.id.tv_young:
                tvYoung.setTextColor(Color.parseColor("#F1B924"));
                tvSmartrank.setTextColor(Color.parseColor("#353535"));
                tvYoung.setCompoundDrawables(null, null, drawableUp, null);
                tvSmartrank.setCompoundDrawables(null, null, drawableDown, null);
                showClassTypePopup();
                break;
            case R.id.tv_smartrank:
                tvYoung.setTextColor(Color.parseColor("#353535"));
                tvSmartrank.setTextColor(Color.parseColor("#F1B924"));
                tvYoung.setCompoundDrawables(null, null, drawableDown, null);
                tvSmartrank.setCompoundDrawables(null, null, drawableUp, null);
                showSmartRankPopup();
                break;
            case R.id.tv_location:
                // The location tab only opens the area picker. The chosen place comes back through
                // onEvent, not through this call.
                IntentUtils.startActivity(getActivity(), ChooseAreaActivity.class, new String[]{"flag", "class"});
                break;
        }
    }

    /**
     * On the first call this builds the popup, wires its buttons and the three linked lists, and
     * shows it under the rank bar. Later calls only re-show the same instance, so the current
     * selections and adapters survive between openings.
     */
    private void showClassTypePopup() {
        if (classTypePopup == null) {
            classTypePopup = new CustomPopupWindow.CustomPopupWindowBuilder(getActivity())
                    .setContentView(R.layout.popu_youngrank)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setBackgroundtransprent(true)
                    .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
                    .builder()
                    .showAsLaction(rlRank);
            // The submit and reset buttons come from the popup's inflated layout by id, so both
            // popups can reuse the same ids tv_submit and tv_reset.
            classSubmit = (TextView) classTypePopup.getItemView(R.id.tv_submit);
            classReset = (TextView) classTypePopup.getItemView(R.id.tv_reset);
            classSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submit copies the most specific label picked into the tab and reloads from
                    // page 1 with the current type fields.
                    classTypePopup.dismiss();
                    Logger.i("typeone=" + typeOne + ",typetwo=" + typeTwo + ",typethree=" + typeThree);
                    pageIndex = 1;
                    tvYoung.setText(classLabel);
                    loadClassList();
                }
            });
            classReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset clears the selections and the two lower lists and returns the fields
                    // and label to their defaults. It does not reload or touch the tab text; that
                    // waits for submit.
                    typeAdapter.resetmSelectedPos();
                    nameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    nameAdapter.clearData();
                    subsectionAdapter.clearData();
                    typeOne = 0;
                    typeTwo = 0;
                    typeThree = 0;
                    classLabel = "全部类型";
                }
            });
            // The tree is read from a bundled JSON file only once, because this block runs only
            // while classTypePopup is null.
            String json = new com.velrovio.mybase.util.JsonUtils().getJson(context, "selectRank.json");
            classTypeData = parseData(json);
            for (int i = 0; i < classTypeData.size(); i++) {
                ArrayList<selectRank.ChildrenBeanX> children = new ArrayList<>();
                ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>> children2 = new ArrayList<>();
                for (int j = 0; j < classTypeData.get(i).getChildren().size(); j++) {
                    children.add(classTypeData.get(i).getChildren().get(j));
                    ArrayList<selectRank.ChildrenBeanX.ChildrenBean> children3 = new ArrayList<>();
                    // A second-level entry with null or no children still gets an empty list, so
                    // classSubsectionData[i][j] always exists and matches classNameData[i] index
                    // for index.
                    if (classTypeData.get(i).getChildren().get(j).getChildren() != null && classTypeData.get(i).getChildren().get(j).getChildren().size() != 0) {
                        for (int k = 0; k < classTypeData.get(i).getChildren().get(j).getChildren().size(); k++) {
                            children3.add(classTypeData.get(i).getChildren().get(j).getChildren().get(k));
                        }
                    }
                    children2.add(children3);

                }
                classNameData.add(children);
                classSubsectionData.add(children2);
            }
            classTypeRecycler = (RecyclerView) classTypePopup.getItemView(R.id.list_classtype);
            classTypeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            classNameRecycler = (RecyclerView) classTypePopup.getItemView(R.id.list_classname);
            classNameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            classSubsectionRecycler = (RecyclerView) classTypePopup.getItemView(R.id.list_classsubsection);
            classSubsectionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            typeAdapter = new ClassTypeAdapter(classTypeData, getActivity(), classTypeRecycler);
            classTypeRecycler.setAdapter(typeAdapter);
            nameAdapter = new ClassListAdapter2(getActivity(), classNameRecycler);
            classNameRecycler.setAdapter(nameAdapter);
            subsectionAdapter = new ChildSingleChoiceAdapter(getActivity(), classSubsectionRecycler);
            classSubsectionRecycler.setAdapter(subsectionAdapter);
            // Choosing a type fills the second list with that type's entries, empties the third
            // list, and sets typeOne while sending 0 for the lower levels. For example, tapping
            // type 2 loads classNameData.get(2) and stores selectedTypeIndex = 2.
            typeAdapter.setOnItemClickListener(new ClassTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    nameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    nameAdapter.setNewDatas(classNameData.get(position));
                    subsectionAdapter.clearData();
                    selectedTypeIndex = position;
                    classLabel = typeAdapter.data.get(position).getLabel();
                    typeOne = typeAdapter.getItemValue(position);
                    typeTwo = 0;
                    typeThree = 0;
                }
            });
            // The position is relative to the second list, so the third-level entries come from
            // the branch of the last chosen type:
            // classSubsectionData.get(selectedTypeIndex).get(position).
            nameAdapter.setOnItemClickListener(new ClassListAdapter2.OnClassItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    subsectionAdapter.resetmSelectedPos();
                    subsectionAdapter.setNewDatas(classSubsectionData.get(selectedTypeIndex).get(position));
                    typeTwo = nameAdapter.getItemValue(position);
                    classLabel = nameAdapter.items.get(position).getLabel();
                    typeThree = 0;
                }
            });
            // Only the third level changes here. The label takes the third-level name, so submit
            // shows the deepest level chosen.
            subsectionAdapter.setOnItemClickListener(new ChildSingleChoiceAdapter.OnChildItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    typeThree = subsectionAdapter.getItemValue(position);
                    classLabel = subsectionAdapter.items.get(position).getLabel();
                }
            });
            // The grey overlay fades in over 200 ms when the popup opens and fades out when it is
            // dismissed by submit, by a tap outside, or otherwise.
            classTypePopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                }
            });
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        } else {
            classTypePopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout, AnimationUtils.AnimationState.STATE_SHOW, 200);
        }
    }

    /**
     * Parses the JSON array element by element with Gson into top-level type beans. Any parse
     * error is printed and the entries read so far are returned, so a missing or malformed file
     * gives an empty or partial list rather than an exception.
     */
    public ArrayList<selectRank> parseData(String result) {//Gson 解析
        ArrayList<selectRank> selectRanks = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                selectRank selectRank = gson.fromJson(object.toString(), selectRank.class);
                selectRanks.add(selectRank);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectRanks;
    }

    /**
     * Built lazily like the class-type popup. The three sort rows are added only on this first
     * build, so they are never duplicated.
     */
    private void showSmartRankPopup() {
        if (smartRankPopup == null) {
            smartRankPopup = new CustomPopupWindow.CustomPopupWindowBuilder(getActivity())
                    .setContentView(R.layout.popu_smartrank)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .setBackgroundtransprent(true)
                    .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
                    .builder()
                    .showAsLaction(rlRank);
            smartRankSubmit = (TextView) smartRankPopup.getItemView(R.id.tv_submit);
            smartRankReset = (TextView) smartRankPopup.getItemView(R.id.tv_reset);
            smartRankSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smartRankPopup.dismiss();
                    Logger.i("SortTypeValue=" + smartRankAdapter.getmSelectedPos());
                    // The selected row index becomes the sort code. For example, picking the third
                    // row, "distance near to far", sends sortType 2, and the reset default row
                    // sends 0.
                    sortType = smartRankAdapter.getmSelectedPos();
                    smartRankLabel = smartRankAdapter.testBeans.get(smartRankAdapter.getmSelectedPos()).getName();
                    tvSmartrank.setText(smartRankLabel);
                    pageIndex = 1;
                    loadClassList();
                }
            });
            smartRankReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset only moves the selection back to the first row and resets the label.
                    // sortType and the tab text keep their old values until submit is pressed.
                    smartRankAdapter.resetmSelectedPos();
                    smartRankLabel = "智能排序";
                }
            });
            smartRankItems.add(new TestBean("智能排序", true));
            smartRankItems.add(new TestBean("评分  高-低", false));
            smartRankItems.add(new TestBean("距离  近-远", false));
            smartRankRecycler = (RecyclerView) smartRankPopup.getItemView(R.id.list_smartrank);
            smartRankRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            smartRankAdapter = new TestChoiceAdapter(smartRankItems, getActivity(), smartRankRecycler);
            smartRankRecycler.setAdapter(smartRankAdapter);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending response from touching adapters and views after the
        // fragment is destroyed.
        RxUtils.dispose(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiTipHolder poiTipHolder) {
        if (poiTipHolder.getType() == 1) {//来自POI检索
            PoiItem poiItem = poiTipHolder.getPoi();
            tvLocation.setText(poiItem.getTitle());
            pageIndex = 1;
            latitude = poiItem.getLatLonPoint().getLatitude();
            longitude = poiItem.getLatLonPoint().getLongitude();
        } else if (poiTipHolder.getType() == 2) {//来自输入提示
            Tip tip = poiTipHolder.getTip();
            tvLocation.setText(tip.getName());
            pageIndex = 1;
            latitude = tip.getPoint().getLatitude();
            longitude = tip.getPoint().getLongitude();
        }
        loadClassList();
    }

}
