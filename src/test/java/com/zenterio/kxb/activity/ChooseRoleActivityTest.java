/*
 * Starts the server, opens ChooseRoleActivity and clicks the text view reading 我是家长, found by
 * TestViews.find in the window's view tree. The started intent must target MainActivity and the
 * role screen must be finishing, so the choice replaces it rather than stacking on top.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zenterio.kxb.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseRoleActivityTest {

    @Test
    public void parentChoiceOpensMain() {
        TestSupport.server();
        ChooseRoleActivity activity = Robolectric.buildActivity(ChooseRoleActivity.class).setup().get();
        TestViews.find(activity.getWindow().getDecorView(), TextView.class, "我是家长").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
