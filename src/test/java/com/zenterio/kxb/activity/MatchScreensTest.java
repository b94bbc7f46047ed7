/*
 * Robolectric tests of the match screens: the list, the detail page with collect, share, comments,
 * prizes and group sign-up, the news, and the favourites. The static helpers are shared with
 * MatchNoticeTest. login seeds the session, start builds an activity from an intent, and started
 * also checks that the next start request targets the expected class. rows and clickRow wait on
 * ListView rows and tap them. Tests that collect or comment sign in with Accounts.signIn and a
 * phone number instead.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.dialog.ShareDialog;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.http.response.WGetMatchListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * The empty ShoucanBean and list mean that info.getShoucan().getWGetMatchLists() gives an
     * empty list, not null.
     */
    static void login(int accId) {
        UserSession.setAccountId(accId);
        UserInfo info = new UserInfo();
        info.setShoucan(new UserInfo.ShoucanBean());
        info.getShoucan().setWGetMatchLists(new ArrayList<UserInfo.ShoucanBean.WGetMatchListsBean>());
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Consumes the next start request, asserts that it targets cls, and builds that activity from
     * the same intent, extras included.
     */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /**
     * Gives "" when the view is absent, so waitFor conditions stay false instead of throwing
     * before the layout exists.
     */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    static MatchInfoActivity matchInfo(int mid, String name) {
        MatchInfoActivity a = start(MatchInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchInfoActivity.class).putExtra("extra_id", mid));
        // The title appearing marks the detail request as answered.
        TestSupport.waitFor(() -> name.equals(text(a, R.id.match_title)), 10);
        return a;
    }

    static ListAdapter rows(Activity a, int listId, int atLeast) {
        ListView list = a.findViewById(listId);
        // Needs a non-null item at position atLeast − 1 as well as the count. For example, atLeast
        // 3 needs item 2 present.
        TestSupport.waitFor(() -> list.getAdapter().getCount() >= atLeast && list.getAdapter().getItem(atLeast - 1) != null, 10);
        return list.getAdapter();
    }

    static void clickRow(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // Taps through a fresh row from getView, passing the position as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static TextView groupButton(Activity a, int index) {
        // Each child of match_apply_list is one group, and bt_apply is that group's sign-up
        // button.
        return ((ViewGroup) a.findViewById(R.id.match_apply_list)).getChildAt(index).findViewById(R.id.bt_apply);
    }

    @Test
    public void listOpensTheTappedMatch() {
        MatchListActivity list = start(MatchListActivity.class, new Intent());
        // the matches of every city, and those of the current city
        int mid = ((WGetMatchListResp.ItemBean) rows(list, R.id.data_list, 3).getItem(1)).getMid();
        clickRow(list, R.id.data_list, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mid, next.getIntExtra("extra_id", -1));
    }

    @Test
    public void detailShowsTheMatchCollectsSharesAndSignsUp() {
        Accounts.signIn("13900000701");
        MatchInfoActivity a = matchInfo(401, "全国青少年数学思维挑战赛");
        assertEquals("数学", text(a, R.id.tv_typename));
        assertEquals("星辰教育", text(a, R.id.match_host_content));
        assertEquals("01088886666", text(a, R.id.tv_phonenum));
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.match_apply_list)).getChildCount());
        // Group 2 is full, and its button shows that.
        assertEquals("名额已满", groupButton(a, 2).getText().toString());

        View collect = a.findViewById(R.id.match_collect);
        collect.performClick();
        // Collecting and uncollecting each go through a request, so each toggle is polled.
        TestSupport.waitFor(collect::isSelected, 10);
        collect.performClick();
        TestSupport.waitFor(() -> !collect.isSelected(), 10);

        a.findViewById(R.id.match_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idle();

        a.findViewById(R.id.match_apply_commit).performClick();
        // For an open match, sign-up first opens the group chooser.
        assertEquals(SelectMatchGroupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The words of the comments the match's detail page lists. */
    private static List<String> comments(MatchInfoActivity a) {
        ListAdapter list = ((ListView) a.findViewById(R.id.data_list)).getAdapter();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Only ItemBean entries are comments, and other entries in the adapter are skipped.
            if (list.getItem(i) instanceof WGetCommentListResp.ItemBean) {
                words.add(((WGetCommentListResp.ItemBean) list.getItem(i)).getContentBean().getContent());
            }
        }
        return words;
    }

    @Test
    public void eachCommentPublishedOnTheDetailPageShowsInItsList() {
        Accounts.signIn("13900000702");
        MatchInfoActivity a = matchInfo(404, "青少年机器人创意大赛");
        // Each comment goes through its own SendCommentActivity started from the detail page.
        // onMenuItemSelected with a RoboMenuItem fires the send. The loop waits until the detail
        // list shows the words before it sends the next comment.
        for (String words : new String[]{"题目很有意思", "明年还来"}) {
            a.findViewById(R.id.match_send_comment).performClick();
            SendCommentActivity send = started(a, SendCommentActivity.class);
            ((EditText) send.findViewById(R.id.etComment)).setText(words);
            send.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem());
            TestSupport.waitFor(send::isFinishing, 10);
            TestSupport.waitFor(() -> comments(a).contains(words), 10);
        }
        // Exactly two: each send adds one comment, with none lost or doubled.
        assertEquals(2, comments(a).size());
    }

    @Test
    public void prizesShowEachGroupsPrizeText() {
        MatchInfoActivity a = matchInfo(401, "全国青少年数学思维挑战赛");
        a.findViewById(R.id.match_prize).performClick();
        GroupPrizeInfoActivity prizes = started(a, GroupPrizeInfoActivity.class);
        ExpandableListView list = prizes.findViewById(R.id.prize_list);
        // Match 401 has three prize groups. Only group 0 has prize text, so the child of group 1
        // has no content view.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        list.expandGroup(1);
        View first = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("一等奖：奖杯和证书；二等奖：证书", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertNull(list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.content));
    }

    @Test
    public void signUpButtonsFollowTheMatchStatusAndTheLogin() {
        MatchInfoActivity ended = matchInfo(403, "广州少儿围棋公开赛");
        // For an ended match, the button reads as closed and tapping repeats that in a toast.
        assertEquals("报名结束", groupButton(ended, 0).getText().toString());
        groupButton(ended, 0).performClick();
        assertEquals("报名结束", ShadowToast.getTextOfLatestToast());

        MatchInfoActivity soon = matchInfo(404, "青少年机器人创意大赛");
        // For a match whose sign-up has not opened, tapping gives a toast and starts nothing.
        groupButton(soon, 0).performClick();
        assertEquals("报名未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(soon).getNextStartedActivity());

        MatchInfoActivity open = matchInfo(401, "全国青少年数学思维挑战赛");
        // Tapping a full group starts nothing.
        groupButton(open, 2).performClick();
        assertNull(shadowOf(open).getNextStartedActivity());
        // Group 0 sends a signed-out user to login. After login(1001), the same button opens the
        // match order.
        groupButton(open, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        login(1001);
        groupButton(open, 0).performClick();
        assertEquals(MatchOrderActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsListOpensTheReportAndItsOrganisation() {
        MatchNewsListActivity list = start(MatchNewsListActivity.class, new Intent());
        rows(list, R.id.data_list, 3);
        clickRow(list, R.id.data_list, 0);
        MatchNewsDetailActivity detail = started(list, MatchNewsDetailActivity.class);
        TestSupport.waitFor(() -> "数学思维挑战赛报名开启".equals(text(detail, R.id.title)), 10);
        // The report's body fills content_parent with one child view.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.content_parent)).getChildCount());
        detail.findViewById(R.id.to_look).performClick();
        Intent org = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrgHomePageActivity.class.getName(), org.getComponent().getClassName());
        // The organisation link carries organisation id 301.
        assertEquals(301, org.getIntExtra("extra_id", -1));
    }

    @Test
    public void favouritesListTheCollectedMatchesAndFollowChanges() {
        Accounts.signIn("13900000702");
        MatchInfoActivity a = matchInfo(402, "北京市少儿英语演讲比赛");
        // Match 402 is collected with this account, and the favourites list then shows it with its
        // subject in front of the title.
        a.findViewById(R.id.match_collect).performClick();
        TestSupport.waitFor(() -> a.findViewById(R.id.match_collect).isSelected(), 10);

        MyCollectActivity collects = start(MyCollectActivity.class, new Intent());
        rows(collects, R.id.data_list, 1);
        ListView list = collects.findViewById(R.id.data_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("【英语】北京市少儿英语演讲比赛", ((TextView) row.findViewById(R.id.tv_hot_match_title)).getText().toString());
        clickRow(collects, R.id.data_list, 0);
        assertEquals(402, shadowOf(collects).getNextStartedActivity().getIntExtra("extra_id", -1));

        // Uncollecting on the detail screen, which is still open, empties the favourites list
        // without reopening it, so the list follows changes.
        a.findViewById(R.id.match_collect).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 0, 10);
        assertFalse(a.findViewById(R.id.match_collect).isSelected());
    }
}
