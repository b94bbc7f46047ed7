/*
 * Request holder carrying only a cansaiCode string, which stays null until setCansaiCode is
 * called.
 */
package com.zenterio.kxb.http.request;

public class ScavengingverificationVerifyReq extends BaseRequest {
    public ScavengingverificationVerifyReq(){}
    private String cansaiCode;

    public String getCansaiCode() {
        return cansaiCode;
    }

    public void setCansaiCode(String cansaiCode) {
        this.cansaiCode = cansaiCode;
    }

}
