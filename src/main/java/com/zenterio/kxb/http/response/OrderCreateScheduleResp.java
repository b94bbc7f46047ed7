/*
 * The fields of the created order sit beside the inherited responseStatus, and all three default
 * to 0 when absent.
 */
package com.zenterio.kxb.http.response;

/**
 * Reply to creating the order of a further match stage: order id, unit price and quantity.
 */
public class OrderCreateScheduleResp extends RESTResult {
    private int orderId;
    /**
     * Held as a double, so a product like 0.1 × 3 comes out as 0.30000000000000004; round any
     * total before showing it.
     */
    private double price;
    private int quantity;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
