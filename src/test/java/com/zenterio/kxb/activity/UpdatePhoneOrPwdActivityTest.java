/*
 * Robolectric tests that drive the phone-or-password change screen through its fragments. The
 * helpers find a fragment's view by the tag that its class's toString() gives, type into fields,
 * and click, running the main looper after each click. Both tests go through the same verify-phone
 * step and then wait for the fragment that follows it: one changes the phone from settings, and
 * one resets a forgotten password from the login screen. Each test assigns the activity field
 * before any helper runs, because page() reads it.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.fragment.UpdatePhoneFragment;
import com.zenterio.kxb.fragment.UpdatePwdFragment;
import com.zenterio.kxb.fragment.VerifyPhoneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneOrPwdActivityTest {

    private UpdatePhoneOrPwdActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private View page(Class<?> fragment) {
        // The tag is the class's toString(), such as "class com...UpdatePwdFragment". If no
        // fragment has been added under it yet, findFragmentByTag returns null and getView()
        // throws a NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag(fragment.toString()).getView();
    }

    private void type(Class<?> fragment, int id, String text) {
        ((EditText) page(fragment).findViewById(id)).setText(text);
    }

    private void click(Class<?> fragment, int id) {
        page(fragment).findViewById(id).performClick();
        // Running the looper lets the click's posted work finish before the next field is typed or
        // the next wait starts.
        TestSupport.idle();
    }

    /** The first step: the account's phone, a code sent to it and typed. */
    private void verifyPhone(String phone) {
        type(VerifyPhoneFragment.class, R.id.login_phone, phone);
        click(VerifyPhoneFragment.class, R.id.login_get_verify_code);
        // The button is read as a TextView because its label becomes the countdown text that the
        // wait below checks.
        TextView getCode = page(VerifyPhoneFragment.class).findViewById(R.id.login_get_verify_code);
        // the countdown goes on past its first tick
        TestSupport.waitFor(() -> "59秒后重发".equals(getCode.getText().toString()), 10);
        type(VerifyPhoneFragment.class, R.id.login_verify_code, TestSupport.smsCode(phone));
        click(VerifyPhoneFragment.class, R.id.commit);
    }

    @Test
    public void changingThePhoneFromSettingsShowsTheNewOne() {
        // The number signed in here is the one verifyPhone types, since the first step asks for
        // the account's own phone.
        Accounts.signIn("13900000011");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.edit_change_phone).performClick();
        // The intent the settings button recorded is replayed to build the activity, so any extras
        // settings put on it reach the screen.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        activity = Robolectric.buildActivity(UpdatePhoneOrPwdActivity.class, intent).setup().get();
        verifyPhone("13900000011");
        // The update-phone fragment appears only after the verify step commits. The idle
        // afterwards lets its view be created before type() looks it up.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(UpdatePhoneFragment.class.toString()) != null, 10);
        TestSupport.idle();

        type(UpdatePhoneFragment.class, R.id.login_phone, "13900000012");
        click(UpdatePhoneFragment.class, R.id.login_get_verify_code);
        // A code for the new number exists only once the send has been handled, so the test waits
        // for it before reading it.
        TestSupport.waitFor(() -> TestSupport.smsCode("13900000012") != null, 10);
        type(UpdatePhoneFragment.class, R.id.login_verify_code, TestSupport.smsCode("13900000012"));
        click(UpdatePhoneFragment.class, R.id.commit);
        TestSupport.waitFor(activity::isFinishing, 10);
        assertEquals("13900000012", UserSession.getUserInfo(activity).getPhone());
        // The settings screen is still alive and shows the new number masked: the first three
        // digits, five asterisks, then the last three.
        assertEquals("139*****012", ((TextView) settings.findViewById(R.id.edit_phone)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        Accounts.register("13900000013");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        TestSupport.idle();
        // The change-phone-or-password link is clicked only after login_way has been clicked and
        // the looper has run.
        login.findViewById(R.id.login_way).performClick();
        TestSupport.idle();
        login.findViewById(R.id.login_change_phone_or_pwd).performClick();
        activity = Robolectric.buildActivity(UpdatePhoneOrPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        verifyPhone("13900000013");
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(UpdatePwdFragment.class.toString()) != null, 10);
        TestSupport.idle();

        type(UpdatePwdFragment.class, R.id.pwd, "new123");
        type(UpdatePwdFragment.class, R.id.pwd_affirm, "new123");
        click(UpdatePwdFragment.class, R.id.commit);
        TestSupport.waitFor(activity::isFinishing, 10);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.login_phone)).setText("13900000013");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("new123");
        // Signing in with the new password shows that the reset took effect. The login screen
        // finishes once the session reports a login.
        login.findViewById(R.id.login_commit).performClick();
        TestSupport.waitFor(() -> UserSession.isLogin(), 10);
        assertTrue(login.isFinishing());
    }
}
