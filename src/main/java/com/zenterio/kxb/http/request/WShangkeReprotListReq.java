/*
 * Paged list query by cid and tid, with an isshangke flag. Unlike most requests here, it has a
 * getter for every field, so values can be read back after they are set.
 */
package com.zenterio.kxb.http.request;

public class WShangkeReprotListReq extends BaseRequest {
    private int cid;
    private int tid;
    private int pageSize;
    private int pageIndex;
    /**
     * Stays false when setIsshangke is never called.
     */
    private boolean isshangke;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean getIsshangke() {
        return isshangke;
    }

    public void setIsshangke(boolean isshangke) {
        this.isshangke = isshangke;
    }
}
