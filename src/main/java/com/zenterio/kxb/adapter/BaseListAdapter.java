/*
 * A generic ListView adapter that holds one item list and one row layout. getView gets a new or
 * recycled row through ViewHolder.newInstance and passes it, with the item, to the subclass's
 * setViewDetails. The list may start null: getCount reports zero until addData creates it, and
 * both mutators call notifyDataSetChanged so the list redraws.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

abstract class BaseListAdapter<T> extends BaseAdapter {

    public final Context context;
    private List<T> items;
    private int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        // The list is kept by reference, so addData and removeAllData change the caller's list in
        // place.
        this.items = items;
        this.layoutId = layoutId;
    }

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.newInstance(context, convertView, layoutId, parent, position);
        setViewDetails(holder, getItem(position));
        return holder.getConvertView();
    }

    public void removeAllData() {
        // Skips the redraw when there is nothing to clear.
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public abstract void setViewDetails(ViewHolder holder, T item);
}
