package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.OrderWebFragment;

/**
 * Hosts an OrderWebFragment that takes the Intent extras, including the URL under "extra_url".
 */
public class WebActivity extends BaseActivity {

    public static void startActivity(Context context, String url) {
        // The key "extra_url" has to match the one the fragment reads from the bundle it is given.
        context.startActivity(new Intent(context, WebActivity.class).putExtra("extra_url", url));
    }

    OrderWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            fragment = OrderWebFragment.newInstance(getIntent().getExtras());
            // The fragment is added on the first create only; after recreation the restored one is
            // found by its tag (a pay page may sit over it in R.id.content), and no content view is
            // set here.
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "web").commit();
        } else {
            fragment = (OrderWebFragment) getSupportFragmentManager().findFragmentByTag("web");
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed fully to the fragment, so the Activity never finishes by itself here.
        fragment.backPressed();
    }
}
