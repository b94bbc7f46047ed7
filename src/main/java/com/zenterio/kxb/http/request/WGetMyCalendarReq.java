/*
 * Paged calendar query for one account between a start time and an end time, both held as strings.
 * No format is checked here: whatever string is set is kept as it is, and an unset time stays
 * null.
 */
package com.zenterio.kxb.http.request;

public class WGetMyCalendarReq extends BaseRequest {
    private int accId;
    private String startTime;
    private String endTime;
    private int pageIndex;
    private int pageSize;

    public void setAccId(int accId) {
        this.accId = accId;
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
