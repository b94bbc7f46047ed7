/*
 * Stores Serializable values with Java serialization, one file per key, inside a named subfolder
 * of the cache directory. get creates the folder, put writes a value, and getAsObject reads it
 * back.
 */
package com.zenterio.kxb.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Serializable values kept as files in a named folder of the app cache. */
public class CacheStore {
    private final File dir;

    private CacheStore(File dir) {
        this.dir = dir;
    }

    public static CacheStore get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        dir.mkdirs();
        return new CacheStore(dir);
    }

    public void put(String key, Serializable value) {
        // The key is used directly as the file name, so a later put with the same key overwrites
        // the earlier value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Write failures are printed and dropped, so the caller never learns that a put
            // failed.
            e.printStackTrace();
        }
    }

    /** The stored value, or null when there is none. */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // Any read or deserialization failure, such as a changed class, is reported as null,
            // the same as a missing key.
            return null;
        }
    }
}
