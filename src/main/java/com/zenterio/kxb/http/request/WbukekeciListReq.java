/*
 * List query keyed by one sectionid, set once in the constructor and never changed.
 */
package com.zenterio.kxb.http.request;

public class WbukekeciListReq extends BaseRequest {
    private int sectionid;

    public WbukekeciListReq(int sectionid) {
        this.sectionid = sectionid;
    }

    public int getSectionid() {
        return sectionid;
    }
}
