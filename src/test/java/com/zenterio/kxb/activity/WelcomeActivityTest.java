package com.zenterio.kxb.activity;

import android.content.Intent;
import android.os.Looper;

import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private Intent splash(boolean grant) {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.answerPermissions(activity, grant);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the most recent start; the permission dialog's request is not a screen of the app
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next;
    }

    @Test
    public void firstStartOpensTheGuideOnce() {
        assertEquals(GuidanceActivity.class.getName(), splash(true).getComponent().getClassName());
        assertFalse((boolean) PreferenceHelper.getData("first_start", true));
    }

    @Test
    public void laterStartLoggedOutOpensLogin() {
        PreferenceHelper.saveData("first_start", false);
        assertEquals(LoginActivity.class.getName(), splash(true).getComponent().getClassName());
    }

    @Test
    public void laterStartLoggedInOpensMain() {
        PreferenceHelper.saveData("first_start", false);
        UserSession.setAccountId(1001);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        assertTrue(UserSession.isLogin());
        assertEquals(MainActivity.class.getName(), splash(true).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsStayWithAToast() {
        assertNull(splash(false));
        assertEquals("必要的权限没有允许", ShadowToast.getTextOfLatestToast());
    }
}
