/*
 * Hosts a MatchListFragment in the content container. It is added only when there is no saved
 * state, so recreation reuses the fragment the manager restores.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.MatchListFragment;

public class MatchListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,new MatchListFragment()).commit();
        }
    }
}
