/*
 * Supplies match rows to a list widget from ItemBean entries. Callers grow the data with addData
 * and empty it with removeAllData. Both call notifyDataSetChanged, so the widget asks again for
 * getCount and getView. getView reuses a recycled row and its ViewHolder tag, then fills the
 * cover, title, type, price, place, time and status icon from the bean at that position. The item
 * list is created on the first addData, and until then the adapter reports zero rows.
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
import com.zenterio.kxb.http.response.WGetMatchListResp.ItemBean;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until the first addData, and getCount treats null as empty.
     */
    private List<ItemBean> items;

    public MatchListAdapter(final Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemBean getItem(final int position) {
        // Throws if items is still null. The widget asks only for positions below getCount, which
        // is zero in that case.
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the row id, so ids are reassigned when the list is cleared and
        // refilled.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when nothing is recycled. Its holder is stored as the tag, so
        // a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_hot, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemBean bean = getItem(position);

        // matchPhotos is a JSON array; the first entry is shown as the cover
        List<String> photos = bean.getMatchPhotos() == null ? null : JsonUtils.parseArray(bean.getMatchPhotos(), String.class);
        if (photos != null && !photos.isEmpty()) {
            ImageLoader.displayImage(photos.get(0), holder.ivHotMatch, ImageLoader.getOptions());
        } else {
            // Clearing the drawable keeps a recycled row from showing the cover of the item it
            // displayed before.
            holder.ivHotMatch.setImageDrawable(null);
        }

        holder.tvHotMatchTitle.setText(bean.getMatchName());

        String price = PriceFormatter.getPrice(bean.getMatchCost() + "");
        // Both extra price labels are hidden when the formatted price is the literal "免费" and
        // shown otherwise. Visibility is set on every bind because rows are recycled.
        holder.tvHotMatchPrice1.setVisibility("免费".equals(price) ? View.GONE : View.VISIBLE);
        holder.tvHotMatchPrice2.setVisibility("免费".equals(price) ? View.GONE : View.VISIBLE);

        holder.tvTypeName.setText(bean.getMatchTypeName());
        holder.tvHotMatchPrice.setText(price);
        holder.tvHotMatchSponsor.setText("比赛地点：" + bean.getLocationName());
        holder.tvHotMatchTime.setText("比赛时间：" + bean.getMatchTime());

        // Status picks the icon. "报名中" gives ic_match_apply_start, "报名结束" gives
        // ic_match_apply_over, and any other value, including null, gives ic_match_apply_nostar.
        if ("报名中".equals(bean.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        } else if ("报名结束".equals(bean.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_over);
        } else {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_nostar);
        }
        return convertView;
    }

    public void removeAllData() {
        // Returns without notifying when there is nothing to clear.
        if (items == null || items.size() <= 0) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(final List<ItemBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // New items go after the existing ones, so a later page keeps the earlier rows.
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views. MatchListAdapter$ViewHolder_ViewBinding fills these fields
     * through ButterKnife.bind.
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
        @BindView(R.id.tv_hot_match_price_1)
        TextView tvHotMatchPrice1;
        @BindView(R.id.tv_hot_match_price_2)
        TextView tvHotMatchPrice2;
        @BindView(R.id.ll_hot_match_price)
        LinearLayout llHotMatchPrice;
        @BindView(R.id.ll_hot_match_status)
        ImageView llHotMatchStatus;
        @BindView(R.id.rl_hot_match)
        RelativeLayout rlHotMatch;
        @BindView(R.id.tv_typename)
        TextView tvTypeName;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
