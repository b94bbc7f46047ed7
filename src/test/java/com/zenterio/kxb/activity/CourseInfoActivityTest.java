/*
 * Robolectric tests of the course detail screen and its sale and group-buy subclasses, driven
 * through the activities' view fields. Each test starts from TestSupport.server(), and the
 * asserted texts and ids come from the data served there. A screen is built with the course id
 * under "extra_id", and course fields are read only after its info field is non-null. Clicks are
 * followed by TestSupport.idle(). Navigation is checked through the start requests the shadow
 * activity records. A signed-in user is set directly in UserSession instead of going through the
 * login screen.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.http.response.WGetCourseInfoResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Runs the full lifecycle with the id under "extra_id". The course may not have loaded when
     * this returns, so tests that read course fields go through open instead.
     */
    static <T extends Activity> T start(Class<T> cls, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("extra_id", id);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Polls, with a limit of 10, until the activity's info field is set, which happens once the
     * course request has answered. The generic bound lets the sale and group-buy subclasses reuse
     * it.
     */
    static <T extends CourseInfoActivity> T open(Class<T> cls, int id) {
        T activity = start(cls, id);
        TestSupport.waitFor(() -> activity.info != null, 10);
        return activity;
    }

    /**
     * Signs accId in with an empty UserInfo. Screens opened afterwards see this account, and so do
     * clicks on a screen that is already open (see the sign-up test).
     */
    static void login(int accId) {
        UserSession.setAccountId(accId);
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
    }

    /**
     * Idles after the click so that anything the click posts, such as a start request or a toast,
     * has happened before the caller asserts.
     */
    static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    /**
     * Takes the next recorded start request off the shadow's queue. Each call consumes one, so
     * call it once per expected navigation.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Polls because these toasts follow an asynchronous reply, not the click itself.
     */
    static void waitForToast(String text) {
        TestSupport.waitFor(() -> ShadowToast.showedToast(text), 10);
    }

    @Test
    public void showsTheCourseItsCampusAndItsClasses() {
        CourseInfoActivity a = open(CourseInfoActivity.class, 1);
        assertEquals("少儿钢琴启蒙", a.matchTitle.getText().toString());
        assertEquals("音乐  一对一", a.tvCalsstype.getText().toString());
        assertEquals("4-8岁", a.tvFitPeople.getText().toString());
        assertEquals("启航艺术中心国贸校区", a.tvSchoolname.getText().toString());
        assertEquals("北京市朝阳区建国路88号", a.tvAddress.getText().toString());
        assertEquals("¥1200", a.tvCoursePrice.getText().toString());
        assertEquals("¥1500", a.tvOriginalcost.getText().toString());
        assertEquals(View.VISIBLE, a.llOriginalcost.getVisibility());
        assertEquals(2, a.llClasslist.getChildCount());
        assertFalse("a full class can't be chosen", a.llClasslist.getChildAt(1).isEnabled());
        // Comments load separately from the course, so the test waits for the list adapter before
        // it checks the link text.
        TestSupport.waitFor(() -> a.matchCommentList.getAdapter().getCount() > 0, 10);
        assertEquals("查看全部评价", a.tvMatchComment.getText().toString());

        click(a.tvSchool);
        // The campus link opens the campus screen with campus id 201 under "extra_id".
        assertEquals(201, next(a).getIntExtra("extra_id", 0));
        click(a.matchCommentMust);
        Intent comments = next(a);
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(3, comments.getIntExtra("extra_type", 0));
    }

    @Test
    public void anUnknownCourseShowsTheServersMessage() {
        start(CourseInfoActivity.class, 99);
        waitForToast("课程不存在");
    }

    @Test
    public void signUpAsksForLoginAndAClassThenOpensTheOrder() {
        CourseInfoActivity a = open(CourseInfoActivity.class, 1);
        // With no session, the first tap goes to login instead of an order.
        click(a.matchApplyCommit);
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        login(1001);
        // Signed in but with no class chosen, the screen stays and explains with a toast.
        click(a.matchApplyCommit);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        // Choosing the first class (section id 711) lets the next tap open the order screen, with
        // that section under "order_section".
        click(a.llClasslist.getChildAt(0));
        click(a.matchApplyCommit);
        Intent order = next(a);
        assertEquals("com.zenterio.kxb.activity.CourseOrderActivity", order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("extra_id", 0));
        assertEquals(711, ((WGetCourseInfoResp.SectioninfosBean) order.getSerializableExtra("order_section")).getSid());
    }

    @Test
    public void favouriteIsKeptPerAccount() {
        login(1003);
        CourseInfoActivity a = open(CourseInfoActivity.class, 2);
        // Account 1003 collects course 2, and a fresh screen for the same account shows it
        // selected. Account 1001 still sees it unselected, so the state is kept per account.
        assertFalse(a.matchCollect.isSelected());
        click(a.matchCollect);
        TestSupport.waitFor(a.matchCollect::isSelected, 10);
        assertTrue(open(CourseInfoActivity.class, 2).matchCollect.isSelected());
        login(1001);
        assertFalse(open(CourseInfoActivity.class, 2).matchCollect.isSelected());
    }

    @Test
    public void aPhotoOpensTheAlbum() {
        CourseInfoActivity a = open(CourseInfoActivity.class, 1);
        // The first page of the photo pager opens the album with both of the course's photo URLs.
        click(a.viewpager.getChildAt(0));
        Intent album = next(a);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getStringArrayListExtra("album_urls").size());
    }

    @Test
    public void saleShowsTheDiscountAndCountsDown() {
        SaleCourseInfoActivity a = open(SaleCourseInfoActivity.class, 5);
        assertEquals("¥1680", a.tvSalecost.getText().toString());
        assertEquals("8折", a.tvZekou.getText().toString());
        // Course 5's sale still runs, so the remaining-days count is positive and sign-up is
        // enabled. Course 6's sale has ended, so its countdown reads zero and sign-up is disabled.
        assertTrue(Integer.parseInt(a.tvShengyutianshu.getText().toString()) > 0);
        assertTrue(a.matchApplyCommit.isEnabled());

        SaleCourseInfoActivity ended = open(SaleCourseInfoActivity.class, 6);
        assertEquals("立减200", ended.tvZekou.getText().toString());
        assertEquals("0", ended.tvShengyutianshu.getText().toString());
        assertEquals("00", ended.tvSecond.getText().toString());
        assertFalse(ended.matchApplyCommit.isEnabled());
    }

    @Test
    public void groupBuyNeedsATierForTheOrder() {
        login(1001);
        TuangouInfoActivity a = open(TuangouInfoActivity.class, 7);
        // The first child of llClass holds the tier buttons, two of them for course 7.
        LinearLayout tiers = (LinearLayout) a.llClass.getChildAt(0);
        assertEquals(2, tiers.getChildCount());
        click(a.llClasslist.getChildAt(0));
        // A class alone is not enough: without a tier the order is refused with a toast.
        click(a.matchApplyCommit);
        assertEquals("请选择拼团人数", ShadowToast.getTextOfLatestToast());
        // The second tier is the 5-person one, and it reaches the order intent under "order_tuan".
        click(tiers.getChildAt(1));
        click(a.matchApplyCommit);
        WGetCourseInfoResp.TuaninfosBean tier = (WGetCourseInfoResp.TuaninfosBean) next(a).getSerializableExtra("order_tuan");
        assertEquals(5, tier.getRenshu());
    }
}
