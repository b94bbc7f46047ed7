/*
 * Comment list query for one workid. The constructor sets it, but unlike its siblings it can also
 * be changed later.
 */
package com.zenterio.kxb.http.request;

public class WorklessonCommentListReq extends BaseRequest {
    private int workid;

    public WorklessonCommentListReq(int workid) {
        this.workid = workid;
    }

    public int getWorkid() {
        return workid;
    }

    public void setWorkid(int workid) {
        this.workid = workid;
    }
}
