/*
 * Checks a parent's screens for a registered course: its attendance progress and held lessons, a
 * single lesson's attendance and remarks, the lesson calendar, and the merchant page's entries.
 * setUp logs parent 1001 in through UserSession and binds the account fetched from the server,
 * which these screens read. Screens are started, and the intents they start are read back, through
 * the TeacherScreens helpers. List contents arrive asynchronously, so each test waits for rows
 * before asserting.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.fragment.ShangkejinduYishangkeFragment;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zenterio.kxb.activity.TeacherScreens.count;
import static com.zenterio.kxb.activity.TeacherScreens.intent;
import static com.zenterio.kxb.activity.TeacherScreens.next;
import static com.zenterio.kxb.activity.TeacherScreens.row;
import static com.zenterio.kxb.activity.TeacherScreens.start;
import static com.zenterio.kxb.activity.TeacherScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A registered course's progress and its lessons, the lesson calendar, the merchant pages. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    @Before
    public void setUp() {
        TestSupport.server();
        // parent 1001, whose 小明 (student 801) takes 钢琴启蒙一班 through order 7003
        UserSession.setAccountId(1001);
        UserSession.setUid(501);
        UserSession.setIsTeacher(false);
        // The session ids are set first. Then the account fetched for 1001 is bound, with the
        // request blocking on its first response.
        MyAccountReq req = new MyAccountReq();
        req.setAccId(1001);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), ApiClient.getRestMethod().WMyAccountRequest(req).blockingFirst());
    }

    private static RecyclerView heldLessons(DetailOfRegisterCourseActivity a) {
        // The held-lessons list lives in a fragment inside the tab pager. This returns null until
        // such a fragment has a view, so every wait checks for null first.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShangkejinduYishangkeFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_yishangkecilist);
            }
        }
        return null;
    }

    @Test
    public void registeredCourseShowsItsProgressAndOpensALesson() {
        // as the sign-ups list starts it
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), DetailOfRegisterCourseActivity.class).putExtra("orderid", 7003);
        // text here and below is TeacherScreens.text, which takes the activity. It is not
        // MatchSignUpTest's text, which takes a view.
        final DetailOfRegisterCourseActivity a = start(DetailOfRegisterCourseActivity.class, asked);
        // the attendance header, then the lessons held
        TestSupport.waitFor(() -> heldLessons(a) != null && count(heldLessons(a)) > 1, 10);
        assertEquals("少儿钢琴启蒙", text(a, R.id.tv_lessonname));
        assertEquals("学员：小明", text(a, R.id.tv_contactname));
        TabLayout tabs = a.findViewById(R.id.tab_indicator);
        assertTrue(tabs.getTabAt(0).getText().toString().startsWith("已上课("));
        RecyclerView held = heldLessons(a);
        assertTrue(((TextView) row(held, 0).findViewById(R.id.tv_daoke)).getText().toString().startsWith("到课("));
        View first = row(held, 1);
        assertEquals("到课", ((TextView) first.findViewById(R.id.tv_kaoqinstatus)).getText().toString());
        first.performClick();
        Intent lesson = next(a);
        assertEquals(DetailOfKeciActivity.class.getName(), lesson.getComponent().getClassName());
        // Both extras are strings. The expected kid is the workid followed by 801, the student
        // named in setUp.
        assertEquals("711801", lesson.getStringExtra("kid"));
        assertEquals("711", lesson.getStringExtra("workid"));
    }

    @Test
    public void registeredCourseLoadsItsProgressAgainWhenRecreated() {
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), DetailOfRegisterCourseActivity.class).putExtra("orderid", 7003);
        ActivityController<DetailOfRegisterCourseActivity> controller = Robolectric.buildActivity(DetailOfRegisterCourseActivity.class, asked).setup();
        TestSupport.waitFor(() -> heldLessons(controller.get()) != null && count(heldLessons(controller.get())) > 1, 10);
        // recreate destroys the activity and builds a new one from the same intent. controller.get
        // then returns the new instance, whose fragments must load again, hence the second wait.
        controller.recreate();
        DetailOfRegisterCourseActivity a = controller.get();
        TestSupport.waitFor(() -> heldLessons(a) != null && count(heldLessons(a)) > 1, 10);
        assertEquals("学员：小明", text(a, R.id.tv_contactname));
    }

    @Test
    public void lessonShowsAttendanceTheTeacherToCallAndTheRemarks() {
        final DetailOfKeciActivity a = start(DetailOfKeciActivity.class,
                intent(DetailOfKeciActivity.class, "kid", "713801", "workid", "713"));
        final RecyclerView remarks = a.findViewById(R.id.recycler_comment);
        // Waits for the remark row to be bound, not just counted, before reading its content.
        TestSupport.waitFor(() -> count(remarks) == 1 && row(remarks, 0).findViewById(R.id.content) != null, 10);
        assertEquals("考勤：到课", text(a, R.id.tv_kaoqinstatus));
        assertEquals("本节课练习了音阶，回家每天练十分钟。", ((TextView) row(remarks, 0).findViewById(R.id.content)).getText().toString());
        a.findViewById(R.id.tv_teacher).performClick();
        Intent dial = next(a);
        // Tapping the teacher opens the dialer with the number filled in rather than placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void lessonOfAStudentNotInItIsRefused() {
        // student 804 (小丽) is in another class
        start(DetailOfKeciActivity.class, intent(DetailOfKeciActivity.class, "kid", "713804", "workid", "713"));
        // Any toast ends the wait. The next line checks that it is the refusal.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 10);
        assertEquals("该学员不在本节课", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleListsTodaysLessonAndOpensIt() {
        // as the home page's 日历课表 starts it
        final MyClassscheduleActivity a = start(MyClassscheduleActivity.class,
                intent(MyClassscheduleActivity.class, "cid", "0", "tid", "0"));
        // The expected header is built from the device clock. MONTH is zero-based, so in March
        // 2030 the expected text is 2030年3月.
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertEquals(today.get(java.util.Calendar.YEAR) + "年" + (today.get(java.util.Calendar.MONTH) + 1) + "月", text(a, R.id.tv_month));
        final RecyclerView lessons = a.findViewById(R.id.recycler_lesson);
        // Exactly one lesson is expected for today.
        TestSupport.waitFor(() -> count(lessons) == 1 && row(lessons, 0).findViewById(R.id.tv_title) != null, 10);
        View lesson = row(lessons, 0);
        assertEquals("少儿钢琴启蒙", ((TextView) lesson.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("学  员：小明", ((TextView) lesson.findViewById(R.id.tv_studentname)).getText().toString());
        lesson.findViewById(R.id.tv_detailofclass).performClick();
        Intent detail = next(a);
        assertEquals(DetailOfKeciActivity.class.getName(), detail.getComponent().getClassName());
        // The same pattern: workid 715 followed by student 801.
        assertEquals("715801", detail.getStringExtra("kid"));
        assertEquals("715", detail.getStringExtra("workid"));
    }

    @Test
    public void merchantPageOpensTheScannerTheCodeEntryAndTheVerifiedStudents() {
        // as the "me" tab's merchant entry starts it
        UserInfo me = UserSession.getUserInfo(RuntimeEnvironment.getApplication());
        MerchantActivity a = start(MerchantActivity.class,
                intent(MerchantActivity.class, "photo", me.getHeadImg(), "name", me.getNickName()));
        assertEquals("小明家长", text(a, R.id.tv_user_name));
        TeacherScreens.click(a, R.id.ll_scan);
        Intent scan = next(a);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // getIntExtra returns the default 0 when the extra is missing, so a missing scan type
        // fails this check.
        assertEquals(1010, scan.getIntExtra(Constants.SCAN_TYPE, 0));
        TeacherScreens.click(a, R.id.ll_inputcode);
        assertEquals(InputCodeActivity.class.getName(), next(a).getComponent().getClassName());
        TeacherScreens.click(a, R.id.ll_story);
        Intent story = next(a);
        assertEquals(VerificationStudentActivity.class.getName(), story.getComponent().getClassName());

        // The intent the merchant page built is started unchanged.
        VerificationStudentActivity verified = start(VerificationStudentActivity.class, story);
        assertEquals("已验证学员", verified.getTitle().toString());
        TeacherScreens.click(verified, R.id.ll_scan);
        assertEquals(ScanActivity.class.getName(), next(verified).getComponent().getClassName());
        TeacherScreens.click(verified, R.id.ll_inputcode);
        assertEquals(InputCodeActivity.class.getName(), next(verified).getComponent().getClassName());
        // The info icon finishes the merchant page itself, even after another screen was started
        // from it.
        TeacherScreens.click(a, R.id.img_info_kxb);
        assertTrue(a.isFinishing());
    }
}
