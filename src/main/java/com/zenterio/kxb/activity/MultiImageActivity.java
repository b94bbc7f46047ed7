/*
 * Lists every gallery picture path in a three-column grid and lets the user toggle pictures up to
 * a limit. On confirm it posts the chosen paths over EventBus and closes. The current choice lives
 * in selected: the grid's getView reads it for highlighting, the click listener changes it, and
 * updateConfirm counts it.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.event.ImagesRequestHolder;
import com.zenterio.kxb.manager.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Picks up to "max" pictures from the device's gallery; the choice goes out as ImagesRequestHolder.
 */
public class MultiImageActivity extends BaseActivity {
    private static final String EXTRA_SELECTED = "selected";
    private static final String EXTRA_MAX = "max";

    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private int max;
    private TextView confirm;

    public static void startMultiImageActivity(Activity activity, ArrayList<String> selected, int max) {
        Intent intent = new Intent(activity, MultiImageActivity.class);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        // Copied so toggling does not change the list the caller passed in; a missing extra starts
        // with nothing chosen.
        selected = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        // Without a max extra, only one picture can be chosen.
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        loadImages();

        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // Resource 0 is never inflated, because getView builds each ImageView itself.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.displayImage("file://" + images.get(position), view, ImageLoader.getDisplayOptions());
                // The selection shows as a blue background peeking through the 8-pixel padding
                // around the picture.
                view.setBackgroundColor(selected.contains(images.get(position)) ? Color.BLUE : Color.TRANSPARENT);
                view.setPadding(8, 8, 8, 8);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String image = images.get(position);
                if (selected.contains(image)) {
                    selected.remove(image);
                } else if (selected.size() < max) {
                    selected.add(image);
                } else {
                    showToast("最多选择" + max + "张图片");
                }
                // Redraws the visible cells so the changed highlight appears without rebuilding
                // the adapter.
                grid.invalidateViews();
                updateConfirm();
            }
        });

        confirm = new TextView(this);
        confirm.setTextSize(18);
        confirm.setPadding(24, 24, 24, 24);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ImagesRequestHolder(selected));
                finish();
            }
        });
        // confirm is created after the grid's listener is attached, but clicks can only come after
        // setContentView, so updateConfirm never meets a null field.
        updateConfirm();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(confirm);
        setContentView(layout);
    }

    private void updateConfirm() {
        // E.g. two chosen out of a max of nine shows 完成(2/9).
        confirm.setText("完成(" + selected.size() + "/" + max + ")");
    }

    // Newest first; each picture is kept as a plain file path, as the receivers expect.
    private void loadImages() {
        // Runs on the calling thread before the adapter is created, so the grid starts with the
        // full list.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty and the grid blank.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        cursor.close();
    }
}
