/*
 * The login body. Fields are serialised directly, so unset Strings are left out (fastjson omits
 * nulls by default), while unset fromType goes out as 0.
 */
package com.zenterio.kxb.http.request;

public class AccountLoginRequest extends BaseRequest {
    private String code;
    private int fromType;
    private String passWord;
    private String phonenumber;
    private String telcountryCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setTelcountryCode(String telcountryCode) {
        this.telcountryCode = telcountryCode;
    }
}
