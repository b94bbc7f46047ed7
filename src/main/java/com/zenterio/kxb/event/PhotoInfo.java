/*
 * An immutable value that ties together three handles on one uploaded image: its device path, its
 * server URL and its numeric photo id. None of them is checked, so a string may be null and the id
 * may be zero.
 */
package com.zenterio.kxb.event;

/** An uploaded image: its local path, server URL and photo id. */
public class PhotoInfo {
    private final String local;
    private final String server;
    private final int photoId;

    public PhotoInfo(String local, String server, int photoId) {
        this.local = local;
        this.server = server;
        this.photoId = photoId;
    }

    public String getLocal() {
        return local;
    }

    public String getServer() {
        return server;
    }

    public int getPhotoId() {
        return photoId;
    }
}
