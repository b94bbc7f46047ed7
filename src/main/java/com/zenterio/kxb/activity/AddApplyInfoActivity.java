/*
 * Adds AddApplyInfoFragment on first creation only, passing the whole set of intent extras as its
 * arguments. After recreation the fragment manager restores the existing fragment, so no second
 * copy is added.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.AddApplyInfoFragment;

/** Hosts AddApplyInfoFragment: adds an applicant, or edits the one given under "extra_data". */
public class AddApplyInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            AddApplyInfoFragment fragment = new AddApplyInfoFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
