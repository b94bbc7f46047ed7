/*
 * Adds an OrgListFragment to R.id.content only on first creation, since after recreation the
 * fragment manager already restores it.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.OrgListFragment;

/**
 * Holds an OrgListFragment (nearby organisations) in the R.id.content container.
 */
public class OrgListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new OrgListFragment()).commit();
        }
    }
}
