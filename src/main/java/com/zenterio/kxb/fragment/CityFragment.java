/*
 * Shows a sticky-header list of cities and, when the user taps one, acts on it according to the
 * integer type passed to getInstance: type 1 stores it as the study city and posts a CityHolder
 * event, type 0 stores it as the home city and posts a HomeCityHolder event, and type 2 opens
 * MainActivity, with the first two also finishing the host activity. Alongside the list it runs an
 * AMap location client that fills in the current city. The client is built only once location
 * permission is available, either right away in onActivityCreated or later in the
 * permission-granted callback. It is torn down in onDestroyView.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velrovio.mybase.util.AnimationUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.CityHolder;
import com.zenterio.kxb.event.HomeCityHolder;
import com.zenterio.kxb.activity.MainActivity;
import com.zenterio.kxb.adapter.GlobalCityAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.bean.GlobalCity;
import com.zenterio.kxb.manager.CityLocationHelper;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CityFragment extends BaseFragment {

    /**
     * Request code shared by the permission request and both annotated permission callbacks, so
     * all three must keep the same value.
     */
    private static final int REQUEST_CODE_LOCATION = 111;
    /**
     * Read from the "extra_id" argument and -1 when absent; any value other than 0, 1 or 2 makes a
     * city tap do nothing.
     */
    private int fromType;

    @BindView(R.id.city_list)
    StickyListHeadersListView listViewCity;
    private GlobalCityAdapter cityAdapter;

    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.location_title)
    TextView locationTitle;
    @BindView(R.id.location_change)
    TextView locationChange;
    @BindView(R.id.img_location_change)
    ImageView imgLocationChange;
    @BindView(R.id.ll_location_change)
    LinearLayout llLocationChange;


    private CityLocationHelper cityHelper;

    /**
     * Not cleared in onDestroyView, so a later initLocation reuses this listener; it reads the
     * locationClient field at callback time and therefore stops whichever client is current.
     */
    private AMapLocationListener locationListener = null;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * The type travels as a fragment argument under "extra_id" so it survives the fragment being
     * recreated by the system.
     */
    public static CityFragment getInstance(int type) {
        CityFragment cityFragment = new CityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", type);
        cityFragment.setArguments(bundle);
        return cityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        fromType = getArguments().getInt("extra_id", -1);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (locationClient != null) {
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端。
        }
        locationClient = null;
        locationOption = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("地区选择");
        // The adapter must set each row's tag to its GlobalCity, because the click handler casts
        // v.getTag() back to one.
        cityAdapter = new GlobalCityAdapter(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickUtils.isFastDoubleClick(2000L) reports true are dropped, so
                // a quick second tap cannot store or post the city twice.
                if (!ClickUtils.isFastDoubleClick(2000L)) {
                    GlobalCity globalCity = (GlobalCity) v.getTag();
                    if (fromType == 1) {
                        LocationManager.getInstance().setStudyCity(globalCity);
                        EventBus.getDefault().post(new CityHolder(globalCity));
                        getActivity().finish();
                    } else if (fromType == 0) {
                        LocationManager.getInstance().setHomeCity(globalCity);
                        EventBus.getDefault().post(new HomeCityHolder(globalCity));
                        getActivity().finish();
                    } else if (fromType == 2) {
                        startActivity(new Intent(context, MainActivity.class));
                        getActivity().finish();
                    }
                }
            }
        });
        listViewCity.setAdapter(cityAdapter);
        cityAdapter.setData(LocationManager.getInstance().getCityData());

        //检测定位权限
        if (PermissionHelper.requestLocationPermission(this, REQUEST_CODE_LOCATION)) {
            Logger.i("city=requestLocationPermission");
            initLocation();
        }

        // Null-checked because initLocation only ran if the permission check above passed.
        if (locationClient != null) {
            locationClient.startLocation();//启动定位
        }


    }

    /**
     * Each call creates a fresh client. Callers must call startLocation afterwards, since creating
     * the client does not start it.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = createLocationOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        if (locationListener == null) {
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation loc) {
                    // Both branches stop the client after the first callback. Although the option
                    // asks for updates every 2000 ms, each startLocation therefore yields a single
                    // result.
                    if (null != loc) {
                        //解析定位结果
                        LocationManager.getInstance().setCurrentLocation(loc);
                        // Uses the reverse-geocoded city, which is available because the option
                        // sets setNeedAddress(true).
                        locationName.setText(loc.getCity());
                        locationClient.stopLocation();//停止定位
                    } else {
                        locationClient.stopLocation();//停止定位
                    }
                }
            };
        }
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 设置定位参数
     *
     * @return 定位参数类
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        /*
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        /*
        * 不优先返回GPS定位结果
        */
        option.setGpsFirst(false);

        // With setOnceLocation(false) below, the client runs in continuous mode and relies on the
        // listener to stop it.
        option.setOnceLocationLatest(false);

        //设置超时时间
        option.setHttpTimeOut(30000);

        //是否开启定时定位,以及定位时间间隔
        option.setInterval(2000);

        //是否返回逆地理信息
        option.setNeedAddress(true);

        //是否单次定位
        option.setOnceLocation(false);

        /**
         * 允许wifi扫描
         */
        option.setWifiScan(true);

        /**
         * 设置请求的协议为HTTP
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        /**
         * 不使用设备传感器
         */
        option.setSensorEnable(false);

        /**
         * 打开定位缓存
         */
        option.setLocationCacheEnable(true);

        /**
         * 地址信息语言使用默认值
         */
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    @OnClick({R.id.ll_location_change, R.id.location_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location_change:
                // The name is blanked while a new fix loads, and the refresh icon spins from 0 to
                // 360 degrees. If permission was never granted the client is null and only this
                // visual change happens.
                locationName.setText("");//加载中
                AnimationUtils.xuanzhuan(imgLocationChange, 0, 360);
                if (locationClient != null) {
                    locationClient.startLocation();
                }
                break;
            case R.id.location_name:
                locationName.getText().toString().trim();
                break;
        }
    }

    /**
     * Reached through PermissionHelper once onRequestPermissionsResult forwards a grant for
     * REQUEST_CODE_LOCATION.
     */
    @OnMPermissionGranted(REQUEST_CODE_LOCATION)
    public void onBasicPermissionSuccess() {
        Logger.i("city=onBasicPermissionSuccess");
        initLocation();
        locationClient.startLocation();//启动定位
    }

    @OnMPermissionDenied(REQUEST_CODE_LOCATION)
    public void onBasicPermissionFailed() {
        Toast.makeText(context, "定位权限没有允许", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.i("city=onRequestPermissionsResult");
        // Without this forwarding, neither annotated permission callback would be invoked.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // Starts MainActivity first when KxbApplication reports false for it, so that backing out
        // of this screen still leads to MainActivity.
        if (!KxbApplication.getInstance().isExitActivity(MainActivity.class)) {
            startActivity(new Intent(context, MainActivity.class));
        }
        return super.onBackPressed();
    }
}
