/*
 * Operation on one object for an account: accId, objectid and a type code whose values aren't
 * defined here. Unset fields stay 0.
 */
package com.zenterio.kxb.http.request;

public class WShoucangOpreateReq extends BaseRequest {
    private int accId;
    private int objectid;
    private int type;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
