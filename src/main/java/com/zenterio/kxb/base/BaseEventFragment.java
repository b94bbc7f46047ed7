/*
 * Ties the fragment's subscription on the default EventBus to onCreate and onDestroy, so
 * subclasses only need to declare their subscriber methods.
 */
package com.zenterio.kxb.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseFragment that receives EventBus events for its whole life, from onCreate to onDestroy, so a
 * tab page detached by its FragmentTabHost, or a page under another on the back stack, still hears them.
 */
public class BaseEventFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
