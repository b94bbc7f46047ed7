/*
 * The payment body. orderType is a String here, though OrderCreateReq sends it as an int. The key
 * notify_url keeps its underscore because it is the field name.
 */
package com.zenterio.kxb.http.request;

public class OrderPaymentReq extends BaseRequest {
    private int orderId;
    private int orderSource;
    private String orderType;
    private String paymentType;
    private String notify_url;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
}
