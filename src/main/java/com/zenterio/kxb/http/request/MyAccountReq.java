package com.zenterio.kxb.http.request;

public class MyAccountReq extends BaseRequest {
    private int accId;

    public void setAccId(int accId) {
        this.accId = accId;
    }
}
