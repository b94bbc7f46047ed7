/*
 * Takes a typed code, rejects it when it is empty after trimming, and passes it under "data" to
 * ScanResultActivity.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;

/** Typing a sign-up code instead of scanning it; the code is checked on ScanResultActivity. */
public class InputCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        setTitle("输入参赛码");
        final EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a code of only spaces counts as empty and gets the prompt
                // instead of being sent.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入参赛码");
                    return;
                }
                IntentUtils.startActivity(InputCodeActivity.this, ScanResultActivity.class, "data", code);
                // Closing this screen means backing out of the result returns past the input form.
                finish();
            }
        });
    }
}
