/*
 * Request holder of a workid and a kid; its only constructor needs both.
 */
package com.zenterio.kxb.http.request;

public class KeciInfobystudentReq extends BaseRequest {
    int workid;
    int kid;

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }

    /**
     * Takes workid first, then kid; passing them in reverse still compiles.
     */
    public KeciInfobystudentReq(int workid, int kid) {
        this.workid = workid;
        this.kid = kid;
    }
}
