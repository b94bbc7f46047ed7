/*
 * Immutable event carrying one uploaded image's server URL string.
 */
package com.zenterio.kxb.event;

/** Server URL of an uploaded clipped image. */
public class ImgUrlHolder {
    private final String imgUrl;

    public ImgUrlHolder(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
