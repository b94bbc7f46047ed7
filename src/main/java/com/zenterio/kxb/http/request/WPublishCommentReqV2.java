/*
 * Extended comment body. Besides the fields of WPublishCommentReq, it carries objectName, a lable
 * list and four integer ratings: star, shizi, jiaoxue and fuwu. No range is enforced on the
 * ratings, so any int is stored.
 */
package com.zenterio.kxb.http.request;

import java.util.ArrayList;

public class WPublishCommentReqV2 extends BaseRequest {
    private int accId;
    private int commentType;
    private int pid;
    private int objectId;
    private String objectName;
    private String content;
    private ArrayList<String> lable;
    private int star;
    private int shizi;
    private int jiaoxue;
    private int fuwu;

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

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request. Passing null leaves lable null.
     */
    public void setLable(ArrayList<String> lable) {
        this.lable = lable;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setShizi(int shizi) {
        this.shizi = shizi;
    }

    public void setJiaoxue(int jiaoxue) {
        this.jiaoxue = jiaoxue;
    }

    public void setFuwu(int fuwu) {
        this.fuwu = fuwu;
    }
}
