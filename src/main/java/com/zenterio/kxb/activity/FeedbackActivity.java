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
        // The fragment is added unconditionally, so each time onCreate runs it adds a new
        // instance.
        getSupportFragmentManager().beginTransaction().add(R.id.content,new FeedbackFragment()).commit();

    }
}
