/*
 * Shows search suggestions as plain text rows, each displaying its bean's title. setData swaps in
 * the caller's list by reference and refreshes the list view. Rows are inflated from
 * item_preview_search only when no recycled row is supplied.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WirelessSearchResp;

import java.util.List;

public class PreviewSearchAdapter extends BaseAdapter {
    private final Context context;
    private List<WirelessSearchResp.SearchInfosBean> searchInfos;


    public PreviewSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WirelessSearchResp.SearchInfosBean> searchInfos) {
        // The caller's list object itself is kept, so its later changes appear at the next redraw.
        // Passing null empties the view because getCount treats null as zero rows.
        this.searchInfos = searchInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return searchInfos == null ? 0 : searchInfos.size();
    }

    @Override
    public WirelessSearchResp.SearchInfosBean getItem(int position) {
        return searchInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_preview_search, parent, false);
        }
        // The cast requires the root of item_preview_search to be a TextView. Otherwise it throws
        // ClassCastException.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getTitle());
        return convertView;
    }
}
