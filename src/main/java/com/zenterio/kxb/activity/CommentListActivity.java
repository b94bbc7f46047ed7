/*
 * Hosts the comment list of one object and one comment type in a single fragment placed in
 * R.id.content.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.CommentListFragment;

/**
 * Hosts CommentListFragment: the comments of one object of one comment type.
 */
public class CommentListActivity extends BaseActivity {

    /**
     * Puts the ids under "extra_id" and "extra_type"; onCreate hands the whole extras Bundle to
     * the fragment.
     */
    public static void startActivity(Context context, int objectId, int commentType) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("extra_id", objectId);
        intent.putExtra("extra_type", commentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, CommentListFragment.getInstance(getIntent().getExtras())).commit();
        }
    }
}
