/*
 * Shows a list of campus photos passed in by the caller in a two-column staggered grid; the screen
 * title also comes from the intent.
 */
package com.zenterio.kxb.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.adapter.CampusPhotoAdapter;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.http.response.WGetSchoolInfoResp;

import java.util.ArrayList;
import java.util.List;

public class WaterfallActivity extends BaseActivity {

    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Starts as an empty list and is replaced in onCreate by the list from the "photo" extra.
     */
    List<WGetSchoolInfoResp.CampusPhotosBean> photos= new ArrayList<>();
    CampusPhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterfall);
        ButterKnife.bind(this);
        // The caller must supply a String under "title" and a serializable list of
        // CampusPhotosBean under "photo"; the cast is unchecked, so element types are not verified
        // here.
        setTitle(getIntent().getStringExtra("title"));
        photos= (List<WGetSchoolInfoResp.CampusPhotosBean>) getIntent().getSerializableExtra("photo");
        adapter= new CampusPhotoAdapter(photos);
        // Two vertical columns whose items keep their own heights give the staggered photo layout.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerPhoto.setLayoutManager(layoutManager);
        recyclerPhoto.setAdapter(adapter);
    }
}
