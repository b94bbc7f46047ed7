/*
 * Adds the new orderId beside responseStatus; it is 0 when the reply has none.
 */
package com.zenterio.kxb.http.response;

/**
 * Reply to creating an order.
 */
public class OrderCreateResp extends RESTResult {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
