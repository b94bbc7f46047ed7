/*
 * The paged list body. pageSize and pageIndex are sent as set, or as 0 when never set.
 */
package com.zenterio.kxb.http.request;

public class ScavengingverificationListReq extends BaseRequest {
    private int accId;
    private int pageSize;
    private int pageIndex;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
