/*
 * Request holder for an accid and a commentid, built empty; both stay 0 until their setters run.
 */
package com.zenterio.kxb.http.request;

public class WClassCommentGiveupReq extends BaseRequest {
    public WClassCommentGiveupReq(){}

    private int accid;
    private int commentid;

    public int getAccid() {
        return accid;
    }

    public void setAccid(int accid) {
        this.accid = accid;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }
}
