/*
 * Exercises the settings screen for a signed-in account. open() signs in a phone number through
 * Accounts and builds SettingActivity. click() presses a row and returns the intent it started.
 * clickText() presses a dialog button found by its label. Each test signs in its own phone number.
 * setUp grants the storage and camera permissions before any screen is built.
 */
package com.zenterio.kxb.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set by open(). click(), text() and the nickname test all read it, so open() must run first
     * in every test.
     */
    private SettingActivity settings;

    @Before
    public void setUp() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void open(String phone) {
        Accounts.signIn(phone);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.idle();
    }

    /**
     * Idles the looper after the click so posted work, such as showing a dialog or starting a
     * screen, is done before the shadow is asked for the next started activity.
     */
    private Intent click(int id) {
        settings.findViewById(id).performClick();
        TestSupport.idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Searches the dialog's whole decor view by label, because these buttons are not looked up by
     * id. A label that matches nothing makes find return null, and the click then throws.
     */
    private static void clickText(Dialog dialog, String text) {
        TextView button = TestViews.find(dialog.getWindow().getDecorView(), TextView.class, text);
        button.performClick();
        TestSupport.idle();
    }

    @Test
    public void everyRowDoesItsJob() {
        open("13900000021");
        assertEquals("139*****021", text(R.id.edit_phone));
        assertFalse(text(R.id.edit_cache).isEmpty());
        assertEquals(MultiImageActivity.class.getName(), click(R.id.edit_change_avatar).getComponent().getClassName());
        assertEquals(UpdateNickNameActivity.class.getName(), click(R.id.edit_change_nickname).getComponent().getClassName());
        // The phone and password rows are told apart only by the "extra_data" int, 1 and 0. The
        // default of -1 makes a missing extra fail.
        assertEquals(1, click(R.id.edit_change_phone).getIntExtra("extra_data", -1));
        assertEquals(0, click(R.id.edit_change_pwd).getIntExtra("extra_data", -1));

        click(R.id.edit_change_identity);
        Dialog picker = ShadowDialog.getLatestDialog();
        TestViews.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        clickText(picker, "确定");
        assertEquals("孩子妈妈", text(R.id.edit_identity));

        click(R.id.edit_change_cache);
        assertEquals("0.00B", text(R.id.edit_cache));
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNicknameShowsInSettings() {
        open("13900000022");
        // Builds the nickname screen from the very intent the settings row started, so it gets
        // whatever extras the row sends.
        UpdateNickNameActivity update = Robolectric.buildActivity(UpdateNickNameActivity.class, click(R.id.edit_change_nickname)).setup().get();
        ((EditText) update.findViewById(R.id.nickname)).setText("  小刚爸爸 ");
        update.findViewById(R.id.commit).performClick();
        TestSupport.waitFor(update::isFinishing, 10);
        // The text was typed with spaces around it, yet both the settings row and the stored user
        // info must hold it trimmed.
        assertEquals("小刚爸爸", text(R.id.edit_nickname));
        assertEquals("小刚爸爸", UserSession.getUserInfo(settings).getNickName());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        open("13900000023");
        // MainActivity is built too, so the test can check that logging out finishes it as well as
        // the settings screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.setting_loginout);
        clickText(ShadowDialog.getLatestDialog(), "是");
        assertFalse(UserSession.isLogin());
        assertEquals(0, UserSession.getLocalAccountId());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }
}
