/*
 * Decodes a picture stored in the app's private files directory, looked up by file name.
 */
package com.zenterio.kxb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Loads pictures the app's camera screens saved in its files folder. */
public class BitmapLoader {

    public static Bitmap loadCameraBitmap(Context context, String fileName) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers must check the result.
        return BitmapFactory.decodeFile(new File(context.getFilesDir(), fileName).getAbsolutePath());
    }
}
