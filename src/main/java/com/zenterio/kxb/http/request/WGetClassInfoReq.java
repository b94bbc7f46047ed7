/*
 * Sends id and accId; each is 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class WGetClassInfoReq extends BaseRequest {
    private int id;
    private int accId;

    public void setId(int id) {
        this.id = id;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }
}
