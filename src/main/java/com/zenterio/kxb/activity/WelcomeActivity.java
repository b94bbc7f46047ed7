/*
 * Runs the launch screen. It goes fullscreen, loads the bundled city list into LocationManager,
 * and asks for storage and location permissions in one request. A grant calls openNextScreen.
 * After two seconds it opens the guide on the first launch, otherwise the main or login screen,
 * and then finishes this activity. A denial only shows a toast, so the screen stays where it is.
 */
package com.zenterio.kxb.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.bean.GlobalCity;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AllCityTreeReq;
import com.zenterio.kxb.http.response.AllCityTreeResp;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.manager.PreferenceHelper;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Both permission callback annotations name it, so the results are routed to them.
     */
    private final int requestCode=789;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and the hidden action bar are set up before the layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideActionBar();
        setContentViewStyle(1);
        setContentView(R.layout.activity_welcome);
        // Parses the bundled city list into LocationManager before anything else runs.
        loadSupportedCities();

        // Navigation only follows a grant.
        requestStartupPermissions();

    }

    // after a short delay opens the guide on first start, otherwise the main or login screen
    private void openNextScreen(){
        // Waits 2000 ms before leaving, keeping the welcome layout on screen for that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing "first_start" key reads as true, so a fresh install sees the guide
                // once; storing false before starting it sends every later launch to the else
                // branch.
                if ((boolean) PreferenceHelper.getData("first_start", true)){
                    PreferenceHelper.saveData("first_start",false);
                    startActivity(new Intent(WelcomeActivity.this, GuidanceActivity.class));
                    finish();
                }else {
                    // The choice between main and login screen depends only on UserSession's login
                    // state.
                    if (UserSession.isLogin()){
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    }else {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    }
                    // finish() in both branches takes the welcome screen off the back stack, so
                    // Back from the next screen does not return here.
                    finish();
                }
            }
        },2000);
    }

    // requests the storage and location permissions
    private void requestStartupPermissions() {
        // All four permissions are asked in one request tagged with requestCode, the value both
        // annotated callbacks match.
        PermissionHelper.with(this)
                .addRequestCode(requestCode)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system's result to PermissionHelper, which is how the annotated methods below
        // get called.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(requestCode)
    public void onBasicPermissionSuccess() {
        openNextScreen();
    }


    @OnMPermissionDenied(requestCode)
    public void onBasicPermissionFailed() {
        // No navigation is scheduled on denial, so the user stays on the welcome screen.
        Toast.makeText(this, "必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }

    // loads the supported cities from the bundled asset
    private void loadSupportedCities() {
        AssetManager assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open("supportCity.json");
            // Lines are joined without separators, which is harmless for JSON because its line
            // breaks are only whitespace.
            BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));        //构造一个BufferedReader类来读取文件
            StringBuilder builder = new StringBuilder();
            String line = "";
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            bf.close();
            // The TypeReference keeps the generic type for parsing, and LinkedHashMap keeps the
            // keys in the order they appear in the file.
            LinkedHashMap<String, List<GlobalCity>> data = JSON.parseObject(builder.toString(), new TypeReference<LinkedHashMap<String, List<GlobalCity>>>() {
            });
            LocationManager.getInstance().setCityData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCityTree(){
    AllCityTreeReq  req = new AllCityTreeReq();
        req.setParentid(100000);
        req.setLevel(1);
        disposable = getRestMethod(false).GetAllCityTreeRequest(req).compose(RxUtils.<AllCityTreeResp>io_main())
                .subscribe(new Consumer<AllCityTreeResp>() {
                    @Override
                    public void accept(AllCityTreeResp allCityTreeResp) throws Exception {
                    }
                }, new ErrorConsumer());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscription held in disposable, the one stored by requestCityTree.
        RxUtils.dispose(disposable);
    }




}
