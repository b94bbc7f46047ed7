/*
 * Status is kept as raw text and is null when the reply omits it, so call equals on the constant,
 * not on the status.
 */
package com.zenterio.kxb.http.response;

/**
 * Payment state of an order; status "TRADE_SUCCESS" means paid.
 */
public class CheckAliPayResp extends RESTResult {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
