package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.MatchNewsDetailFragment;

/**
 * 媒体报道详情
 */
public class MatchNewsDetailActivity extends BaseActivity {

    /**
     * The id is passed as "extra_id", and onCreate reads it back with the same key.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, MatchNewsDetailActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, so the fragment must handle that id. The fragment is added on
        // first create only; after a config change the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, MatchNewsDetailFragment.getInstance(getIntent().getIntExtra("extra_id",-1)))
                    .commit();
        }
    }
}
