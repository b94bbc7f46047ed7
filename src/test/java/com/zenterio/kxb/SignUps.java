// Test helper for the sign-up screens: parents of their own with their applicants, made through the server as the app makes them.
package com.zenterio.kxb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.AccountLoginRequest;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.request.WAddContactsReq;
import com.zenterio.kxb.http.request.WGetContactsListReq;
import com.zenterio.kxb.http.request.WGetMatchInfoReq;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.http.response.WGetMatchInfoResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public final class SignUps {

    private SignUps() {
    }

    /** Signs a new parent in by SMS code and logs the app in as it. */
    public static int newParent(String phone) {
        // The server must first send a code to this phone so the login below can read it back.
        SmsRegisterValidateCodeReq sms = new SmsRegisterValidateCodeReq();
        sms.setPhone(phone);
        // blockingFirst waits on the test thread until the call has completed.
        ApiClient.getRestMethod().SmsRegisterValidateCodeRequest(sms).blockingFirst();
        AccountLoginRequest req = new AccountLoginRequest();
        req.setPhonenumber(phone);
        // The code is taken from the test server's record of the last SMS sent to this phone.
        req.setCode(TestSupport.smsCode(phone));
        int accId = ApiClient.getRestMethod().AccountLoginRequest(req).blockingFirst().getAccId();
        // The session now holds the new account. Every later helper here reads its accId from
        // there.
        UserSession.setAccountId(accId);
        // Binds an empty UserInfo to the session alongside the id.
        UserSession.bindUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        return accId;
    }

    /** An ID card number of someone who turned the age this January 1st. */
    public static String idcard(int age, boolean male) {
        // Joins a fixed prefix, the birth year, 0101 for month and day, two zeros, a sex digit (1
        // male, 2 female) and a final digit: 18 characters. Age 10 in year Y gives the birth year
        // Y-10.
        return "110101" + (Calendar.getInstance().get(Calendar.YEAR) - age) + "0101" + "00" + (male ? "1" : "2") + "0";
    }

    /** Adds an applicant to the logged-in parent; returns its id. */
    public static int addApplicant(String name, int age, boolean male) {
        WAddContactsReq req = new WAddContactsReq();
        req.setAccId(UserSession.getAccountId());
        req.setContactName(name);
        req.setCardNumber(idcard(age, male));
        req.setCardType(1);
        // Sex codes 1 and 2 match the sex digit written into the card number.
        req.setSex(male ? 1 : 2);
        req.setPhone("13912345678");
        // The add response isn't read; the new id is looked up in the contact list instead.
        ApiClient.getRestMethod().WAddContactsRequest(req).blockingFirst();
        WGetContactsListReq list = new WGetContactsListReq();
        list.setAccId(UserSession.getAccountId());
        list.setPageIndex(1);
        // Only one page of up to 100 contacts is searched.
        list.setPageSize(100);
        for (WGetContactsListResp.ItemBean c : ApiClient.getRestMethod().WGetContactsListRequest(list).blockingFirst().getData().getItem()) {
            // The first contact with this name wins, so names should be unique for a parent within
            // a test.
            if (name.equals(c.getContactName())) {
                return c.getContactsId();
            }
        }
        // Reached when no contact on that page has the name.
        throw new AssertionError("no applicant " + name);
    }

    public static WGetMatchInfoResp match(int mid) {
        WGetMatchInfoReq req = new WGetMatchInfoReq();
        req.setMid(mid);
        req.setAccid(UserSession.getAccountId());
        // Asks for the match with this mid on behalf of the logged-in account.
        return ApiClient.getRestMethod().WGetMatchInfoRequest(req).blockingFirst();
    }

    /** The screen the activity started last, created and resumed. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Takes the intent off the started-activity queue, so each call sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() moves the new activity through create, start, resume and visible, using the
        // captured intent.
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** Waits for the list's rows and returns the position of the applicant with the name. */
    public static int row(ListView list, String name) {
        // Rows load asynchronously, so the main looper is idled until the name appears or 10
        // seconds have passed.
        TestSupport.waitFor(() -> position(list, name) >= 0, 10);
        return position(list, name);
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items that aren't contact beans are skipped.
            if (item instanceof WGetContactsListResp.ItemBean && name.equals(((WGetContactsListResp.ItemBean) item).getContactName())) {
                return i;
            }
        }
        // -1 is the not-found value that row waits to change.
        return -1;
    }

    /** The row as the list draws it (which also decides whether it may be chosen), tapped. */
    public static View tap(ListView list, int position) {
        // No convert view is passed, so the adapter binds a fresh row before the click uses it.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // Built again after the click, so the returned view shows the state the click left behind.
        return list.getAdapter().getView(position, null, list);
    }

    /** Comes back to the pay page (whose pay app never pays here) until it has asked the server about the order. */
    public static void backFromThePayApp(ActivityController<? extends Activity> pay) {
        // At most 20 rounds, each waiting up to one second.
        for (int i = 0; i < 20; i++) {
            // Pausing and resuming is what makes the page behave as if the user had come back from
            // the pay app.
            pay.pause().resume();
            try {
                // the page's progress shows from the pay request until the answer about the order
                TestSupport.waitFor(SignUps::noDialogShown, 1);
                return;
            } catch (AssertionError notYet) {
                // the pay request was not answered yet, so the page had nothing to check
            }
        }
        throw new AssertionError("the pay page never asked about the order");
    }

    private static boolean noDialogShown() {
        // Any dialog still showing means the progress is still up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Taps the action bar item with the title. */
    public static void clickMenu(Activity activity, String title) {
        // Runs pending main-looper work, such as menu setup, before the search starts.
        TestSupport.idle();
        // Searches the title bar's view tree for a TextView whose text equals title.
        View item = find(activity.findViewById(R.id.titleBar), title);
        if (item == null) {
            throw new AssertionError("no menu item " + title);
        }
        item.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text matches on its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first; the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
