/*
 * Body for publishing a comment: the author accId, commentType, pid, objectId and the text. The
 * setters do no checks, so a null or empty content is kept as given.
 */
package com.zenterio.kxb.http.request;

public class WPublishCommentReq extends BaseRequest {
    private int accId;
    private int commentType;
    private int pid;
    private int objectId;
    private String content;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
