/*
 * Lets the user pick a place, starting from their current position. An AMap location client gets a
 * fix and shows the city and street. It then starts a POI search within 5000 m that fills the
 * nearby list. Typing in the search box sends input-tip queries limited to the located city, and
 * these fill the second list. Tapping an entry in either list posts it on EventBus, then closes
 * the screen. The event is a SchoolPoiTipHolder when the "flag" extra is "school" and a
 * PoiTipHolder otherwise, with 1 marking a POI and 2 a tip. The city set by the location callback
 * is the one the tip queries use.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.PoiTipHolder;
import com.zenterio.kxb.event.SchoolPoiTipHolder;
import com.zenterio.kxb.adapter.PoiItemAdapter;
import com.zenterio.kxb.adapter.TipSearchAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.manager.CityLocationHelper;
import com.zenterio.kxb.manager.LocationManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAreaActivity extends BaseActivity implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_relocation)
    TextView tvRelocation;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.recycler_searcharea)
    RecyclerView recyclerSearcharea;
    @BindView(R.id.recycler_vicinage)
    RecyclerView recyclerVicinage;

    private CityLocationHelper manager;
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    PoiItemAdapter vicinityAdapter;
    TipSearchAdapter searchAdapter;
    private static final int REQUEST_CODE = 111;
    /**
     * Page index for the nearby search; it stays 0, so only the first page of 10 results is
     * requested.
     */
    int pageNum = 0;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    private AMapLocationListener locationListener = null;
    /**
     * Set from each location fix and read by every input-tip query; it is null until the first fix
     * arrives.
     */
    String city;
    /**
     * Read from the intent in initAdapters; it decides which event type the item clicks post.
     */
    String flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area);
        unbinder = ButterKnife.bind(this);
        setTitle("选择地区");
        hideActionBarShadow();
        // The adapters are set up before locating starts, so the POI callback always finds
        // vicinityAdapter ready to fill.
        initAdapters();
        /**
         * 高德地图
         */

        initLocation();
        // Starts repeating location updates; the listener stops them after the first result, and
        // tv_relocation starts them again.
        locationClient.startLocation();
    }

    /**
     * 初始化适配器和控件点击
     */
    private void initAdapters() {
        flag = getIntent().getStringExtra("flag");

        //隐藏键盘
        View view = getCurrentFocus();
        // Closes any soft keyboard left open by a focused view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //周围地点的列表初始化
        recyclerVicinage.setLayoutManager(new LinearLayoutManager(this));
        vicinityAdapter = new PoiItemAdapter(R.layout.item_vicinity);
        recyclerVicinage.setAdapter(vicinityAdapter);
        vicinityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // The nearby list holds PoiItem objects, so this cast matches vicinityAdapter's
              // data; the holder gets type 1.
              PoiItem item = (PoiItem) adapter.getData().get(position);
                if (TextUtils.equals(flag,"school")) {
                    //发送结果
                    EventBus.getDefault().post(new SchoolPoiTipHolder(item, 1));
                }else {
                    EventBus.getDefault().post(new PoiTipHolder(item, 1));
                }
                finish();
            }
        });

        //输入搜索地点的列表初始化
        recyclerSearcharea.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new TipSearchAdapter(R.layout.item_address);
        recyclerSearcharea.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The search list holds Tip objects from onGetInputtips; the holder gets type 2,
                // so receivers can tell the two kinds apart.
                Tip tip = (Tip) adapter.getData().get(position);
                if (TextUtils.equals(flag,"school")) {
                    //发送结果
                    EventBus.getDefault().post(new SchoolPoiTipHolder(tip, 2));
                }else {
                    EventBus.getDefault().post(new PoiTipHolder(tip, 2));
                }
                finish();
            }
        });
        edSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * 高德地图定位初始化
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        if (locationListener == null) {
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A null fix also stops the client, so the screen waits for a tap on
                    // tv_relocation instead of retrying.
                    if (null != location) {
                        // The fix is shared through LocationManager before the labels and the
                        // nearby search are updated.
                        LocationManager.getInstance().setCurrentLocation(location);
                        tvAdress.setText(location.getStreet());
                        tvCity.setText(location.getCity());
                        // Stopping here turns the repeating client into a single fix per start.
                        locationClient.stopLocation();
                        city = location.getCity();
                        //关键字查询
                        poiQuery = new PoiSearch.Query("", "商务住宅|生活服务",
                                location.getCity());
                        //设置每页最多返回多少条poiitem
                        poiQuery.setPageSize(10);
                        //设置查询页码
                        poiQuery.setPageNum(pageNum);
                        //构造PoiSearch对象，并设置监听
                        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                        // The query has an empty keyword, so matches come from its type string and
                        // from the 5000 m circle around the fix set below, 10 per page.
                        poiSearch = new PoiSearch(ChooseAreaActivity.this, poiQuery);
                        poiSearch.setOnPoiSearchListener(ChooseAreaActivity.this);
                        //设置搜索边界，检索范围为给定点的，5km之内的点
                        poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));
                        // Runs asynchronously; results arrive in onPoiSearched on this activity.
                        poiSearch.searchPOIAsyn();
                        poiQuery = null;
                    } else {
                        locationClient.stopLocation();
                    }

                }
            };
        }
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 输入提示监听
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box, including one just cleared by search_delete, hides the tip list and
            // the delete icon and closes the keyboard.
            if (TextUtils.isEmpty(s)) {
                recyclerSearcharea.setVisibility(View.GONE);
                searchDelete.setVisibility(View.GONE);
                //隐藏软键盘
                InputMethodManager inputMethodManager;
                inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                View vc = getCurrentFocus();
                if (vc != null) {
                    inputMethodManager.hideSoftInputFromWindow(vc.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

            } else {
                searchDelete.setVisibility(View.VISIBLE);
                recyclerSearcharea.setVisibility(View.VISIBLE);
                // Every edit sends a new asynchronous request restricted to city by
                // setCityLimit(true); the answer is shown by onGetInputtips.
                InputtipsQuery inputtipsQuery = new InputtipsQuery(s.toString(), city);
                inputtipsQuery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(ChooseAreaActivity.this, inputtipsQuery);
                inputTips.setInputtipsListener(ChooseAreaActivity.this);//输入提示请求的监听器
                inputTips.requestInputtipsAsyn();//发送异步查询请求
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createLocationOption() {
        // Repeating high-accuracy mode with address lookup, a fix every 2000 ms and a 30000 ms
        // network timeout; the street and city labels depend on setNeedAddress(true).
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        locationOption.setGpsFirst(false);//设置是否gps优先
        locationOption.setHttpTimeOut(30000);//设置网络请求超时时间
        locationOption.setInterval(2000);//设置定位间隔
        locationOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        locationOption.setOnceLocation(false);//设置是否单次定位
        locationOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the HTTP protocol choice applies beyond this option object to
        // AMap location in the whole process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        locationOption.setSensorEnable(false);//设置是否使用传感器
        locationOption.setWifiScan(true); //设置是否开启wifi扫描
        locationOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return locationOption;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.search_delete, R.id.tv_search, R.id.tv_relocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both labels are cleared so that no stale place is shown while the new fix is
            // pending.
            case R.id.tv_relocation://重新定位
                Logger.i("tv_relocation");
                tvCity.setText("");
                tvAdress.setText("");
                locationClient.startLocation();
                break;
            case R.id.search_delete:
                //删除
                edSearch.setText("");
                break;
            case R.id.tv_search:
                //搜索
                if (TextUtils.isEmpty(edSearch.getText())) {
                    showToast("请输入搜索名称");
                }
                break;
        }
    }

    /*
* POI搜索结果回调
* */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // rcode is not checked: any result with a POI list replaces the nearby list, and a null
        // result leaves it as it was.
        if (result != null && result.getPois() != null) {
            Logger.i("onPoiSearched,size=" + result.getPois().size());
            vicinityAdapter.setNewData(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /*
    * 搜索提示回调
    * */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A null list leaves the current tips on screen.
        if (tipList == null) return;
        recyclerSearcharea.setVisibility(View.VISIBLE);
        // The adapter receives the trimmed current text together with the new tips.
        searchAdapter.setKeyWord(edSearch.getText().toString().trim());
        searchAdapter.setNewData(tipList);
    }
}
