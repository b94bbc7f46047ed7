/*
 * Paged search by title and a searchType code. The title is stored as given, so null or empty text
 * is not rejected here, and the paging fields stay 0 until set.
 */
package com.zenterio.kxb.http.request;

public class WirelessSearchListReq extends BaseRequest {
    private String title;
    private int searchType;
    private int pageIndex;
    private int pageSize;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
