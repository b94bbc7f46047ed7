package com.zenterio.kxb.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

    /** Opens the list tab, asks it for a place, types the keyword and taps the first tip. */
    private TextView pick(String flag, Class<? extends Fragment> list, String keyword, int tips) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAndSchoolListActivity.class).putExtra("flag", flag);
        ClassAndSchoolListActivity lists = Robolectric.buildActivity(ClassAndSchoolListActivity.class, intent).setup().get();
        View page = null;
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            page = list.isInstance(f) ? f.getView() : page;
        }
        TextView location = page.findViewById(R.id.tv_location);
        location.performClick();
        TestSupport.idle();
        ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class,
                shadowOf(lists).getNextStartedActivity()).setup().get();
        area.edSearch.setText(keyword);
        TestSupport.waitFor(() -> area.recyclerSearcharea.getAdapter().getItemCount() > 0, 5);
        assertEquals(tips, area.recyclerSearcharea.getAdapter().getItemCount());
        View root = area.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        area.recyclerSearcharea.getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(area.isFinishing());
        return location;
    }
}
