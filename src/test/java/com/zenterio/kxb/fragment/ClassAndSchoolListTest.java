/*
 * Tests of the class-and-school list screen, whose "flag" extra chooses the tab shown. open()
 * builds the screen, finds the tab's fragment by class and waits until its list has rows. rows()
 * collects the adapter's non-null items. Tests drive the fragments' filter and sort pop-ups
 * through their public views, then read the reloaded rows. Places.beijing fixes a position before
 * each test, which the schools' distances are measured from.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.zenterio.kxb.Places;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.activity.ClassAndSchoolListActivity;
import com.zenterio.kxb.activity.TrialClassInfoActivity;
import com.zenterio.kxb.activity.TuangouInfoActivity;
import com.zenterio.kxb.event.SchoolPoiTipHolder;
import com.zenterio.kxb.http.response.WGetClassListResp;
import com.zenterio.kxb.http.response.WGetCourseListResp;
import com.zenterio.kxb.http.response.WGetSchoolListResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassAndSchoolListTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.server();
        Places.beijing(39.9897, 116.3530);
    }

    // the tab's fragment once its first page has arrived
    private static <T extends Fragment> T open(String flag, Class<T> tab, int listId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAndSchoolListActivity.class).putExtra("flag", flag);
        FragmentActivity activity = Robolectric.buildActivity(ClassAndSchoolListActivity.class, intent).setup().get();
        TestSupport.idle();
        // Only a fragment of the requested class is used. If there is none, an AssertionError
        // naming the class is thrown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                ListView list = f.getView().findViewById(listId);
                // The list starts empty and fills once the first page arrives.
                TestSupport.waitFor(() -> !rows(list).isEmpty(), 10);
                return tab.cast(f);
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    private static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Null items are skipped, so getCount() can exceed the number of rows returned.
            if (list.getAdapter().getItem(i) != null) {
                rows.add(list.getAdapter().getItem(i));
            }
        }
        return rows;
    }

    private static List<String> schools(SchoolListFragment f) {
        List<String> names = new ArrayList<>();
        // Every non-null row of the school list is expected to be a WGetSchoolListResp.ItemBean.
        for (Object row : rows(f.listSchoollist)) {
            names.add(((WGetSchoolListResp.ItemBean) row).getName());
        }
        return names;
    }

    private static void pick(RecyclerView list, int position, int viewId) {
        // The looper runs first so the pop-up's recycler has laid out the row before its view
        // holder is looked up.
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void schoolTabListsTheCitysSchoolsAndSortsThemByRating() {
        SchoolListFragment f = open("school", SchoolListFragment.class, R.id.list_schoollist);
        // The "school" flag opens the third page of the tab pager, index 2.
        assertEquals(2, ((ViewPager) f.getActivity().findViewById(R.id.tab_viewpager)).getCurrentItem());
        // Before any sort, the schools come in the order the server sends them.
        assertEquals(Arrays.asList("启航艺术中心国贸校区", "飞跃体育中关村校区", "博学教育学院路校区", "启航艺术中心望京校区"), schools(f));

        f.tvSmartrank.performClick();
        // Index 1 is the second sort option. It applies only after the submit click below.
        pick(f.smartRankRecycler, 1, R.id.tv_singlebox);
        f.submitView.performClick();
        // The test waits until the reload has put the new first school in place, then checks the
        // whole order.
        TestSupport.waitFor(() -> schools(f).get(0).equals("博学教育学院路校区"), 10);
        assertEquals(Arrays.asList("博学教育学院路校区", "启航艺术中心国贸校区", "飞跃体育中关村校区", "启航艺术中心望京校区"), schools(f));
        // The sort button's label becomes the chosen option, with two spaces inside it.
        assertEquals("评分  高-低", f.tvSmartrank.getText().toString());
    }

    @Test
    public void aPlaceChosenForSchoolsReloadsThemFromThere() {
        SchoolListFragment f = open("school", SchoolListFragment.class, R.id.list_schoollist);
        Tip tip = new Tip();
        tip.setName("国贸");
        // setPostion is spelled as the library names it.
        tip.setPostion(new LatLonPoint(39.9087, 116.4605));
        // as ChooseAreaActivity posts a tip picked with flag "school"
        EventBus.getDefault().post(new SchoolPoiTipHolder(tip, 2));
        // The list reloads from the chosen place. The first school is listed at "0m" from it, and
        // the location label shows the tip's name.
        TestSupport.waitFor(() -> "0m".equals(((WGetSchoolListResp.ItemBean) rows(f.listSchoollist).get(0)).getDistance()), 10);
        assertEquals("国贸", f.tvLocation.getText().toString());
    }

    @Test
    public void courseTabListsEveryKindOpensItsDetailAndShowsAnEmptyType() {
        CourseListFragment f = open("course", CourseListFragment.class, R.id.list_classlist);
        List<Object> courses = rows(f.listClasslist);
        assertEquals(8, courses.size());
        assertEquals(2, ((WGetCourseListResp.ItemBean) courses.get(6)).getActivitytype());
        // performItemClick is given a null view. Row 6 has activitytype 2 and opens the group-buy
        // detail with extra_id 7.
        f.listClasslist.performItemClick(null, 6, 6);
        Intent detail = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(TuangouInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("extra_id", -1));

        f.tvYoung.performClick();
        // Type index 3, then name index 1, must be picked in this order before submitting. That
        // filter yields no courses.
        pick(f.classTypeRecycler, 3, R.id.tv_classtype);
        pick(f.classNameRecycler, 1, R.id.tv_name);
        f.classSubmit.performClick();
        TestSupport.waitFor(() -> rows(f.listClasslist).isEmpty(), 10);
        // An empty result shows empty_view, and the filter button's label takes the picked name.
        assertEquals(View.VISIBLE, f.empty_view.getVisibility());
        assertEquals("机器人", f.tvYoung.getText().toString());
    }

    @Test
    public void trialClassTabFiltersByTypeAndOpensAClass() {
        TricalClassListFragment f = open("tricalclass", TricalClassListFragment.class, R.id.list_classlist);
        assertEquals(4, rows(f.listClasslist).size());
        f.tvYoung.performClick();
        // Type index 1 cuts the four trial classes down to one.
        pick(f.classTypeRecycler, 1, R.id.tv_classtype);
        f.classTypeSubmit.performClick();
        TestSupport.waitFor(() -> rows(f.listClasslist).size() == 1, 10);
        assertEquals("篮球体验课", ((WGetClassListResp.ItemBean) rows(f.listClasslist).get(0)).getName());
        f.listClasslist.performItemClick(null, 0, 0);
        Intent detail = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(TrialClassInfoActivity.class.getName(), detail.getComponent().getClassName());
        // That class opens its detail with extra_id 103.
        assertEquals(103, detail.getIntExtra("extra_id", -1));
    }
}
