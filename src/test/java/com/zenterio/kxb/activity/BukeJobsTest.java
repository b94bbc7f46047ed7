/*
 * Robolectric tests that drive the teacher's missed-lesson screens and the match sign-in screens
 * end to end. They check both what a screen shows and what the server keeps, the latter by opening
 * a fresh screen afterwards. Screens are chained the way the app chains them: the intent one
 * screen fires, read with next, is handed to start for the following screen. Server replies arrive
 * asynchronously, so every check on loaded data polls with TestSupport.waitFor. The private
 * helpers read the missed-lesson list's adapter data by record id rather than by row, since
 * searching and filtering move the positions.
 */
package com.zenterio.kxb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.http.response.WquekemanageListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.zenterio.kxb.activity.TeacherScreens.click;
import static com.zenterio.kxb.activity.TeacherScreens.clickInRow;
import static com.zenterio.kxb.activity.TeacherScreens.count;
import static com.zenterio.kxb.activity.TeacherScreens.dialog;
import static com.zenterio.kxb.activity.TeacherScreens.intent;
import static com.zenterio.kxb.activity.TeacherScreens.next;
import static com.zenterio.kxb.activity.TeacherScreens.row;
import static com.zenterio.kxb.activity.TeacherScreens.start;
import static com.zenterio.kxb.activity.TeacherScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Missed lessons, make-up lessons and QR sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BukeJobsTest {

    /**
     * Runs before every test, setting up the server first and then the teacher session the screens
     * below rely on.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TeacherScreens.loginTeacher();
    }

    /** The missed-lesson list as the teacher home opens it, once it shows the record kid. */
    private static MissClassActivity missed(final int kid) {
        // The cid and tid extras are what the list request filters on; the wait ends only once the
        // requested record is in the adapter data, since the list fills asynchronously and
        // position gives -1 until then.
        final MissClassActivity a = start(MissClassActivity.class, intent(MissClassActivity.class, "cid", "201", "tid", "611"));
        TestSupport.waitFor(() -> position(a, kid) >= 0, 10);
        return a;
    }

    private static RecyclerView list(MissClassActivity a) {
        return a.findViewById(R.id.recycler_misslessonlist);
    }

    private static int size(MissClassActivity a) {
        // Counts the adapter's data, not the rows laid out on screen, so it follows exactly what
        // the last search or filter returned.
        return ((BaseQuickAdapter) list(a).getAdapter()).getData().size();
    }

    /**
     * Linear search by record id, giving -1 when the record is not in the current data.
     */
    private static int position(MissClassActivity a, int kid) {
        for (int i = 0; i < size(a); i++) {
            if (item(a, i).getId() == kid) {
                return i;
            }
        }
        return -1;
    }

    private static WquekemanageListResp.Item item(MissClassActivity a, int position) {
        return (WquekemanageListResp.Item) ((BaseQuickAdapter) list(a).getAdapter()).getData().get(position);
    }

    private static String state(MissClassActivity a, int kid) {
        // With a record that is not listed, position gives -1 and List.get throws, so a state
        // check also proves the record is still present.
        return item(a, position(a, kid)).getBukestatus();
    }

    @Test
    public void missedLessonsAreListedSearchedAndAnArrangementCancelled() {
        final MissClassActivity a = missed(712803);
        // 712803 starts arranged; cancelling it from its row must reset it to 待安排 and show the
        // success toast.
        assertEquals("已安排", state(a, 712803));
        clickInRow(list(a), position(a, 712803), R.id.tv_cancel);
        TestSupport.waitFor(() -> "待安排".equals(state(a, 712803)), 10);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.search_edit)).setText("小刚");
        click(a, R.id.search);
        // The name search must leave exactly the two records for 小刚, and the next line shows the
        // cancelled record is one of them, still reset.
        TestSupport.waitFor(() -> size(a) == 2 && "小刚".equals(item(a, 0).getContactname())
                && "小刚".equals(item(a, 1).getContactname()), 10);
        assertEquals("待安排", state(a, 712803));
        // filtered by make-up state (the filter keeps the name searched)
        click(a, R.id.tv_young);
        // Row 3 is sent as state index 3, which the server's state list maps to 标记已补, so the
        // single remaining record must carry that state; the chosen label then replaces the filter
        // button's text.
        RecyclerView states = (RecyclerView) a.bukePopup.getItemView(R.id.list_smartrank);
        row(states, 3).findViewById(R.id.title_text).performClick();
        a.bukePopup.getItemView(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> size(a) == 1 && "标记已补".equals(item(a, 0).getBukestatus()), 10);
        assertEquals("标记已补", text(a, R.id.tv_young));
    }

    @Test
    public void makeUpLessonIsArrangedInAnotherClass() {
        MissClassActivity miss = missed(712801);
        final int position = position(miss, 712801);
        clickInRow(list(miss), position, R.id.tv_anpai);
        dialog().findViewById(R.id.tv_chaban).performClick();
        final BukeActivity buke = start(BukeActivity.class, next(miss));
        // Clicking and picking are repeated on each poll until the label reads the expected class,
        // so the test does not depend on when the class list has arrived.
        TestSupport.waitFor(() -> {
            click(buke, R.id.tv_choosebukebanji);
            TeacherScreens.pick(0);
            return text(buke, R.id.tv_choosebukebanji).equals("钢琴启蒙二班");
        }, 10);
        click(buke, R.id.tv_choosekeci);
        Intent choose = next(buke);
        // The lesson chooser must be asked for the lessons of the class picked above, id 702.
        assertEquals("702", choose.getStringExtra("sectionid"));
        final ChooseKeciActivity keci = start(ChooseKeciActivity.class, choose);
        final RecyclerView lessons = keci.findViewById(R.id.recycler_keci);
        // The first row is only clicked once it is bound with its check mark view.
        TestSupport.waitFor(() -> count(lessons) > 0 && row(lessons, 0).findViewById(R.id.img_check) != null, 10);
        row(lessons, 0).performClick();
        keci.findViewById(R.id.btSave).performClick();
        assertTrue(keci.isFinishing());
        // The first coming lesson of that class is four days ahead at 14:00 to 15:30; LocalDate
        // prints as yyyy-MM-dd, the form the label must show.
        assertEquals(LocalDate.now().plusDays(4) + " 14:00~15:30", text(buke, R.id.tv_choosekeci));
        click(buke, R.id.btSave);
        TestSupport.waitFor(buke::isFinishing, 10);
        // The list opened before the arrangement already shows the new state at the same position,
        // and a freshly loaded list confirms the server stored it.
        assertEquals("已安排", item(miss, position).getBukestatus());
        assertEquals("已安排", state(missed(712801), 712801));
    }

    @Test
    public void missedLessonIsMarkedMadeUpWithANote() {
        final MissClassActivity miss = missed(713802);
        clickInRow(list(miss), position(miss, 713802), R.id.tv_anpai);
        dialog().findViewById(R.id.tv_benci).performClick();
        final MarkBukeActivity mark = start(MarkBukeActivity.class, next(miss));
        ((EditText) mark.findViewById(R.id.et_reason)).setText("周三单独补了一次");
        mark.findViewById(R.id.btSave).performClick();
        TestSupport.waitFor(mark::isFinishing, 10);
        // The open list must show the mark without being reopened.
        assertEquals("标记已补", state(miss, 713802));
        // loaded again, the note is shown read-only
        MissClassActivity again = missed(713802);
        // tv_bukeanpai opens the mark screen for an already marked record; the server sends the
        // mark note in the reason field of such records, which is how it reaches et_reason.
        clickInRow(list(again), position(again, 713802), R.id.tv_bukeanpai);
        MarkBukeActivity shown = start(MarkBukeActivity.class, next(again));
        assertEquals("周三单独补了一次", text(shown, R.id.et_reason));
        assertFalse(shown.findViewById(R.id.et_reason).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.btSave).getVisibility());
    }

    @Test
    public void presentAtTheMakeUpLessonCountsAsMadeUp() {
        final DetailOfCourseActivity lesson = start(DetailOfCourseActivity.class,
                intent(DetailOfCourseActivity.class, "workid", "722", "cid", "201", "sectionId", "702"));
        final RecyclerView students = lesson.findViewById(R.id.recycler_attendance);
        TestSupport.waitFor(() -> count(students) == 3, 10);
        // the class's own two students, then the one put in as a make-up
        assertEquals("小红", ((TextView) row(students, 2).findViewById(R.id.tv_name)).getText().toString());
        // Marking the make-up student present is what turns 712802 into 已补课: the server derives
        // that state from 已安排 plus attendance at the make-up lesson, looking up student 712802 %
        // 1000 = 802.
        clickInRow(students, 2, R.id.tv_daoke);
        TestSupport.waitFor(() -> text(lesson, R.id.tv_kaoqincount).contains("到课1"), 10);
        MissClassActivity miss = missed(712802);
        assertEquals("已补课", state(miss, 712802));
        // A record that has been made up no longer offers cancelling.
        assertEquals(View.GONE, row(list(miss), position(miss, 712802)).findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void scannedCodeIsLookedUpAndSignedInOnce() {
        // as MerchantActivity opens the scanner
        Intent scan = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        scan.putExtra("zxingConfig", config);
        scan.putExtra(Constants.SCAN_TYPE, 1010);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // Feeds a decoded QR result straight in, without the camera; only the text matters, so raw
        // bytes and points are null.
        scanner.handleDecode(new Result("KXB0001", null, null, BarcodeFormat.QR_CODE));
        Intent result = next(scanner);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("KXB0001", result.getStringExtra("data"));
        // Two result screens are opened on the same code before anyone signs; late is kept aside
        // to sign after the second one has succeeded.
        ScanResultActivity late = start(ScanResultActivity.class, result);
        TestSupport.waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_match_name) != null, 10);
        Dialog lateFound = dialog();
        start(ScanResultActivity.class, result);
        // Waiting for a dialog other than lateFound makes sure found belongs to the second screen.
        TestSupport.waitFor(() -> dialog() != lateFound && dialog().findViewById(R.id.tv_match_name) != null, 10);
        Dialog found = dialog();
        assertEquals("全国青少年数学思维挑战赛", ((TextView) found.findViewById(R.id.tv_match_name)).getText().toString());
        found.findViewById(R.id.bt_sign).performClick();
        TestSupport.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 10);
        // the screen opened before the sign-in signs the code again: no second success
        lateFound.findViewById(R.id.bt_sign).performClick();
        TestSupport.waitFor(() -> "该参赛码已签到".equals(ShadowToast.getTextOfLatestToast()), 10);
        // After the already-signed reply, the late screen no longer holds its sign dialog.
        assertNull(late.signDialog);
        start(ScanResultActivity.class, result);
        // A screen opened after the sign-in gets the signed state at lookup and shows it in a
        // message dialog instead of the match details.
        TestSupport.waitFor(() -> message("该参赛码已签到"), 10);
    }

    /**
     * True only while a message dialog is up and its text equals the given one exactly;
     * contentEquals compares against the TextView's CharSequence.
     */
    private static boolean message(String text) {
        return dialog() != null && dialog().findViewById(R.id.txt_msg) != null
                && text.contentEquals(((TextView) dialog().findViewById(R.id.txt_msg)).getText());
    }

    @Test
    public void typedCodeIsCheckedAndUnknownOrClosedCodesShowTheServerMessage() {
        InputCodeActivity input = start(InputCodeActivity.class, intent(InputCodeActivity.class));
        input.findViewById(R.id.bt_submit).performClick();
        // An empty code is rejected on the spot with a toast.
        assertEquals("请输入参赛码", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_code)).setText("KXB9999");
        input.findViewById(R.id.bt_submit).performClick();
        Intent result = next(input);
        assertEquals("KXB9999", result.getStringExtra("data"));
        start(ScanResultActivity.class, result);
        // An unknown code is a failed request and shows only a toast, whereas a code of a finished
        // match comes back as a status inside a successful reply and is shown in a message dialog.
        TestSupport.waitFor(() -> "参赛码不存在".equals(ShadowToast.getTextOfLatestToast()), 10);
        start(ScanResultActivity.class, intent(ScanResultActivity.class, "data", "KXB0003"));
        TestSupport.waitFor(() -> message("比赛已结束，不能签到"), 10);
    }
}
