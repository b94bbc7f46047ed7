/*
 * Hides the action bar and adds a LoginFragment to R.id.content. This happens only on first
 * creation, so a recreated activity keeps the restored fragment instead of adding a second.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.LoginFragment;

/**
 * Hosts LoginFragment, which switches between the code and the password login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new LoginFragment()).commit();
        }
    }
}
