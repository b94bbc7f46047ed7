/*
 * Adds accId to whatever fields WMyAccountReq declares.
 */
package com.zenterio.kxb.http.request;

public class MyAccountReq extends WMyAccountReq {
    private int accId;

    public void setAccId(int accId) {
        this.accId = accId;
    }
}
