/*
 * Robolectric test of the feedback screen. Whitespace-only text is refused with a toast and the
 * screen stays open. Real text is sent, and the screen finishes after the success toast. The class
 * has no setup method, so the test calls TestSupport.server() itself.
 */
package com.zenterio.kxb.activity;

import android.widget.EditText;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void blankFeedbackStaysAndFeedbackIsSent() {
        TestSupport.server();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TestSupport.idle();
        assertEquals("意见反馈", activity.getTitle().toString());
        EditText feedback = activity.findViewById(R.id.feedback);
        // Three spaces count as blank, so the screen's empty check treats whitespace as no input.
        feedback.setText("   ");
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        feedback.setText("希望增加更多课程");
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
