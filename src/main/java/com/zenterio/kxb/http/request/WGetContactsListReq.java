/*
 * The paged contacts body; accId, pageIndex and pageSize are each 0 when unset.
 */
package com.zenterio.kxb.http.request;

public class WGetContactsListReq extends BaseRequest {
    private int accId;
    private int pageIndex;
    private int pageSize;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
