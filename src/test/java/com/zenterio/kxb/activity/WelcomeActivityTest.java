/*
 * Tests of where the splash screen leads. splash() builds the welcome screen, answers its
 * permission request, moves the main looper two seconds ahead, and returns the next screen
 * started, or null. The result depends on the "first_start" preference and the UserSession login
 * state set before the call. One test follows a first run through the guide, the city screen and
 * the home page, using a location given by the "kxb.location" system property and a
 * LocationManager singleton cleared by reflection.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.manager.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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
        // grant decides whether every requested permission is allowed or denied.
        TestSupport.answerPermissions(activity, grant);
        // Moving the clock forward two seconds runs the delayed posts due within that window,
        // including any that start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the most recent start; the permission dialog's request is not a screen of the app
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A started intent with no component is reported as null, so a run that only asked for
        // permissions counts as having gone nowhere.
        return next == null || next.getComponent() == null ? null : next;
    }

    @Test
    public void firstStartOpensTheGuideOnce() {
        assertEquals(GuidanceActivity.class.getName(), splash(true).getComponent().getClassName());
        // The preference is read with a default of true, so false here means the splash wrote it
        // while opening the guide.
        assertFalse((boolean) PreferenceHelper.getData("first_start", true));
    }

    @Test
    public void firstStartWithAFixGoesThroughTheGuideAndTheCityScreenToTheLocatedCitysHomePage() throws ReflectiveOperationException {
        // a new process: nothing located or picked yet
        Field instance = LocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The static field is set with a null target because it belongs to the class, not to an
        // instance.
        instance.set(null, null);
        // Four comma-separated values: two coordinates, a city and a street. The city later
        // appears as the located name.
        System.setProperty("kxb.location", "39.9965,116.4705,北京市,望京街");
        // finally clears the property so later tests in the same JVM do not see this location.
        try {
            GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class, splash(true)).setup().get();
            ViewPager pages = TestViews.find(guide.getWindow().getDecorView(), ViewPager.class);
            // Jumps to the last guide page, where the button with the text "立即体验" is found.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            TestSupport.idle();
            TestViews.find(pages, TextView.class, "立即体验").performClick();
            assertTrue(guide.isFinishing());
            Intent city = shadowOf(guide).getNextStartedActivity();
            // The guide starts the city screen with extra_id 2. The next test starts the city
            // screen the same way directly.
            assertEquals(2, city.getIntExtra("extra_id", -1));

            CityActivity cities = Robolectric.buildActivity(CityActivity.class, city).setup().get();
            TestSupport.idle();
            assertEquals("北京市", ((TextView) cities.findViewById(R.id.location_name)).getText().toString());
            // The list entry "北京" differs from the located label "北京市", so matching on this text
            // reaches the list entry.
            TestViews.find(cities.getWindow().getDecorView(), TextView.class, "北京").performClick();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(cities).getNextStartedActivity()).setup().get();
            // the home page's discounts and group buys of Beijing, the located city
            View home = main.getSupportFragmentManager().getFragments().get(0).getView();
            // The test waits only on the group-buy list. By the time it holds two rows, the
            // discount list is read once and expected to hold one.
            TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recycler_tuangou)).getAdapter().getItemCount() == 2, 10);
            assertEquals(1, ((RecyclerView) home.findViewById(R.id.recycler_jianjia)).getAdapter().getItemCount());
            assertEquals(110100, LocationManager.getInstance().getHomeCity().getId());
        } finally {
            System.clearProperty("kxb.location");
        }
    }

    @Test
    public void theFirstRunCityScreenLocatesTheUserOnceLocationIsAllowed() {
        System.setProperty("kxb.location", "39.9965,116.4705,北京市,望京街");
        try {
            Intent city = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("extra_id", 2);
            CityActivity cities = Robolectric.buildActivity(CityActivity.class, city).setup().get();
            // Permissions are answered after setup, and only then is the located city expected to
            // fill location_name.
            TestSupport.answerPermissions(cities, true);
            TestSupport.idle();
            assertEquals("北京市", ((TextView) cities.findViewById(R.id.location_name)).getText().toString());
        } finally {
            System.clearProperty("kxb.location");
        }
    }

    @Test
    public void laterStartLoggedOutOpensLogin() {
        // With first_start already false, the splash skips the guide.
        PreferenceHelper.saveData("first_start", false);
        assertEquals(LoginActivity.class.getName(), splash(true).getComponent().getClassName());
    }

    @Test
    public void laterStartLoggedInOpensMain() {
        PreferenceHelper.saveData("first_start", false);
        UserSession.setAccountId(1001);
        // An account id plus an empty UserInfo are enough for isLogin(), and the assert checks
        // that before the splash runs.
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        assertTrue(UserSession.isLogin());
        assertEquals(MainActivity.class.getName(), splash(true).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsStayWithAToast() {
        // When permissions are denied, no screen starts and a toast explains why.
        assertNull(splash(false));
        assertEquals("必要的权限没有允许", ShadowToast.getTextOfLatestToast());
    }
}
