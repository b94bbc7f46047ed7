package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.FeedbackFragment;

/**
 * Hosts a single FeedbackFragment inside the base layout's content container.
 */
public class FeedbackActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the manager
        // restores the existing instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,new FeedbackFragment()).commit();
        }

    }
}
