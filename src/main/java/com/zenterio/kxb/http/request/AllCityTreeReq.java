/*
 * Sends level and parentid; each is 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class AllCityTreeReq extends BaseRequest {
    private int level;
    private int parentid;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }
}
