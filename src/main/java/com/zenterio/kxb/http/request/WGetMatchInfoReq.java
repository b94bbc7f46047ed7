/*
 * The key is accid in lowercase, unlike accId in the other bodies.
 */
package com.zenterio.kxb.http.request;

public class WGetMatchInfoReq extends BaseRequest {
    private int mid;
    private int accid;

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setAccid(int accid) {
        this.accid = accid;
    }
}
