/*
 * Adds nothing to ApplyMainListAdapter and only passes the context on, so its rows look the same.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;

/** Rows of the orders on the day picked in the apply calendar; same rows as ApplyMainListAdapter. */
public class ApplyMainAdapter extends ApplyMainListAdapter {

    public ApplyMainAdapter(Context context) {
        super(context);
    }
}
