/*
 * Reads and writes UTF-8 text by name in the app-private files area. A write replaces the whole
 * file, and a read returns all of its content.
 */
package com.velrovio.mybase.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Text kept in the app's private files. */
public class FileUtils {

    /** The file's text, or null when there is none. */
    public static String readFile(Context context, String name) {
        // A missing file raises FileNotFoundException, which is an IOException, so a missing file
        // and an unreadable one both give null.
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only after the whole file is read, so a multi-byte character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFile(Context context, String name, String content) {
        // MODE_PRIVATE replaces any existing content. Errors are printed and not rethrown, so the
        // caller gets no signal when a write fails.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
