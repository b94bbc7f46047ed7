/*
 * Hosts MatchOrderFragment for one match. startActivity packs the match id, the match info
 * response and the chosen group into the intent. On first creation only, onCreate hands the whole
 * extras Bundle to MatchOrderFragment.getInstance, so the keys written here must match the ones
 * that fragment reads.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.MatchOrderFragment;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;

public class MatchOrderActivity extends BaseActivity {
    public static final String ORDER_GROUP_EXTRA= "order_group";

    public static void startActivity(Context context, int matchId,WGetMatchInfoResp data, WGetMatchInfoResp.MatchGroupListBean orderGroup) {
        Intent intent = new Intent(context, MatchOrderActivity.class);
        intent.putExtra("extra_id", matchId);
        // These putExtra calls compile only because both response types are Serializable or
        // Parcelable.
        intent.putExtra("extra_data", data);
        intent.putExtra(ORDER_GROUP_EXTRA,orderGroup);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, MatchOrderFragment.getInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
