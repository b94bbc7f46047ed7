/*
 * The upload reply adds photoId and photoUrl beside responseStatus. When they are absent the id
 * stays 0 and the URL null, so check both before use.
 */
package com.zenterio.kxb.http.response;

/**
 * Uploaded photo: its id and URL.
 */
public class PhotoUploadResp extends RESTResult {
    private int photoId;
    private String photoUrl;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
