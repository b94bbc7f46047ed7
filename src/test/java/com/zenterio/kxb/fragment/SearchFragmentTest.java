/*
 * Robolectric tests for the search screen's fragment, run against TestSupport's server. Typing a
 * word fills a preview list. Pressing search fills the match, course and trial class child
 * fragments, hides the previews and records the word in the history, and the delete button clears
 * the results again. The tests read the fragment's fields directly, which works because they sit
 * in the same package. child() and items() reach into the child fragments and their adapters.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.activity.MatchInfoActivity;
import com.zenterio.kxb.activity.SearchActivity;
import com.zenterio.kxb.http.response.WGetClassListResp;
import com.zenterio.kxb.http.response.WirelessSearchListResp;
import com.zenterio.kxb.http.response.WirelessSearchResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private SearchActivity activity;
    private SearchFragment search;

    @Before
    public void setUp() {
        TestSupport.server();
        // as the match page starts it: the match tab first
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("extra_id", 1);
        // The extra_id of 1 makes the screen open as the match page starts it.
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Assumes the activity's first fragment is the SearchFragment; anything else fails here
        // with a ClassCastException.
        search = (SearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void searchListsOnlyWhatHoldsTheWordAndRemembersIt() {
        // Setting the text alone, with no click, is what brings up the previews.
        search.searchEdit.setText("少儿");
        TestSupport.waitFor(() -> search.dataList.getVisibility() == View.VISIBLE, 10);
        List<Object> previews = items(search.dataList.getAdapter());
        // All 8 previews must hold the word; the loop below checks each title.
        assertEquals(8, previews.size());
        for (Object p : previews) {
            assertTrue(((WirelessSearchResp.SearchInfosBean) p).getTitle().contains("少儿"));
        }
        search.search.performClick();
        SearchMatchFragment matches = child(SearchMatchFragment.class);
        // The count is read through items(), so the endless list's footer never counts as a
        // result.
        TestSupport.waitFor(() -> items(matches.dataList.getAdapter()).size() == 3, 10);
        for (Object m : items(matches.dataList.getAdapter())) {
            assertTrue(((WirelessSearchListResp.MatchListsBean) m).getMatchName().contains("少儿"));
        }
        SearchClassFragment courses = child(SearchClassFragment.class);
        TestSupport.waitFor(() -> items(courses.dataList.getAdapter()).size() == 4, 10);
        // Running the search hides the preview list again.
        assertEquals(View.GONE, search.dataList.getVisibility());
        // The latest word is the first child of the history view.
        assertEquals("少儿", ((TextView) search.searchHistoryList.getChildAt(0)).getText().toString());
    }

    @Test
    public void aWordOnlyTrialClassesHoldIsListedOnTheTrialClassTab() {
        search.searchEdit.setText("围棋体验");
        search.search.performClick();
        // The trial class child fragment lists classes, not matches, so its rows are ItemBean
        // objects.
        SearchTrialClassFragment trials = child(SearchTrialClassFragment.class);
        TestSupport.waitFor(() -> items(trials.dataList.getAdapter()).size() == 1, 10);
        assertEquals("围棋体验课", ((WGetClassListResp.ItemBean) items(trials.dataList.getAdapter()).get(0)).getName());
    }

    @Test
    public void emptySearchShowsTheHistoryAndClearsTheResults() {
        search.searchEdit.setText("书法");
        search.search.performClick();
        SearchMatchFragment matches = child(SearchMatchFragment.class);
        TestSupport.waitFor(() -> items(matches.dataList.getAdapter()).size() == 1, 10);
        search.searchDelete.performClick();
        TestSupport.idle();
        // Deleting empties the match results rather than only hiding them.
        assertEquals(0, items(matches.dataList.getAdapter()).size());
        assertEquals(View.VISIBLE, search.searchHistory.getVisibility());
        // The history holds exactly one entry after this single search.
        assertEquals(1, search.searchHistoryList.getChildCount());
    }

    @Test
    public void aPreviewOpensTheScreenOfItsKind() {
        search.searchEdit.setText("书法");
        TestSupport.waitFor(() -> search.dataList.getVisibility() == View.VISIBLE, 10);
        // A null view is passed, so the listener must act on the position alone.
        search.dataList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchInfoActivity.class.getName(), next.getComponent().getClassName());
        // The default -1 makes a missing extra_id fail rather than match.
        assertEquals(405, next.getIntExtra("extra_id", -1));
    }

    private <T> T child(Class<T> type) {
        // Searches the search fragment's own child manager, not the activity's, and returns the
        // first fragment of the class.
        for (Object f : search.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    // the rows of a list, without the endless adapter's footer
    private static List<Object> items(ListAdapter adapter) {
        List<Object> list = new ArrayList<>();
        // Positions whose item is null are dropped, so a list holding only its footer gives an
        // empty list.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                list.add(adapter.getItem(i));
            }
        }
        return list;
    }
}
