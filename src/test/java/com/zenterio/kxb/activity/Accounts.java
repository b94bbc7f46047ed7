// Test accounts of their own: registered on the server stand-in through a code login, signed in the way the login fragments do.
package com.zenterio.kxb.activity;

import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.AccountLoginRequest;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.response.AccountLoginResp;

import org.robolectric.RuntimeEnvironment;

/**
 * Holds only static helpers; each call goes through ApiClient.getRestMethod() and waits with
 * blockingFirst(), so results are ready when a helper returns.
 */
final class Accounts {

    private Accounts() {
    }

    /** Registers the phone and returns its account id. */
    static int register(String phone) {
        SmsRegisterValidateCodeReq sms = new SmsRegisterValidateCodeReq();
        sms.setCountryCode("+86");
        sms.setPhone(phone);
        // The code request must come first, because the code used next is read back through
        // TestSupport.smsCode for the same phone; the response itself is discarded.
        ApiClient.getRestMethod().SmsRegisterValidateCodeRequest(sms).blockingFirst();
        // No password is sent: the login uses the SMS code alone, and the account id comes from
        // the login response.
        return login(phone, TestSupport.smsCode(phone), null).getAccId();
    }

    /**
     * Uses the same fixed +86 country code as register; password may be null, as register passes.
     */
    static AccountLoginResp login(String phone, String code, String password) {
        AccountLoginRequest req = new AccountLoginRequest();
        req.setPhonenumber(phone);
        req.setCode(code);
        req.setPassWord(password);
        req.setTelcountryCode("+86");
        return ApiClient.getRestMethod().AccountLoginRequest(req).blockingFirst();
    }

    /** Registers the phone and signs its account in. */
    static int signIn(String phone) {
        int accId = register(phone);
        // Session fields are set before bindUserInfo, and the profile is fetched with the same
        // accId, so the bound profile belongs to the new account; the role is always set to
        // non-teacher.
        UserSession.setAccountId(accId);
        UserSession.setIsTeacher(false);
        MyAccountReq req = new MyAccountReq();
        req.setAccId(accId);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), ApiClient.getRestMethod().WMyAccountRequest(req).blockingFirst());
        return accId;
    }
}
