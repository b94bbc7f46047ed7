/*
 * Request holder for one workid, built empty; the id reads 0 until setWorkid is called.
 */
package com.zenterio.kxb.http.request;

public class KeciInfoReq extends BaseRequest {

    int workid;

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }
}
