/*
 * Robolectric tests for the main screen's "me", sign-ups and calendar tabs, run against the test
 * server that TestSupport starts. Each test signs an account in through UserSession, finds a tab's
 * fragment with tab(), and then checks the labels on its page or clicks an entry. opens() checks
 * which activity a click started, and row() finds a sign-up row by its title. setUp signs in
 * before it builds MainActivity. The teacher and logged-out tests change the session only after
 * the activity exists, so they expect the page to reflect the session that holds when its tab is
 * shown.
 */
package com.zenterio.kxb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.ApplyInfoListActivity;
import com.zenterio.kxb.activity.DetailOfRegisterCourseActivity;
import com.zenterio.kxb.activity.FeedbackActivity;
import com.zenterio.kxb.activity.LocalWebActivity;
import com.zenterio.kxb.activity.LoginActivity;
import com.zenterio.kxb.activity.MainActivity;
import com.zenterio.kxb.activity.MatchMerchantActivity;
import com.zenterio.kxb.activity.MessageActivity;
import com.zenterio.kxb.activity.MyCardActivity;
import com.zenterio.kxb.activity.MyCollectActivity;
import com.zenterio.kxb.activity.MyOrderActivity;
import com.zenterio.kxb.activity.PayActivity;
import com.zenterio.kxb.activity.SettingActivity;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.WGetMyCalendarResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab and the sign-ups tab of the main screen, for parent 1001. */
@RunWith(RobolectricTestRunner.class)
public class MeTabsTest {
    /**
     * Built fresh for each test; every page's clicks are read back through shadowOf(main), which
     * queues the intents started from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Comes before login(), which blocks on an ApiClient request, and before the activity that
        // the tabs load their data into.
        TestSupport.server();
        login(false);
        // setup() runs create, start, resume and visible, so the tab host and its first fragment
        // exist when a test starts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs parent 1001 in as the login fragments do, as a teacher or not. */
    private static void login(boolean teacher) {
        UserSession.setAccountId(1001);
        UserSession.setUid(501);
        UserSession.setIsTeacher(teacher);
        MyAccountReq req = new MyAccountReq();
        req.setAccId(1001);
        // blockingFirst() waits for the first response of the request and throws if the stream
        // fails or ends empty, so a failed sign-in stops setUp instead of leaving a half-bound
        // session.
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), ApiClient.getRestMethod().WMyAccountRequest(req).blockingFirst());
    }

    /** Shows the tab whose fragment is of the class (Robolectric's TabHost keeps the tabs but no indicator views). */
    private <T extends Fragment> T tab(Class<T> type) {
        FragmentTabHost host = main.findViewById(R.id.tab_host);
        // The loop has no bound of its own: it ends only when a visible fragment of the wanted
        // class turns up or the host reports no current tag.
        for (int i = 0; ; i++) {
            host.setCurrentTab(i);
            if (host.getCurrentTabTag() == null) {
                throw new AssertionError("no tab holds " + type.getSimpleName());
            }
            // FragmentTabHost switches fragments with a committed transaction that runs later, so
            // without this getFragments() would still show the previous tab's state.
            main.getSupportFragmentManager().executePendingTransactions();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // FragmentTabHost detaches the fragments of other tabs, which can leave them in
                // the manager's list; isVisible() picks the one that is actually shown.
                if (type.isInstance(f) && f.isVisible()) {
                    return type.cast(f);
                }
            }
        }
    }

    private Intent opens(View page, int id, Class<? extends Activity> screen) {
        TestSupport.idle();
        page.findViewById(id).performClick();
        TestSupport.idle();
        // getNextStartedActivity() takes the earliest intent not yet read off the queue, so each
        // call checks one start. If the click started nothing it gives null, and
        // next.getComponent() then fails with a NullPointerException rather than an assertion.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View view, int id) {
        // Throws a ClassCastException if the view with that id is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The sign-up row whose title is the given one, or null. */
    private static View row(ListView list, String title) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows of other item types are skipped, so only sign-up entries are matched by title.
            if (adapter.getItem(i) instanceof WGetMyCalendarResp.MyCalendarsBean) {
                // With a null convertView the adapter builds a new row that is not attached to the
                // list; its click listeners still work, and the first row with that title wins.
                View row = adapter.getView(i, null, list);
                if (title.equals(text(row, R.id.title))) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void meTabShowsTheUserAndOpensEachEntry() {
        View page = tab(MyHomePageFragment.class).getView();
        assertEquals("小明家长", text(page, R.id.homepage_name));
        assertEquals("+86  13800000001", text(page, R.id.tv_phone));
        // This account was signed in with teacher false, so the merchant entry stays hidden;
        // teacherSeesTheMerchantEntryToTheTeacherHome checks the opposite case.
        assertEquals(View.GONE, page.findViewById(R.id.ll_merchant).getVisibility());
        // The all-orders entry sets no status extra, while the filtered entries pass "1", "3" and
        // "4" as strings, not ints.
        assertNull(opens(page, R.id.homepage_all_order, MyOrderActivity.class).getStringExtra(Constants.ORDER_STATUS_KEY));
        assertEquals("1", opens(page, R.id.homepage_order_waitpay, MyOrderActivity.class).getStringExtra(Constants.ORDER_STATUS_KEY));
        assertEquals("3", opens(page, R.id.homepage_order_paying, MyOrderActivity.class).getStringExtra(Constants.ORDER_STATUS_KEY));
        assertEquals("4", opens(page, R.id.homepage_order_complete, MyOrderActivity.class).getStringExtra(Constants.ORDER_STATUS_KEY));
        opens(page, R.id.homepage_coupon, MyCardActivity.class);
        opens(page, R.id.homepage_collect, MyCollectActivity.class);
        opens(page, R.id.homepage_student_info, ApplyInfoListActivity.class);
        opens(page, R.id.homepage_feedback, FeedbackActivity.class);
        assertEquals("file:///android_asset/help.html", opens(page, R.id.homepage_help, LocalWebActivity.class).getStringExtra("url"));
        assertEquals("file:///android_asset/registrationProtocol.html", opens(page, R.id.homepage_agreement, LocalWebActivity.class).getStringExtra("url"));
        assertEquals("file:///android_asset/aboutUs.html", opens(page, R.id.homepage_about, LocalWebActivity.class).getStringExtra("url"));
        opens(page, R.id.homepage_set, SettingActivity.class);
        // The avatar and the settings entry lead to the same screen.
        opens(page, R.id.homepage_avatar, SettingActivity.class);
        opens(page, R.id.img_message, MessageActivity.class);
    }

    @Test
    public void meTabStillOpensItsEntriesAfterAnotherTabWasShown() {
        tab(MyHomePageFragment.class);
        FragmentTabHost host = main.findViewById(R.id.tab_host);
        // Showing tab 0 detaches the me fragment, which drops its view.
        host.setCurrentTab(0);
        main.getSupportFragmentManager().executePendingTransactions();
        // The page is fetched again because the view taken before the switch is no longer the one
        // that is shown.
        View page = tab(MyHomePageFragment.class).getView();
        opens(page, R.id.homepage_feedback, FeedbackActivity.class);
    }

    @Test
    public void teacherSeesTheMerchantEntryToTheTeacherHome() {
        // Signing in again after the activity is built only changes UserSession; the test expects
        // the me page to read the teacher flag when its tab is shown.
        login(true);
        View page = tab(MyHomePageFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_merchant).getVisibility());
        // The merchant entry passes flag "1" as a string extra.
        assertEquals("1", opens(page, R.id.ll_merchant, MatchMerchantActivity.class).getStringExtra("flag"));
    }

    @Test
    public void loggedOutMeTabAsksForTheLoginFirst() {
        UserSession.logout(RuntimeEnvironment.getApplication());
        View page = tab(MyHomePageFragment.class).getView();
        // After logout the name label is empty, not a placeholder.
        assertEquals("", text(page, R.id.homepage_name));
        assertEquals(View.GONE, page.findViewById(R.id.ll_merchant).getVisibility());
        // An entry that needs an account starts LoginActivity instead of MyOrderActivity.
        opens(page, R.id.homepage_order_waitpay, LoginActivity.class);
        // help needs no account
        opens(page, R.id.homepage_help, LocalWebActivity.class);
    }

    @Test
    public void signUpsTabListsTheSignUpsAndTheirActions() {
        MyApplyListFragment signUps = tab(MyApplyListFragment.class);
        final ListView list = signUps.getView().findViewById(R.id.data_list);
        // The list fills asynchronously, so both rows are awaited before either is read; otherwise
        // row() could return null.
        TestSupport.waitFor(() -> row(list, "少儿钢琴启蒙") != null && row(list, "全国青少年数学思维挑战赛") != null, 10);
        View piano = row(list, "少儿钢琴启蒙");
        assertEquals("小明", text(piano, R.id.people_content));
        assertEquals("启航艺术中心国贸校区", text(piano, R.id.address_content));
        // No idle is needed here: the row's own listener starts the detail screen directly.
        piano.findViewById(R.id.tv_detailofcourse).performClick();
        Intent progress = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailOfRegisterCourseActivity.class.getName(), progress.getComponent().getClassName());
        // The default 0 makes a missing orderid extra fail rather than pass.
        assertEquals(7003, progress.getIntExtra("orderid", 0));

        // the next stage of the maths match is due: its fee is ordered and paid
        View maths = row(list, "全国青少年数学思维挑战赛");
        assertEquals("赛程：复赛", text(maths, R.id.tv_matchstage));
        maths.findViewById(R.id.tv_card).performClick();
        // The fee button asks for confirmation first; btn_pos confirms it in the latest shown
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // peekNextStartedActivity() does not consume the intent, so the wait leaves it for the
        // next line. The detail intent was already read above, so the next one must be the
        // payment.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 10);
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calendarTabListsTheSignUpsOfTheChosenDay() {
        View page = tab(MyApplyMainFragment.class).getView();
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, so in March it gives 2 and the header must read "3月".
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月", text(page, R.id.head_month));
        // today 小明 has his piano lesson (lesson 715 of order 7003)
        final ListView list = page.findViewById(R.id.data_list);
        // Waits for exactly one entry, today's lesson; fewer or more never satisfies the wait.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1, 10);
        assertEquals("少儿钢琴启蒙", text(list.getAdapter().getView(0, null, list), R.id.title));
        // A fresh row view and id 0 are passed; the listener is expected to act on the position
        // alone.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
