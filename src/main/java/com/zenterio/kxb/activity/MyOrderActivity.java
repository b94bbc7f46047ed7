/*
 * Wraps an OrderWebFragment pointed at the site's order page, with a status query appended when a
 * status is given.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.OrderWebFragment;

/** The order pages of the web site, all orders or those of the status under Constants.ORDER_STATUS_KEY. */
public class MyOrderActivity extends BaseActivity {

    private OrderWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status = getIntent().getStringExtra(Constants.ORDER_STATUS_KEY);
        if (savedInstanceState == null) {
            // E.g. status "1" gives BASE_URL + /wap/order?status=1, and no status gives the plain
            // order page.
            fragment = OrderWebFragment.newInstance(Constants.BASE_URL + "/wap/order" + (status == null ? "" : "?status=" + status));
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "web").commit();
        } else {
            fragment = (OrderWebFragment) getSupportFragmentManager().findFragmentByTag("web");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether back leaves the screen is up to the fragment.
        fragment.backPressed();
    }
}
