/*
 * Measures and deletes files in cache folders by walking them recursively. getDirSize and
 * formatFileSize combine in sumcache to report the internal and external caches as one text.
 * clearCacheFolder deletes files by age.
 */
package com.zenterio.kxb.manager;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/** Sizes and clears the app's cache folders. */
public class CacheManager {

    /**
     * Sums file lengths depth first. A null or missing path counts as 0, and a plain file returns
     * its own length.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then adds nothing to the total.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /** Two decimals and a unit, e.g. "0.00B", "1.50MB". */
    public static String formatFileSize(long bytes) {
        // The format follows the default locale, so the decimal mark may be a comma.
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes < 1024) {
            return df.format((double) bytes) + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            // Example: 1572864 bytes is at least 1024*1024 and below 1024^3, so it prints 1572864
            // / 1048576 = 1.50MB.
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** Formatted size of the internal and external cache folders together. */
    public static String sumcache(Context context) {
        // getExternalCacheDir can return null when external storage is missing; getDirSize turns
        // that into 0.
        long size = getDirSize(context.getCacheDir()) + getDirSize(context.getExternalCacheDir());
        return formatFileSize(size);
    }

    /** Deletes the files under dir last changed before curTime; returns how many went. */
    public static int clearCacheFolder(File dir, long curTime) {
        int deleted = 0;
        // A null path, a missing path or a plain file deletes nothing.
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first, so a folder can be emptied before its own delete is tried.
                // Delete fails on a non-empty folder, so such a folder is neither removed nor
                // counted.
                if (file.isDirectory()) {
                    deleted += clearCacheFolder(file, curTime);
                }
                if (file.lastModified() < curTime && file.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }
}
