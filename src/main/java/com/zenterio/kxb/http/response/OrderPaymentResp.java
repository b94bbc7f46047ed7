/*
 * Holds the WeChat pay parameters in a nested WechatPayBean. It doesn't extend RESTResult, so it
 * has no responseStatus of its own and can serve as the T of RESTResult<T>. Every value is a
 * String, timestamp included, so nothing here parses or checks them.
 */
package com.zenterio.kxb.http.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * Payment data of an order.
 */
public class OrderPaymentResp {
    private WechatPayBean wechatPay;

    public WechatPayBean getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(WechatPayBean wechatPay) {
        this.wechatPay = wechatPay;
    }

    /**
     * WeChat pay request parameters.
     */
    public static class WechatPayBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword and can't name a field, so the field is packageX. Gson's
         * SerializedName and fastjson's JSONField both map it to the JSON key package; if either
         * annotation is dropped, that mapper leaves the field null.
         */
        @SerializedName("package")
        @JSONField(name = "package")
        private String packageX;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Read the package value through getPackageX, since no getPackage exists.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
