/*
 * Supplies rows for a user's collected matches, built from UserInfo.ShoucanBean.WGetMatchListsBean
 * entries. addData appends and removeAllData clears, and each notifies the widget to call getCount
 * and getView again. getView reuses the recycled row and its ViewHolder, then sets cover, combined
 * type-and-name title, price, place, time and status icon. The list stays null until the first
 * addData, so the adapter starts with zero rows.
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
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectMatchListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until the first addData. getCount maps null to zero rows.
     */
    private List<UserInfo.ShoucanBean.WGetMatchListsBean> items;

    public MyCollectMatchListAdapter(final Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public UserInfo.ShoucanBean.WGetMatchListsBean getItem(final int position) {
        // Throws when items is null. The widget only asks for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated from item_my_collect only when none is recycled. The holder
            // rides along as the view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_collect, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserInfo.ShoucanBean.WGetMatchListsBean bean = getItem(position);

        // matchPhotos is a JSON array; the first entry is shown as the cover
        List<String> photos = bean.getMatchPhotos() == null ? null : JsonUtils.parseArray(bean.getMatchPhotos(), String.class);
        if (photos != null && !photos.isEmpty()) {
            ImageLoader.displayImage(photos.get(0), holder.ivHotMatch, ImageLoader.getOptions());
        } else {
            // Clearing the image stops a recycled row from keeping the previous item's cover.
            holder.ivHotMatch.setImageDrawable(null);
        }

        // Type and name are joined into one title. For example, type "A" and name "B" give "【A】B".
        holder.tvHotMatchTitle.setText("【" + bean.getMatchTypeName() + "】" + bean.getMatchName());

        String price = PriceFormatter.getPrice(bean.getMatchCost() + "");
        // The two extra price labels disappear only when the formatted price equals "免费". They are
        // reset on every bind because rows are recycled.
        holder.tvHotMatchPrice1.setVisibility("免费".equals(price) ? View.GONE : View.VISIBLE);
        holder.tvHotMatchPrice2.setVisibility("免费".equals(price) ? View.GONE : View.VISIBLE);
        holder.tvHotMatchPrice.setText(price);
        holder.tvHotMatchSponsor.setText("比赛地点：" + bean.getLocationName());
        holder.tvHotMatchTime.setText("比赛时间：" + bean.getMatchTime());

        // "报名中" shows ic_match_apply_start. Every other status, including null, shows
        // ic_match_apply_over.
        if ("报名中".equals(bean.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_start);
        } else if ("报名结束".equals(bean.getSaishiStatus())) {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_over);
        } else {
            holder.llHotMatchStatus.setImageResource(R.mipmap.ic_match_apply_over);
        }
        return convertView;
    }

    public void removeAllData() {
        // Skips the notification when the list is null or already empty.
        if (items == null || items.size() <= 0) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(final List<UserInfo.ShoucanBean.WGetMatchListsBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Appends after any existing rows, so earlier pages stay in place.
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views. The binding class fills them when ButterKnife.bind runs.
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

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
