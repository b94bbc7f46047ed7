package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.SettingFragment;

/**
 * Shows a new SettingFragment and needs no extras.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment each time onCreate runs, so after a recreation a restored fragment and
        // a new one can both sit in R.id.content.
        getSupportFragmentManager().beginTransaction().add(R.id.content,
                new SettingFragment()).commit();
    }
}
