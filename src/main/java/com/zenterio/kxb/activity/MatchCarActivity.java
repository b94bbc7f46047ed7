/*
 * Shows an entry card as a web page built from the order, sid and contactsId intent extras, and
 * saves a snapshot of that page to the photo album. onCreate configures the WebView, loads the
 * page and links loading progress to the activity's progress indicator. The save button first
 * requests storage permission through PermissionHelper. onRequestPermissionsResult passes the
 * answer back, so either the granted method (which saves the card) or the denied method (which
 * shows a toast) runs. Back presses pop fragments first, then walk back through the WebView
 * history, and only then close the screen.
 */
package com.zenterio.kxb.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrovio.mybase.util.AlbumUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.util.DeviceUtils;

public class MatchCarActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_save)
    Button tvSave;

    float zoom;
    /**
     * The permission result annotations below name it, so the callbacks fire.
     */
    private final int requestCode = 790;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //兼容5.0截图不完整，开启整页绘制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // enableSlowWholeDocumentDraw only works if called before any WebView is created,
            // which is why it comes before setContentView. It lets the drawing cache in
            // saveCardToAlbum capture the whole page, not just the visible part.
            WebView.enableSlowWholeDocumentDraw();
        }

        setContentView(R.layout.activity_match_car);
        unbinder = ButterKnife.bind(this);
        setTitle("参赛证");

        // orderId and sid are required: Integer.parseInt throws NumberFormatException if either
        // extra is missing or not numeric. contactsId is optional and defaults to 0, but a value
        // that is present must still parse.
        int orderId = Integer.parseInt(getIntent().getStringExtra("orderId"));
        int sid = Integer.parseInt(getIntent().getStringExtra("sid"));
        int contactsId=0;
        if(getIntent().getStringExtra("contactsId")!=null){
            contactsId = Integer.parseInt(getIntent().getStringExtra("contactsId"));
        }


        // The three ids go into the query string. For example, orderId 12, sid 3 and no contactsId
        // give contactsId=0&orderId=12&sid=3.
        String URL = "https://m.portal.example/wap/order/baoming?contactsId="+contactsId+"&orderId="+orderId+"&sid="+sid;
        Logger.i("url==" + URL);

        webView.loadUrl(URL);
        webView.getSettings().setUserAgentString("/ZXWAndroid/");

        //设置默认文本编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置文字的缩放比例100 表示百分比
        //当前数值为100%
        webView.getSettings().setTextZoom(100);
        //设置大视图 自适应加载页
        webView.getSettings().setUseWideViewPort(true);

        //API 21以上按兼容模式加载混合内容
        if (Build.VERSION.SDK_INT > 21) {
            // WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE still lets http images load inside the
            // https page but keeps http scripts out.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);   //设置支持本地存储  （缓存机制）相当于localstrong
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);  //设置支持js
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true); //支持缩放
        String appCachePath = KxbApplication.getInstance().getCacheDir().getAbsolutePath(); //设置缓存路径
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setDatabaseEnabled(true);
        //判断是否有网络网络存在时走默认，不存在就走本地
        if (DeviceUtils.isNetConnected()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Setting any WebViewClient makes links open inside this WebView instead of handing them
        // to an external browser. The scale callback here only defers to the default behavior.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 keeps the indicator visible. At 100 the indicator hides
                // and network images are unblocked again.
                if (newProgress == 100) {
                    //处理完成动画
                    showProgress(false);
                    webView.getSettings().setBlockNetworkImage(false);
                } else {
                    showProgress(true);
                }
            }
        });
    }

    private void clearWebView() {
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.clearHistory();   //清除历史记录

        webView.clearFormData(); //清除自动完成填充的表单数据
        webView.clearCache(true); //清除缓存数据
    }

    private void closeScreen() {
        onHomeAsUpClick();
    }

    /**
     * webview的销毁
     */
    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy(), because WebView.destroy
        // expects to be called after removal from the view system. Setting the field to null makes
        // the null check skip this block on any later pass.
        super.onDestroy();

        //释放资源
        if (webView != null) {
            webView.clearHistory(); //清除历史记录
            //取消Webview中通知存在的Activity的引用
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    public void backPressed() {

        // One back press removes one fragment entry, as OrderWebFragment's back does.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            // With no fragment entries left, each back press steps back one page in the WebView.
            // The screen closes only when the WebView has no history.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                closeScreen();
            }

        }
    }




    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        requestStoragePermission();
    }

    /**
     * Every permission result is passed to PermissionHelper, which matches the request code
     * against the methods annotated with requestCode below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Requests storage permission; the result arrives in the methods annotated with requestCode.
     */
    private void requestStoragePermission() {
        // Both storage permissions are asked for in one request. The granted callback runs only
        // when the helper reports success for this request code.
        PermissionHelper.with(this)
                .addRequestCode(requestCode)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .request();
    }

    @OnMPermissionGranted(requestCode)
    public void onBasicPermissionSuccess() {

        saveCardToAlbum();

    }

    @OnMPermissionDenied(requestCode)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }
    /**
     * The drawing cache must be enabled before buildDrawingCache, or no bitmap is produced. The
     * file name is the current time in milliseconds as text, so repeated saves create new files
     * rather than overwrite.
     */
    private void saveCardToAlbum() {
        webView.setDrawingCacheEnabled(true);//要在构建Cache前调用
        webView.buildDrawingCache();//构建绘图缓存
        //保存至相册
        AlbumUtils.saveBitmapAndRefreshAlbum(this, webView.getDrawingCache(), System.currentTimeMillis() + "");
        //因为我们每次都构建，所以此处完全可以将Cache关闭。因为获取图像是通过getDrawingCache()函数，所以这个开关不会影响到我们。
        webView.setDrawingCacheEnabled(false);
        showToast("已保存至文件夹 参赛证 中");
    }

}
