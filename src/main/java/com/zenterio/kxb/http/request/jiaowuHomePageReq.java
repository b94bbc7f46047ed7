/*
 * Home page query keyed by one uid, which stays 0 if unset.
 */
package com.zenterio.kxb.http.request;

public class jiaowuHomePageReq extends BaseRequest {
    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
