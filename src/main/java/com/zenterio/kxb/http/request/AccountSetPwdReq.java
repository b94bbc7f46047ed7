/*
 * Mutable request holder pairing an accId with a passWord string, built empty and then filled
 * through setters.
 */
package com.zenterio.kxb.http.request;

public class AccountSetPwdReq extends BaseRequest {
    private int accId;
    private String passWord;

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
