/*
 * Robolectric tests that start the two web screens with the extras their callers put in, then
 * check what each WebView was given: a URL load for the group-buy order page, and HTML data for
 * the rule page.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivitiesTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void groupBuyOrderPageLoadsItsUrlAndBackLeaves() {
        String url = "https://m.edu-portal.example/wap/order/tuanorder?orderid=7001";
        // as OrderPayFragment and OrderWebFragment start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuanWebActivity.class).putExtra("extra_url", url);
        // setup() runs create through resume, so the URL has already been loaded when the WebView
        // is read.
        ActivityController<TuanWebActivity> controller = Robolectric.buildActivity(TuanWebActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.web_vi);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Pressing back on the first page shown finishes the activity.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void ruleOfANoticeIsShownAsAPage() {
        String rule = "<p>上午九点开赛，时长九十分钟。</p>";
        // as MatchNoticeAdapter starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleWebActivity.class).putExtra("rule", rule);
        RuleWebActivity activity = Robolectric.buildActivity(RuleWebActivity.class, intent).setup().get();
        // The WebView is taken by position as the first child of the content root, not by an id of
        // its own.
        WebView web = (WebView) ((android.view.ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
        // The rule text is passed as HTML data with a base URL, not as a URL, so that call's data
        // is what gets compared.
        assertEquals(rule, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("竞赛说明", activity.getTitle().toString());
    }
}
