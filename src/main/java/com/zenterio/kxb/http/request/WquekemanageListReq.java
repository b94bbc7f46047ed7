/*
 * Paged list query filtered by cid, tid, a bukestatus string and a contactname. Unset string
 * filters stay null and unset ids stay 0, and this class can't tell those apart from chosen
 * values.
 */
package com.zenterio.kxb.http.request;

public class WquekemanageListReq extends BaseRequest {
    private int cid;
    private int tid;
    /**
     * bukestatus is a String, not an int code, and its accepted values aren't defined here.
     */
    private String bukestatus;
    private String contactname;
    private int pageIndex;
    private int pageSize;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setBukestatus(String bukestatus) {
        this.bukestatus = bukestatus;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
