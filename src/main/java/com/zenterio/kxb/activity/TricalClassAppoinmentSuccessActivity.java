/*
 * Confirmation screen shown after a trial class is booked. onCreate fills three text views and two
 * coordinate strings from intent extras, and a bt_check click opens ClassAndSchoolListActivity.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;

/**
 * 预约成功页面
 */
public class TricalClassAppoinmentSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_classname)
    TextView tvClassname;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_check)
    Button btCheck;
    String lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trical_class_appoinment_success);
        // Binding must follow setContentView, because ButterKnife looks the views up in the window
        // and throws if a required id is absent. The result is kept in the inherited unbinder
        // field.
        unbinder= ButterKnife.bind(this);
        setTitle("体验课预约成功");
        tvClassname.setText(getIntent().getStringExtra("classname"));
        tvSchoolname.setText(getIntent().getStringExtra("schoolname"));
        tvAddress.setText(getIntent().getStringExtra("address"));
        // lat and lng are kept as raw strings. getStringExtra returns null when the caller did not
        // supply them.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
    }

    @OnClick({R.id.tv_address, R.id.bt_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_check://查看课程 至 查看体验课

                // Passes the string pair flag, tricalclass to the list screen.
                IntentUtils.startActivity(this, ClassAndSchoolListActivity.class, new String[]{"flag", "tricalclass"});

                break;
        }
    }
}
