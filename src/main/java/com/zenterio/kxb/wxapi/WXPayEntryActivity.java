/*
 * Receives the result intent from the WeChat SDK, which decodes it and calls onResp, and closes
 * this screen after any response. A successful payment is posted on the default EventBus. Failures
 * other than a user cancel show a toast.
 */
package com.zenterio.kxb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenterio.kxb.event.WxPaySuccessEvent;
import com.zenterio.kxb.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

/** WeChat's pay result screen: a paid result goes to the pay page as WxPaySuccessEvent. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // When the SDK doesn't handle the intent, the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for the reused instance before the new result goes to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on; other response types just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WxPaySuccessEvent());
            } else if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                DeviceUtils.showToast("支付失败");
            }
        }
        // Runs for every response, so the screen never stays open after a result.
        finish();
    }
}
