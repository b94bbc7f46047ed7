/*
 * Detail query for a cid and tid pair; both are fixed by the constructor and read-only afterwards.
 */
package com.zenterio.kxb.http.request;

public class WkeshiInfoReq extends BaseRequest {
    private int cid;
    private int tid;

    public WkeshiInfoReq(int cid, int tid) {
        this.cid = cid;
        this.tid = tid;
    }

    public int getCid() {
        return cid;
    }

    public int getTid() {
        return tid;
    }
}
