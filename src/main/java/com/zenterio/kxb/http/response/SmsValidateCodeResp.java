/*
 * Holds one boolean, false until set, and unlike the other responses here does not extend
 * RESTResult.
 */
package com.zenterio.kxb.http.response;

public class SmsValidateCodeResp {

    private boolean isValidateSuccess;

    public boolean isIsValidateSuccess() {
        return isValidateSuccess;
    }

    public void setIsValidateSuccess(boolean isValidateSuccess) {
        this.isValidateSuccess = isValidateSuccess;
    }
}
