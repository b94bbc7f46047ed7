/*
 * Shows campus photo groups in a single-type multi-item list. Each row displays the first photo,
 * the group's description and a photo count, and tapping the image opens AlbumActivity with all of
 * the group's photo URLs. Every position reports view type 1, which the constructor maps to
 * item_waterfall, and the item count is exactly the data list size.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.AlbumActivity;
import com.zenterio.kxb.http.response.WGetSchoolInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园图片适配器
 */

public class CampusPhotoAdapter extends BaseMultiItemQuickAdapter<WGetSchoolInfoResp.CampusPhotosBean, BaseViewHolder> {

    public CampusPhotoAdapter(@Nullable List<WGetSchoolInfoResp.CampusPhotosBean> data) {
        super(data);
        addItemType(1,R.layout.item_waterfall);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetSchoolInfoResp.CampusPhotosBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final WGetSchoolInfoResp.CampusPhotosBean bean) {
        ImageView userAvatar=helper.getView(R.id.user_avatar);
        helper.setText(R.id.tv_title,bean.getDescrible());
        // Only the first photo is loaded as the cover, and the placeholder image shows until Glide
        // has loaded it.
        Glide.with(mContext).load(bean.getPhotos().get(0).getUrl()).placeholder(R.mipmap.placeholderimg_square).into(userAvatar);
        TextView number=helper.getView(R.id.tv_num);
        final ArrayList<String> urls=new ArrayList<>();
        if(bean.getPhotos()==null&&bean.getPhotos().size()==0){
            number.setVisibility(View.GONE);
        }else {
            int size = bean.getPhotos().size();
            number.setVisibility(View.VISIBLE);
            // The count reads as 共N张, e.g. three photos give 共3张.
            number.setText("共"+size+"张");

        }
        for (WGetSchoolInfoResp.CampusPhotosBean.PhotosBean photosBean : bean.getPhotos()) {
            urls.add(photosBean.getUrl());
        }
        // The URL list is rebuilt on each bind and captured by this listener, so a recycled row
        // opens the album of the item it currently shows.
        userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumActivity.startAlbumActivity(mContext,urls,getParentPosition(bean));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
