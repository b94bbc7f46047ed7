/*
 * Thin static facade over the Universal-Image-Loader singleton, plus builders for the app's
 * display options. The three named option sets differ only in their placeholder drawable and all
 * go through getDisplayOptions(int). displayImage forwards to the library, so the library must be
 * initialised before the first call.
 */
package com.zenterio.kxb.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zenterio.kxb.R;

/** Static access to Universal-Image-Loader (configured in KxbApplication) with the app's option sets. */
public class ImageLoader {

    /**
     * Fully qualified because this class shares the library's simple name.
     */
    public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        getInstance().displayImage(url, imageView, options);
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        getInstance().displayImage(url, imageView, options, listener);
    }

    /** Pictures: rectangle placeholder. */
    public static DisplayImageOptions getOptions() {
        return getDisplayOptions(R.mipmap.placeholderimg_rectangle);
    }

    /** Avatars: round head placeholder. */
    public static DisplayImageOptions getHeadOptions() {
        return getDisplayOptions(R.mipmap.headplacehodler_circle);
    }

    /** Thumbnails: square placeholder. */
    public static DisplayImageOptions getDisplayOptions() {
        return getDisplayOptions(R.mipmap.placeholderimg_square);
    }

    /** Options showing the given drawable while loading, on failure and for an empty url. */
    public static DisplayImageOptions getDisplayOptions(int placeholderResId) {
        // Builds a new options object on every call. Memory and disk caching avoid repeat
        // downloads, and EXIF orientation is applied. RGB_565 uses 2 bytes per pixel instead of 4
        // and drops transparency.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
