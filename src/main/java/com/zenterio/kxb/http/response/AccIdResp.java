/*
 * Adds one accId beside the inherited responseStatus; it stays 0 if the reply lacks it.
 */
package com.zenterio.kxb.http.response;

/**
 * Reply carrying the account id (phone verification and phone change).
 */
public class AccIdResp extends RESTResult {
    private int accId;

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }
}
