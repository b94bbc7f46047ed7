/*
 * Adds an OrgHomePageFragment to R.id.content on first creation only, and recreation keeps the
 * restored fragment. A missing "extra_id" reaches the fragment as -1.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.OrgHomePageFragment;

/**
 * Hosts an OrgHomePageFragment for the organisation id put as an int under "extra_id".
 */
public class OrgHomePageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, OrgHomePageFragment.getInstance(getIntent().getIntExtra("extra_id", -1)))
                    .commit();
        }
    }
}
