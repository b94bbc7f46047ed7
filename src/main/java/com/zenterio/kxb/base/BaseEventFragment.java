package com.zenterio.kxb.base;

import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/** BaseFragment that receives EventBus events from when its view exists until it is destroyed. */
public class BaseEventFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
