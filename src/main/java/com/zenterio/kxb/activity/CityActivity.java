/*
 * Adds CityFragment on first creation only, passing it the type read from extra_id; if the
 * activity is started without that extra, the type is -1.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.CityFragment;

/**
 * Hosts CityFragment; the type (0 home city, 1 study city, 2 first run) travels under "extra_id".
 */
public class CityActivity extends BaseActivity {

    /**
     * Writes the type under extra_id, the key onCreate reads back.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra("extra_id", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    CityFragment.getInstance(getIntent().getIntExtra("extra_id", -1))).commit();
        }
    }
}
