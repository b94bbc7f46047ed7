/*
 * Hosts a WebView that loads the URL passed as extra_url and gives its pages a payObj JavaScript
 * bridge. Each navigation sets pageTrusted by comparing the page's host with the host of
 * Constants.BASE_URL, and paymentOrder and tuanInfo act only while that flag is set. The user id
 * is written into localStorage only on matching pages. paymentOrder brings up an OrderPayFragment
 * with fromType 1001, and the OrderPaidEvent that fragment posts makes this page load the order
 * list.
 */
package com.zenterio.kxb.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinaums.pppay.unify.f;
import com.chinaums.pppay.unify.g;
import com.velrovio.mybase.util.IntentUtils;
import com.velrovio.mybase.util.JsonUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.OrderPaidEvent;
import com.zenterio.kxb.activity.TuanWebActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.util.DeviceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWebFragment extends BaseEventFragment {

    @BindView(R.id.web_vi)
    WebView webVi;

    BaseActivity activity;

    com.chinaums.pppay.unify.f payHandler;
    g payRequest;
    @BindView(R.id.webView_progressBar)
    ProgressBar webViewProgressBar;

    /**
     * Volatile because onPageStarted writes it on the main thread, while the WebView calls the
     * bridge methods that read it on a different thread.
     */
    volatile boolean pageTrusted;

    /**
     * Compares hosts only, ignoring case, so scheme, port and path play no part: any path on the
     * BASE_URL host matches, while a subdomain of it does not. A null URL, or one without a host,
     * never matches.
     */
    private boolean isTrustedUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(Constants.BASE_URL).getHost());
    }


    public static OrderWebFragment newInstance(Bundle args) {
        OrderWebFragment fragment = new OrderWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the URL under extra_url, the key that onActivityCreated reads.
     */
    public static OrderWebFragment newInstance(String url) {
        OrderWebFragment fragment = new OrderWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_webview, container, false);
        unbinder = ButterKnife.bind(this, view);

        payHandler = f.getInstance(context);
        payRequest = new g();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        try {
            // The whole setup sits in one try block, so any exception only prints its stack trace,
            // and the steps after it, including loadUrl, are skipped.
            setContentViewStyle(2);
            getSupportActionBar().hide();
            // 设置UserAgent字段为指定字符串,可以自己指定
            webVi.getSettings().setUserAgentString("/ZXWAndroid/");
            // 设置编码
            webVi.getSettings().setDefaultTextEncodingName("utf-8");
            // The bridge is added before loadUrl, so the first page can already call payObj.
            webVi.addJavascriptInterface(new WebApi(), "payObj");
            webVi.getSettings().setUseWideViewPort(true);
            webVi.getSettings().setDomStorageEnabled(true);

            webVi.getSettings().setAllowFileAccess(true);
            webVi.getSettings().setJavaScriptEnabled(true);

            webVi.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);// 缓存大小 8MB

            webVi.getSettings().setAllowFileAccess(true);// 允许访问文件
            webVi.getSettings().setAppCacheEnabled(true);// 开启缓存
            String appCachePath = KxbApplication.getInstance().getCacheDir().getAbsolutePath();// 缓存文件路径
            webVi.getSettings().setAppCachePath(appCachePath);
            webVi.getSettings().setDatabaseEnabled(true);//开启DataBase storage
            // The cache mode is chosen once, at setup; with no network, cached copies are used
            // ahead of the network for the rest of this fragment's life.
            if (DeviceUtils.isNetConnected()) {//有网时加载
                webVi.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
            } else {  //无网时加载
                webVi.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
            }

            webVi.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

                // 加载进度，控制进度提示
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The indicator is shown for every progress value below 100 and hidden only at
                    // 100.
                    if (newProgress == 100) {
                        activity.showProgress(false);
                    } else {
                        activity.showProgress(true);
                    }

                }

            });

            webVi.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Set as each page starts, so bridge calls from the new page are checked
                    // against that page's own host.
                    pageTrusted = isTrustedUrl(url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Checks the finished page's own URL instead of relying on pageTrusted.
                    if (!isTrustedUrl(url)) {
                        return;
                    }
                    // Puts the account id into the page's localStorage under userId, with the id
                    // placed inside single quotes in the script text.
                    view.evaluateJavascript("window.localStorage.setItem('userId','" + UserSession
                            .getAccountId() + "');", null);
                }

            });


            // With null arguments this line throws, and the catch block means nothing is loaded.
            String url = getArguments().getString("extra_url");
            webVi.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * JavaScript调用android的方法
     */
    class WebApi {
        //支付
        @JavascriptInterface
        public void paymentOrder(String orderId, String name, String price, boolean istuanorder, int ordertype) {
            if (!pageTrusted) {
                return;
            }
            // Integer.valueOf throws NumberFormatException for non-numeric text such as "12a".
            // fromType 1001 makes a successful payment pop the pay fragment and post
            // OrderPaidEvent back to this page.
            final OrderPayFragment payFragment = OrderPayFragment.getInstance(1001, Integer.valueOf(orderId), price, ordertype, name, istuanorder);
            toNewFragmentHideAndShow(OrderWebFragment.this, payFragment);
            Logger.i("istuanorder=" + istuanorder + ",ordertype=" + ordertype + ",price=" + price);
        }

        @JavascriptInterface
        public void goBack() {
            // Bridge calls arrive off the main thread, so leaving the page is posted to the
            // WebView's thread.
            webVi.post(new Runnable() {
                @Override
                public void run() {
                    goBackActivity();
                }
            });

        }

        @JavascriptInterface
        public void tuanInfo(String json) {
            if (!pageTrusted) {
                return;
            }
            Logger.i("json=" + json);
            // orderId is read from the JSON text, and a missing or non-numeric value throws before
            // any activity starts.
            int orderId = Integer.valueOf(JsonUtils.getValue(json, "orderId"));
            IntentUtils.startActivity(context, TuanWebActivity.class, "extra_url", "https://m.edu-portal.example/wap/order/tuanorder?orderid=" + orderId);
        }

    }


    private void clearWebView() {
        webVi.setWebChromeClient(null);
        webVi.setWebViewClient(null);
        webVi.clearHistory();
        webVi.clearFormData();
        webVi.clearCache(true);
    }

    private void goBackActivity() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onHomeAsUpClick();
        }
    }


    /**
     * 返回按钮
     */
    public void backPressed() {
        // Back first pops the fragment back stack, then goes back through WebView history, and
        // leaves the activity only when both are empty.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getActivity().getSupportFragmentManager().popBackStackImmediate();
        } else {

            if (webVi.canGoBack()) {
                webVi.goBack();
                Logger.i("webVi.goBack");
            } else {
                Logger.i("webVi.exit");
                goBackActivity();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webVi != null) {
            // The view is removed from its parent before destroy(), and the field is set to null
            // afterwards.
            webVi.clearHistory();
            ((ViewGroup) webVi.getParent()).removeView(webVi);
            webVi.destroy();
            webVi = null;
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPaidEvent event) {
        // Any paid order reported through OrderPaidEvent makes this page load the order list with
        // status=3 under BASE_URL.
        webVi.loadUrl(Constants.BASE_URL+"/wap/order?status=3");

    }
}
