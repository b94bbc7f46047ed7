/*
 * Request holder for one contactid, built empty; it reads 0 until setContactid runs.
 */
package com.zenterio.kxb.http.request;

public class WisstartoldyouhuiReq extends BaseRequest {

    private int contactid;

    public int getContactid() {
        return contactid;
    }

    public void setContactid(int contactid) {
        this.contactid = contactid;
    }
}
