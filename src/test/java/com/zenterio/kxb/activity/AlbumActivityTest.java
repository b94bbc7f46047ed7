/*
 * Checks the picture viewer opened through AlbumActivity.startAlbumActivity. A plain host activity
 * calls the starter, and the intent it queues is read back with shadowOf and used to build
 * AlbumActivity. One test checks the counter text and the pager position, and that paging updates
 * the counter. The other recreates the activity and checks that the pictures are shown through a
 * single fragment, not two.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.widget.TabViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Test
    public void showsThePicturesFromTheGivenOneAndPagesThroughThem() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The start index 1 is zero-based, so the counter must read 2/3: the second of three
        // pictures.
        AlbumActivity.startAlbumActivity(caller, new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png")), 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView counter = a.findViewById(R.id.num_currentitem);
        TabViewPager pager = a.findViewById(R.id.album_gallery);
        assertEquals("2/3", counter.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // Passing false skips the scroll animation; idling the main looper afterwards lets posted
        // work from the page change run before the counter is read again.
        pager.setCurrentItem(2, false);
        TestSupport.idle();
        assertEquals("3/3", counter.getText().toString());
    }

    @Test
    public void aRecreatedAlbumShowsThePicturesOnce() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumActivity.startAlbumActivity(caller, new ArrayList<>(Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png")), 1);
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // recreate() destroys the activity and builds a new one from saved state, which is where
        // duplicate pages could appear.
        controller.recreate();
        AlbumActivity a = controller.get();
        TestSupport.idle();
        // Exactly one fragment must be left after recreation; a second would mean the restored one
        // and a freshly added one both exist.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        assertEquals("2/3", ((TextView) a.findViewById(R.id.num_currentitem)).getText().toString());
    }
}
