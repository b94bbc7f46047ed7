/*
 * Supplies rows for a list widget from a growing list of match beans taken from
 * WOrgHomePageInfoResp. addData appends and refreshes, and removeAllData empties the list and
 * refreshes. getView inflates item_org_match_list only when no recycled row is offered, and it
 * keeps a ViewHolder in the row's tag so reused rows skip the id lookups. The list stays null
 * until the first addData, so getCount reports 0 until then.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WOrgHomePageInfoResp;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrgMatchListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is null until the first addData. getCount treats null as empty, but getItem would throw
     * if it were called while the list is still null.
     */
    private List<WOrgHomePageInfoResp.OrgMatchListsBean> matchList;

    public OrgMatchListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return matchList == null ? 0 : matchList.size();
    }

    @Override
    public WOrgHomePageInfoResp.OrgMatchListsBean getItem(int position) {
        return matchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever rows are cleared or added ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list view attaches the returned row itself. The
            // parent is still passed so the row's layout params are resolved.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_org_match_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WOrgHomePageInfoResp.OrgMatchListsBean item = getItem(position);
        ImageLoader.displayImage(item.getSaishiphoto(), holder.image, ImageLoader.getOptions());
        // Appending "" forces the cost into a String before it reaches setText.
        holder.price.setText(item.getMatchCost()+"");
        holder.time.setText("比赛时间：" + item.getMatchTime());
        holder.title.setText(item.getMatchName());
        // "报名中" maps to the start icon, "报名结束" maps to the over icon, and any other value, null
        // included, falls back to the start icon. Every branch sets an image, so a recycled row
        // never keeps the previous row's icon.
        if ("报名中".equals(item.getSaishiStatus())) {
            holder.status.setImageResource(R.mipmap.ic_match_apply_start);
        } else if ("报名结束".equals(item.getSaishiStatus())) {
            holder.status.setImageResource(R.mipmap.ic_match_apply_over);
        }else {
            holder.status.setImageResource(R.mipmap.ic_match_apply_start);
        }
        return convertView;
    }

    public void removeAllData() {
        // The adapter is notified only when something was actually removed, so clearing an empty
        // or never-filled list causes no redraw.
        if (matchList != null && matchList.size() > 0) {
            matchList.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<WOrgHomePageInfoResp.OrgMatchListsBean> infos) {
        if (matchList == null) {
            matchList = new ArrayList<>();
        }

        // This appends rather than replaces, so successive pages accumulate. A null infos makes
        // addAll throw a NullPointerException.
        matchList.addAll(infos);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        ImageView status;
        @BindView(R.id.price)
        TextView price;

        ViewHolder(View view) {
            // Fills the @BindView fields from the given row view.
            ButterKnife.bind(this, view);
        }
    }
}
