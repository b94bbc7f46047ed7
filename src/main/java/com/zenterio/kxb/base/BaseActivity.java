/*
 * Base for the app's screens. onCreate builds a frame with the content container underneath and
 * the bar from activity_base on top, and makes the Toolbar the action bar; both setContentView
 * overloads fill that container instead of the window. The content style and the bar's visibility
 * decide the content's top padding, which is worked out again whenever either changes. The class
 * also keeps a progress dialog, made on first use and shown by getRestMethod, registers each
 * screen with the application, and offers back presses to the topmost visible BaseFragment first.
 */
package com.zenterio.kxb.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.ApiClient;

import java.util.List;

/**
 * Base of the app's screens: activity_base's Toolbar as the action bar over R.id.content, the
 * progress dialog, toasts, and back/up handling that asks the shown fragment first.
 */
public class BaseActivity extends AppCompatActivity {
    /** Height of the bar over the top of the content. */
    public int contentTopPadding;
    /**
     * Set by subclasses that bind views; onDestroy unbinds and clears it.
     */
    public Unbinder unbinder;
    /**
     * One of 0, 1 or 2. It starts at 0, so the content sits below the bar until a subclass changes
     * it.
     */
    private int contentStyle;
    private View barLayout;
    /**
     * The container that every setContentView call fills.
     */
    private ViewGroup content;
    private Toolbar toolbar;
    private View shadow;
    private LoadingDailog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is the Toolbar of activity_base, whatever the theme says.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        barLayout = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        content = barLayout.findViewById(R.id.content);
        toolbar = barLayout.findViewById(R.id.titleBar);
        shadow = barLayout.findViewById(R.id.toolbar_shadow);
        // The content goes first in a frame and the bar is laid over its top, so that the content
        // can also start under the bar (style 1) and its ids are found before the bar's.
        FrameLayout root = new FrameLayout(this);
        // The frame takes over the layout's background and the bar layout drops it, so the bar
        // doesn't paint that background over the top of the content.
        root.setBackground(barLayout.getBackground());
        barLayout.setBackground(null);
        ((ViewGroup) content.getParent()).removeView(content);
        // Added first, so it fills the frame and is drawn under the bar.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(barLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Calls super because this class's own setContentView overloads write into content.
        super.setContentView(root);
        setSupportActionBar(toolbar);
        // Every screen shows an up arrow; onOptionsItemSelected sends it to onHomeAsUpClick.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TypedArray a = obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        // The theme's action bar height, or 0 if unset; it is kept for subclasses and is not used
        // for the padding here.
        contentTopPadding = a.getDimensionPixelSize(0, 0);
        a.recycle();
        // Applies the style-0 padding measured from the bar.
        applyContentStyle();
        // Registers the screen with the application; onDestroy removes it.
        KxbApplication.getInstance().addActivity(this);
    }

    /** Puts the layout into R.id.content. */
    @Override
    public void setContentView(int layoutResID) {
        // Clears the container first, so a second call replaces the content instead of stacking
        // layouts.
        content.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    @Override
    public void setContentView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    /**
     * 0: content starts below the bar; 1: content starts at the top, under the bar (which is then
     * hidden or transparent); 2: content starts at the top, for screens that hide the bar.
     */
    public void setContentViewStyle(int style) {
        contentStyle = style;
        applyContentStyle();
    }

    /**
     * Only style 0 with a visible bar gets padding. The bar is measured without limits to get its
     * natural height, which depends on what is showing inside it, so hiding the shadow applies the
     * style again. Styles 1 and 2, or a hidden bar, give a padding of 0.
     */
    private void applyContentStyle() {
        int top = 0;
        if (contentStyle == 0 && barLayout.getVisibility() == View.VISIBLE) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            barLayout.measure(unspecified, unspecified);
            top = barLayout.getMeasuredHeight();
        }
        content.setPadding(0, top, 0, 0);
    }

    public void hideActionBar() {
        getSupportActionBar().hide();
        // Hiding the action bar alone leaves the bar layout in place, so the layout is hidden too
        // and the padding is applied again, which drops it to 0.
        barLayout.setVisibility(View.GONE);
        applyContentStyle();
    }

    public void hideActionBarShadow() {
        shadow.setVisibility(View.GONE);
        applyContentStyle();
    }

    /** The bar stays over the content but shows it through. */
    public void setTransparentActionBar() {
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        hideActionBarShadow();
    }

    public void setActionBarAlpha(int alpha) {
        toolbar.setBackgroundColor(getActionBarColor(alpha));
    }

    /** The bar's white with the given alpha (0..255). */
    public static int getActionBarColor(int alpha) {
        // For example, 0 gives fully clear white and 255 gives opaque white.
        return Color.argb(alpha, 255, 255, 255);
    }

    /** Sets the home-as-up icon. */
    public void setIcon(int resId) {
        getSupportActionBar().setHomeAsUpIndicator(resId);
    }

    public ApiClient.RestService getRestMethod() {
        return getRestMethod(true);
    }

    /**
     * Every request made through here shows the dialog unless false is passed; callers hide it
     * again with showProgress(false) when the reply arrives.
     */
    public ApiClient.RestService getRestMethod(boolean showProgress) {
        showProgress(showProgress);
        return ApiClient.getRestMethod();
    }

    public void showProgress(boolean show) {
        // Made on first use and reused afterwards.
        if (loadingDialog == null) {
            // Back can cancel the dialog, but a touch outside it can't.
            loadingDialog = new LoadingDailog.Builder(this).setMessage("加载中...")
                    .setCancelable(true).setCancelOutside(false).create();
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Up in the action bar; closes the screen unless a subclass steps back on its own. */
    public void onHomeAsUpClick() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns true so that the up item is not handled again by the default handling.
            onHomeAsUpClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Walks back from the last-added fragment and asks only the first visible BaseFragment. If
        // it handles the press nothing more happens; otherwise, or when no such fragment is
        // visible, the activity's default back runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                if (((BaseFragment) fragment).onBackPressed()) {
                    return;
                }
                break;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // After super, removes the screen from the application's list, unbinds the views and
        // dismisses a dialog still showing.
        super.onDestroy();
        KxbApplication.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
