/*
 * Drives the match sign-up flow in Robolectric, from picking a group through choosing applicants
 * to the order's pay page, and then checks what the server and the main screen's tabs show. select
 * opens the group choice from a bare host activity. order taps a group row and moves on, choose
 * picks an applicant on the list screen, and payPage finds the pay fragment once commit has added
 * it. paidSignUps asks the server directly, so results never rest on what a screen shows. A pay
 * page's order id is read from a static field, so it must be read before the next pay page opens.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.SignUps;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.fragment.OrderPayFragment;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.WGetMyBaomingReq;

import tutoringserver.OrderEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchSignUpTest {

    @Before
    public void setUp() {
        // Runs before every test. The calendar test later wraps the same TestSupport.server()
        // result in OrderEndpoints so it can mark orders paid.
        TestSupport.server();
    }

    /**
     * OrderPagesTest uses this through a static import. It throws ClassCastException if the id is
     * not a TextView, and NullPointerException if no view under parent has it.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The group choice as the match screen opens it. */
    private static SelectMatchGroupActivity select(int mid) {
        // A plain, fully set-up Activity serves only as the context that starts the group choice,
        // as the match screen would.
        Activity match = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMatchGroupActivity.startActivity(match, mid, SignUps.match(mid));
        return SignUps.next(match, SelectMatchGroupActivity.class).get();
    }

    /**
     * group is the zero-based row and is passed as both position and item id. getView with a null
     * convertView builds a fresh row for the click. MatchOrderActivity starts only after next is
     * pressed following the choice.
     */
    private static ActivityController<MatchOrderActivity> order(SelectMatchGroupActivity select, int group) {
        ListView groups = select.findViewById(R.id.data_list);
        groups.performItemClick(groups.getAdapter().getView(group, null, groups), group, group);
        select.findViewById(R.id.next).performClick();
        return SignUps.next(select, MatchOrderActivity.class);
    }

    /** Picks the applicant on the list the order screen opens and confirms. */
    private static void choose(Activity order, String name) {
        order.findViewById(R.id.apply_add_people).performClick();
        ApplyInfoListActivity list = SignUps.next(order, ApplyInfoListActivity.class).get();
        ListView rows = list.findViewById(R.id.data_list);
        SignUps.tap(rows, SignUps.row(rows, name));
        list.findViewById(R.id.confirm).performClick();
        // Confirming must close the list. idle then lets the chosen applicant reach the order
        // screen before callers read it.
        assertTrue(list.isFinishing());
        TestSupport.idle();
    }

    private static Fragment payPage(MatchOrderActivity order) {
        // Returns the first attached OrderPayFragment, or null before commit has added one. This
        // is why callers check for null before calling isVisible.
        for (Fragment f : order.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPayFragment) {
                return f;
            }
        }
        return null;
    }

    private static int paidSignUps(int accId) {
        WGetMyBaomingReq req = new WGetMyBaomingReq();
        req.setAccId(accId);
        req.setPageIndex(1);
        req.setPageSize(10);
        req.setBaomingtype(1);
        // Blocks on the first response and reads its total, so the count comes from the server
        // rather than from any screen.
        return ApiClient.getRestMethod().WGetMyBaomingRequest(req).blockingFirst().getTotal();
    }

    @Test
    public void signUpEndsInAnUnpaidOrder() {
        int accId = SignUps.newParent("13900000901");
        SignUps.addApplicant("小芳", 7, false);
        // Uses row 0 of match 402's groups.
        ActivityController<MatchOrderActivity> controller = order(select(402), 0);
        MatchOrderActivity order = controller.get();
        View screen = order.getWindow().getDecorView();
        assertEquals("【英语】北京市少儿英语演讲比赛", text(screen, R.id.match_name));
        choose(order, "小芳");
        // One applicant at 50 gives 50.0, and the pay page below shows the same amount.
        assertEquals("（1）", text(screen, R.id.apply_num));
        assertEquals("50.0", text(screen, R.id.practical_money));

        order.findViewById(R.id.commit).performClick();
        // Commit creates the order asynchronously. TestSupport.waitFor polls, with a limit of 10,
        // until the pay fragment exists and is visible.
        TestSupport.waitFor(() -> payPage(order) != null && payPage(order).isVisible(), 10);
        View pay = payPage(order).getView();
        assertEquals("50.0", text(pay, R.id.price));
        pay.findViewById(R.id.go_pay).performClick();
        // back from the pay app, which never pays here: the page asks the server and stays
        SignUps.backFromThePayApp(controller);
        // Four checks together show the unpaid order was left as it is: no toast, the pay page
        // still visible, nothing new started, and zero sign-ups on the server.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(payPage(order).isVisible());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(0, paidSignUps(accId));
    }

    /** The titles of the sign-ups the tab lists. */
    private static List<String> titles(ListView list) {
        // Null items are skipped, so the result can be shorter than getCount. Each title is read
        // from a freshly built row view.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                titles.add(text(list.getAdapter().getView(i, null, list), R.id.title));
            }
        }
        return titles;
    }

    /** Signs the applicant up for the match's first group, up to the pay page. */
    private static MatchOrderActivity signUpToThePayPage(int mid, String applicant) {
        // Repeats the first test's steps, always with row 0, and returns only once the pay
        // fragment is visible.
        MatchOrderActivity order = order(select(mid), 0).get();
        choose(order, applicant);
        order.findViewById(R.id.commit).performClick();
        TestSupport.waitFor(() -> payPage(order) != null && payPage(order).isVisible(), 10);
        return order;
    }

    private static int payPageOrderId() throws ReflectiveOperationException {
        Field orderId = OrderPayFragment.class.getDeclaredField("orderId");
        orderId.setAccessible(true);
        // orderId is static, so getInt(null) reads the value left by the most recently opened pay
        // page. Call this before the next sign-up replaces it.
        return orderId.getInt(null);
    }

    /** Chooses the main screen's tab and gives its page. */
    private static View tab(MainActivity main, String tag) {
        ((FragmentTabHost) main.findViewById(R.id.tab_host)).setCurrentTabByTag(tag);
        // Runs the tab switch's fragment transaction at once so findFragmentByTag can find the
        // page. A tag with no tab leaves it null, and getView then throws.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps the 1st of November 2030, then the 20th of December, the day of the English match: each month loads. */
    private static void showTheMatchDay(View calendarTab) throws ReflectiveOperationException {
        // onCellClick is not public, so reflection is used to tap a cell the way a touch would.
        Method tap = CalendarView.class.getDeclaredMethod("onCellClick", Calendar.class);
        tap.setAccessible(true);
        // Each pair is {month, day} in 2030, tapped in this order on the same CalendarView.
        for (int[] day : new int[][]{{11, 1}, {12, 20}}) {
            Calendar calendar = new Calendar();
            calendar.setYear(2030);
            calendar.setMonth(day[0]);
            calendar.setDay(day[1]);
            tap.invoke(calendarTab.findViewById(R.id.calendarView), calendar);
        }
    }

    @Test
    public void theSignUpAndCalendarTabsReloadWhenAnOrderIsCreatedOrLeftUnpaidOnTheMatchTab() throws ReflectiveOperationException {
        // Three applicants, one for each order below, since this group takes one applicant per
        // order.
        SignUps.newParent("13900000910");
        SignUps.addApplicant("小芳", 7, false);
        SignUps.addApplicant("小丽", 8, false);
        SignUps.addApplicant("小美", 9, false);
        OrderEndpoints server = new OrderEndpoints(TestSupport.server());
        signUpToThePayPage(402, "小芳");
        // The order is marked paid on the server before the main screen exists, so the tabs below
        // start with one sign-up.
        server.markPaid(payPageOrderId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView signUps = tab(main, "报名").findViewById(R.id.data_list);
        TestSupport.waitFor(() -> titles(signUps).size() == 1, 10);
        View calendar = tab(main, "日历");
        ListView day = calendar.findViewById(R.id.data_list);
        showTheMatchDay(calendar);
        // Once the month has loaded, the day list holds one entry for the match day.
        TestSupport.waitFor(() -> day.getAdapter().getCount() == 1, 10);

        // on the match tab, the second order gets paid elsewhere; creating the third reloads the sign-ups
        tab(main, "赛事");
        // The second order is paid straight away. The third stays unpaid, and creating it is what
        // must make the sign-up tab reload to two.
        signUpToThePayPage(402, "小丽");
        server.markPaid(payPageOrderId());
        MatchOrderActivity third = signUpToThePayPage(402, "小美");
        tab(main, "报名");
        TestSupport.waitFor(() -> titles(signUps).size() == 2, 10);
        // The sign-up list shows the match title without the bracketed subject prefix that the
        // order screen shows.
        assertEquals("北京市少儿英语演讲比赛", titles(signUps).get(0));

        // so does leaving a payment for later, and the calendar reloads the month it shows
        tab(main, "赛事");
        // payPageOrderId still holds the third order, the last pay page opened. Paying it on the
        // server before the back press is why the reload afterwards counts three.
        server.markPaid(payPageOrderId());
        third.onBackPressed();
        // btn_neg on the unfinished-payment dialog leaves the payment for later, as
        // backLeavesThePaymentWaiting in OrderPagesTest also shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        tab(main, "报名");
        TestSupport.waitFor(() -> titles(signUps).size() == 3, 10);
        tab(main, "日历");
        // The calendar reloads the month it shows, so the day list grows from one to three.
        TestSupport.waitFor(() -> day.getAdapter().getCount() == 3, 10);
    }

    @Test
    public void aGroupThatAsksForTheGradeIsRefusedWithoutOne() {
        int accId = SignUps.newParent("13900000911");
        SignUps.addApplicant("小军", 8, true);
        // 小学组 of the maths match asks for the school and the grade
        MatchOrderActivity order = order(select(401), 0).get();
        choose(order, "小军");
        ((TextView) order.findViewById(R.id.ed_shoolname)).setText("中关村第一小学");
        // Only the school is filled in, so commit is refused with the grade message before any
        // order is made.
        order.findViewById(R.id.commit).performClick();
        assertEquals("请输入年级名称", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        // No pay page and no sign-up on the server show that the refusal stopped the order.
        assertNull(payPage(order));
        assertEquals(0, paidSignUps(accId));
    }

    @Test
    public void aFreeGroupSkipsPaymentAndClosesTheGroupChoice() {
        int accId = SignUps.newParent("13900000902");
        SignUps.addApplicant("小刚", 9, true);
        // The group choice is kept in a variable so the test can check that it closes too.
        SelectMatchGroupActivity select = select(405);
        MatchOrderActivity order = order(select, 0).get();
        choose(order, "小刚");
        assertEquals("0", text(order.getWindow().getDecorView(), R.id.practical_money));
        order.findViewById(R.id.commit).performClick();
        // With a price of 0, commit finishes the order screen and starts ApplySuccessActivity
        // instead of adding a pay page.
        TestSupport.waitFor(order::isFinishing, 10);
        SignUps.next(order, ApplySuccessActivity.class);
        assertTrue(select.isFinishing());
        // The free sign-up counts at once, with no payment step.
        assertEquals(1, paidSignUps(accId));
    }

    @Test
    public void applicantsOutsideTheGroupsRulesCannotBeChosen() {
        SignUps.newParent("13900000903");
        SignUps.addApplicant("小强", 7, true);
        SignUps.addApplicant("小美", 12, false);
        SignUps.addApplicant("小芳", 7, false);
        // 女子组: girls of 5 to 10, one each
        MatchOrderActivity order = order(select(402), 0).get();
        // Opens the list directly instead of calling choose, so rows that cannot be picked can be
        // inspected.
        order.findViewById(R.id.apply_add_people).performClick();
        ApplyInfoListActivity list = SignUps.next(order, ApplyInfoListActivity.class).get();
        ListView rows = list.findViewById(R.id.data_list);

        // Tapping an applicant of the wrong sex shows the sex alert and hides the select box. trim
        // drops the padding around the alert text.
        View boy = SignUps.tap(rows, SignUps.row(rows, "小强"));
        assertEquals("性别不符合", text(boy, R.id.alert).trim());
        assertEquals(View.GONE, boy.findViewById(R.id.select_box).getVisibility());
        // At 12 years old, this applicant is outside the group's age range.
        View tooOld = SignUps.tap(rows, SignUps.row(rows, "小美"));
        assertEquals("年龄不符合", text(tooOld, R.id.alert).trim());
        View girl = SignUps.tap(rows, SignUps.row(rows, "小芳"));
        // Only the applicant who meets both rules becomes selected.
        assertTrue(girl.findViewById(R.id.select_box).isSelected());

        // one chosen, as the group asks: only she reaches the order
        list.findViewById(R.id.confirm).performClick();
        assertTrue(list.isFinishing());
        TestSupport.idle();
        LinearLayout chosen = order.findViewById(R.id.apply_contact_parent);
        // apply_contact_parent gets one child row per chosen applicant.
        assertEquals(1, chosen.getChildCount());
        assertEquals("小芳", text(chosen.getChildAt(0), R.id.name));
    }
}
