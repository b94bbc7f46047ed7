/*
 * Query for an account's Baoming list, by accId, page and baomingtype. Only setters exist, so
 * nothing here reads the values back. An unset baomingtype stays 0 and can't be told apart from an
 * explicit 0.
 */
package com.zenterio.kxb.http.request;

public class WGetMyBaomingReq extends BaseRequest {
    private int accId;
    private int pageIndex;
    private int pageSize;
    private int baomingtype;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBaomingtype(int baomingtype) {
        this.baomingtype = baomingtype;
    }
}
