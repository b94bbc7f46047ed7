/*
 * Sends cid only; 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class WCampusMapReq extends BaseRequest {
    private int cid;

    public void setCid(int cid) {
        this.cid = cid;
    }
}
