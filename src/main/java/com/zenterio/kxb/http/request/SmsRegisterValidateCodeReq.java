/*
 * The body asking for an SMS code. Strings that are never set are null and are left out of the
 * JSON.
 */
package com.zenterio.kxb.http.request;

public class SmsRegisterValidateCodeReq extends BaseRequest {
    private String countryCode;
    private String phone;
    private String templateId;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
