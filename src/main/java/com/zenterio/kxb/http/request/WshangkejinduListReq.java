/*
 * Request holder of an orderid and an isshangke boolean, both required by its only constructor.
 */
package com.zenterio.kxb.http.request;

public class WshangkejinduListReq extends BaseRequest {
    private int orderid;
    private boolean isshangke;

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    /**
     * Getter is named isIsshangke because the boolean accessor prefix is put before the
     * capitalized field name.
     */
    public boolean isIsshangke() {
        return isshangke;
    }

    public void setIsshangke(boolean isshangke) {
        this.isshangke = isshangke;
    }

    public WshangkejinduListReq(int orderid,boolean isshangke){
        this.orderid=orderid;
        this.isshangke=isshangke;
    }


}
