/*
 * The login reply fields sit beside the inherited responseStatus. Missing booleans default to
 * false, so a reply without isSetPwd reads as no password set.
 */
package com.zenterio.kxb.http.response;

/**
 * Login reply: account, user id, role and whether a password is set.
 */
public class AccountLoginResp extends RESTResult {
    private int accId;
    private int uid;
    private boolean isSetPwd;
    private boolean teacher;

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The field is named isSetPwd, so its accessors are isIsSetPwd and setIsSetPwd; rename them
     * together with the field.
     */
    public boolean isIsSetPwd() {
        return isSetPwd;
    }

    public void setIsSetPwd(boolean isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public boolean isTeacher() {
        return teacher;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
    }
}
