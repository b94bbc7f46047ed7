/*
 * Sends userId only; 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class PhotoUploadReq extends BaseRequest {
    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
