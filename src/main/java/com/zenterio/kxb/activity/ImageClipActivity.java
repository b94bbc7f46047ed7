/*
 * Adds an ImageClipFragment to the R.id.content container on first creation, passing the starting
 * intent's extras through unchanged as its arguments.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.ImageClipFragment;

/**
 * Hosts ImageClipFragment, which clips the picked picture and uploads it (type 0: sign-up avatar, 1: settings).
 */
public class ImageClipActivity extends BaseActivity {

    public static void startClipActivity(Activity activity, String path, int type) {
        Intent intent = new Intent(activity, ImageClipActivity.class);
        intent.putExtra("IMAGE_CLIP_EXTRA_PATH", path);
        intent.putExtra("IMAGE_CLIP_TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the fragment itself, and
        // adding another here would stack a second copy.
        if (savedInstanceState == null) {
            ImageClipFragment fragment = new ImageClipFragment();
            // The fragment therefore sees the same IMAGE_CLIP_EXTRA_PATH and IMAGE_CLIP_TYPE keys
            // that startClipActivity puts.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
