package com.zenterio.kxb.activity;

import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.UpdateNickNameFragment;

public class UpdateNickNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added on every create with no saved-state check, so after recreation the restored
        // fragment and a new one can both be present.
        getSupportFragmentManager().beginTransaction().add(R.id.content,new UpdateNickNameFragment()).commit();
    }
}
