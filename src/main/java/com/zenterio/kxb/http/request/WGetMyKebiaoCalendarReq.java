/*
 * Has the same account and time-range fields as WGetMyCalendarReq but no paging. The time strings
 * are stored unchecked and stay null if unset.
 */
package com.zenterio.kxb.http.request;

public class WGetMyKebiaoCalendarReq extends BaseRequest {
    private int accId;
    private String startTime;
    private String endTime;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
