/*
 * Extends the zxing capture screen. An int extra selects the mode: type 1011 hides view c, and
 * only type 1010 forwards decoded text to ScanResultActivity. Button b_3 always opens
 * InputCodeActivity.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.velrovio.mybase.util.IntentUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zenterio.kxb.Constants;

public class ScanActivity extends CaptureActivity {
    private int requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestType = getIntent().getIntExtra(Constants.SCAN_TYPE,0);
        if (requestType == 1011) {
            c.setVisibility(View.GONE);
        }
        b_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startActivity(ScanActivity.this, InputCodeActivity.class);
            }
        });
    }

    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);
        // Any other type, including 0 when the extra is missing, ends after the superclass
        // handling and does not open the result screen.
        if (requestType == 1010 ) {
            IntentUtils.startActivity(ScanActivity.this, ScanResultActivity.class,"data",rawResult.getText());
        }
    }
}
