/*
 * Checks the campus detail screen, using CourseInfoActivityTest's helpers to start screens, click
 * views, read the next intent and wait for toasts. open() waits until tvName has text before any
 * assertion reads the other fields.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zenterio.kxb.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zenterio.kxb.activity.CourseInfoActivityTest.click;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.next;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SchoolInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static SchoolInfoActivity open(int id) {
        SchoolInfoActivity a = start(SchoolInfoActivity.class, id);
        TestSupport.waitFor(() -> a.tvName.length() > 0, 10);
        return a;
    }

    @Test
    public void showsTheCampusAndLeadsToItsCoursesAlbumsAndOtherCampuses() {
        SchoolInfoActivity a = open(201);
        assertEquals("启航艺术中心", a.tvName.getText().toString());
        assertEquals("启航艺术中心国贸校区", a.tvSchoolname.getText().toString());
        assertEquals("环境 4.4", a.tvEnvironment.getText().toString());
        TextView first = (TextView) a.llClasslist.getChildAt(0);
        assertTrue(first.getText().toString().startsWith("少儿钢琴启蒙"));
        click(first);
        assertEquals(CourseInfoActivity.class.getName(), next(a).getComponent().getClassName());

        click(a.imgAlbum);
        Intent waterfall = next(a);
        assertEquals(WaterfallActivity.class.getName(), waterfall.getComponent().getClassName());
        // The "photo" extra is read back as a serialized List, and its size 2 is the number of
        // album entries handed to the waterfall screen.
        assertEquals(2, ((List<?>) waterfall.getSerializableExtra("photo")).size());

        click(a.tvMoreCchool);
        // The other-campus choice appears as an AlertDialog, so the wait checks the type of the
        // latest dialog and not a view in the activity.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        // Tapping the only entry, position 0, must start campus 205. The default of 0 makes a
        // missing "extra_id" fail.
        assertEquals(205, next(a).getIntExtra("extra_id", 0));
    }

    @Test
    public void anUnknownCampusShowsTheServersMessage() {
        start(SchoolInfoActivity.class, 299);
        CourseInfoActivityTest.waitForToast("校区不存在");
    }
}
