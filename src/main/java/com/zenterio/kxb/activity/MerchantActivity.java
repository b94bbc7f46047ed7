/*
 * Shows a header with the avatar and name passed in the intent and routes taps to a QR scan, code
 * entry, VerificationStudentActivity, or closing the screen. onCreate sets the layout, binds the
 * @BindView fields through ButterKnife, then fills the header; onViewClicked dispatches on the
 * tapped view's id.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrovio.mybase.util.IntentUtils;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantActivity extends BaseActivity {
    @BindView(R.id.img_info_kxb)
    ImageView imgInKxb;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_inputcode)
    LinearLayout llInputcode;
    @BindView(R.id.ll_story)
    LinearLayout llStory;
    @BindView(R.id.merchant_avatar)
    CircleImageView merchantAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    private int requestCode=111;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        // Binding has to follow setContentView, since the lookups search the inflated layout; the
        // Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        setContentViewStyle(1);
        hideActionBar();
        hideActionBarShadow();
        // Runs after binding because it writes into merchantAvatar and tvUserName.
        bindUserHeader();

    }

    /**
     * Only fills the avatar and user name from the optional "photo" and
     * "name" extras. When an extra is missing, the view keeps its layout default.
     */
    private void bindUserHeader() {
        if(getIntent().getStringExtra("photo")!=null){
            // Glide ties the image request to this activity, so the load is dropped if the
            // activity is destroyed first.
            Glide.with(this)
                    .load(getIntent().getStringExtra("photo"))
                    .into(merchantAvatar);
        }
        if(getIntent().getStringExtra("name")!=null){
            tvUserName.setText(getIntent().getStringExtra("name"));
        }
    }


    /**
     * All five bound clickable views share this handler; the id of the view passed in picks the
     * branch.
     */
    @OnClick({R.id.img_info_kxb, R.id.ll_scan, R.id.ll_inputcode, R.id.ll_story, R.id.merchant_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_info_kxb:
                finish();
                break;
            case R.id.ll_scan:
                // The scan screen is configured through a ZxingConfig extra: beep and vibration
                // on, white frame and highlight, and a framed rather than full-screen scan area.
                Intent scanIntent = new Intent(this, ScanActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);
                config.setShake(true);
                // Only QR codes are decoded, barcodes are off. Under SCAN_TYPE, 1010
                // is the scan mode that opens ScanResultActivity.
                config.setDecodeBarCode(false);
                config.setReactColor(R.color.white);
                config.setFrameLineColor(R.color.white);
                config.setFullScreenScan(false);
                scanIntent.putExtra("zxingConfig", config);
                scanIntent.putExtra(Constants.SCAN_TYPE, 1010);
                startActivity(scanIntent);
                break;
            case R.id.ll_inputcode:
                IntentUtils.startActivity(this, InputCodeActivity.class);
                break;
            case R.id.ll_story:
                IntentUtils.startActivity(this, VerificationStudentActivity.class);
                break;
            case R.id.merchant_avatar:
                break;
            default:
                break;
        }
    }
}
