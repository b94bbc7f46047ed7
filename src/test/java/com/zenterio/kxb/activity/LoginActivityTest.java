/*
 * Robolectric tests of the login screen: code and password login, the password, nickname and
 * avatar steps of a first login, the protocol and change links, and the messages for bad input.
 * Each test gets a fresh LoginActivity. Helpers type into its fields, click and idle, and poll the
 * shadow for the next start request. askAndTypeCode reads the code through TestSupport.smsCode, so
 * the code request has to go through first. For the avatar, the Gallery provider is registered
 * under the MediaStore authority so the picker finds exactly one picture.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.fragment.SetNickNameFragment;
import com.zenterio.kxb.fragment.SetPwdFragment;
import com.zenterio.kxb.http.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.server();
        // The empty intent gives the screen no extras. Idling lets start-up work finish before the
        // helpers type.
        login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        TestSupport.idle();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Polls because starts may follow an asynchronous reply. getNextStartedActivity removes the
     * intent it returns, so the one-element array lets the lambda hand that same intent back to
     * the caller.
     */
    private Intent waitForStart(Activity activity) {
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10);
        return next[0];
    }

    /** Asks for a code for the typed phone and types the code the server sent. */
    private void askAndTypeCode(String phone) {
        type(R.id.login_phone, phone);
        TextView getCode = login.findViewById(R.id.login_get_verify_code);
        click(login, R.id.login_get_verify_code);
        // Once the request is accepted, the button text turns into a countdown with the resend
        // suffix, and the button stays disabled while it runs.
        TestSupport.waitFor(() -> getCode.getText().toString().endsWith("秒后重发"), 10);
        assertFalse(getCode.isEnabled());
        // The code is read only after the request above has made the server issue one for this
        // phone.
        type(R.id.login_verify_code, TestSupport.smsCode(phone));
    }

    @Test
    public void codeLoginOfAParentOpensMain() {
        askAndTypeCode("13800000001");
        click(login, R.id.login_commit);
        // A parent account goes to main. Its account id 1001, uid 501 and nickname are stored in
        // the session.
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(1001, UserSession.getAccountId());
        assertEquals(501, UserSession.getUid());
        assertEquals("小明家长", UserSession.getUserInfo(login).getNickName());
    }

    @Test
    public void passwordLoginOfATeacherOpensChooseRole() {
        // The way toggle switches to password login, and its label then offers code login back.
        click(login, R.id.login_way);
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.login_way)).getText().toString());
        type(R.id.login_phone, "13800000002");
        type(R.id.login_pwd, "654321");
        click(login, R.id.login_commit);
        assertEquals(ChooseRoleActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        // A teacher goes to the role chooser instead of main, and the session flags the account as
        // a teacher.
        assertTrue(UserSession.getIsTeacher());
        assertEquals("王老师", UserSession.getUserInfo(login).getNickName());
    }

    @Test
    public void firstLoginSetsPasswordThenNicknameAndAvatar() throws Exception {
        askAndTypeCode("13800000003");
        click(login, R.id.login_commit);
        // This phone has no account yet, so after the code login R.id.content shows
        // SetPwdFragment, and after the password SetNickNameFragment, before main can open.
        TestSupport.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SetPwdFragment, 10);
        type(R.id.login_pwd, "abc123");
        click(login, R.id.login_commit);
        TestSupport.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SetNickNameFragment, 10);

        // the avatar: one picture in the gallery, picked, clipped and uploaded
        File picture = new File(login.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×40 PNG is written to the cache dir so the one gallery row points at a file
            // that can be decoded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery(picture.getPath()));
        click(login, R.id.login_head);
        Intent pick = waitForStart(login);
        MultiImageActivity picker = Robolectric.buildActivity(MultiImageActivity.class, pick).setup().get();
        GridView grid = TestViews.find(picker.getWindow().getDecorView(), GridView.class);
        // Position 0 is the only picture. The grid's parent's second child sends the pick on, and
        // the login screen then starts the clip screen with the file path under
        // IMAGE_CLIP_EXTRA_PATH.
        grid.performItemClick(null, 0, 0);
        ((ViewGroup) grid.getParent()).getChildAt(1).performClick();
        Intent clip = waitForStart(login);
        assertEquals(picture.getPath(), clip.getStringExtra("IMAGE_CLIP_EXTRA_PATH"));
        ImageClipActivity clipper = Robolectric.buildActivity(ImageClipActivity.class, clip).setup().get();
        TestSupport.idle();
        click(clipper, R.id.commit);
        // Committing the clip finishes the clipper. The stored head image URL checked below starts
        // with the server's photos/ path.
        TestSupport.waitFor(clipper::isFinishing, 10);

        type(R.id.nickname, "小红家长");
        click(login, R.id.commit);
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        UserInfo info = UserSession.getUserInfo(login);
        assertEquals("小红家长", info.getNickName());
        // The URL is the assertion message, so a failure shows what was stored.
        assertTrue(info.getHeadImg(), info.getHeadImg().startsWith(TestSupport.serverUrl() + "photos/"));
    }

    @Test
    public void linksOpenTheProtocolAndTheChangeScreens() {
        click(login, R.id.login_protocol);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(LocalWebActivity.class.getName(), web.getComponent().getClassName());
        LocalWebActivity page = Robolectric.buildActivity(LocalWebActivity.class, web).setup().get();
        assertEquals("用户注册协议", page.getTitle().toString());
        assertEquals("file:///android_asset/registrationProtocol.html",
                shadowOf(TestViews.find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());

        // with the code login the link changes the phone (1), with the password login it resets the password (0)
        click(login, R.id.login_change_phone_or_pwd);
        Intent change = shadowOf(login).getNextStartedActivity();
        assertEquals(UpdatePhoneOrPwdActivity.class.getName(), change.getComponent().getClassName());
        // Here -1 is the default, so a missing extra fails instead of passing as 0.
        assertEquals(1, change.getIntExtra("extra_data", -1));
        click(login, R.id.login_way);
        click(login, R.id.login_change_phone_or_pwd);
        assertEquals(0, shadowOf(login).getNextStartedActivity().getIntExtra("extra_data", -1));
    }

    @Test
    public void emptyPhoneWrongCodeAndWrongPasswordStayWithTheMessage() {
        type(R.id.login_phone, "");
        // An empty phone is rejected before any request: a toast, and the code button stays
        // enabled because no countdown starts.
        click(login, R.id.login_get_verify_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_get_verify_code).isEnabled());

        type(R.id.login_phone, "13800000001");
        type(R.id.login_verify_code, "1234");
        click(login, R.id.login_commit);
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10);
        // Both the wrong code and the wrong password end with their toast and the latest dialog
        // closed. Nothing is started and no session is created.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(login, R.id.login_way);
        type(R.id.login_phone, "13800000001");
        type(R.id.login_pwd, "111111");
        click(login, R.id.login_commit);
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLogin());
    }

    /** The device gallery with one picture. */
    static class Gallery extends ContentProvider {
        private final String path;

        Gallery(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * The type and write methods do nothing, because the test only queries.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
