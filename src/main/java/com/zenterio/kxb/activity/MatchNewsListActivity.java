/*
 * Shows MatchNewsListFragment in R.id.content; it is added only when savedInstanceState is null,
 * so a recreated activity keeps the restored fragment instead of stacking a second one.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.MatchNewsListFragment;

/**
 * 活动媒体播报列表页
 */

public class MatchNewsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new MatchNewsListFragment())
                    .commit();
        }
    }
}
