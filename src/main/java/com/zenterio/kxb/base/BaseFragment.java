/*
 * Gives every fragment the host activity's helpers. It keeps the attaching context and activity
 * and releases a Butter Knife binding when the fragment is destroyed. It forwards API access,
 * progress, toasts and action-bar changes to the host, which must therefore be a BaseActivity. Its
 * navigation helpers swap or stack fragments in the activity's R.id.content container and push
 * each change onto the back stack, so the back key undoes it.
 */
package com.zenterio.kxb.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.ApiClient;

/** Base of the app's fragments: hands the screen helpers to the host BaseActivity. */
public class BaseFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    /**
     * Null means there is nothing to unbind; onDestroy releases it and sets it back to null.
     */
    protected Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    // Not in onDestroyView: tab pages keep their root view and bind it once, and come back after a detach.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Every forwarding helper goes through this cast. It throws ClassCastException when the host
     * is not a BaseActivity, and a NullPointerException follows when the fragment is not attached.
     */
    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    public ApiClient.RestService getRestMethod() {
        return host().getRestMethod();
    }

    public ApiClient.RestService getRestMethodWithProgress(boolean showProgress) {
        return host().getRestMethod(showProgress);
    }

    /**
     * getApiService, both getApi forms and api are aliases that return the same service as
     * getRestMethod or getRestMethodWithProgress.
     */
    public ApiClient.RestService getApiService() {
        return getRestMethod();
    }

    public ApiClient.RestService getApi() {
        return getRestMethod();
    }

    public ApiClient.RestService getApi(boolean showProgress) {
        return getRestMethodWithProgress(showProgress);
    }

    public ApiClient.RestService api() {
        return getRestMethod();
    }

    public void showProgress(boolean show) {
        host().showProgress(show);
    }

    public void showToast(String message) {
        host().showToast(message);
    }

    /**
     * Uses the plain Activity, so unlike the other helpers it works under any host activity.
     */
    public void setTitle(CharSequence title) {
        getActivity().setTitle(title);
    }

    public void setContentViewStyle(int style) {
        host().setContentViewStyle(style);
    }

    public void hideActionBar() {
        host().hideActionBar();
    }

    public void hideActionBarShadow() {
        host().hideActionBarShadow();
    }

    public void setTransparentActionBar() {
        host().setTransparentActionBar();
    }

    public void setIcon(int resId) {
        host().setIcon(resId);
    }

    public void setActionBarAlpha(int alpha) {
        host().setActionBarAlpha(alpha);
    }

    /**
     * Needs an AppCompatActivity host; the result can be null when that activity has no action
     * bar.
     */
    public ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void onHomeAsUpClick() {
        host().onHomeAsUpClick();
    }

    /** Returns true when the fragment handled back itself; false lets the activity go on. */
    public boolean onBackPressed() {
        return false;
    }

    /** Goes back one step, as the back key does. */
    public void onBack() {
        getActivity().onBackPressed();
    }

    /** Replaces the activity's content with the fragment; back returns to this one. */
    public void toNewFragment(Fragment fragment) {
        // replace removes the current fragment's view, and addToBackStack(null) lets back restore
        // it; commit throws if the activity has already saved its state.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    /** Hides from and adds to on top of it; back shows from again. Safe off the main thread. */
    public void toNewFragmentHideAndShow(final Fragment from, final Fragment to) {
        // The activity is read once, so the posted transaction runs on the activity seen at call
        // time. hide keeps from's view alive, unlike replace. commitAllowingStateLoss does not
        // throw after state is saved, but then the change can be lost.
        final Activity host = getActivity();
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                        .hide(from).add(R.id.content, to).addToBackStack(null).commitAllowingStateLoss();
            }
        });
    }

    /** Called for every scroll frame of a list; screens that follow list scrolling override it. */
    public void scrollByListView(ListView listView) {
    }

    public View requireView() {
        View view = getView();
        // getView is null before onCreateView returns a view and after onDestroyView.
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }
}
