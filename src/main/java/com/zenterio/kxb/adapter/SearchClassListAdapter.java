/*
 * Supplies match rows from a growing list of WirelessSearchListResp beans. addData appends pages
 * and removeAllData clears them, and both notify the list view. getView reuses recycled rows
 * through a ViewHolder kept in the view tag, then fills the cover image, title, unformatted cost,
 * sponsor, time and status icon. The list is null until the first addData, and getCount reports 0
 * while it is.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchClassListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is null until addData first runs. getItem on a null list would throw, but getCount
     * returns 0 then, so the list view does not ask for rows.
     */
    private List<WirelessSearchListResp.MatchListsBean> matchList;

    public SearchClassListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return matchList == null ? 0 : matchList.size();
    }

    @Override
    public WirelessSearchListResp.MatchListsBean getItem(int position) {
        return matchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated only when the list view offers none to reuse. The holder
            // stored in its tag avoids repeating the lookups for recycled rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WirelessSearchListResp.MatchListsBean item = getItem(position);
        // The photo field is a JSON array of strings, and only its first entry is displayed. An
        // empty array makes get(0) throw IndexOutOfBoundsException, and this line has no fallback.
        ImageLoader.displayImage(JsonUtils.parseArray(item.getMatchPhotos(), String.class).get(0),
                holder.ivHotMatch, ImageLoader.getOptions());
        // The type name goes in full-width brackets before the name, so type "X" and name "Y"
        // produce "【X】Y".
        holder.tvHotMatchTitle.setText("【" + item.getMatchTypeName() + "】" + item.getMatchName());
        // The cost is passed to setText as returned, with no price formatting or free-price
        // handling.
        holder.tvHotMatchPrice.setText(item.getMatchCost());
        holder.tvHotMatchSponsor.setText("主办方：" + item.getZhubanFang());
        holder.tvHotMatchTime.setText("比赛时间：" + item.getMatchTime());
        // "报名中" selects the start icon and "报名结束" selects the over icon. Any other status, null
        // included, also shows the start icon. Each path sets the image, so recycled rows are
        // always overwritten.
        if ("报名中".equals(item.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        } else if ("报名结束".equals(item.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_over);
        }else {
        holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        }
        return convertView;
    }

    public void removeAllData() {
        // The adapter is notified only if rows were actually removed.
        if (matchList != null && matchList.size() > 0) {
            matchList.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<WirelessSearchListResp.MatchListsBean> infos) {
        if (matchList == null) {
            matchList = new ArrayList<>();
        }

        // This appends to any earlier pages. A null infos throws NullPointerException from addAll.
        matchList.addAll(infos);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.iv_hot_match)
        ImageView ivHotMatch;
        @BindView(R.id.tv_hot_match_title)
        TextView tvHotMatchTitle;
        @BindView(R.id.tv_hot_match_time)
        TextView tvHotMatchTime;
        @BindView(R.id.tv_hot_match_sponsor)
        TextView tvHotMatchSponsor;
        @BindView(R.id.tv_hot_match_price)
        TextView tvHotMatchPrice;
        @BindView(R.id.ll_hot_match_price)
        LinearLayout llHotMatchPrice;
        @BindView(R.id.ll_hot_match_status)
        ImageView llHotMatchStatus;
        @BindView(R.id.rl_hot_match)
        RelativeLayout rlHotMatch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
