// Test helper for the teacher screens: signs in the teacher account, starts screens from the callers' intents, lays out list rows and works dialogs and pickers.
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.response.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

final class TeacherScreens {

    private TeacherScreens() {
    }

    /** Signs in account 1002 (uid 601) as the login screen does. */
    static void loginTeacher() {
        // Sets the account id, uid and teacher flag before binding the user info. The nickname
        // bound here is the text the home screen test waits for.
        UserSession.setAccountId(1002);
        UserSession.setUid(601);
        UserSession.setIsTeacher(true);
        UserInfo info = new UserInfo();
        info.setPhone("13800000002");
        info.setNickName("王老师");
        info.setHeadImg("");
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    /**
     * Takes extras as alternating key and value Strings: intent(X, "cid", "201", "tid", "611")
     * puts cid "201" and tid "611". It needs an even count, or extras[i + 1] runs past the end.
     */
    static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Screens that load data
     * still need a wait afterward.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks a view with the main looper idle before and after: Butterknife's click listeners take one click
     * per looper turn and re-enable themselves through a posted task.
     */
    static void click(Activity activity, int id) {
        TestSupport.idle();
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 while the list has no adapter, so waits can poll it before the screen sets one.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, with the list laid out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out at 1080 by 20000 pixels so the layout manager creates views for
        // every position that fits in that height. findViewByPosition returns null for any
        // position beyond it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Throws if the row or the view is missing, so callers wait for the row first.
     */
    static void clickInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Takes the first child of the latest dialog's content view as the picker root. pick() and
     * confirm() rely on child 0 holding the buttons and child 1 holding the wheels.
     */
    private static ViewGroup picker() {
        return (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Chooses the index-th option of the first wheel of the picker on screen and confirms. */
    static void pick(int index) {
        ((WheelView) ((ViewGroup) picker().getChildAt(1)).getChildAt(0)).setCurrentItem(index);
        confirm();
    }

    /** Confirms the picker on screen as it stands. */
    static void confirm() {
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
    }
}
