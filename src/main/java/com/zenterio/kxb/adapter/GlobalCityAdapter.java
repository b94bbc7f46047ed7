/*
 * Feeds a sticky-header list of cities grouped by a string key. Each key is one header and one
 * row, and the row holds one inflated text view per city in that group. Until setData runs, the
 * list has no rows and getSections returns null. A click on a city goes to the listener given at
 * construction, which can read the GlobalCity from the view's tag. Section indexing maps section i
 * straight to row i.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.bean.GlobalCity;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalCityAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private final Context context;
    /**
     * Maps each group key to its cities. getItem reads a group through the key at the same index
     * in headers.
     */
    private HashMap<String, List<GlobalCity>> cityMap;
    /**
     * Keys in display order; index i here is both row i and header i.
     */
    private List<String> headers = new ArrayList<>();
    /**
     * Array copy of headers handed to the section index, rebuilt on each setData.
     */
    private String[] sections;
    private View.OnClickListener clickListener;

    public GlobalCityAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setData(HashMap<String, List<GlobalCity>> cityMap) {
        this.cityMap = cityMap;
        // Headers are replaced on each setData call;
        // order follows the HashMap's key iteration order.
        headers.clear();
        headers.addAll(cityMap.keySet());
        sections = headers.toArray(new String[headers.size()]);
        notifyDataSetChanged();
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_header_city, parent, false);
            viewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }

        String header = headers.get(position);
        viewHolder.city_header.setText(header);
        viewHolder.city_history_clear.setVisibility(View.GONE);
        
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the key's first char, so keys that share a first letter share one header id.
        // For example, "B" gives 66.
        return headers.get(position).charAt(0);
    }

    @Override
    public int getCount() {
        return headers.size();
    }

    @Override
    public List<GlobalCity> getItem(int position) {
        return cityMap.get(headers.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_global_city, parent, false);
        }
        final LinearLayout layout = (LinearLayout) convertView;
        // A recycled row still holds the previous group's city views, so they are removed before
        // the new group is added.
        layout.removeAllViews();

        List<GlobalCity> items = getItem(position);
        for (int i = 0; i < items.size(); i++) {
            // City views are inflated fresh on every call; only the outer LinearLayout is reused.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_city, layout, false);
            TextView cityView = itemView.findViewById(R.id.city);
            GlobalCity city = items.get(i);
            cityView.setText(city.getCity());
            // The tag carries the GlobalCity so the shared clickListener can tell which city was
            // tapped.
            cityView.setTag(city);
            cityView.setOnClickListener(clickListener);
            layout.addView(itemView);
        }
        return convertView;

    }

    @Override
    public String[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndex;
    }

    @Override
    public int getSectionForPosition(int position) {
        return position;
    }

    class HeaderViewHolder {
        @BindView(R.id.city_header)
        TextView city_header;
        @BindView(R.id.city_history_clear)
        TextView city_history_clear;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
