/*
 * Sends only phone, keyed by that field name.
 */
package com.zenterio.kxb.http.request;

public class AccountVerifyPhoneReq extends BaseRequest {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
