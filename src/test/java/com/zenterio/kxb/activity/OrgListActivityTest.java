/*
 * Drives the organisation list and organisation home screens under Robolectric and checks what
 * each shows and which screen a tap starts. Each test builds its activity with setup() and waits
 * with TestSupport.waitFor, up to a limit of 10, for data or a toast to arrive asynchronously. It
 * then reads the next started intent from the activity's shadow. Screens pass the id they open in
 * the "extra_id" int extra, so the tests read it back with -1 as the default, and a missing extra
 * fails.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenterio.kxb.Places;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.http.response.WGetOrgListResp;
import com.zenterio.kxb.http.response.WOrgHomePageInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrgListActivityTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.server();
        Places.beijing(39.9897, 116.3530);
    }

    /**
     * Builds the home screen with the org id in "extra_id", the same key the list screen puts on
     * the intent it starts, so home(301) opens the page a tap on 301 would.
     */
    private static OrgHomePageActivity home(int orgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgHomePageActivity.class).putExtra("extra_id", orgId);
        return Robolectric.buildActivity(OrgHomePageActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCitysOrgsNearestFirstAndOpensOne() {
        OrgListActivity activity = Robolectric.buildActivity(OrgListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.data_list);
        // Polls the adapter count instead of sleeping, because the list fills asynchronously after
        // setup() returns.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0, 10);
        assertEquals("附近协会", activity.getTitle().toString());
        // 302 is about 3 km away, 301 about 9 km, then the list's end; 303 is in another city
        assertEquals(302, ((WGetOrgListResp.ItemBean) list.getAdapter().getItem(0)).getOrgId());
        assertEquals(301, ((WGetOrgListResp.ItemBean) list.getAdapter().getItem(1)).getOrgId());
        assertNull(list.getAdapter().getItem(2));

        // performItemClick(null, 1, 1) taps position 1. The assertions above show that position
        // holds 301, so the started intent must carry 301.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrgHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("extra_id", -1));
    }

    @Test
    public void homePageShowsTheOrgAndItsMatches() {
        OrgHomePageActivity activity = home(301);
        ListView list = activity.findViewById(R.id.data_list);
        // Waits for more than one item because the first match is read from position 1, not 0.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 1, 10);
        assertEquals("北京市青少年艺术协会", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        WOrgHomePageInfoResp.OrgMatchListsBean first = (WOrgHomePageInfoResp.OrgMatchListsBean) list.getItemAtPosition(1);
        assertEquals(401, first.getMid());

        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra("extra_id", -1));
    }

    @Test
    public void anUnknownOrgShowsTheServersMessage() {
        home(399);
        // For 399 the only expected result is a toast, so the wait is on the toast and not on the
        // list.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 10);
        assertEquals("协会不存在", ShadowToast.getTextOfLatestToast());
    }
}
