/*
 * Tests of the two signed-up lists, for courses and for matches. open() signs in the given
 * account, builds the screen and waits for its first page. row() and text() then read the views of
 * one bound row. Account 1001 has two entries in each list, and account 1002 has none.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YibaoActivitiesTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    // the list of the signed-in account's screen once its first page (of the given size) has arrived
    private static RecyclerView open(Class<? extends Activity> screen, int accId, int items) {
        UserSession.setAccountId(accId);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recycler_data_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Both conditions must hold. With items = 0, the data size is 0 and the item count is 1,
        // from the empty-layout row, so the wait still ends.
        TestSupport.waitFor(() -> adapter.getData().size() == items && adapter.getItemCount() > 0, 10);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the looper runs first.
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signedUpCoursesShowTheirProgressAndOpenTheCourse() {
        RecyclerView list = open(YibaoKechengActivity.class, 1001, 2);
        View piano = row(list, 1);
        assertEquals("少儿钢琴启蒙", text(piano, R.id.title));
        assertEquals("启航艺术中心国贸校区", text(piano, R.id.address_content));
        // Progress is split across two views: "6" in one, and "/20天" for the total in the other.
        assertEquals("6", text(piano, R.id.tv_yishangkecount));
        assertEquals("/20天", text(piano, R.id.tv_totalkeshicount));

        piano.findViewById(R.id.tv_detail).performClick();
        Intent next = shadowOf((Activity) piano.getContext()).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives extra_id 1 for this row.
        assertEquals(1, next.getIntExtra("extra_id", -1));
    }

    @Test
    public void aStageFeeDueOrdersTheStageAndOpensPayment() {
        View due = row(open(YibaoJinsaiActivity.class, 1001, 2), 1);
        assertEquals("全国青少年数学思维挑战赛", text(due, R.id.title));
        assertEquals("赛程：复赛", text(due, R.id.tv_matchstage));

        due.findViewById(R.id.tv_card).performClick();
        // The stage fee is ordered only after the dialog is confirmed with btn_pos.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Activity activity = (Activity) due.getContext();
        // The payment screen starts only once the order request has been answered, so the test
        // waits for it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noSignUpsShowTheEmptyLayout() {
        // the empty layout is the one row
        assertEquals(1, open(YibaoKechengActivity.class, 1002, 0).getAdapter().getItemCount());
    }
}
