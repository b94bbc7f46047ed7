/*
 * Shows a paged list of trial classes from the server, filtered by location, by a three-level
 * class-type choice and by a sort order. The first page is fetched lazily, once the view exists
 * and the fragment is visible, and later pages are pulled by the endless adapter's listener. Every
 * request is built from shared fields (pageIndex, sortType, typeOne..typeThree, latitude,
 * longitude). Popup handlers and the location event write those fields, and requestClassList reads
 * them. Each of the two filter popups is built on its first opening and reused after that. Their
 * submit buttons, and a location event, set pageIndex back to 1 and request again, so the reply
 * replaces the list.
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
import android.widget.LinearLayout;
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
import com.zenterio.kxb.activity.TrialClassInfoActivity;
import com.zenterio.kxb.adapter.ClassListViewAdapter;
import com.zenterio.kxb.adapter.ClassTypeAdapter;
import com.zenterio.kxb.adapter.ChildSingleChoiceAdapter;
import com.zenterio.kxb.adapter.ClassListAdapter2;
import com.zenterio.kxb.adapter.TestChoiceAdapter;
import com.zenterio.kxb.adapter.EndlessLoadingAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.selectRank;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WGetClassListReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.TestBean;
import com.zenterio.kxb.http.response.WGetClassListResp;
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

import static com.velrovio.mybase.util.AnimationUtils.AnimationState.STATE_HIDDEN;
import static com.velrovio.mybase.util.AnimationUtils.AnimationState.STATE_SHOW;

public class TricalClassListFragment extends BaseEventFragment {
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

    /**
     * The three sort choices shown in the sort popup, filled once when that popup is first built.
     * The selected row's index is sent as sortType, so the order of these rows fixes the codes 0,
     * 1 and 2.
     */
    List<TestBean> smartRankItems = new ArrayList<>();
    List<selectRank> sortTypeList = new ArrayList<>();
    List<ArrayList<selectRank.ChildrenBeanX>> classNameLists = new ArrayList<>();
    List<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> classSubsectionLists = new ArrayList<>();

    private View rootView;
    CustomPopupWindow smartRankPopup, classTypePopup;
    RecyclerView smartRankRecycler, classTypeRecycler, classNameRecycler, classSubsectionRecycler;

    TestChoiceAdapter smartRankAdapter;
    ClassTypeAdapter classTypeAdapter;
    ClassListAdapter2 classNameAdapter;
    ChildSingleChoiceAdapter subsectionAdapter;
    TextView smartRankSubmit,smartRankReset, classTypeSubmit, classTypeReset;
    ClassListViewAdapter classItemAdapter;
    private EndlessLoadingAdapter endlessAdapter;
    /**
     * Index of the top-level type last clicked; the second-column handler uses it to pick which
     * type's third-level lists to show.
     */
    int selectedTypeIndex;

    /**
     * Next page to request, counted from 1. It is set back to 1 whenever a filter or the location
     * changes, and it goes up only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Start from LocationManager in initView; after that only onEvent replaces them.
     */
    private double latitude, longitude;
    /**
     * typeLabel follows the deepest level chosen so far and reaches tvYoung only on submit;
     * sortLabel is copied to tvSmartrank on submit.
     */
    private String typeLabel, sortLabel;

    /**
     * Called by EndlessLoadingAdapter to load more rows; it fetches whatever pageIndex currently
     * holds with the current filters.
     */
    private EndlessListener endlessListener = new EndlessListener() {
        @Override
        public void onEndlessBegin() {
            requestClassList();
        }
    };

    /**
     * Top-level types parsed from the JSON file the first time the type popup opens.
     */
    private ArrayList<selectRank> sortTypeData = new ArrayList<>();
    /**
     * classNameData.get(i) holds the second-level items of type i, and
     * classSubsectionData.get(i).get(j) holds the third-level items of item j of type i; both are
     * built in the same loop so their indices line up.
     */
    private ArrayList<ArrayList<selectRank.ChildrenBeanX>> classNameData = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>>> classSubsectionData = new ArrayList<>();

    /**
     * These four codes are sent unchanged in every request and are written only by the popup click
     * handlers.
     */
    int sortType = 0;  // 默认0，智能排序
    int typeOne = 0; // 默认0，学科类型
    int typeTwo = 0; // 默认0，课程名称
    int typeThree = 0;  // 默认0，课程小节

    /**
     * Subscription of the most recent list request.
     */
    private Disposable disposable;

    public TricalClassListFragment() {
    }

    /**
     * Lazy-load flags: the first fetch needs both the visibility hint and the inflated view, and
     * firstLoad makes it happen once per fragment instance.
     */
    boolean visibleToUser=false;
    boolean viewReady=false;
    boolean firstLoad=true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser=isVisibleToUser;
        loadOnVisible();
    }

    /**
     * Called from both setUserVisibleHint and onCreateView because either may come first. If the
     * hint arrives first, viewReady is still false and nothing happens; onCreateView then calls
     * this again and the request fires.
     */
    private void loadOnVisible(){
        if (viewReady&&visibleToUser&&firstLoad){
            requestClassList();
            firstLoad=false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, initView and the lazy-load check run only on
        // the first call; later calls return the same view.
        if (rootView == null) {
            rootView =inflater.inflate(R.layout.fragment_trical_class_list, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            loadOnVisible();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Set before onCreateView calls loadOnVisible, so a hint that has already arrived can
        // trigger the first load.
        viewReady=true;
        latitude = LocationManager.getInstance().getLat();
        longitude = LocationManager.getInstance().getLng();

        classItemAdapter = new ClassListViewAdapter(getActivity(), R.layout.item_tricalclass);
        // The endless adapter wraps the row adapter; rows are added to classItemAdapter and the
        // endless adapter is told when a page is done.
        endlessAdapter = new EndlessLoadingAdapter(context, classItemAdapter, endlessListener, false);
        listClasslist.setAdapter(endlessAdapter);
        listClasslist.setEmptyView(empty_view);

        /**地区名称*/
        tvLocation.setText(LocationManager.getInstance().getGaodeCurrentLocation().getStreet());

        listClasslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are cast straight to ItemBean, and the id is passed under "extra_id" to
                // the detail screen.
                WGetClassListResp.ItemBean itemBean = (WGetClassListResp.ItemBean) parent.getItemAtPosition(position);
                Intent i =new Intent(context, TrialClassInfoActivity.class);
                i.putExtra("extra_id", itemBean.getId());
                startActivity(i);
            }
        });
    }

    /**
     * Builds the request from the current filter fields and coordinates, with city from
     * LocationManager, cid fixed at 0 and 20 rows per page.
     */
    private void requestClassList() {
        WGetClassListReq req = new WGetClassListReq();
        req.setCityId(LocationManager.getInstance().getCurrentCity().getId());
        req.setLat(latitude);
        req.setLng(longitude);
        req.setSortType(sortType);
        req.setTypeone(typeOne);
        req.setTypetwo(typeTwo);
        req.setTypethree(typeThree);
        req.setCid(0);
        req.setPageIndex(pageIndex);
        // The size check in the reply handler also uses 20 and must stay equal to this.
        req.setPageSize(20);

        // Any earlier request still in flight is disposed, so only the latest reply is applied
        // and onDestroy disposes only the most recent request.
        RxUtils.dispose(disposable);
        disposable = getApi().WGetClassListRequest(req)
            .compose(RxUtils.io_main())
            .subscribe(new Consumer<RESTResult<WGetClassListResp>>() {
                @Override
                public void accept(RESTResult<WGetClassListResp> result) throws Exception {
                    showProgress(false);
                    List<WGetClassListResp.ItemBean> dataList = result.getData().getItem();
                    // A page-1 reply clears the old rows first, so a new filter replaces the list;
                    // later pages are appended.
                    if (pageIndex == 1) {
                        classItemAdapter.removeAllData();
                    }
                    if (dataList != null && dataList.size() != 0) {
                        classItemAdapter.addData(result.getData().getItem());
                        // pageIndex goes up only here, so an empty page or an error leaves it
                        // unchanged and the next call asks for the same page again.
                        pageIndex++;
                        // Passes true for a short page and false for a full one; for example 13
                        // rows gives true, while 20 rows gives false and leaves room for one more
                        // request.
                        endlessAdapter.complete(dataList.size() < 20);
                    } else {
                        // An empty or null item list also completes with true, without adding rows
                        // or moving pageIndex.
                        endlessAdapter.complete(true);
                    }
                }
            }, new ErrorConsumer());
    }

    /**
     * Each click builds new arrow drawables. setBounds is needed because setCompoundDrawables
     * draws a drawable at its own bounds. The tapped header is shown in yellow with the up arrow,
     * and the other header is set back to dark gray with the down arrow.
     */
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
                tvYoung.setCompoundDrawables(null,null, drawableUp,null);
                tvSmartrank.setCompoundDrawables(null,null,drawableDown,null);
                showClassTypePopup();
                break;
            case R.id.tv_smartrank:
                tvYoung.setTextColor(Color.parseColor("#353535"));
                tvSmartrank.setTextColor(Color.parseColor("#F1B924"));
                tvYoung.setCompoundDrawables(null,null,drawableDown,null);
                tvSmartrank.setCompoundDrawables(null,null, drawableUp, null);
                showSmartRankPopup();
                break;
            case R.id.tv_location:
                IntentUtils.startActivity(getActivity(), ChooseAreaActivity.class, new String[]{"flag", "class"});
                break;
        }
    }

    /**
     * 选择课程popup
     */
    private void showClassTypePopup() {
        // The first call builds the popup, wires its buttons, parses the type tree and creates the
        // three column adapters. Later calls only show it again, so the selections made in the
        // adapters and fields stay across dismissals.
        if (classTypePopup == null) {
            classTypePopup = new CustomPopupWindow.CustomPopupWindowBuilder(getActivity())
                .setContentView(R.layout.popu_youngrank)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setBackgroundtransprent(true)
                .setAnimationStyle(R.style.smartrankpopwindow_anim_style)
                .builder()
                .showAsLaction(rlRank);
            classTypeSubmit = (TextView) classTypePopup.getItemView(R.id.tv_submit);

            classTypeReset = (TextView) classTypePopup.getItemView(R.id.tv_reset);
            // The filter fields are already updated by the column clicks; submit only shows the
            // label and fetches page 1 with them.
            classTypeSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    classTypePopup.dismiss();
                    Logger.i("typeone=" + typeOne + ",typetwo=" + typeTwo + ",typethree=" + typeThree);
                    pageIndex = 1;
                    tvYoung.setText(typeLabel);
                    requestClassList();
                }
            });

            // Reset clears the column highlights and the lower two columns and sets the codes to
            // 0, but sends nothing; the cleared filter applies only after submit.
            classTypeReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    classTypeAdapter.resetmSelectedPos();
                    classNameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    classNameAdapter.clearData();
                    subsectionAdapter.clearData();
                    typeOne = typeTwo = typeThree = 0;
                    typeLabel = "全部类型";
                }
            });

            // Parsed only here, inside the first-build branch, so classNameData and
            // classSubsectionData are filled once.
            sortTypeData = parseData(new com.velrovio.mybase.util.JsonFileUtil().getJson(context, "selectRank.json")); //用Gson直接转换成实体

            // Splits the tree into the parallel lists. For example, if type 0 has children A (with
            // a1 and a2) and B (with none), classNameData gets [A, B] and classSubsectionData gets
            // [[a1, a2], []].
            for (int i = 0; i < sortTypeData.size(); i++) {
                ArrayList<selectRank.ChildrenBeanX> thridLevel = new ArrayList<>();
                ArrayList<ArrayList<selectRank.ChildrenBeanX.ChildrenBean>> forthLevel = new ArrayList<>();
                for (int j = 0; j < sortTypeData.get(i).getChildren().size(); j++) {
                    thridLevel.add(sortTypeData.get(i).getChildren().get(j));
                    ArrayList<selectRank.ChildrenBeanX.ChildrenBean> forthLevelItems = new ArrayList<>();
                    // A child with no grandchildren still adds an empty list, so index j in
                    // classSubsectionData stays aligned with index j in classNameData.
                    if (sortTypeData.get(i).getChildren().get(j).getChildren() != null&& sortTypeData.get(i).getChildren().get(j).getChildren().size()!=0){
                        for (int k = 0; k < sortTypeData.get(i).getChildren().get(j).getChildren().size(); k++) {
                            forthLevelItems.add(sortTypeData.get(i).getChildren().get(j).getChildren().get(k));
                        }
                    }
                    forthLevel.add(forthLevelItems);
                }
                thridLevel.size();
                forthLevel.size();
                classNameData.add(thridLevel);
                classSubsectionData.add(forthLevel);
            }
            classTypeRecycler = (RecyclerView) classTypePopup.getItemView(R.id.list_classtype);
            classTypeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            classNameRecycler = (RecyclerView) classTypePopup.getItemView(R.id.list_classname);
            classNameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            classSubsectionRecycler = (RecyclerView) classTypePopup.getItemView(R.id.list_classsubsection);
            classSubsectionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            // Only the first column gets its data here; the second and third columns are filled
            // through setNewDatas when items are clicked.
            classTypeAdapter = new ClassTypeAdapter(sortTypeData, getActivity(), classTypeRecycler);
            classTypeRecycler.setAdapter(classTypeAdapter);
            classNameAdapter = new ClassListAdapter2(getActivity(), classNameRecycler);
            classNameRecycler.setAdapter(classNameAdapter);
            subsectionAdapter = new ChildSingleChoiceAdapter(getActivity(), classSubsectionRecycler);
            classSubsectionRecycler.setAdapter(subsectionAdapter);

            // Choosing a type clears the lower selections, loads that type's second-level items
            // and empties the third column. typeTwo and typeThree go back to 0, so an earlier
            // deeper choice is not sent with the new type.
            classTypeAdapter.setOnItemClickListener(new ClassTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    classNameAdapter.resetmSelectedPos();
                    subsectionAdapter.resetmSelectedPos();
                    classNameAdapter.setNewDatas(classNameData.get(position));
                    subsectionAdapter.clearData();
                    selectedTypeIndex = position;

                    typeLabel = classTypeAdapter.data.get(position).getLabel();
                    typeOne = classTypeAdapter.getItemValue(position);
                    typeTwo = typeThree = 0;
                }
            });

            // selectedTypeIndex matches the items in this column, because the only setNewDatas
            // call for it is in the top-level handler, which also sets that index.
            classNameAdapter.setOnItemClickListener(new ClassListAdapter2.OnClassItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    subsectionAdapter.resetmSelectedPos();
                    subsectionAdapter.setNewDatas(classSubsectionData.get(selectedTypeIndex).get(position));

                    typeLabel = classNameAdapter.items.get(position).getLabel();
                    typeTwo = classNameAdapter.getItemValue(position);
                    typeThree = 0;
                }
            });

            // A third-level click changes only typeThree and the label; the two higher codes keep
            // their values.
            subsectionAdapter.setOnItemClickListener(new ChildSingleChoiceAdapter.OnChildItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    typeThree = subsectionAdapter.getItemValue(position);
                    typeLabel = subsectionAdapter.items.get(position).getLabel();
                }
            });

            // The gray overlay fades in each time the popup opens and fades out on every
            // dismissal, including a tap outside.
            classTypePopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout, STATE_HIDDEN, 200);
                }
            });
            AnimationUtils.showAndHiddenAnimation(grayLayout, STATE_SHOW, 200);
        } else {
            classTypePopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout, STATE_SHOW, 200);
        }
    }

    /**
     * Converts each element of the JSON array to a selectRank with Gson. On any failure the stack
     * trace is printed and the entries parsed so far are returned, so the result may be partial or
     * empty.
     */
    public ArrayList<selectRank> parseData(String data) {
        ArrayList<selectRank> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < array.length(); i++) {
                selectRank selectRank;
                JSONObject object = array.optJSONObject(i);
                selectRank = gson.fromJson(object.toString(), selectRank.class);
                list.add(selectRank);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 智能排序popup
     */
    private void showSmartRankPopup() {
        // Built on the first call and only shown again later, like the type popup; the chosen row
        // stays selected in the adapter.
        if (smartRankPopup == null) {
            smartRankPopup = new CustomPopupWindow.CustomPopupWindowBuilder(getActivity())
                .setContentView(R.layout.popu_smartrank)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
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
                public void onClick(View v) {
                    // The chosen row index becomes sortType directly. For example, picking the
                    // third row sends 2; the header shows that row's name, and page 1 is fetched
                    // again.
                    smartRankPopup.dismiss();
                    Logger.i("SortTypeValue="+smartRankAdapter.getmSelectedPos());
                    sortType =  smartRankAdapter.getmSelectedPos();
                    sortLabel = smartRankAdapter.testBeans.get(smartRankAdapter.getmSelectedPos()).getName();
                    tvSmartrank.setText(sortLabel);
                    pageIndex = 1;
                    requestClassList();
                }
            });

            // Reset only changes the adapter selection and sortLabel; sortType and the header keep
            // their values until submit.
            smartRankReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartRankAdapter.resetmSelectedPos();
                    sortLabel = "智能排序";
                }
            });
            // Added only once, because this code runs only while building the popup. Only the
            // first row is created with true, and it matches the default sortType of 0.
            smartRankItems.add(new TestBean("智能排序",true));
            smartRankItems.add(new TestBean("评分  高-低",false));
            smartRankItems.add(new TestBean("距离  近-远",false));
            smartRankRecycler = (RecyclerView) smartRankPopup.getItemView(R.id.list_smartrank);
            smartRankRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            smartRankAdapter = new TestChoiceAdapter(smartRankItems, getActivity(),smartRankRecycler);
            smartRankRecycler.setAdapter(smartRankAdapter);

            smartRankPopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtils.showAndHiddenAnimation(grayLayout, STATE_HIDDEN, 200);
                }
            });
            AnimationUtils.showAndHiddenAnimation(grayLayout, STATE_SHOW, 200);
        } else {
            smartRankPopup.showAsLaction(rlRank);
            AnimationUtils.showAndHiddenAnimation(grayLayout, STATE_SHOW, 200);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i("TricalClassListFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the last request's reply handler from running after the fragment is
        // gone.
        RxUtils.dispose(disposable);
        Logger.i("TricalClassListFragment onDestroy");
    }

    /**
     * Runs on the main thread. Type 1 carries a PoiItem and type 2 a Tip; both change the shown
     * name and the coordinates and go back to page 1. For any other type nothing changes before
     * the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiTipHolder holder) {
        if (holder.getType() == 1) {
            PoiItem poi = holder.getPoi();
            tvLocation.setText(poi.getTitle());
            pageIndex = 1;
            latitude = poi.getLatLonPoint().getLatitude();
            longitude = poi.getLatLonPoint().getLongitude();

        } else if (holder.getType() == 2) {
            Tip tip = holder.getTip();
            tvLocation.setText(tip.getName());
            pageIndex = 1;
            latitude = tip.getPoint().getLatitude();
            longitude = tip.getPoint().getLongitude();
        }

        requestClassList();
    }
}
