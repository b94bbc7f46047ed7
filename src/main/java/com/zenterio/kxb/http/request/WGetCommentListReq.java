/*
 * Request holder carrying accId, commentType and objectId with paging values pageIndex and
 * pageSize, all set through setters after empty construction.
 */
package com.zenterio.kxb.http.request;

/**
 * 点评列表请求类
 *
 */
public class WGetCommentListReq extends BaseRequest {
    public WGetCommentListReq(){}

    private int accId;
    private int commentType;
    private int objectId;
    /**
     * All five ints, these paging values included, start at 0, so a caller must set pageIndex and
     * pageSize itself.
     */
    private int pageIndex;
    private int pageSize;

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
