/*
 * Starts on VerifyPhoneFragment and keeps the type given by startActivity. It also holds an
 * account id, a phone and a country code behind plain getters and setters, each null or 0 until
 * its setter runs.
 */
package com.zenterio.kxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenterio.kxb.fragment.VerifyPhoneFragment;

public class UpdatePhoneOrPwdActivity extends FragmentStackActivity {

    /**
     * onCreate reads the type back under the same "extra_data" key, and uses 0 when the key is
     * absent.
     */
    public static void startActivity(Context context,int type) {
        Intent intent = new Intent(context, UpdatePhoneOrPwdActivity.class);
        intent.putExtra("extra_data", type);
        context.startActivity(intent);
    }

    private int accId;
    private String phone;
    private String countryCode;

    private int updateType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateType = getIntent().getIntExtra("extra_data", 0);
        nextContent(VerifyPhoneFragment.class);
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
