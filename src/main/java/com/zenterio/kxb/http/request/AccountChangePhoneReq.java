/*
 * The body for changing an account's phone. ConverterFactory writes its private fields by name, so
 * renaming a field renames the JSON key. Unset ints go out as 0.
 */
package com.zenterio.kxb.http.request;

public class AccountChangePhoneReq extends BaseRequest {
    private int accId;
    private String code;
    private int fromType;
    private String phonenumber;
    private String telcountryCode;

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setTelcountryCode(String telcountryCode) {
        this.telcountryCode = telcountryCode;
    }
}
