/*
 * Finds the seven views of UpdatePhoneFragment's layout by id and assigns them to the fragment's
 * fields. No listeners are attached here; clicks and text watching are set up by the fragment
 * itself. unbind clears target first, so a second call throws IllegalStateException, and then sets
 * every field back to null.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class UpdatePhoneFragment_ViewBinding implements Unbinder {
    private UpdatePhoneFragment target;

    @UiThread
    public UpdatePhoneFragment_ViewBinding(UpdatePhoneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description if the id is absent from the
        // layout or the view is not of the stated class.
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", ImageView.class);
        target.loginCountryCode = Utils.findRequiredViewAsType(source, R.id.login_country_code, "field 'loginCountryCode'", TextView.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.icVerificationCode = Utils.findRequiredViewAsType(source, R.id.ic_verification_code, "field 'icVerificationCode'", ImageView.class);
        target.loginVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_verify_code, "field 'loginVerifyCode'", EditText.class);
        target.loginGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.login_get_verify_code, "field 'loginGetVerifyCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are dropped. The views keep whatever listeners the
        // fragment added to them.
        target.commit = null;
        target.index = null;
        target.loginCountryCode = null;
        target.loginPhone = null;
        target.icVerificationCode = null;
        target.loginVerifyCode = null;
        target.loginGetVerifyCode = null;
    }
}
