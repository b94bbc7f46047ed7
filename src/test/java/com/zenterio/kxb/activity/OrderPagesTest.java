/*
 * Exercises the standalone pay page for a match order created directly through the API, and the
 * WeChat payment answer screen. unpaidOrder makes the order, and payPage opens PayActivity for it
 * from a bare host activity. fromWeChat delivers a WeChat PayResp through the SDK's channel, so
 * the pay page can react to success, cancel or failure. Other tests cover leaving a payment with
 * the back key, which posts a PayPendingEvent caught by Pending, and the empty card list.
 */
package com.zenterio.kxb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.SignUps;
import com.zenterio.kxb.TestSupport;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.event.PayPendingEvent;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.request.OrderCreateReq;
import com.zenterio.kxb.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import tutoringserver.OrderEndpoints;

import static com.zenterio.kxb.activity.MatchSignUpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPagesTest {

    @Before
    public void setUp() {
        // Runs before each test. The first test wraps the same server in OrderEndpoints to mark an
        // order paid.
        TestSupport.server();
    }

    /** An unpaid sign-up of the parent's girl for 女子组 (50 each), as the sign-up lists make it. */
    private static int unpaidOrder(String phone) {
        SignUps.newParent(phone);
        // A single contact, matching the quantity of 1 set below.
        OrderCreateReq.BaomingContactsBean girl = new OrderCreateReq.BaomingContactsBean();
        girl.setContactsId(SignUps.addApplicant("小芳", 7, false));
        ArrayList<OrderCreateReq.BaomingContactsBean> people = new ArrayList<>();
        people.add(girl);
        OrderCreateReq req = new OrderCreateReq();
        req.setAccId(UserSession.getAccountId());
        req.setOrderType(1);
        req.setProductId(402);
        req.setGId(414);
        req.setQuantity(1);
        req.setBaomingContacts(people);
        // Blocks for the created order and returns its id. The order is left unpaid.
        return ApiClient.getRestMethod().OrderCreateRequest(req).blockingFirst().getOrderId();
    }

    private static ActivityController<PayActivity> payPage(int orderId) {
        Activity signUps = Robolectric.buildActivity(Activity.class).setup().get();
        // The price is passed as the string "50" and shown as given, unlike the 50.0 on the match
        // order screen.
        PayActivity.startActivity(signUps, 1003, orderId, "50", 1, "北京市少儿英语演讲比赛");
        return SignUps.next(signUps, PayActivity.class);
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilTheOrderIsPaid() {
        int orderId = unpaidOrder("13900000906");
        ActivityController<PayActivity> controller = payPage(orderId);
        PayActivity pay = controller.get();
        assertEquals("50", text(pay.getWindow().getDecorView(), R.id.price));
        // Chooses WeChat as the payment method. idle lets that choice settle before go_pay is
        // pressed.
        pay.findViewById(R.id.wechat_layout).performClick();
        TestSupport.idle();
        pay.findViewById(R.id.go_pay).performClick();
        // back from WeChat, which can't be reached here: the page asks the server and stays
        SignUps.backFromThePayApp(controller);
        assertNull(shadowOf(pay).getNextStartedActivity());

        new OrderEndpoints(TestSupport.server()).markPaid(orderId);
        // Pausing and resuming makes the page ask the server again. The order is now paid, so the
        // page finishes and opens the order list.
        controller.pause().resume();
        TestSupport.waitFor(pay::isFinishing, 10);
        // the paid orders, under the key the "me" tab also uses
        MyOrderActivity orders = SignUps.next(pay, MyOrderActivity.class).get();
        WebView web = orders.findViewById(R.id.web_vi);
        // status=3 here matches the EXTRA_ORDER_STATUS value "3" that the WeChat success path
        // passes.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/wap/order?status=3"));
    }

    /** WeChat's answer to a payment, started as the WeChat app starts it: through the SDK's channel, with WeChat's token. */
    private static WXPayEntryActivity fromWeChat(int errCode) {
        Activity weChat = Robolectric.buildActivity(Activity.class).setup().get();
        PayResp resp = new PayResp();
        // Only errCode differs between tests. toBundle writes the response into the bundle that
        // the SDK's channel carries.
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = weChat.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send starts the target activity from the host. The started intent is then read from the
        // application's shadow and given WeChat's token extra before WXPayEntryActivity is built
        // with it.
        assertTrue(MMessageActV2.send(weChat, args));
        Intent intent = shadowOf(weChat.getApplication()).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatsPaidAnswerReachesTheOpenPayPage() {
        PayActivity pay = payPage(unpaidOrder("13900000908")).get();
        // The answer screen finishes itself. idle then lets the success reach the pay page that is
        // still open.
        assertTrue(fromWeChat(BaseResp.ErrCode.ERR_OK).isFinishing());
        TestSupport.idle();
        assertTrue(pay.isFinishing());
        Intent orders = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("3", orders.getStringExtra(Constants.EXTRA_ORDER_STATUS));
    }

    @Test
    public void aCancelledOrFailedWeChatPaymentLeavesTheOrderAsItIs() {
        PayActivity pay = payPage(unpaidOrder("13900000909")).get();
        assertTrue(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        // A user cancel shows nothing. Only the communication error shows the failure toast, and
        // neither answer closes the pay page.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(fromWeChat(BaseResp.ErrCode.ERR_COMM).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    public static class Pending {
        final List<PayPendingEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PayPendingEvent event) {
            events.add(event);
        }
    }

    @Test
    public void backLeavesThePaymentWaiting() {
        PayActivity pay = payPage(unpaidOrder("13900000907")).get();
        Pending pending = new Pending();
        // Registered before the back press and unregistered in finally, so the default bus keeps
        // no subscriber from this test once it ends.
        EventBus.getDefault().register(pending);
        try {
            pay.onBackPressed();
            assertEquals("您的支付尚未完成,是否继续支付?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_msg));
            // The back key only shows the dialog. The page stays open until a choice is made.
            assertFalse(pay.isFinishing());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
            assertTrue(pay.isFinishing());
            // @Subscribe with no thread mode delivers on the posting thread, so the single event
            // is already counted right after the click.
            assertEquals(1, pending.events.size());
        } finally {
            EventBus.getDefault().unregister(pending);
        }
    }

    @Test
    public void myCardsShowTheEmptyPage() {
        // A card list with no cards shows the empty view's text.
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        assertEquals("我的卡券", cards.getTitle().toString());
        assertEquals("暂无卡券", text(cards.getWindow().getDecorView(), R.id.empty_view));
    }
}
