/*
 * Backs a grid of picked images for upload, with one ImageUploadData per local path plus a
 * trailing empty slot while below maxCount. Callers add paths with setData and then report each
 * upload through updateSuccess or updateError, matched by local path. removeItem and the
 * three-argument setData take items out. The click and delete listeners are shared by all cells
 * and reach their item through view tags set in getView.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.bean.ImageUploadData;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private int maxCount = 1;
    private List<ImageUploadData> items;
    private int itemSize;
    private View.OnClickListener deleteListener;
    private View.OnClickListener imageClickListener;
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener displayOptions;

    public ImageAdapter(Context context, int maxCount, View.OnClickListener imageClickListener, View.OnClickListener deleteListener, com.nostra13.universalimageloader.core.listener.ImageLoadingListener displayOptions) {
        this.maxCount = maxCount;
        this.context = context;
        items = new ArrayList<>();
        this.deleteListener = deleteListener;
        this.imageClickListener = imageClickListener;
        // Cell side is the screen width minus 20dp on each side, split in three. For example, if
        // dip2px yields 60px, a 1080px screen gives (1080 - 120) / 3 = 320px.
        itemSize = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 20.0F) * 2) / 3;
        this.displayOptions = displayOptions;
    }

    @Override
    public int getCount() {
        // Below the cap, one extra cell is added for the empty slot; otherwise the count is pinned
        // to maxCount. With maxCount 9, 4 items give 5 cells and 9 items give 9.
        return items.size() < maxCount ? items.size() + 1 : maxCount;
    }

    @Override
    public ImageUploadData getItem(int position) {
        // The trailing slot returns null, which getView draws as the empty cell.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Listeners are attached only when a cell is first inflated; the tags set below tell
            // them which item the cell holds now.
            viewHolder.imageDelete.setOnClickListener(deleteListener);
            viewHolder.image.setOnClickListener(imageClickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageUploadData itemBean = getItem(position);
        // Empty slot: the cleared tags make clicks carry null, and neither the delete icon nor the
        // spinner shows.
        if (itemBean == null) {
            viewHolder.image.setTag(null);
            viewHolder.imageDelete.setTag(null);
            viewHolder.progress.setVisibility(View.GONE);
            ImageLoader.displayImage(null, viewHolder.image, ImageLoader.getDisplayOptions());
            viewHolder.imageDelete.setVisibility(View.GONE);
        } else {
            // While uploading, the tags are null and only the spinner shows.
            if (itemBean.isShowProgress()) {
                viewHolder.image.setTag(null);
                viewHolder.imageDelete.setTag(null);
                viewHolder.imageDelete.setVisibility(View.GONE);
                viewHolder.progress.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.image.setTag(itemBean);
                // The delete icon is selected while the item has no server URL yet.
                viewHolder.imageDelete.setSelected(TextUtils.isEmpty(itemBean.getServer()));
                viewHolder.imageDelete.setTag(itemBean);
                viewHolder.imageDelete.setVisibility(View.VISIBLE);
            }
            ImageLoader.displayImage("file://" + itemBean.getLocal(), viewHolder.image, ImageLoader.getDisplayOptions(), displayOptions);
        }

        // Inflating against the parent gives the view layout params, which are set to the square
        // cell size on every bind.
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        return convertView;
    }

    public void setData(List<String> data) {
        for (String s : data) {
            ImageUploadData image = new ImageUploadData();
            image.setLocal(s);
            items.add(image);
        }
        notifyDataSetChanged();
    }

    public void updateSuccess(String localUrl, String serverUrl) {
        for (ImageUploadData item : items) {
            // Only the first item with a matching local path is updated; an unmatched path changes
            // nothing but still refreshes.
            if (item.getLocal().equals(localUrl)) {
                item.setServer(serverUrl);
                item.setShowProgress(false);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void updateError(String localUrl) {
        for (ImageUploadData item : items) {
            if (item.getLocal().equals(localUrl)) {
                item.setShowProgress(false);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true and removes nothing when the matching item has no server URL. An uploaded match
     * is removed and false is returned, and false is also returned when nothing matches.
     */
    public boolean removeItem(String path) {
        for (ImageUploadData data : items) {
            if (data.getLocal().equals(path)) {
                if (TextUtils.isEmpty(data.getServer())) {
                    return true;
                } else {
                    items.remove(data);
                    break;
                }
            }
        }
        notifyDataSetChanged();
        return false;
    }

    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image_delete)
        ImageView imageDelete;
        @BindView(R.id.progress)
        ProgressBar progress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes every item whose local path is in sets, then appends data. A path that has a
     * non-null value in mPathMaps is marked as already uploaded. Returns early when data and sets
     * are both empty.
     */
    public void setData(List<String> data, HashSet<String> sets, HashMap<String, String> mPathMaps) {
        if (data.size() == 0 && sets.size() == 0) {
            return;
        }
        if (sets != null) {
            int size = items.size() - 1;
            // Walking backwards keeps removals from shifting indices still to visit.
            for (int i = size; i >= 0; i--) {
                if (sets.contains(items.get(i).getLocal())) {
                    items.remove(i);
                }
            }
        }
        for (String s : data) {
            ImageUploadData image = new ImageUploadData();
            image.setLocal(s);
            if (mPathMaps.containsKey(s) && mPathMaps.get(s) != null) {
                image.setServer(mPathMaps.get(s));
                image.setShowProgress(false);
            }
            this.items.add(image);
        }
        notifyDataSetChanged();
    }
}
