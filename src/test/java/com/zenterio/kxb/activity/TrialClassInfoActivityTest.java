/*
 * Checks the trial class screen with CourseInfoActivityTest's helpers. A signed-in account opens
 * class 101, sees its details and taps imgPhone, which must lead to the booking success screen
 * with the campus name. An unknown id must show the server's message instead.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;

import com.zenterio.kxb.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zenterio.kxb.activity.CourseInfoActivityTest.click;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.login;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialClassInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void bookingTheTrialClassShowsTheBooking() {
        login(1003);
        TrialClassInfoActivity a = open(TrialClassInfoActivity.class, 101);
        assertEquals("钢琴体验课", a.matchTitle.getText().toString());
        assertEquals("到店送乐理绘本", a.tvLiping.getText().toString());
        assertEquals("2025-03-08 09:00-10:00", a.tvClassTime.getText().toString());
        click(a.imgPhone);
        // A one-element array lets the lambda keep the intent it finds, because a lambda cannot
        // assign a local variable. The wait ends once a started activity exists.
        Intent[] done = new Intent[1];
        TestSupport.waitFor(() -> (done[0] = shadowOf(a).getNextStartedActivity()) != null, 10);
        assertEquals(TricalClassAppoinmentSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        assertEquals("启航艺术中心国贸校区", done[0].getStringExtra("schoolname"));
    }

    @Test
    public void anUnknownClassShowsTheServersMessage() {
        CourseInfoActivityTest.start(TrialClassInfoActivity.class, 199);
        CourseInfoActivityTest.waitForToast("体验课不存在");
    }
}
