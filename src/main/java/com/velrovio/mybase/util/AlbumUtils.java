/*
 * Writes a bitmap as a full-quality JPEG into a fixed folder on external storage, then broadcasts
 * a media-scan request for the file so gallery apps can list it. If the write fails, the broadcast
 * is skipped.
 */
package com.velrovio.mybase.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Saves pictures where the gallery finds them. */
public class AlbumUtils {
    private static final String FOLDER = "参赛证";

    /** Writes the bitmap as JPEG into the 参赛证 folder of the shared storage and has it scanned. */
    public static void saveBitmapAndRefreshAlbum(Context context, Bitmap bitmap, String fileNameNoExt) {
        // The result of mkdirs is not checked; if the folder is missing, opening the stream fails
        // and the method returns early.
        File dir = new File(Environment.getExternalStorageDirectory(), FOLDER);
        dir.mkdirs();
        // A file with the same name is overwritten.
        File file = new File(dir, fileNameNoExt + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
