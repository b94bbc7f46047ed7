/*
 * Robolectric tests of the notices in MessageActivity and the actions on their rows: the match,
 * its rules, the entry card, and paying a promotion fee before its deadline. A separate test
 * covers the team members of a signed-up competition. notice() opens the list once per test for
 * account 1001 and finds a row by the ItemBean behind it. click() taps a control in a row and
 * returns the start request it caused. login, start, started and rows are shared from
 * MatchScreensTest.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.adapter.MyRegistrationAdapter;
import com.zenterio.kxb.http.response.WGetMyBaomingResp.MybaomingsBean;
import com.zenterio.kxb.http.response.WMatchNoticListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;

import static com.zenterio.kxb.activity.MatchScreensTest.login;
import static com.zenterio.kxb.activity.MatchScreensTest.rows;
import static com.zenterio.kxb.activity.MatchScreensTest.start;
import static com.zenterio.kxb.activity.MatchScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchNoticeTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Null until the first notice() call in a test, which opens the screen. Later calls reuse it,
     * so all rows of a test come from one screen.
     */
    private MessageActivity messages;

    // A notice row of account 1001 (seeded 601..605), found by its content.
    private View notice(Predicate<WMatchNoticListResponse.ItemBean> which) {
        if (messages == null) {
            login(1001);
            messages = start(MessageActivity.class, new Intent());
            // Waits until at least five rows are loaded before searching them.
            rows(messages, R.id.data_list, 5);
        }
        ListView list = messages.findViewById(R.id.data_list);
        // No upper bound: the loop ends only on a match, so a predicate must pick a notice that
        // exists, or the search runs past the last position.
        for (int i = 0; ; i++) {
            if (which.test((WMatchNoticListResponse.ItemBean) list.getAdapter().getItem(i))) {
                // A fresh row from the adapter with its listeners bound, not attached to the list.
                return list.getAdapter().getView(i, null, list);
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent click(View row, int id) {
        row.findViewById(id).performClick();
        // Null when the click started nothing.
        return shadowOf(messages).getNextStartedActivity();
    }

    @Test
    public void noticesOpenTheMatchItsRulesAndTheEntryCard() {
        // The type 1 notice for match 401: its detail link carries the match id, and its rules
        // link carries the rule HTML under "rule".
        View issued = notice(n -> n.getMessagetype() == 1 && n.getMid() == 401);
        assertEquals("竞赛通知", text(issued, R.id.match_title));
        assertEquals(401, click(issued, R.id.tv_detail).getIntExtra("extra_id", -1));
        assertEquals("<p>上午九点开赛，时长九十分钟。</p>", click(issued, R.id.tv_shuoming).getStringExtra("rule"));

        issued.findViewById(R.id.tv_card).performClick();
        MatchCarActivity card = started(messages, MatchCarActivity.class);
        String url = shadowOf((WebView) card.findViewById(R.id.webView)).getLastLoadedUrl();
        // The card page URL ends with the notice's contact, order and sid as query values.
        assertTrue(url, url.endsWith("?contactsId=9001&orderId=7001&sid=0"));

        View change = notice(n -> n.getMessagetype() == 3 && n.getContent().startsWith("小明同学：周六"));
        assertEquals("调课通知", text(change, R.id.match_title));
        // A type 3 notice has no match area.
        assertEquals(View.GONE, change.findViewById(R.id.rl_match).getVisibility());
    }

    @Test
    public void promotionFeeIsPaidBeforeTheDeadlineOnly() {
        // sid 8002 is past its payment deadline: tapping the card shows a dialog naming the match
        // and starts nothing.
        View late = notice(n -> n.getSid() == 8002);
        late.findViewById(R.id.tv_card).performClick();
        assertEquals("已过 广州少儿围棋公开赛 最后缴费时间，无法继续缴费参赛",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
        assertNull(shadowOf(messages).getNextStartedActivity());

        View due = notice(n -> n.getSid() == 8001);
        // sid 8001's deadline is far ahead. Confirming its dialog leads to payment once the
        // request returns.
        assertTrue(text(due, R.id.tv_content).contains("请于2099-12-31 23:59前"));
        due.findViewById(R.id.tv_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // peek leaves the start request queued so the next line can take it.
        TestSupport.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null, 10);
        assertEquals(PayActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamOfASignUpOpensEachMembersEntryCard() {
        // A paid team order 7003 with two members and an entry card, built by hand. It is bound
        // through MyRegistrationAdapter in a bare activity, without that list's own request.
        MybaomingsBean.ContactsinfosBean a = new MybaomingsBean.ContactsinfosBean();
        a.setCid(9001);
        a.setCname("小明");
        MybaomingsBean.ContactsinfosBean b = new MybaomingsBean.ContactsinfosBean();
        b.setCid(9002);
        b.setCname("小红");
        MybaomingsBean team = new MybaomingsBean();
        team.setOrderType(1);
        team.setOrderId(7003);
        team.setSid(8003);
        team.setIscansaizheng(true);
        team.setPaystatus("已支付");
        team.setContactsinfos(Arrays.asList(a, b));
        // the row as the signed-up competitions list (YibaoJinsaiActivity) shows it
        Activity signUps = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(signUps);
        list.setLayoutManager(new LinearLayoutManager(signUps));
        signUps.setContentView(list);
        MyRegistrationAdapter adapter = new MyRegistrationAdapter(R.layout.item_my_jingsailist);
        list.setAdapter(adapter);
        adapter.setNewData(Collections.singletonList(team));
        // The holder for position 0 exists only after layout, so the test waits for it.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 10);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_card).performClick();

        TeamActivity members = started(signUps, TeamActivity.class);
        ListView rows = members.findViewById(R.id.list_team);
        TestSupport.idle();
        assertEquals("小红", ((TextView) rows.getAdapter().getView(1, null, rows)).getText().toString());
        // Tapping member 1 opens the card for contact 9002 and order 7003, both passed as strings.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent card = shadowOf(members).getNextStartedActivity();
        assertEquals("9002", card.getStringExtra("contactsId"));
        assertEquals("7003", card.getStringExtra("orderId"));

        MatchCarActivity car = start(MatchCarActivity.class, card);
        car.findViewById(R.id.tv_save).performClick();
        // Saving asks for a permission. Once it is granted, the card is saved and a toast names
        // the folder.
        TestSupport.answerPermissions(car, true);
        assertEquals("已保存至文件夹 参赛证 中", ShadowToast.getTextOfLatestToast());
    }
}
