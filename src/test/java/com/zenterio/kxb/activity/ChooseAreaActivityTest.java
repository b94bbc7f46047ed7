/*
 * Checks the place picker ChooseAreaActivity and how its pick returns to the screen that opened
 * it. ask opens ClassAndSchoolListActivity with a flag, finds the requested list fragment and taps
 * its location label. pick builds the area screen from the intent that tap started, types a
 * keyword, checks the tip count and taps the first tip through tap. It then returns the caller's
 * label for checking. The discount and group-buy tests also check that their list reloads with
 * distances measured from the picked place, starting from the position set by Places.beijing.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenterio.kxb.Places;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.fragment.CourseListFragment;
import com.zenterio.kxb.fragment.SchoolListFragment;
import com.zenterio.kxb.http.response.WGetCourseListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseAreaActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void aTypedPlaceReachesTheCourseListThatAsked() {
        // Three tips are expected for 望京, and the first one, 望京花园小区, becomes the course list's
        // location.
        TextView location = pick("course", CourseListFragment.class, "望京", 3);
        assertEquals("望京花园小区", location.getText().toString());
    }

    @Test
    public void theSchoolListGetsItsOwnPick() {
        TextView location = pick("school", SchoolListFragment.class, "中关村", 2);
        assertEquals("中关村创业大街", location.getText().toString());
    }

    @Test
    public void aPlacePickedFromTheDiscountListReloadsItFromThere() throws IOException {
        Places.beijing(39.9897, 116.3530);
        TeHuiListActivity list = Robolectric.buildActivity(TeHuiListActivity.class).setup().get();
        // Before the pick, distances are measured from the position given to Places.beijing; after
        // it they come from the picked place, so both values change.
        TestSupport.waitFor(() -> distances(list.listClasslist).equals(Arrays.asList("0m", "12.8km")), 10);
        // The list's own tvLocation starts the area screen, so pick is handed that label directly
        // instead of going through ask.
        list.tvLocation.performClick();
        TestSupport.idle();
        assertEquals("望京花园小区", pick(list.tvLocation, "望京", 3).getText().toString());
        TestSupport.waitFor(() -> distances(list.listClasslist).equals(Arrays.asList("10.0km", "9.8km")), 10);
    }

    @Test
    public void aPlacePickedFromTheGroupBuyListReloadsItFromThere() throws IOException {
        Places.beijing(39.9897, 116.3530);
        TuangouListActivity list = Robolectric.buildActivity(TuangouListActivity.class).setup().get();
        TestSupport.waitFor(() -> distances(list.listClasslist).equals(Arrays.asList("3.2km", "0m")), 10);
        list.tvLocation.performClick();
        TestSupport.idle();
        assertEquals("望京花园小区", pick(list.tvLocation, "望京", 3).getText().toString());
        TestSupport.waitFor(() -> distances(list.listClasslist).equals(Arrays.asList("13.2km", "10.0km")), 10);
    }

    // the distance the server gave each row, from the position the list asked with
    private static List<String> distances(ListView list) {
        List<String> distances = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Null adapter items are skipped, so only course rows contribute a distance.
            if (list.getAdapter().getItem(i) != null) {
                distances.add(((WGetCourseListResp.ItemBean) list.getAdapter().getItem(i)).getDistance());
            }
        }
        return distances;
    }

    @Test
    public void clearedOrEmptySearchShowsNoTips() {
        ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class).setup().get();
        area.edSearch.setText("望京");
        // Typing alone must start the tip search; the wait ends once three tips appear.
        TestSupport.waitFor(() -> area.recyclerSearcharea.getAdapter().getItemCount() == 3, 5);
        area.searchDelete.performClick();
        TestSupport.idle();
        // Clearing the text hides the tip list, and searching with empty text shows the 请输入搜索名称
        // toast.
        assertEquals(View.GONE, area.recyclerSearcharea.getVisibility());
        area.tvSearch.performClick();
        assertEquals("请输入搜索名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAFixNearbyPlacesAndTipsOfItsCityAreOffered() {
        // The kxb.location property gives latitude, longitude, city and street before the screen
        // starts; the finally block clears it so other tests run without it.
        System.setProperty("kxb.location", "39.9965,116.4705,北京市,望京街");
        try {
            TextView location = ask("course", CourseListFragment.class);
            ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class,
                    shadowOf((Activity) location.getContext()).getNextStartedActivity()).setup().get();
            // With the fix, three nearby places load and the city label shows the property's city.
            TestSupport.waitFor(() -> area.vicinityAdapter.getItemCount() == 3, 5);
            assertEquals("北京市", area.tvCity.getText().toString());
            area.edSearch.setText("花园");
            TestSupport.waitFor(() -> area.searchAdapter.getItemCount() > 0, 5);
            // Only one tip is expected for 花园, the one within the fix's city.
            assertEquals(1, area.searchAdapter.getItemCount());
            // Clearing the search before tapping means the pick comes from the nearby list, not
            // from a tip.
            area.searchDelete.performClick();
            tap(area, area.recyclerVicinage);
            assertEquals("望京花园小区", location.getText().toString());
        } finally {
            System.clearProperty("kxb.location");
        }
    }

    /** Opens the list tab and taps its place label, which starts the area screen. */
    private TextView ask(String flag, Class<? extends Fragment> list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAndSchoolListActivity.class).putExtra("flag", flag);
        ClassAndSchoolListActivity lists = Robolectric.buildActivity(ClassAndSchoolListActivity.class, intent).setup().get();
        View page = null;
        // Keeps the last fragment of the requested class; page stays null if none matches, and the
        // next line would then throw.
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            page = list.isInstance(f) ? f.getView() : page;
        }
        TextView location = page.findViewById(R.id.tv_location);
        location.performClick();
        TestSupport.idle();
        return location;
    }

    /** Asks from the list, types the keyword and taps the first tip. */
    private TextView pick(String flag, Class<? extends Fragment> list, String keyword, int tips) {
        return pick(ask(flag, list), keyword, tips);
    }

    private TextView pick(TextView location, String keyword, int tips) {
        ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class,
                shadowOf((Activity) location.getContext()).getNextStartedActivity()).setup().get();
        area.edSearch.setText(keyword);
        TestSupport.waitFor(() -> area.recyclerSearcharea.getAdapter().getItemCount() > 0, 5);
        assertEquals(tips, area.recyclerSearcharea.getAdapter().getItemCount());
        tap(area, area.recyclerSearcharea);
        return location;
    }

    /** Lays the screen out and taps the list's first row, which closes the screen. */
    private static void tap(ChooseAreaActivity area, RecyclerView list) {
        View root = area.getWindow().getDecorView();
        // A RecyclerView has no child views until it is laid out, so the decor view is measured
        // and laid out at 480 by 800 before getChildAt(0).
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        TestSupport.idle();
        // The caller's label is only read after this, once the area screen has finished.
        assertTrue(area.isFinishing());
    }
}
