/*
 * The body checking an SMS code. It carries the same phone fields as the request body plus
 * validateCode; null strings are omitted.
 */
package com.zenterio.kxb.http.request;

public class SmsValidateCodeReq extends BaseRequest {
    private String countryCode;
    private String templateId;
    private String phone;
    private String validateCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
