/*
 * Tracks one picked image through its upload.
 */
package com.zenterio.kxb.bean;

/** A picked image: local path, server URL once uploaded, and whether its upload is running. */
public class ImageUploadData {
    private String local;
    private String server;
    /**
     * Starts true, so a newly added image shows as uploading until setShowProgress(false) is
     * called; server stays null until it is set.
     */
    private boolean showProgress = true;

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
