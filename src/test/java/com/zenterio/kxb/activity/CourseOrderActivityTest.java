/*
 * Robolectric tests of the course order screen: the shown price, the reduction for a student who
 * has taken a course before, and the hand-off to payment. openOrder loads course 1 with a blocking
 * API call and starts the order screen with it, as the course screen would. choose drives the
 * applicant list that the add-people button opens, finding and tapping rows by name through the
 * SignUps helpers. Screen texts are read from the decor view with MatchSignUpTest.text.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.SignUps;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.WGetClassInfoReq;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenterio.kxb.activity.MatchSignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseOrderActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** The order screen of course 1's first class for parent 1001, whose 小明 has taken a course before. */
    private static CourseOrderActivity openOrder() {
        UserSession.setAccountId(1001);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        WGetClassInfoReq req = new WGetClassInfoReq();
        req.setId(1);
        req.setAccId(1001);
        // blockingFirst waits for the reply, so the intent carries the loaded info and its first
        // section. Account 1001 is set in the session and also sent in the request.
        WGetCourseInfoResp info = ApiClient.getRestMethod().WZhaoXueLessonGetInfoRequest(req).blockingFirst();
        // as the course screen opens it for the chosen class
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseOrderActivity.class)
                .putExtra("extra_id", 1).putExtra("extra_data", info).putExtra("order_section", info.getSectioninfos().get(0));
        return Robolectric.buildActivity(CourseOrderActivity.class, intent).setup().get();
    }

    /** Opens the applicant list from the order screen, ticks the student and confirms. */
    private static void choose(CourseOrderActivity order, String name) {
        order.findViewById(R.id.apply_add_people).performClick();
        // The list screen is built from the intent the order screen just started. Confirming on it
        // hands the choice back, as the discount checks below show.
        ApplyInfoListActivity list = SignUps.next(order, ApplyInfoListActivity.class).get();
        ListView rows = list.findViewById(R.id.data_list);
        SignUps.tap(rows, SignUps.row(rows, name));
        list.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void aFormerStudentGetsTheOldStudentDiscountThenPays() {
        CourseOrderActivity order = openOrder();
        View screen = order.getWindow().getDecorView();
        assertEquals("¥1200", text(screen, R.id.tv_price));

        choose(order, "小明");
        // The reduction is fetched after a student is chosen, so the test polls for -¥100. The
        // total is then 1200 − 100 = 1100.
        TestSupport.waitFor(() -> "-¥100".equals(text(screen, R.id.tv_laoshengjianjia)), 10);
        assertEquals("1100", text(screen, R.id.practical_money));

        order.findViewById(R.id.commit).performClick();
        // Submitting finishes the order screen. The pay intent carries from 1004, the price "1100"
        // as a string and order type 3.
        TestSupport.waitFor(order::isFinishing, 10);
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1004, pay.getIntExtra("from", 0));
        assertEquals("1100", pay.getStringExtra("price"));
        assertEquals(3, pay.getIntExtra("orderType", 0));
    }

    @Test
    public void choosingAgainStartsFromTheChosenStudentAndDropsHisDiscountAtOnce() {
        CourseOrderActivity order = openOrder();
        View screen = order.getWindow().getDecorView();
        choose(order, "小明");
        TestSupport.waitFor(() -> "-¥100".equals(text(screen, R.id.tv_laoshengjianjia)), 10);

        order.findViewById(R.id.apply_add_people).performClick();
        ApplyInfoListActivity list = SignUps.next(order, ApplyInfoListActivity.class).get();
        ListView rows = list.findViewById(R.id.data_list);
        int xiaoMing = SignUps.row(rows, "小明");
        // On reopening, the list starts with the previously chosen student already ticked.
        assertTrue(rows.getAdapter().getView(xiaoMing, null, rows).findViewById(R.id.select_box).isSelected());
        // the class takes one student: 小明 is unticked before 小红 can be ticked
        SignUps.tap(rows, xiaoMing);
        assertTrue(SignUps.tap(rows, SignUps.row(rows, "小红")).findViewById(R.id.select_box).isSelected());
        list.findViewById(R.id.confirm).performClick();
        // Right after confirming the new student, the reduction is -¥0 and the total is back to
        // 1200, before any request answers. Idling and checking again shows that no late reply for
        // the old student brings back 1100.
        assertEquals("-¥0", text(screen, R.id.tv_laoshengjianjia));
        assertEquals("1200", text(screen, R.id.practical_money));
        TestSupport.idle();
        assertEquals("1200", text(screen, R.id.practical_money));
    }
}
