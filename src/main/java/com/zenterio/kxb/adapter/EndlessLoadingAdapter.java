/*
 * Wraps a ListAdapter in EndlessAdapter so that a loading row, and later a done row, appears at
 * the end of the list. The adapter does no fetching itself: cacheInBackground only tells the
 * EndlessListener to begin, and setRunInBackground(false) keeps that call off a background task.
 * The caller puts the new data into the wrapped adapter and then calls complete to say whether
 * more pages remain.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.widget.ListAdapter;

import com.michaelchou.endless.EndlessAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.listener.EndlessListener;

public class EndlessLoadingAdapter extends EndlessAdapter {
    private EndlessListener listener;

    public EndlessLoadingAdapter(Context context, ListAdapter wrapped, EndlessListener listener) {
        this(context, wrapped, listener, true);
    }

    public EndlessLoadingAdapter(Context context, ListAdapter wrapped, EndlessListener listener, int viewTypeCount) {
        this(context, wrapped, listener, viewTypeCount, true);
    }

    public EndlessLoadingAdapter(Context context, ListAdapter wrapped, EndlessListener listener, boolean keepOnAppending) {
        this(context, wrapped, listener, -1, keepOnAppending);
    }

    public EndlessLoadingAdapter(Context context, ListAdapter wrapped, EndlessListener listener, int viewTypeCount,
                                 boolean keepOnAppending) {
        super(context, wrapped, R.layout.listview_loading, R.layout.listview_done, viewTypeCount, keepOnAppending);
        // Makes the library call cacheInBackground without a background task, so onEndlessBegin
        // runs on the library's calling path.
        setRunInBackground(false);
        this.listener = listener;
    }

    public EndlessLoadingAdapter(Context context, ListAdapter wrapped, EndlessListener listener, int doneResource, int viewTypeCount,
                                 boolean keepOnAppending) {
        super(context, wrapped, R.layout.listview_loading, doneResource, viewTypeCount, keepOnAppending);
        setRunInBackground(false);
        this.listener = listener;
    }

    @Override
    protected boolean cacheInBackground() throws Exception {
        // Only signals the listener. The fetch it starts must end in a call to complete, or the
        // loading row stays.
        listener.onEndlessBegin();
        return true;
    }

    @Override
    protected void appendCachedData() {
    }


    /**
     * true stops appending so the done row shows; false restarts appending for the next page.
     * onDataReady then ends the pending load in both cases.
     */
    public void complete(boolean isOver) {
        if (isOver) {
            stopAppending();
        } else {
            restartAppending();
        }
        onDataReady();
    }
}
