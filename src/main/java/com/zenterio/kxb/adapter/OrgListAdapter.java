/*
 * Supplies organisation rows to a list widget from ItemBean entries. addData appends and
 * removeAllData clears, and each notifies the widget to rebind. getView reuses recycled rows
 * through the ViewHolder tag. It shows address with distance, name, logo and a description that is
 * hidden when empty.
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
import com.zenterio.kxb.http.response.WGetOrgListResp.ItemBean;
import com.zenterio.kxb.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrgListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until the first addData, and getCount reports zero for null.
     */
    private List<ItemBean> items;

    public OrgListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemBean getItem(int position) {
        // Throws when items is still null. The widget only asks for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate only when no row is recycled, and keep the holder as its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_org_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ItemBean bean = getItem(position);
        String disk = bean.getDistance();
        // A blank distance becomes "0km" only when latitude is also 0. For example, address "X",
        // empty distance and lat 0 show "X | 0km". With a nonzero latitude the blank distance is
        // kept as it is.
        if (TextUtils.isEmpty(disk) && bean.getLat() == 0) {
            disk = "0km";
        }
        holder.location.setText(bean.getOrgAdress() + " | " + disk);
        holder.title.setText(bean.getOrgName());
        holder.content.setText(bean.getOrgDescrible());
        // Visibility is set on every bind, so a recycled row never keeps an earlier item's hidden
        // or shown state.
        holder.content.setVisibility(TextUtils.isEmpty(bean.getOrgDescrible()) ? View.GONE : View.VISIBLE);
        ImageLoader.displayImage(bean.getOrgLogo(), holder.image, ImageLoader.getOptions());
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

    public void addData(List<ItemBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // New items go after the existing ones, then the widget is told to refresh.
        items.addAll(list);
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
