/*
 * Shows a fixed layout titled 我的卡券 with no loading of its own, so the layout's content is all the
 * screen shows.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;

/** 我的卡券: the account's cards and coupons; the server offers none, so the empty page shows. */
public class MyCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        setTitle("我的卡券");
    }
}
