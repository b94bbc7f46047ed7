/*
 * Opens a screen hosting a SelectMatchGroupFragment, which receives the intent's whole extras
 * bundle: the id, the WGetMatchInfoResp form and a start type.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.SelectMatchGroupFragment;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;

public class SelectMatchGroupActivity extends BaseActivity {

    public static final String START_TYPE = "start_type";

    /**
     * Shortcut that always passes start type 0.
     */
    public static void startActivity(Context context, int id, WGetMatchInfoResp form) {
        startActivity(context, 0, id, form);
    }

    public static void startActivity(Context context, int type, int id, WGetMatchInfoResp form) {
        Intent intent = new Intent(context, SelectMatchGroupActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_data", form);
        // Only this key is a public constant; "extra_id" and "extra_data" are written as literals,
        // so any reader must use the same strings.
        intent.putExtra(START_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds only on first creation, so a recreated activity does not stack a second fragment
        // over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content,
                    SelectMatchGroupFragment.getInstance(getIntent().getExtras())).commit();
        }
    }
}
