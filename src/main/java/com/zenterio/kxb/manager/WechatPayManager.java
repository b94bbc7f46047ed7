/*
 * Builds a WeChat payment request from a server order response and hands it to the WeChat app
 * through the SDK's IWXAPI. A single lazily created instance is shared through getInstance, and it
 * holds the listener that callers register with setPayListener. wechatPay copies the signed order
 * fields into a PayReq and shows a toast. It returns without sending when the installed WeChat
 * reports a support level below the required minimum.
 */
package com.zenterio.kxb.manager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.http.response.OrderPaymentResp;
import com.zenterio.kxb.util.DeviceUtils;

public class WechatPayManager {
    private static WechatPayManager instance;
    public interface PayResultListener {
        void paySuccess(String num);
        void payFail();
    }

    private PayResultListener payListener;
    private int payState;

    /**
     * The first call creates the instance and later calls return that same object, so a listener
     * set through it stays in place for every caller.
     */
    public static WechatPayManager getInstance() {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    public void wechatPay(OrderPaymentResp.WechatPayBean payBean) {
        // The API is bound to whatever KxbApplication reports as the current activity and to the
        // order's app id.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(KxbApplication.getInstance().currentActivity(), payBean.getAppId()); //初始化微信api
        PayReq payReq = new PayReq();
        // The signature comes from the server along with these fields, so each value is copied
        // unchanged for the sign to match.
        payReq.appId =payBean.getAppId();
        payReq.partnerId=payBean.getPartnerId();
        payReq.prepayId=payBean.getPrepayId();
        payReq.nonceStr=payBean.getNoncestr();
        payReq.timeStamp=payBean.getTimestamp();
        payReq.packageValue=payBean.getPackageX();
        payReq.sign=payBean.getSign();
        DeviceUtils.showToast("正常调起支付");
        // minimum WeChat SDK version that supports payment
        if (iwxapi.getWXAppSupportAPI() < 570425345) {
            DeviceUtils.showToast("您的微信版本不太低，请升级到最新版微信");
            return;
        }
        // The boolean returned by sendReq is ignored, and the payment result does not come back
        // through this method.
        iwxapi.sendReq(payReq);


    }

    public void setPayListener(PayResultListener listener) {
        payListener = listener;
    }

}
