/*
 * Opens the payment screen for an order that already exists. The static starter packs the order's
 * fields into intent extras, and onCreate hands all of those extras to OrderPayFragment, which
 * does the paying. The fragment is added once under the tag "pay" and is found again by that tag
 * after a recreation, so the field always points to the shown fragment. Back presses go straight
 * to that fragment.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.OrderPayFragment;

/** Hosts OrderPayFragment for an order made elsewhere; "from" tells the fragment where to go once paid. */
public class PayActivity extends BaseActivity {

    private OrderPayFragment fragment;

    /**
     * The extras "from", "orderId", "price", "orderType" and "name" become the fragment's
     * arguments bundle as they are; the price travels as a string.
     */
    public static void startActivity(Context context, int from, int orderId, String price, int orderType, String name) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("orderType", orderType);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start, because after a recreation the fragment manager
        // has already restored it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            fragment = OrderPayFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "pay").commit();
        } else {
            // Re-links the field to the restored fragment so that onBackPressed does not call a
            // stale instance.
            fragment = (OrderPayFragment) getSupportFragmentManager().findFragmentByTag("pay");
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment asks whether to go on paying and closes the screen itself.
        fragment.onBackPressed();
    }
}
