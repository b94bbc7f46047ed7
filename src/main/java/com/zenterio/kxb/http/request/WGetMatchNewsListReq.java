/*
 * Paging parameters for the match news list; if no setter is called, both index and size stay 0.
 */
package com.zenterio.kxb.http.request;

public class WGetMatchNewsListReq extends BaseRequest {
    private int pageIndex;
    private int pageSize;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
