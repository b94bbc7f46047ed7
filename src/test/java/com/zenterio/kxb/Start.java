/*
 * The server must be started first so the API URL property is set before any activity is built.
 * The permission answer has to follow setup, since it replies to the request the activity made
 * while starting. If no next activity was started, the welcome screen itself is printed.
 * collectTexts walks the decor view depth first and skips hidden subtrees.
 */
package com.zenterio.kxb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenterio.kxb.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs WelcomeActivity under Robolectric against the server stand-in, grants the
 * permissions it asks for, lets its timer run and prints the screen it reached.
 * mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Sets kxb.api.url before the activity can read it.
        TestSupport.server();
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.answerPermissions(activity, true);
        // Moves the main looper's clock forward two seconds and runs the delayed posts that fall
        // due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // No started intent means the welcome screen stayed. Otherwise the next screen is built
        // with that same intent and set up.
        Activity reached = next == null ? activity
                : Robolectric.buildActivity(classOf(next), next).setup().get();
        // Lets work posted during the new screen's setup run before its texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(reached.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + reached.getClass().getName() + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class is loaded by name because the intent carries only the class name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that isn't VISIBLE hides its whole subtree, so its children aren't visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text goes on its own indented line after the class name.
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
