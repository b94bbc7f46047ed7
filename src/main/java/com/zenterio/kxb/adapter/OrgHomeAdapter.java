/*
 * Binds organisation items to a single-layout multi-type BaseQuickAdapter. Every row uses
 * item_org_homepage and shows the logo in a circular image, a background chosen by row position,
 * the name and the address.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetMatchHomePageResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.views.YuanJiaoImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Describe：机构列表适配器
 */
public class OrgHomeAdapter extends BaseMultiItemQuickAdapter<WGetMatchHomePageResp.WGetOrgListsBean, BaseViewHolder> {

    private static final int TYPE_ITEM=1;

    @Override
    protected void convert(BaseViewHolder helper, WGetMatchHomePageResp.WGetOrgListsBean item) {
        bindOrg(helper,item);

    }

    public OrgHomeAdapter(@Nullable List<WGetMatchHomePageResp.WGetOrgListsBean> data) {
        super(data);
        // Registers the one layout for TYPE_ITEM, the only type getItemViewType returns.
        addItemType(TYPE_ITEM,R.layout.item_org_homepage);
    }

    @Override
    public int getItemViewType(int position) {
        // The switch is on the constant itself, so every position returns TYPE_ITEM whatever the
        // data.
        switch (TYPE_ITEM){
            case TYPE_ITEM:
                return TYPE_ITEM;
            default:
                return TYPE_ITEM;
        }
    }

    protected void bindOrg(BaseViewHolder helper, WGetMatchHomePageResp.WGetOrgListsBean item){
        CircleImageView circleImageView=((CircleImageView)helper.getView(R.id.image_org_logo));
        ImageLoader.displayImage(item.getOrgLogo(),circleImageView,ImageLoader.getOptions());

        YuanJiaoImageView img_bg = ((YuanJiaoImageView)helper.getView(R.id.img_bg));
        // Positions 0 to 4 get the five backgrounds in order, e.g. the third row gets
        // ic_org_logo3. Any other position, including NO_POSITION, sets none, so a recycled view
        // keeps its earlier background.
        switch (helper.getAdapterPosition()){
            case 0:
                img_bg.setBackgroundResource(R.mipmap.ic_org_logo1);
                break;
            case 1:
                img_bg.setBackgroundResource(R.mipmap.ic_org_logo2);
                break;
            case 2:
                img_bg.setBackgroundResource(R.mipmap.ic_org_logo3);
                break;
            case 3:
                img_bg.setBackgroundResource(R.mipmap.ic_org_logo4);
                break;
            case 4:
                img_bg.setBackgroundResource(R.mipmap.ic_org_logo5);
                break;
        }

        helper.setText(R.id.tv_orgname,item.getOrgName());
        helper.setText(R.id.tv_orgaddress,item.getOrgAdress());

    }

    @Override
    public int getItemCount() {
        // Reports just the data list size, with no extra rows added on top.
        return getData().size();
    }
}
