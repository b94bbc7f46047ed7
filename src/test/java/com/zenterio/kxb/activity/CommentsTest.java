/*
 * Tests writing, listing, rating and liking comments on courses, signed in before each test
 * through CourseInfoActivityTest.login as account 1001. One test switches to 1002. Each screen is
 * built from the intent the previous screen started, read with next, so tests follow the screens'
 * own order. menu sends an options selection, which triggers both the list's add action and the
 * send screens' submit. Server replies are awaited with TestSupport.waitFor.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.event.ImagesRequestHolder;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.views.RatingBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static com.zenterio.kxb.activity.CourseInfoActivityTest.click;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.login;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.next;
import static com.zenterio.kxb.activity.CourseInfoActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void setUp() {
        TestSupport.server();
        login(1001);
    }

    private static void menu(Activity activity) {
        // A default RoboMenuItem is passed, so no menu item id is chosen by the test; idling then
        // runs any posted work.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem());
        TestSupport.idle();
    }

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static CommentListActivity commentList(int courseId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the comment list through its own starter for a course, then builds it from the
        // intent that call started.
        CommentListActivity.startActivity(caller, courseId, CourseInfoActivity.TYPE_COURSE);
        return build(CommentListActivity.class, next(caller));
    }

    private static WGetCommentListResp.ItemBean first(ListView list) {
        return (WGetCommentListResp.ItemBean) list.getAdapter().getItem(0);
    }

    @Test
    public void publishedCommentShowsInTheOpenList() {
        CommentListActivity host = commentList(2);
        ListView list = host.findViewById(R.id.data_list);
        // Course 2 starts with no comments, so a visible empty view marks the first load as done.
        TestSupport.waitFor(() -> list.getEmptyView().getVisibility() == View.VISIBLE, 10);
        menu(host);
        SendCommentActivity send = build(SendCommentActivity.class, next(host));
        ((EditText) send.findViewById(R.id.etComment)).setText("讲得很清楚");
        menu(send);
        TestSupport.waitFor(send::isFinishing, 10);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The list opened earlier is checked without rebuilding it, so it must refresh after the
        // send screen finishes.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && first(list) != null, 10);
        assertEquals("讲得很清楚", first(list).getContentBean().getContent());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SendCommentActivity.startSendCommentActivity(caller, 2, 0, CourseInfoActivity.TYPE_COURSE);
        SendCommentActivity send = build(SendCommentActivity.class, next(caller));
        ((EditText) send.findViewById(R.id.etComment)).setText("   ");
        menu(send);
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
    }

    @Test
    public void aPictureIsUploadedAndPublishedWithTheComment() throws IOException {
        // The picture is copied from the test resources into a temp file, so the send screen gets
        // a plain file path.
        File picture = new File(TestSupport.class.getResource("/tutoringserver/static/course.png").getFile());
        File local = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(java.nio.file.Files.readAllBytes(picture.toPath()));
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SendCommentActivity.startSendCommentActivity(caller, 4, 0, CourseInfoActivity.TYPE_COURSE);
        SendCommentActivity send = build(SendCommentActivity.class, next(caller));
        ((EditText) send.findViewById(R.id.etComment)).setText("看看作品");
        // The send screen receives the picture path through the default EventBus, so it has to be
        // set up before this post.
        EventBus.getDefault().post(new ImagesRequestHolder(new ArrayList<>(Collections.singletonList(local.getPath()))));
        // Submit is repeated until the screen finishes, for up to 20, since a submit may not
        // finish the screen while the picture is still being handled.
        TestSupport.waitFor(() -> {
            menu(send);
            return send.isFinishing();
        }, 20);
        ListView list = commentList(4).findViewById(R.id.data_list);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && first(list) != null, 10);
        String url = first(list).getContentBean().getImage().get(0);
        // The published image must be a server URL under photos/, not the local path; the url
        // doubles as the failure message.
        assertTrue(url, url.startsWith(TestSupport.serverUrl() + "photos/"));
    }

    @Test
    public void ratedCommentFromTheCourseShowsInItsPreview() {
        CourseInfoActivity course = open(CourseInfoActivity.class, 3);
        TestSupport.waitFor(() -> "暂无评价".contentEquals(course.tvMatchComment.getText()), 10);
        click(course.matchSendComment);
        SendCommentActivityV2 send = build(SendCommentActivityV2.class, next(course));
        menu(send);
        // Submitting before any rating shows the 未完成综合评价 toast.
        assertEquals("未完成综合评价", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.ratingbar_synthesize, R.id.ratingbar_teachers, R.id.ratingbar_environment, R.id.ratingbar_service}) {
            RatingBar bar = send.findViewById(id);
            // Each of the four bars gets a single ACTION_UP at x = width − 1 and y = 1, the far
            // end of the bar, so every rating is set before submit.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
        }
        // The first label in the LabelsView is also selected before submitting.
        click(((LabelsView) send.findViewById(R.id.labels)).getChildAt(0));
        menu(send);
        TestSupport.waitFor(send::isFinishing, 10);
        // The course preview must reload to one comment, and its link text changes from 暂无评价 to
        // 查看全部评价.
        TestSupport.waitFor(() -> course.matchCommentList.getAdapter().getCount() == 1, 10);
        assertEquals("查看全部评价", course.tvMatchComment.getText().toString());
    }

    @Test
    public void aSecondTapTakesTheLikeBack() {
        // Logging in as 1002 replaces the 1001 session set in setUp.
        login(1002);
        CourseInfoActivity course = open(CourseInfoActivity.class, 1);
        TestSupport.waitFor(() -> course.matchCommentList.getAdapter().getCount() > 0, 10);
        // getView builds row 0 directly, without laying out the list; the like count is read from
        // that row.
        View row = course.matchCommentList.getAdapter().getView(0, null, course.matchCommentList);
        TextView zan = row.findViewById(R.id.tv_zan);
        assertEquals("0", zan.getText().toString());
        zan.performClick();
        TestSupport.waitFor(() -> "1".contentEquals(zan.getText()), 10);
        // The second tap takes the like back, bringing the count from 1 to 0.
        zan.performClick();
        TestSupport.waitFor(() -> "0".contentEquals(zan.getText()), 10);
    }
}
