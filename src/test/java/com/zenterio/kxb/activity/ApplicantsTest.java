/*
 * Drives the applicant screens: ApplyInfoListActivity lists a parent's contacts and
 * AddApplyInfoActivity adds one. Each test starts the server with TestSupport.server() and creates
 * a new parent through SignUps.newParent with its own phone number. The first test walks from the
 * list to the add form and captures a head photo in FaceDetectExpActivity. It feeds that result
 * back, saves, and reads the saved row from the list adapter. The second test checks that a blank
 * name is refused and that nothing reaches the server's contact list.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.SignUps;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.WGetContactsListReq;
import com.zenterio.kxb.http.response.WGetContactsListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.zenterio.kxb.activity.MatchSignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicantsTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Fills the three form fields; only the name varies, the ID number comes from
     * SignUps.idcard(7, false) and the phone is fixed.
     */
    private static void fill(Activity add, String name) {
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.idcard_num)).setText(SignUps.idcard(7, false));
        ((EditText) add.findViewById(R.id.phone)).setText("13912345678");
    }

    @Test
    public void anApplicantIsAddedWithAHeadPhoto() {
        SignUps.newParent("13900000904");
        // as the "me" tab opens the list: no rules, nothing to confirm
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyInfoListActivity.startActivity(me, null, 0, 0, null, false, null);
        ApplyInfoListActivity list = SignUps.next(me, ApplyInfoListActivity.class).get();
        SignUps.clickMenu(list, "添加");
        AddApplyInfoActivity add = SignUps.next(list, AddApplyInfoActivity.class).get();
        fill(add, "小芳");

        add.findViewById(R.id.rl_faceRecognition).performClick();
        // The photo click must start an activity for result; the same intent builds the capture
        // screen and is passed back to receiveResult so the result matches the request.
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        FaceDetectExpActivity face = Robolectric.buildActivity(FaceDetectExpActivity.class, capture).setup().get();
        // Permissions are answered as granted before the capture button is clicked.
        TestSupport.answerPermissions(face, true);
        face.findViewById(R.id.capture).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // A non-empty best_head.jpg in the files dir shows the capture was written to disk, not
        // just reported as OK.
        assertTrue(new File(face.getFilesDir(), "best_head.jpg").length() > 0);
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
        // The photo is handled asynchronously, so the test polls for up to 10 until the label
        // turns to 重新上传 rather than asserting at once.
        TestSupport.waitFor(() -> "重新上传".equals(text(add.getWindow().getDecorView(), R.id.tv_resetFaceRecognition)), 10);

        SignUps.clickMenu(add, "保存");
        TestSupport.waitFor(add::isFinishing, 10);
        ListView rows = list.findViewById(R.id.data_list);
        // The saved row is located by name through SignUps.row, not by position, and the adapter
        // item gives the fields the server stored.
        WGetContactsListResp.ItemBean saved = (WGetContactsListResp.ItemBean) rows.getAdapter().getItem(SignUps.row(rows, "小芳"));
        assertEquals(2, saved.getSex());
        // The first photo URL saved with the applicant must point under /photos/, showing the
        // captured head photo was attached on save.
        assertTrue(saved.getPhotos().get(0).contains("/photos/"));
    }

    @Test
    public void anApplicantWithoutANameIsRefused() {
        SignUps.newParent("13900000905");
        // as the list's add item opens it
        AddApplyInfoActivity add = Robolectric.buildActivity(AddApplyInfoActivity.class).setup().get();
        // A name of only spaces must be treated as empty: the test expects the same refusal toast
        // as for a missing name.
        fill(add, "  ");
        SignUps.clickMenu(add, "保存");
        TestSupport.idle();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Queries the server directly for the first page of up to 20 contacts of the session
        // account; an empty list confirms the refused save sent nothing.
        WGetContactsListReq req = new WGetContactsListReq();
        req.setAccId(UserSession.getAccountId());
        req.setPageIndex(1);
        req.setPageSize(20);
        assertTrue(ApiClient.getRestMethod().WGetContactsListRequest(req).blockingFirst().getData().getItem().isEmpty());
    }
}
