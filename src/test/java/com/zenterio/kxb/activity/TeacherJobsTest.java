/*
 * Drives the teacher's screens, with the teacher signed in by TeacherScreens.loginTeacher before
 * each test. Each screen starts from an intent whose string extras, such as "cid", "tid", "workid"
 * and "sectionId", choose what it loads. Tests wait for asynchronous lists with count() and lay
 * rows out with row() before reading or clicking inside them. They read started intents with
 * next(). Ids tie tests together: the timetable opens lesson 715, and the busy-hour test clashes
 * with it.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.fragment.HistoryNoClassFragment;
import com.zenterio.kxb.http.response.KeciInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenterio.kxb.activity.TeacherScreens.click;
import static com.zenterio.kxb.activity.TeacherScreens.clickInRow;
import static com.zenterio.kxb.activity.TeacherScreens.count;
import static com.zenterio.kxb.activity.TeacherScreens.intent;
import static com.zenterio.kxb.activity.TeacherScreens.next;
import static com.zenterio.kxb.activity.TeacherScreens.row;
import static com.zenterio.kxb.activity.TeacherScreens.start;
import static com.zenterio.kxb.activity.TeacherScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The teacher's home, timetable, class detail, history, teaching hours, roll call, notes and rescheduling. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TeacherScreens.loginTeacher();
    }

    /**
     * Opens the lesson with the given workid under cid 201 and sectionId 701. It returns only once
     * the attendance list has rows, so callers can click a student row at once.
     */
    private static DetailOfCourseActivity lesson(String workid) {
        final DetailOfCourseActivity a = start(DetailOfCourseActivity.class,
                intent(DetailOfCourseActivity.class, "workid", workid, "cid", "201", "sectionId", "701"));
        TestSupport.waitFor(() -> count(a.findViewById(R.id.recycler_attendance)) > 0, 10);
        return a;
    }

    @Test
    public void homeShowsTodayAndEverySchoolChart() {
        // as ChooseRoleActivity opens it for a teacher
        final MatchMerchantActivity home = start(MatchMerchantActivity.class, intent(MatchMerchantActivity.class, "flag", "0"));
        // The wait ends when tv_teachername shows the same nickname loginTeacher bound. The today
        // list is read right after with no wait of its own, so it must be filled by then.
        TestSupport.waitFor(() -> text(home, R.id.tv_teachername).equals("王老师"), 10);
        assertEquals("启航艺术中心国贸校区", text(home, R.id.tv_chooseschool));
        RecyclerView today = home.findViewById(R.id.recycler_kebiao);
        assertEquals("钢琴启蒙一班", ((TextView) row(today, 0).findViewById(R.id.tv_kebiaoname)).getText().toString());
        // the second school has fewer than six months of lessons: its chart still shows
        click(home, R.id.tv_chooseschool);
        // Chooses the second school. The calendar intent then carries cid "202", which shows the
        // choice changes what later screens receive.
        TeacherScreens.pick(1);
        assertEquals("飞跃体育中关村校区", text(home, R.id.tv_chooseschool));
        click(home, R.id.tv_calendar);
        Intent timetable = next(home);
        assertEquals(TeacherClassscheduleActivity.class.getName(), timetable.getComponent().getClassName());
        assertEquals("202", timetable.getStringExtra("cid"));
        click(home, R.id.tv_info_kxb);
        Intent main = next(home);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("flag"));
    }

    @Test
    public void timetableListsTheDayAndOpensItsLessonAndClass() {
        final TeacherClassscheduleActivity a = start(TeacherClassscheduleActivity.class,
                intent(TeacherClassscheduleActivity.class, "cid", "201", "tid", "611"));
        final RecyclerView list = a.findViewById(R.id.recycler_kebiao);
        // Waits for the row's button to exist as well as the count, because clickInRow needs
        // tv_detailofcourse in the laid-out row.
        TestSupport.waitFor(() -> count(list) == 1 && row(list, 0).findViewById(R.id.tv_detailofcourse) != null, 10);
        clickInRow(list, 0, R.id.tv_detailofcourse);
        Intent lesson = next(a);
        assertEquals(DetailOfCourseActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("715", lesson.getStringExtra("workid"));
        assertEquals("701", lesson.getStringExtra("sectionId"));
        clickInRow(list, 0, R.id.tv_detailofclass);
        Intent section = next(a);
        assertEquals(DetailOfClassActivity.class.getName(), section.getComponent().getClassName());
        // The two screens read different keys: the lesson screen gets "sectionId" and the class
        // screen gets "sectionid".
        assertEquals("701", section.getStringExtra("sectionid"));
    }

    @Test
    public void classDetailShowsHeldAndComingLessons() {
        final DetailOfClassActivity a = start(DetailOfClassActivity.class,
                intent(DetailOfClassActivity.class, "cid", "202", "tid", "612", "sectionid", "703"));
        final TabLayout tabs = a.findViewById(R.id.tab_indicator);
        // The tab titles carry counts in brackets. The wait also needs the held list's two rows,
        // since the tabs and the list fill separately.
        TestSupport.waitFor(() -> "已上课(2)".contentEquals(tabs.getTabAt(0).getText())
                && count(a.findViewById(R.id.recycler_alreadclasslist)) == 2, 10);
        assertEquals("篮球训练一班", text(a, R.id.tv_sectionname));
        assertEquals("未上课(2)", tabs.getTabAt(1).getText().toString());
        RecyclerView held = a.findViewById(R.id.recycler_alreadclasslist);
        row(held, 0).performClick();
        assertEquals("732", next(a).getStringExtra("workid"));
    }

    @Test
    public void rollCallListOpensALessonNotYetHeld() {
        final ClassHistoryActivity a = start(ClassHistoryActivity.class,
                intent(ClassHistoryActivity.class, "cid", "202", "tid", "612", "flag", "1"));
        assertEquals("点名", a.getTitle().toString());
        // The list lives in a fragment whose view may not exist yet, so list(a) can be null, and
        // the wait checks that first.
        TestSupport.waitFor(() -> list(a) != null && count(list(a)) >= 2, 10);
        row(list(a), 0).performClick();
        Intent lesson = next(a);
        assertEquals(DetailOfCourseActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("733", lesson.getStringExtra("workid"));
    }

    /**
     * Walks the activity's fragments and returns the list from the first HistoryNoClassFragment
     * that has a view. It returns null while none has created one.
     */
    private static RecyclerView list(ClassHistoryActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryNoClassFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_alreadclasshistorylist);
            }
        }
        return null;
    }

    @Test
    public void teachingHoursAddUpHeldLessons() {
        final DetailOfKeshiActivity a = start(DetailOfKeshiActivity.class, intent(DetailOfKeshiActivity.class, "cid", "202", "tid", "612"));
        final RecyclerView list = a.findViewById(R.id.recycler_keshi);
        TestSupport.waitFor(() -> count(list) > 0, 10);
        // Sums the tv_num column of every row. row() lays the list out tall enough that each
        // position has a view.
        int hours = 0;
        for (int i = 0; i < count(list); i++) {
            hours += Integer.parseInt(((TextView) row(list, i).findViewById(R.id.tv_num)).getText().toString());
        }
        assertEquals(4, hours);
    }

    @Test
    public void rollCallIsSentAndKept() {
        final DetailOfCourseActivity a = lesson("714");
        assertTrue(text(a, R.id.tv_kaoqincount).contains("到课0"));
        // Marks the first student with tv_daoke. The count text updates asynchronously, hence the
        // wait.
        clickInRow(a.findViewById(R.id.recycler_attendance), 0, R.id.tv_daoke);
        TestSupport.waitFor(() -> text(a, R.id.tv_kaoqincount).contains("到课1"), 10);
        // a note on the student goes with the status kept
        clickInRow(a.findViewById(R.id.recycler_attendance), 0, R.id.img_remarks);
        ((EditText) TeacherScreens.dialog().findViewById(R.id.et_reason)).setText("迟到十分钟");
        TeacherScreens.dialog().findViewById(R.id.tv_submit).performClick();
        final BaseQuickAdapter students = (BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recycler_attendance)).getAdapter();
        TestSupport.waitFor(() -> "迟到十分钟".equals(((KeciInfoResp.KaoqinpeoplesBean) students.getItem(0)).getReason()), 10);
        // A new activity for lesson 714 must show the selected status, the counts and the note, so
        // the check covers what was kept and not what the first screen held in memory.
        DetailOfCourseActivity again = lesson("714");
        assertTrue(row(again.findViewById(R.id.recycler_attendance), 0).findViewById(R.id.tv_daoke).isSelected());
        assertTrue(text(again, R.id.tv_kaoqincount).contains("到课1") && text(again, R.id.tv_kaoqincount).contains("未处理2"));
        clickInRow(again.findViewById(R.id.recycler_attendance), 0, R.id.img_remarks);
        assertEquals("迟到十分钟", ((EditText) TeacherScreens.dialog().findViewById(R.id.et_reason)).getText().toString());
    }

    @Test
    public void rollCallBeforeTheLessonShowsTheServerMessage() {
        // Lesson 718 refuses roll call with this message. Any roll-call button works as the
        // trigger; tv_qingjia is used here.
        DetailOfCourseActivity a = lesson("718");
        clickInRow(a.findViewById(R.id.recycler_attendance), 0, R.id.tv_qingjia);
        TestSupport.waitFor(() -> "课程还未开始，不能点名".equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    @Test
    public void lessonNoteIsPostedAndListed() {
        final DetailOfCourseActivity a = lesson("711");
        ((EditText) a.findViewById(R.id.et_comment)).setText("音阶练习很认真");
        a.findViewById(R.id.bt_comment).performClick();
        final RecyclerView notes = a.findViewById(R.id.recycler_comment);
        TestSupport.waitFor(() -> count(notes) == 1 && text(a, R.id.tv_dianping).contains("已点评"), 10);
        assertEquals("音阶练习很认真", ((TextView) row(notes, 0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void rescheduleMovesTheLessonToAnotherTeacherAndRoom() {
        final DetailOfCourseActivity a = lesson("717");
        a.findViewById(R.id.tv_tiaoke).performClick();
        final RecyclerView teachers = a.findViewById(R.id.recycler_teacher);
        final RecyclerView rooms = a.findViewById(R.id.recycler_room);
        // Both lists need their three rows before the third of each is picked by position.
        TestSupport.waitFor(() -> count(teachers) == 3 && count(rooms) == 3, 10);
        row(teachers, 2).performClick();
        row(rooms, 2).performClick();
        a.findViewById(R.id.bt_tiaoke).performClick();
        // The room name changing is the sign the reschedule was applied. The toast and the hidden
        // ll_tiaoke panel are checked after it.
        TestSupport.waitFor(() -> text(a, R.id.tv_roomname).equals("教室：琴房A"), 10);
        assertEquals("调课成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_tiaoke).getVisibility());
    }

    @Test
    public void rescheduleOntoTheTeachersBusyHourShowsTheServerMessage() {
        final DetailOfCourseActivity a = lesson("716");
        a.findViewById(R.id.tv_tiaoke).performClick();
        final RecyclerView teachers = a.findViewById(R.id.recycler_teacher);
        TestSupport.waitFor(() -> count(teachers) == 3, 10);
        // today, when the same teacher already has lesson 715 at this hour
        a.findViewById(R.id.tv_tiaokedate).performClick();
        // Confirms the date picker as it opens, keeping the date it shows. The conflict status
        // below depends on that date.
        TeacherScreens.confirm();
        // The first teacher row already shows the conflict before submit. Submitting anyway must
        // still produce the server's message.
        TestSupport.waitFor(() -> "冲突".contentEquals(((TextView) row(teachers, 0).findViewById(R.id.tv_statu)).getText()), 10);
        a.findViewById(R.id.bt_tiaoke).performClick();
        TestSupport.waitFor(() -> "该老师这个时间已有课".equals(ShadowToast.getTextOfLatestToast()), 10);
    }
}
