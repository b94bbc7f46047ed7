/*
 * Holds the local path only; it is stored unchecked and may be null.
 */
package com.zenterio.kxb.event;

/** Local path of an image whose upload failed. */
public class RequestCodeInfo {
    private final String local;

    public RequestCodeInfo(String local) {
        this.local = local;
    }

    public String getLocal() {
        return local;
    }
}
