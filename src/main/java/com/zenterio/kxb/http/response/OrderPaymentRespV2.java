/*
 * The pay request is typed Object, so its shape isn't fixed here and callers must cast it or
 * serialize it again.
 */
package com.zenterio.kxb.http.response;

/**
 * Pay request for the payment SDK, as a JSON object.
 */
public class OrderPaymentRespV2 extends RESTResult {
    private Object appPayRequest;

    public Object getAppPayRequest() {
        return appPayRequest;
    }

    public void setAppPayRequest(Object appPayRequest) {
        this.appPayRequest = appPayRequest;
    }
}
