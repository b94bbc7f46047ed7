/*
 * Checks two sale list screens, TeHuiListActivity and TuangouListActivity. Both fill listClasslist
 * with course items and open a detail screen with the tapped course's id in "extra_id". courses()
 * turns the adapter into the names shown. pick() drives the filter panel's RecyclerViews by
 * adapter position.
 */
package com.zenterio.kxb.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.zenterio.kxb.Places;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.http.response.WGetCourseListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaleListActivitiesTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.server();
        Places.beijing(39.9897, 116.3530);
    }

    /**
     * Collects, in order, the names of the non-null adapter items and skips null entries. An
     * adapter with nothing loaded gives an empty list, which the waits treat as not ready.
     */
    private static List<String> courses(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                names.add(((WGetCourseListResp.ItemBean) list.getAdapter().getItem(i)).getName());
            }
        }
        return names;
    }

    private static void pick(RecyclerView list, int position, int viewId) {
        // Idles the main looper first so the RecyclerView has laid out and bound the row.
        // findViewHolderForAdapterPosition returns null for an unbound position, and the click
        // would then throw.
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void discountListShowsTheDiscountsAndOpensTheSalePage() {
        TeHuiListActivity activity = Robolectric.buildActivity(TeHuiListActivity.class).setup().get();
        TestSupport.waitFor(() -> !courses(activity.listClasslist).isEmpty(), 10);
        assertEquals(Arrays.asList("少儿编程入门", "国画体验课包"), courses(activity.listClasslist));

        activity.listClasslist.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleCourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("extra_id", -1));
    }

    @Test
    public void groupBuyListFiltersByTheBundledClassTypes() {
        TuangouListActivity activity = Robolectric.buildActivity(TuangouListActivity.class).setup().get();
        TestSupport.waitFor(() -> !courses(activity.listClasslist).isEmpty(), 10);
        assertEquals(Arrays.asList("少儿游泳暑期班", "英语自然拼读"), courses(activity.listClasslist));

        // Opens the filter panel, picks the class type at position 1 and then the class name at
        // position 1, and submits. The type is chosen before the name.
        activity.tvYoung.performClick();
        pick(activity.classTypeList, 1, R.id.tv_classtype);
        pick(activity.classNameList, 1, R.id.tv_name);
        activity.youngRankSubmit.performClick();
        // Waits for exactly one name, because the filtered result replaces the two-item list
        // asynchronously.
        TestSupport.waitFor(() -> courses(activity.listClasslist).size() == 1, 10);
        assertEquals("少儿游泳暑期班", courses(activity.listClasslist).get(0));
        assertEquals("游泳", activity.tvYoung.getText().toString());

        activity.listClasslist.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TuangouInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("extra_id", -1));
    }
}
