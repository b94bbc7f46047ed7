package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.fragment.CourseListFragment;
import com.zenterio.kxb.fragment.SchoolListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        TextView location = pick("course", CourseListFragment.class, "望京", 3);
        assertEquals("望京花园小区", location.getText().toString());
    }

    @Test
    public void theSchoolListGetsItsOwnPick() {
        TextView location = pick("school", SchoolListFragment.class, "中关村", 2);
        assertEquals("中关村创业大街", location.getText().toString());
    }

    @Test
    public void clearedOrEmptySearchShowsNoTips() {
        ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class).setup().get();
        area.edSearch.setText("望京");
        TestSupport.waitFor(() -> area.recyclerSearcharea.getAdapter().getItemCount() == 3, 5);
        area.searchDelete.performClick();
        TestSupport.idle();
        assertEquals(View.GONE, area.recyclerSearcharea.getVisibility());
        area.tvSearch.performClick();
        assertEquals("请输入搜索名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAFixNearbyPlacesAndTipsOfItsCityAreOffered() {
        System.setProperty("kxb.location", "39.9965,116.4705,北京市,望京街");
        try {
            TextView location = ask("course", CourseListFragment.class);
            ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class,
                    shadowOf((Activity) location.getContext()).getNextStartedActivity()).setup().get();
            TestSupport.waitFor(() -> area.vicinityAdapter.getItemCount() == 3, 5);
            assertEquals("北京市", area.tvCity.getText().toString());
            area.edSearch.setText("花园");
            TestSupport.waitFor(() -> area.searchAdapter.getItemCount() > 0, 5);
            assertEquals(1, area.searchAdapter.getItemCount());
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
        TextView location = ask(flag, list);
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
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(area.isFinishing());
    }
}
