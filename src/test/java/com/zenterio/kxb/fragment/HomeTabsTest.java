/*
 * Tests of the main screen's tabs. setUp signs in account 1001 with uid 501, fixes a position,
 * sets both the home and study city to Beijing from LocationManager's city data, builds
 * MainActivity, and clears ClickUtils' static last-click time. tab() switches the FragmentTabHost
 * until the wanted fragment is visible. opens() clicks a view and checks the next screen started,
 * skipping permission requests through nextScreen(). pickCity() drives the city screen's sticky
 * list. The home city and the study city are separate picks: a study pick leaves the home city at
 * Beijing.
 */
package com.zenterio.kxb.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenterio.kxb.Constants;
import com.zenterio.kxb.Places;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.CityActivity;
import com.zenterio.kxb.activity.ClassAndSchoolListActivity;
import com.zenterio.kxb.activity.MainActivity;
import com.zenterio.kxb.activity.MatchListActivity;
import com.zenterio.kxb.activity.MatchNewsListActivity;
import com.zenterio.kxb.activity.MessageActivity;
import com.zenterio.kxb.activity.MyClassscheduleActivity;
import com.zenterio.kxb.activity.OrgListActivity;
import com.zenterio.kxb.activity.ScanActivity;
import com.zenterio.kxb.activity.SearchActivity;
import com.zenterio.kxb.activity.TeHuiListActivity;
import com.zenterio.kxb.activity.TuangouListActivity;
import com.zenterio.kxb.activity.YibaoJinsaiActivity;
import com.zenterio.kxb.activity.YibaoKechengActivity;
import com.zenterio.kxb.bean.GlobalCity;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.util.ClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        UserSession.setAccountId(1001);
        UserSession.setUid(501);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        // the city list as the splash loads it, a fix in Beijing; both picks start there
        Places.beijing(39.99, 116.35);
        // city() reads getCityData(), so it needs the city list that Places.beijing loads just
        // before.
        LocationManager.getInstance().setHomeCity(city("B", "北京"));
        LocationManager.getInstance().setStudyCity(city("B", "北京"));
        // The controller is kept so that a test can take the main screen down before starting
        // another one.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // CityFragment drops a tap within 2 s of the previous one; that time is static and outlives a test
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The field is static, so it is set with a null target.
        lastClick.setLong(null, 0);
    }

    @Test
    public void homeTabShowsTheServersPageAndOpensEachEntry() {
        View page = tab(MatchMainFragmentV2.class).getView();
        TextView user = page.findViewById(R.id.tv_username);
        // The greeting appears only once the user info arrives, so the test waits for it before
        // counting the lists.
        TestSupport.waitFor(() -> "你好,小明家长".equals(user.getText().toString()), 10);
        assertEquals(3, count(page, R.id.recycler_noticelist));
        assertEquals(1, count(page, R.id.recycler_jianjia));
        assertEquals(2, count(page, R.id.recycler_tuangou));
        opens(page, R.id.ll_yibaojinsai, YibaoJinsaiActivity.class);
        opens(page, R.id.ll_yibaokecheng, YibaoKechengActivity.class);
        opens(page, R.id.ll_match, MatchListActivity.class);
        opens(page, R.id.ll_assocation, OrgListActivity.class);
        // The same list screen opens from different entries, told apart only by its "flag" extra.
        assertEquals("course", opens(page, R.id.ll_goodcourse, ClassAndSchoolListActivity.class).getStringExtra("flag"));
        assertEquals("school", opens(page, R.id.ll_school, ClassAndSchoolListActivity.class).getStringExtra("flag"));
        opens(page, R.id.tv_rilikebiao, MyClassscheduleActivity.class);
        opens(page, R.id.tv_morenotice, MessageActivity.class);
        opens(page, R.id.tv_moretuangou, TuangouListActivity.class);
        opens(page, R.id.tv_moretehui, TeHuiListActivity.class);
    }

    @Test
    public void studyTabShowsTheCitysCoursesClassesAndSchoolsAndOpensEachEntry() {
        View page = tab(HomeStudyFragment.class).getView();
        TestSupport.waitFor(() -> count(page, R.id.recycler_hotcourse) == 5, 10);
        assertEquals(4, count(page, R.id.recycler_hot));
        assertEquals(4, ((LinearLayout) page.findViewById(R.id.ll_org_match_child)).getChildCount());
        // On this tab, the city button passes extra_id 1 and the search button passes 2.
        assertEquals(1, opens(page, R.id.city, CityActivity.class).getIntExtra("extra_id", -1));
        assertEquals(2, opens(page, R.id.search, SearchActivity.class).getIntExtra("extra_id", -1));
        opens(page, R.id.hot_match_must, MatchListActivity.class);
        opens(page, R.id.match_news_title, MatchNewsListActivity.class);
        opens(page, R.id.org_match_must, OrgListActivity.class);
        assertEquals("course", opens(page, R.id.tv_moreclass, ClassAndSchoolListActivity.class).getStringExtra("flag"));
        assertEquals("tricalclass", opens(page, R.id.tv_moretricalclass, ClassAndSchoolListActivity.class).getStringExtra("flag"));
        assertEquals("school", opens(page, R.id.tv_moreschoollist, ClassAndSchoolListActivity.class).getStringExtra("flag"));
    }

    @Test
    public void matchTabShowsHotMatchesNewsAndOrgsAndKeepsItsScanAndSearch() {
        View page = tab(MatchMainFragment.class).getView();
        TestSupport.waitFor(() -> count(page, R.id.recycler_hot) > 0, 10);
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.ll_match_broadcast_child)).getChildCount());
        assertEquals(2, count(page, R.id.recycler_org_match));
        assertEquals(1, opens(page, R.id.search, SearchActivity.class).getIntExtra("extra_id", -1));
        opens(page, R.id.hot_match_more, MatchListActivity.class);
        opens(page, R.id.tv_org_more, OrgListActivity.class);
        opens(page, R.id.match_news_title, MatchNewsListActivity.class);
        // Camera permission is granted first so the scan click starts ScanActivity.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // getIntExtra returns the default 0 if SCAN_TYPE is missing, so 1011 confirms the extra
        // was set.
        assertEquals(1011, opens(page, R.id.scan, ScanActivity.class).getIntExtra(Constants.SCAN_TYPE, 0));
    }

    @Test
    public void homeCityPickReachesTheMatchPage() {
        View page = tab(MatchMainFragment.class).getView();
        TestSupport.waitFor(() -> count(page, R.id.recycler_org_match) == 2, 10);
        CityActivity cities = pickCity(opens(page, R.id.city, CityActivity.class), "G", "广州");
        assertTrue(cities.isFinishing());
        assertEquals("广州", ((TextView) page.findViewById(R.id.city)).getText().toString());
        // A pick made from the match page changes the home city.
        assertEquals(440100, LocationManager.getInstance().getHomeCity().getId());
        // the page reloads for Guangzhou: its match and the nationwide ones, not Beijing's
        TestSupport.waitFor(() -> count(page, R.id.recycler_org_match) == 1, 10);
    }

    @Test
    public void studyCityPickReloadsTheStudyPage() {
        View page = tab(HomeStudyFragment.class).getView();
        TestSupport.waitFor(() -> count(page, R.id.recycler_hotcourse) == 5, 10);
        pickCity(opens(page, R.id.city, CityActivity.class), "G", "广州");
        assertEquals("广州", ((TextView) page.findViewById(R.id.city)).getText().toString());
        TestSupport.waitFor(() -> count(page, R.id.recycler_hotcourse) == 1, 10);
        // A pick made from the study page leaves the home city as Beijing.
        assertEquals("北京", LocationManager.getInstance().getHomeCity().getCity());
    }

    @Test
    public void firstRunCityPickOrBackOpensTheMainScreen() {
        // The main screen built in setUp is taken down before the city screen is started on its
        // own with extra_id 2.
        mainScreen.pause().stop().destroy();
        Intent first = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("extra_id", 2);
        CityActivity picked = pickCity(first, "B", "北京");
        assertEquals(MainActivity.class.getName(), nextScreen(picked).getComponent().getClassName());
        // A second city screen with the same intent is left by pressing back instead of picking a
        // city.
        CityActivity backed = Robolectric.buildActivity(CityActivity.class, first).setup().get();
        backed.onBackPressed();
        assertTrue(backed.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(backed).getComponent().getClassName());
    }

    private GlobalCity city(String letter, String name) {
        // The city data maps a letter to its cities. A letter with no entry gives null here, and
        // the loop throws a NullPointerException.
        for (GlobalCity c : LocationManager.getInstance().getCityData().get(letter)) {
            if (c.getCity().equals(name)) {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    /** Starts the city screen as asked and taps the city in its letter's row. */
    private CityActivity pickCity(Intent asked, String letter, String name) {
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, asked).setup().get();
        StickyListHeadersListView list = activity.findViewById(R.id.city_list);
        ListAdapter adapter = list.getAdapter();
        // The letter's row index is its position among the map's keys, which assumes the adapter
        // lists the rows in that same key order.
        int row = new ArrayList<>(LocationManager.getInstance().getCityData().keySet()).indexOf(letter);
        // The row is built by getView with no recycled view, using the inner list as its parent,
        // so its city views can be clicked directly.
        ViewGroup cities = (ViewGroup) adapter.getView(row, null, list.getWrappedList());
        for (int i = 0; i < cities.getChildCount(); i++) {
            TextView city = cities.getChildAt(i).findViewById(R.id.city);
            if (city.getText().toString().equals(name)) {
                city.performClick();
                // The looper runs so the pick's finish and any started screen are recorded before
                // the caller checks them.
                TestSupport.idle();
                return activity;
            }
        }
        throw new AssertionError(name);
    }

    /** Shows the tab whose fragment is of the class; setCurrentTab ignores an index past the last tab. */
    private <T extends Fragment> T tab(Class<T> type) {
        FragmentTabHost host = main.findViewById(R.id.tab_host);
        // The loop keeps going while the last setCurrentTab(i) was accepted. With three tabs, i
        // runs 0, 1, 2, then 3. That call is ignored, the current tab stays 2, and after i becomes
        // 4 the check 2 == 3 fails, ending the loop.
        for (int i = 0; i == 0 || host.getCurrentTab() == i - 1; i++) {
            host.setCurrentTab(i);
            // Pending transactions run now so the selected tab's fragment is attached and visible
            // before the search.
            main.getSupportFragmentManager().executePendingTransactions();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The manager keeps fragments of earlier tabs, so only the visible one counts.
                if (type.isInstance(f) && f.isVisible()) {
                    return type.cast(f);
                }
            }
        }
        throw new AssertionError("no tab holds " + type.getSimpleName());
    }

    /** The next screen started, past permission requests (intents with no component). */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            // Intents with no component are permission requests and are skipped. A null result
            // means nothing else was started.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static int count(View page, int recyclerId) {
        return ((RecyclerView) page.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private Intent opens(View page, int id, Class<? extends Activity> screen) {
        page.findViewById(id).performClick();
        TestSupport.idle();
        // Clicks inside the tab fragments start screens through main, so main's record is the one
        // read.
        Intent next = nextScreen(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
