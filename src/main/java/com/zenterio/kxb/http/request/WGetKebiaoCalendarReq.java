/*
 * The calendar body. startTime and endTime are Strings passed through unchecked and omitted when
 * null; the ints and paging values are 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class WGetKebiaoCalendarReq extends BaseRequest {
    private int cid;
    private int tid;
    private String startTime;
    private String endTime;
    private int pageIndex;
    private int pageSize;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
