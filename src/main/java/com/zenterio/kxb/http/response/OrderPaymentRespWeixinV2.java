/*
 * Same shape as OrderPaymentRespV2: one appPayRequest typed Object beside responseStatus, kept as
 * a separate type.
 */
package com.zenterio.kxb.http.response;

/**
 * WeChat pay request for the payment SDK, as a JSON object.
 */
public class OrderPaymentRespWeixinV2 extends RESTResult {
    private Object appPayRequest;

    public Object getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(Object appPayRequest) {
        this.appPayRequest = appPayRequest;
    }
}
