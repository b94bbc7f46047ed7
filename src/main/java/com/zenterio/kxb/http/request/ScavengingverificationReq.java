/*
 * Request holder pairing an accId with a cansaiCode string, built empty and filled by setters.
 */
package com.zenterio.kxb.http.request;

public class ScavengingverificationReq extends BaseRequest {
    /**
     * cansaiCode stays null and accId 0 until set.
     */
    public ScavengingverificationReq(){}
    private int accId;
    private String cansaiCode;

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public String getCansaiCode() {
        return cansaiCode;
    }

    public void setCansaiCode(String cansaiCode) {
        this.cansaiCode = cansaiCode;
    }


}
