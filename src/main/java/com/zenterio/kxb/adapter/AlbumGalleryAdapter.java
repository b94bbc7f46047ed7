/*
 * Shows a list of image URLs as swipeable pages, one inflated layout per page, with each image
 * loaded through ImageLoader using the chosen display options. Every constructor funnels into the
 * last one, which fills in the layout, the image view id and the options from the zoom flag
 * whenever the caller passes null. instantiateItem builds a page and routes taps to the
 * GalleryClickListener. destroyItem undoes that work by cancelling any pending load and releasing
 * the bitmap. setData replaces the URL list and forces a refresh.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zenterio.kxb.R;
import com.zenterio.kxb.listener.GalleryClickListener;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

//图片展示的 ViewPager 适配器
public class AlbumGalleryAdapter extends PagerAdapter {

    /**
     * Default layouts and view ids: the zoom pair is used when zoom is true and the crop pair
     * otherwise, unless the caller supplies its own ids.
     */
    private static final int itemImageLayout = R.layout.item_image_view;
    private static final int itemZoomLayout = R.layout.item_zoom_image_view;
    private static final int cropImageId = R.id.crop_image;
    private static final int zoomImageId = R.id.zoom_image;

    private Context context;
    private List<String> imageUrls;
    private int layoutId;
    private int imageViewId;
    private DisplayImageOptions displayOptions;

    private GalleryClickListener listener;

    public AlbumGalleryAdapter(Context context, List<String> imageUrls) {
        this(context, imageUrls, null);
    }

    public AlbumGalleryAdapter(Context context, List<String> imageUrls, GalleryClickListener listener) {
        this(context, imageUrls, null, listener);
    }

    public AlbumGalleryAdapter(Context context, List<String> imageUrls, Integer displayOptionsId, GalleryClickListener listener) {
        this(context, imageUrls, null, null, displayOptionsId, listener);
    }

    /**
     * Constructors without a zoom flag pass false, so their defaults are the crop layout and
     * crop_image.
     */
    public AlbumGalleryAdapter(Context context, List<String> imageUrls, Integer imageLayoutId, Integer imageViewId, Integer displayOptionsId, GalleryClickListener listener) {
        this(context, false, imageUrls, imageLayoutId, imageViewId, displayOptionsId, listener);
    }

    public AlbumGalleryAdapter(Context context, boolean zoom, List<String> imageUrls) {
        this(context, zoom, imageUrls, null);
    }

    public AlbumGalleryAdapter(Context context, boolean zoom, List<String> imageUrls, GalleryClickListener listener) {
        this(context, zoom, imageUrls, null, listener);
    }

    public AlbumGalleryAdapter(Context context, boolean zoom, List<String> imageUrls, Integer displayOptionsId, GalleryClickListener listener) {
        this(context, zoom, imageUrls, null, null, displayOptionsId, listener);
    }

    public AlbumGalleryAdapter(Context context, boolean zoom, List<String> imageUrls, Integer imageLayoutId, Integer imageViewId, Integer displayOptionsId, GalleryClickListener listener) {
        this.context = context;
        // A null list becomes an empty one, so setData, getCount and getItem always have a list to
        // work on. A non-null list is kept by reference, so a later setData with a different list
        // also rewrites the caller's list.
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        // For example, zoom true with a null imageLayoutId and imageViewId gives
        // item_zoom_image_view and zoom_image.
        this.layoutId = imageLayoutId == null ? (zoom ? itemZoomLayout : itemImageLayout) : imageLayoutId;
        this.imageViewId = imageViewId == null ? (zoom ? zoomImageId : cropImageId) : imageViewId;
        // A null options id falls back to ImageLoader.getOptions().
        this.displayOptions = displayOptionsId == null ? ImageLoader.getOptions() : ImageLoader.getDisplayOptions(displayOptionsId);
        this.listener = listener;
    }

    public void setData(List<String> imageUrls) {
        // The copy is skipped when the same instance comes back, because clearing it first would
        // empty the source before addAll and leave no pages.
        if (imageUrls != this.imageUrls) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (imageUrls == null || imageUrls.size() == 0) ? 0 : imageUrls.size();
    }

    public String getItem(int position) {
        // Returns null instead of throwing for an index at or past the end, and that null URL is
        // passed straight to displayImage.
        return (imageUrls == null || imageUrls.size() == 0 || position >= imageUrls.size()) ? null : imageUrls.get(position);
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View imageLayout = LayoutInflater.from(context).inflate(layoutId, container, false);
        ImageView imageView = imageLayout.findViewById(imageViewId);
        // Any display task still attached to this ImageView is cancelled before a new one starts.
        com.zenterio.kxb.manager.ImageLoader.getInstance().cancelDisplayTask(imageView);
        String imageUrl = getItem(position);
        ImageLoader.displayImage(imageUrl, imageView, displayOptions);
        container.addView(imageLayout);
        if (listener != null) {
            // The branch is chosen by view id, not by the zoom flag, so a custom imageViewId equal
            // to zoom_image also lands here, and the cast needs that view to be a PhotoView. Photo
            // taps and view taps both report the same position, which is captured when the page is
            // created.
            if (imageViewId == zoomImageId) {
                PhotoView photoView = (PhotoView) imageView;
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        listener.onScrollItemClick(position);
                    }

                    // PhotoView 1.2.4's listener has no outside tap, so nothing calls this.
                    public void onOutsidePhotoTap() {
                        listener.onOutsideClick();
                    }
                });
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        listener.onScrollItemClick(position);
                    }
                });
            } else {
                // Without a PhotoView, the whole page layout takes the click.
                imageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onScrollItemClick(position);
                    }
                });
            }
        }
        return imageLayout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The image lookup runs after removal so that the pending load is cancelled and the bitmap
        // released for a page that has been swiped away. System.gc only requests a collection.
        ImageView imageView = view.findViewById(imageViewId);
        com.zenterio.kxb.manager.ImageLoader.getInstance().cancelDisplayTask(imageView);
        BitmapUtils.releaseImageView(imageView);
        System.gc();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
