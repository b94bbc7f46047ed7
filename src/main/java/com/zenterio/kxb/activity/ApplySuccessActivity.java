/*
 * Shows the sign-up success page and posts FinishActivityEvent on the default EventBus when
 * created, so screens listening for it can close. The check button opens YibaoJinsaiActivity and
 * then finishes this page.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;

import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.FinishActivityEvent;

import org.greenrobot.eventbus.EventBus;

/** 报名成功: the sign-up is done; the group choice behind it is closed. */
public class ApplySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        setTitle("报名成功");
        // Posted from onCreate, so the event is sent again if this activity is recreated.
        EventBus.getDefault().post(new FinishActivityEvent());
        findViewById(R.id.bt_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(ApplySuccessActivity.this, YibaoJinsaiActivity.class);
                finish();
            }
        });
    }
}
