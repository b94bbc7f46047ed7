/*
 * Opens a screen that shows a SearchFragment in R.id.content, configured by the int type that
 * startActivity passes under "extra_id".
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.SearchFragment;

public class SearchActivity extends BaseActivity {

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extra_id", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation. After a recreation the fragment manager
        // restores the earlier one, and adding it again would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    SearchFragment.getInstance(getIntent().getExtras().getInt("extra_id", -1))).commit();
        }
    }
}
