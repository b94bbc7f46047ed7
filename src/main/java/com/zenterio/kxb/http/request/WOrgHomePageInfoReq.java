/*
 * Org home page query by uid, with paging. There are setters only, and any field never set stays
 * 0.
 */
package com.zenterio.kxb.http.request;

public class WOrgHomePageInfoReq extends BaseRequest {
    private int uid;
    private int pageIndex;
    private int pageSize;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
