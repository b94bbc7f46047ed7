/*
 * Comment on a workid by a uid. All three values are fixed at construction, and with no setters a
 * new object is needed to change any of them.
 */
package com.zenterio.kxb.http.request;

public class WWorklessonCommentReq extends BaseRequest {
    private int uid;
    private int workid;
    private String content;

    public WWorklessonCommentReq(int uid, int workid, String content) {
        this.uid = uid;
        this.workid = workid;
        this.content = content;
    }

    public int getUid() {
        return uid;
    }

    public int getWorkid() {
        return workid;
    }

    public String getContent() {
        return content;
    }
}
