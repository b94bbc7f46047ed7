/*
 * Feeds a list widget with organization search results, one row per OrgListsBean showing logo,
 * name, an optional description, and an address with distance. addData appends pages to the
 * backing list and removeAllData empties it, and both refresh the widget. getView reuses row views
 * through a ViewHolder stored in each view's tag.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchOrgAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stays null until the first addData call; getCount treats null as zero rows.
     */
    private List<WirelessSearchListResp.OrgListsBean> orgList;

    public SearchOrgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return orgList == null ? 0 : orgList.size();
    }

    @Override
    public WirelessSearchListResp.OrgListsBean getItem(int position) {
        return orgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder attached as the tag only when no recycled view is
        // offered; otherwise the holder kept in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_org_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WirelessSearchListResp.OrgListsBean item = getItem(position);

        String distance = item.getDistance();
        // The row falls back to "0km" only when the distance text is empty and the latitude is 0;
        // an empty distance with a nonzero latitude is left as it is.
        if (TextUtils.isEmpty(distance) && item.getLat() == 0) {
            distance = "0km";
        }
        holder.location.setText(item.getOrgAdress() + " | " + distance);

        holder.title.setText(item.getOrgName());

        holder.content.setText(item.getOrgDescrible());
        // The description view collapses when its text is null or empty, so it takes no space in
        // the row.
        holder.content.setVisibility(TextUtils.isEmpty(item.getOrgDescrible()) ? View.GONE : View.VISIBLE);

        ImageLoader.displayImage(item.getOrgLogo(), holder.image, ImageLoader.getOptions());

        return convertView;
    }

    public void removeAllData() {
        // Does nothing, including no refresh, when there is no list or it is already empty.
        if (orgList != null && orgList.size() > 0) {
            orgList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate rows; call removeAllData first to
     * start over.
     */
    public void addData(List<WirelessSearchListResp.OrgListsBean> orgList) {
        if (this.orgList == null) {
            this.orgList = new ArrayList<>();
        }
        this.orgList.addAll(orgList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.location)
        TextView location;

        /**
         * ButterKnife fills the annotated fields from the row view using the matching binding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
