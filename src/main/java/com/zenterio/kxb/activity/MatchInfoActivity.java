/*
 * Opens a match detail screen for one id. startActivity stores the id in the "extra_id" extra, and
 * onCreate passes it to MatchDetailFragment in the content container, with -1 if the key is
 * absent. The fragment is added only on a fresh start, because after recreation the fragment
 * manager restores it; adding it again would stack a second copy. Activity results are forwarded
 * to UMShareAPI so share flows started from this screen can complete.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.MatchDetailFragment;

public class MatchInfoActivity extends BaseActivity {

    public static void startActivity(Context context,int id){
        Intent intent = new Intent(context, MatchInfoActivity.class);
        intent.putExtra("extra_id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content,MatchDetailFragment.getInstance(getIntent().getExtras().getInt("extra_id", -1)))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
