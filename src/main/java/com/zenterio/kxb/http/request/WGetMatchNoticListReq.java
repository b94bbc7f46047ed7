/*
 * Paging parameters plus accId for the WGetMatchNoticList query. Nothing here reads the fields
 * back, and any field left unset stays 0.
 */
package com.zenterio.kxb.http.request;

public class WGetMatchNoticListReq extends BaseRequest {
    private int pageIndex;
    private int pageSize;
    private int accId;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }
}
