/*
 * The body for setting the nickname and head image. Every field, including relationship, is sent,
 * with 0 for unset ints.
 */
package com.zenterio.kxb.http.request;

public class AccountSetNickNameReq extends BaseRequest {
    private int accId;
    private String headImg;
    private String nickName;
    private int relationship;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
