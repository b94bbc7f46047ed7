/*
 * Writes bitmaps to JPEG files and frees bitmap memory, including the bitmap an ImageView is
 * currently showing.
 */
package com.zenterio.kxb.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/** Saving and freeing bitmaps. */
public class BitmapUtils {

    /** Writes the bitmap as JPEG at the given quality; false when it cannot be written. */
    public static boolean saveBitmap2file(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        // Missing parent folders are created first so the stream can open the file.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null or already recycled bitmaps are ignored, so this can be called more than once on the
     * same bitmap.
     */
    public static void releaseBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Detaches and recycles the bitmap an ImageView shows. */
    public static void releaseImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // The view is cleared before the bitmap is recycled, so it never draws a recycled bitmap.
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            releaseBitmap(((BitmapDrawable) drawable).getBitmap());
        }
    }
}
