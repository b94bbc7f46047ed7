/*
 * The body linking an order to a schedule entry. Unlike most request classes it has getters too,
 * but serialisation reads the fields, so the getters do not affect the JSON.
 */
package com.zenterio.kxb.http.request;

public class OrderCreateScheduleReq extends BaseRequest {
    private int accId;
    private int orderId;
    private int productId;
    private String productName;
    private int gId;
    private int sid;

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getGId() {
        return gId;
    }

    public void setGId(int gId) {
        this.gId = gId;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
