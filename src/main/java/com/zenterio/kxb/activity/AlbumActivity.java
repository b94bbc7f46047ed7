/*
 * Full-screen album screen. startAlbumActivity packs the picture URLs and a start position into
 * the intent. onCreate reads them back into fields and, on first creation only, adds
 * AlbumGalleryFragment, which is given this activity and can read the list and position through
 * getUrls and getPosition.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.fragment.AlbumGalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen album: the given pictures, paged from the given position (AlbumGalleryFragment).
 */
public class AlbumActivity extends BaseActivity {
    private static final String EXTRA_URLS = "album_urls";
    private static final String EXTRA_POSITION = "album_position";

    private List<String> urls;
    private int position;

    /**
     * Intent extras carry string lists only as an ArrayList, hence the parameter type.
     */
    public static void startAlbumActivity(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read on every creation, including recreation, so the accessors still work for a fragment
        // the manager restored.
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Falls back to the first picture when no position was sent.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, AlbumGalleryFragment.newInstance(this)).commit();
        }
    }

    public List<String> getUrls() {
        return urls;
    }

    public int getPosition() {
        return position;
    }
}
