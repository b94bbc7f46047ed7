/*
 * Supplies search-result match rows from a growing list of WirelessSearchListResp beans. addData
 * appends and removeAllData clears, and both notify the list view. getView reuses rows via a
 * tagged ViewHolder and fills image, title, formatted price, sponsor, time and a status icon. It
 * also hides two price views whenever the formatted price reads "免费". The list is null until the
 * first addData, and getCount reports 0 in that case.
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
import com.zenterio.kxb.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This stays null until addData. getCount guards for null, but getItem does not.
     */
    private List<WirelessSearchListResp.MatchListsBean> matchList;

    public SearchMatchListAdapter(Context context) {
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
            // The row layout item_match_list must include the two extra price views, because
            // ViewHolder binding requires them.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WirelessSearchListResp.MatchListsBean item = getItem(position);
        // Only the first photo from the JSON array is loaded; a missing or empty array loads none.
        List<String> photos = JsonUtils.parseArray(item.getMatchPhotos(), String.class);
        ImageLoader.displayImage(photos == null || photos.isEmpty() ? "" : photos.get(0),
                holder.ivHotMatch, ImageLoader.getOptions());
        // The type name goes in full-width brackets before the name, so type "X" and name "Y" show
        // "【X】Y".
        holder.tvHotMatchTitle.setText("【" + item.getMatchTypeName() + "】" + item.getMatchName());
        // PriceFormatter.getPrice turns the raw cost into display text. The same result decides
        // the visibility of the two extra price views below.
        holder.tvHotMatchPrice.setText(PriceFormatter.getPrice(item.getMatchCost()));
        // When the formatted price equals "免费" both extra price views are GONE, and otherwise both
        // are VISIBLE. Setting visibility on every call stops a recycled row from keeping the
        // previous row's state.
        holder.tvHotMatchPrice1.setVisibility("免费".equals(PriceFormatter.getPrice(item.getMatchCost()))?View.GONE:View.VISIBLE);
        holder.tvHotMatchPrice2.setVisibility("免费".equals(PriceFormatter.getPrice(item.getMatchCost()))?View.GONE:View.VISIBLE);
        holder.tvHotMatchSponsor.setText("主办方：" + item.getZhubanFang());
        holder.tvHotMatchTime.setText("比赛时间：" + item.getMatchTime());
        // "报名中" shows the start icon and "报名结束" shows the over icon. Any other status, null
        // included, shows ic_match_apply_nostar. Every branch sets an image, so recycled rows
        // never keep a stale icon.
        if ("报名中".equals(item.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        } else if ("报名结束".equals(item.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_over);
        }else {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_nostar);
        }
        return convertView;
    }

    public void removeAllData() {
        // Notification happens only when rows were really removed, so clearing an empty or
        // never-filled list does nothing.
        if (matchList != null && matchList.size() > 0) {
            matchList.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<WirelessSearchListResp.MatchListsBean> infos) {
        if (matchList == null) {
            matchList = new ArrayList<>();
        }

        // New results are appended after existing ones, so pages accumulate until removeAllData. A
        // null infos makes addAll throw NullPointerException.
        matchList.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Holds the ten row views that SearchMatchListAdapter$ViewHolder_ViewBinding fills. Every
     * field is required, so a missing id fails at construction, not during getView.
     */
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
        @BindView(R.id.tv_hot_match_price_1)
        TextView tvHotMatchPrice1;
        @BindView(R.id.tv_hot_match_price_2)
        TextView tvHotMatchPrice2;

        ViewHolder(View view) {
            // Binds the annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
