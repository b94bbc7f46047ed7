/*
 * Sets up a FragmentTabHost with six tabs, each tab's tag doubling as its title, and closes itself
 * when a LogoutEvent arrives over EventBus. Registration happens at the end of onCreate and is
 * undone in onDestroy, so the activity receives events for its whole life.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.LogoutEvent;
import com.zenterio.kxb.fragment.HomeStudyFragment;
import com.zenterio.kxb.fragment.MatchMainFragment;
import com.zenterio.kxb.fragment.MatchMainFragmentV2;
import com.zenterio.kxb.fragment.MyApplyListFragment;
import com.zenterio.kxb.fragment.MyApplyMainFragment;
import com.zenterio.kxb.fragment.MyHomePageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: bottom tabs of the home, study, sign-up and "me" pages.
 */
public class MainActivity extends BaseActivity {
    FrameLayout realtabcontent;
    TabWidget tabs;
    FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentViewStyle(1);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // setup must run before any addTab, and the tab fragments are placed into
        // R.id.realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTab("首页", MatchMainFragmentV2.class);
        addTab("赛事", MatchMainFragment.class);
        addTab("学习", HomeStudyFragment.class);
        addTab("报名", MyApplyListFragment.class);
        addTab("日历", MyApplyMainFragment.class);
        addTab("我的", MyHomePageFragment.class);
        // The calendar page loads when it is told it is visible, which FragmentTabHost does not do itself.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // FragmentTabHost commits its tab switch before calling this listener but does not
                // run it at once. Executing pending transactions makes the new fragment findable
                // by tag now.
                getSupportFragmentManager().executePendingTransactions();
                Fragment shown = getSupportFragmentManager().findFragmentByTag(tabId);
                if (shown instanceof MyApplyMainFragment) {
                    // Sent on every switch to that tab, not just the first.
                    shown.setUserVisibleHint(true);
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    private void addTab(String title, Class<?> fragment) {
        // The title is both the tab's tag and its label, so titles must be unique. onTabChanged
        // relies on the tag to find the fragment.
        tabHost.addTab(tabHost.newTabSpec(title).setIndicator(title), fragment, null);
    }

    // Logging out opens the login screen; the main screen closes behind it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
