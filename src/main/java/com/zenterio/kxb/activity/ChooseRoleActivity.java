/*
 * Builds two text buttons in code: one opens MatchMerchantActivity and the other MainActivity.
 * Each starts its target with extra flag set to "0" and then calls finishAffinity, so the chosen
 * home starts with the earlier screens of this task closed.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenterio.kxb.base.BaseActivity;

/**
 * After a teacher logs in: go on as a teacher (the teacher home) or as a parent (the main screen).
 */
public class ChooseRoleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择身份");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These are raw pixels, not dp, so the spacing changes in physical size with screen
        // density.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(roleButton("我是老师", MatchMerchantActivity.class));
        layout.addView(roleButton("我是家长", MainActivity.class));
        setContentView(layout);
    }

    private TextView roleButton(String text, final Class<?> home) {
        TextView button = new TextView(this);
        button.setText(text);
        // The one-argument setTextSize is in sp.
        button.setTextSize(18);
        button.setPadding(24, 36, 24, 36);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher home opened with flag "0" leads back to the main screen.
                startActivity(new Intent(ChooseRoleActivity.this, home).putExtra("flag", "0"));
                // Closes this activity and those below it in the task with the same affinity, so
                // Back from the new home does not return here.
                finishAffinity();
            }
        });
        return button;
    }
}
