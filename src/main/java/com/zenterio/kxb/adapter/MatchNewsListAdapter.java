/*
 * Supplies news rows to a list widget from ItemBean entries. addData appends and removeAllData
 * clears, and each notifies the widget to rebind. getView reuses recycled rows through the
 * ViewHolder tag and sets time, title, organisation name and photo from the bean at that position.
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
import com.zenterio.kxb.http.response.WGetMatchNewsListResp.ItemBean;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MatchNewsListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until the first addData, and getCount reports zero while it is null.
     */
    private List<ItemBean> items;

    public MatchNewsListAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemBean getItem(final int position) {
        // Valid only for positions below getCount. It throws if items has never been created.
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when there is no recycled row, and keep the holder as its tag for later
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_match_news_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemBean bean = getItem(position);
        holder.time.setText(bean.getCreateTime());
        holder.title.setText(bean.getTitle());
        holder.jigou.setText(bean.getOrgName());
        // Every bind loads the photo again, so a recycled row is pointed at the current item's
        // image.
        ImageLoader.displayImage(bean.getNewsPhoto(), holder.pic, ImageLoader.getOptions());
        return convertView;
    }

    public void removeAllData() {
        // Nothing to clear means no change notification.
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
        // Appends to the existing rows, then notifies so the widget re-reads the count.
        items.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.jigou)
        TextView jigou;
        @BindView(R.id.time)
        TextView time;

        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

}
