/*
 * Shows an order's name and price, lets the user pick one of two payment rows, asks the server for
 * a payment request for that row and hands the serialized request to payHandler. The order data
 * sits in static fields that the getInstance factories write, or that onCreateView writes when
 * arguments are present, so the most recent write decides what any instance shows. Once a payment
 * request has been stored, every onResume asks the server for the order's trade status. On success
 * the user is routed according to fromType, and WxPaySuccessEvent leads to the same routing.
 */
package com.zenterio.kxb.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinaums.pppay.unify.g;
import com.velrovio.mybase.util.IntentUtils;
import com.velrovio.mybase.util.JsonUtils;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.WxPaySuccessEvent;
import com.zenterio.kxb.event.OrderPaidEvent;
import com.zenterio.kxb.event.PayPendingEvent;
import com.zenterio.kxb.activity.ApplySuccessActivity;
import com.zenterio.kxb.activity.MyOrderActivity;
import com.zenterio.kxb.activity.TuanWebActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.OrderPaymentReq;
import com.zenterio.kxb.http.response.CheckAliPayResp;
import com.zenterio.kxb.http.response.OrderPaymentRespV2;
import com.zenterio.kxb.http.response.OrderPaymentRespWeixinV2;
import com.zenterio.kxb.manager.WechatPayManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayFragment extends BaseEventFragment {
    /**
     * These are static so getInstance can set them before the fragment exists; fromType stays -1
     * until set, which matches no routing branch in checkPayResult or onEvent.
     */
    private static int orderId;
    private static int fromType = -1;
    private static String orderPrice;
    private static int orderType;
    private static boolean isTuanOrder;
    private static String orderName;

    /**
     * orderId  订单号
     * fromType  订单来源
     */
    public static OrderPayFragment getInstance(int from, int orderId, String orderPrice, int orderType, String orderName) {
        // This five-argument form always resets isTuanOrder to false, so a fromType 1001 success
        // never opens the group-order page for fragments made this way.
        OrderPayFragment orderPayFragment = new OrderPayFragment();
        fromType = from;
        OrderPayFragment.orderId = orderId;
        OrderPayFragment.orderPrice = orderPrice;
        OrderPayFragment.orderType = orderType;
        OrderPayFragment.orderName = orderName;
        OrderPayFragment.isTuanOrder = false;
        return orderPayFragment;
    }

    /**
     * isTuanorder  是否团单
     */
    public static OrderPayFragment getInstance(int fromType, int orderId, String orderPrice, int orderType, String orderName, boolean isTuanorder) {
        // Same as the five-argument form, but keeps the caller's isTuanorder flag, which decides
        // whether a fromType 1001 success also opens TuanWebActivity.
        OrderPayFragment orderPayFragment = new OrderPayFragment();
        OrderPayFragment.fromType = fromType;
        OrderPayFragment.orderId = orderId;
        OrderPayFragment.orderPrice = orderPrice;
        OrderPayFragment.orderType = orderType;
        OrderPayFragment.orderName = orderName;
        OrderPayFragment.isTuanOrder = isTuanorder;
        Logger.i("mIstuanorder=" + isTuanOrder);
        return orderPayFragment;

    }

    /**
     * onCreateView reads the keys from, orderId, price, orderType and name from these arguments; a
     * missing int key reads as 0 and a missing string key reads as null.
     */
    public static OrderPayFragment newInstance(Bundle args) {
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.alipay_img)
    ImageView alipayImg;
    @BindView(R.id.alipay_check)
    ImageView alipayCheck;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.wx_check)
    ImageView wxCheck;
    /**
     * Both are created in onCreateView; payRequest is one object reused for every pay attempt,
     * with its a and b fields overwritten each time.
     */
    com.chinaums.pppay.unify.f payHandler;
    g payRequest;
    private AlertDialog dialog;
    /**
     * Set only after the server returns a payment request; a non-empty value in either field is
     * what makes onResume poll the trade status.
     */
    String aliPayData;
    private String wxPayData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pay, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments override values that getInstance left in the static fields; without arguments
        // those static values are used unchanged.
        if (getArguments() != null) {
            fromType = getArguments().getInt("from");
            orderId = getArguments().getInt("orderId");
            orderPrice = getArguments().getString("price");
            orderType = getArguments().getInt("orderType");
            orderName = getArguments().getString("name");
        }
        payHandler = com.chinaums.pppay.unify.f.getInstance(context);
        payRequest = new g();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("支付订单");
        // Alipay is preselected, so pay() takes the Alipay path unless the user taps the WeChat
        // row first.
        alipayCheck.setSelected(true);
        name.setText(orderName);
        price.setText(orderPrice);
        // Registers payListener with the WechatPayManager singleton; onDestroyView undoes this by
        // setting the listener back to null.
        WechatPayManager.getInstance().setPayListener(payListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("OrderPayFragment  onResume");
        // No request is sent on the first resume after creation; every later resume after a pay
        // attempt polls again, so several polls can happen for one order.
        if (!TextUtils.isEmpty(aliPayData) || !TextUtils.isEmpty(wxPayData))
            checkPayResult();
    }

    /**
     * Looks up the order's trade status by orderId. Only TRADE_SUCCESS routes the user: 1001 pops
     * this fragment and posts OrderPaidEvent, 1002 opens ApplySuccessActivity, 1003 and 1004 open
     * MyOrderActivity with status "3" and finish the activity, and 1005 opens the group-order page
     * and finishes.
     */
    private void checkPayResult() {
        OrderPaymentReq req = new OrderPaymentReq();
        req.setOrderId(orderId);
        getApi()
                .WUnionPaySearchOrderRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<CheckAliPayResp>() {
                    @Override
                    public void accept(CheckAliPayResp checkAliPayResp) throws Exception {
                        // The progress indicator is hidden on every reply, including replies that
                        // are not a success.
                        showProgress(false);
                        // A null status, or any status other than TRADE_SUCCESS, leaves the user
                        // on the payment screen with no message.
                        if (null != checkAliPayResp.getStatus()) {
                            if (TextUtils.equals(checkAliPayResp.getStatus(), "TRADE_SUCCESS")) {
                                if (fromType == 1001) {
                                    getFragmentManager().popBackStack();
                                    if (isTuanOrder) {
                                        // OrderWebFragment answers this event by loading the order
                                        // list with status=3.
                                        EventBus.getDefault().post(new OrderPaidEvent());
                                        IntentUtils.startActivity(context, TuanWebActivity.class, "extra_url", "https://m.edu-portal.example/wap/order/tuanorder?orderid=" + orderId);

                                    } else {
                                        EventBus.getDefault().post(new OrderPaidEvent());
                                    }
                                } else if (fromType == 1002) {
                                    goToApplySuccess();
                                } else if (fromType == 1003) {
                                    IntentUtils.startActivity(context, MyOrderActivity.class, Constants.EXTRA_ORDER_STATUS, "3");
                                    // Unlike 1004 and 1005, the 1003 branch finishes without
                                    // posting OrderPaidEvent.
                                    getActivity().finish();
                                } else if (fromType == 1004) {
                                    IntentUtils.startActivity(context, MyOrderActivity.class, Constants.EXTRA_ORDER_STATUS, "3");
                                    getActivity().finish();
                                    EventBus.getDefault().post(new OrderPaidEvent());

                                } else if (fromType == 1005) {
                                    IntentUtils.startActivity(context, TuanWebActivity.class, "extra_url", "https://m.edu-portal.example/wap/order/tuanorder?orderid=" + orderId);
                                    getActivity().finish();
                                    EventBus.getDefault().post(new OrderPaidEvent());
                                }
                            }
                        }
                    }
                }, new ErrorConsumer());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated, so the listener is only set while the
        // views exist.
        WechatPayManager.getInstance().setPayListener(null);
    }

    /**
     * The two rows act as a radio pair, because selecting one deselects the other; go_pay then
     * decides the channel by reading only alipayCheck's selected state.
     */
    @OnClick({R.id.alipay_layout, R.id.wechat_layout, R.id.go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_layout:
                alipayCheck.setSelected(true);
                wxCheck.setSelected(false);
                break;
            case R.id.wechat_layout:
                alipayCheck.setSelected(false);
                wxCheck.setSelected(true);
                break;
            case R.id.go_pay:
                pay();
                break;
        }
    }


    /**
     * Requests a payment order for orderId with source 0, the order type as a string, payment type
     * AliPay and a notify URL, then passes the returned request to payHandler as JSON text.
     */
    private void payByAlipay() {
        OrderPaymentReq req = new OrderPaymentReq();
        req.setOrderId(orderId);
        req.setOrderSource(0);
        // Concatenating with "" turns the int into its decimal text, e.g. 12 becomes "12".
        req.setOrderType("" + orderType);
        req.setPaymentType("AliPay");
        req.setNotify_url("http://notify.edu-portal.example/AlipayNotify");
        //支付
        getApi()
                .OrderPaymentV2Request(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<OrderPaymentRespV2>() {
                    @Override
                    public void accept(OrderPaymentRespV2 response) throws Exception {
                        Logger.i("开始支付。。。。");

                        // Field b gets this path's fixed code and field a gets the serialized
                        // request, and both are set before sendPayRequest is called.
                        payRequest.b = "02";
                        // Storing aliPayData here is what makes the next onResume call
                        // checkPayResult.
                        aliPayData = JsonUtils.jsonToString(response.getAppPayRequest());
                        payRequest.a = aliPayData;
                        payHandler.sendPayRequest(payRequest);
                        // The listener is attached after the request is sent and only logs; the
                        // outcome is found by the status poll in onResume.
                        payHandler.setListener(new com.chinaums.pppay.unify.e() {
                            @Override
                            public void onResult(String respCode, String erroInfo) {
                                Logger.i("支付完成。。。。");
                            }
                        });
                    }
                }, new ErrorConsumer());
    }

    private void payByWechat() {
        OrderPaymentReq req = new OrderPaymentReq();
        req.setOrderId(orderId);
        req.setOrderSource(0);
        req.setOrderType("" + orderType);
        req.setPaymentType("Wechat");
        req.setNotify_url("http://notify.edu-portal.example/WechatNotify");
        //微信支付
        getApi()
                .OrderPaymentWeixinV2Request(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<OrderPaymentRespWeixinV2>() {
                    @Override
                    public void accept(OrderPaymentRespWeixinV2 response) throws Exception {

                        // This path uses a different fixed code in b than payByAlipay, on the same
                        // shared payRequest object.
                        payRequest.b = "01";
                        //微信
                        String payData = JsonUtils.jsonToString(response.getAppPayRequest());
                        StringBuilder builder = new StringBuilder(payData);
                        // Inserting at index 1 puts the package entry just after the opening
                        // brace, e.g. {"x":1} becomes {"package":"Sign=WXPay","x":1}; this relies
                        // on payData starting with { and having at least one entry, because the
                        // inserted text ends with a comma.
                        builder.insert(1, "\"package\":\"Sign=WXPay\",");
                        payData = builder.toString();
                        Logger.i("payData==" + payData);
                        wxPayData = payData;
                        payRequest.a = wxPayData;
                        payHandler.sendPayRequest(payRequest);
                        // The callback is empty; success reaches this fragment through the status
                        // poll or WxPaySuccessEvent.
                        payHandler.setListener(new com.chinaums.pppay.unify.e() {
                            @Override
                            public void onResult(String s, String s1) {

                            }
                        });
                    }
                }, new ErrorConsumer());
    }

    /**
     * WechatPayManager calls this listener. A success always opens ApplySuccessActivity whatever
     * fromType is, and a failure only shows a toast, so the screen stays open for another try.
     */
    private WechatPayManager.PayResultListener payListener = new WechatPayManager.PayResultListener() {
        @Override
        public void paySuccess(String prepayId) {
            Log.i("rest", "paySuccess:   ali");
            goToApplySuccess();
        }

        @Override
        public void payFail() {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Any state other than a selected Alipay check, including neither row selected, takes the
     * WeChat path.
     */
    private void pay() {
        if (alipayCheck.isSelected()) {
            payByAlipay();
        } else {
            payByWechat();
        }
    }

    /**
     * EventBus delivers this on the main thread. It repeats checkPayResult's fromType routing
     * without asking the server for the status first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPaySuccessEvent event) {
        Log.i("rest", "paySuccess:   wx");
        Logger.i("WXpaySuccess");
        if (fromType == 1001) {
            if (fromType == 1001) {
                getFragmentManager().popBackStack();
                if (isTuanOrder) {
                    EventBus.getDefault().post(new OrderPaidEvent());
                    IntentUtils.startActivity(context, TuanWebActivity.class, "extra_url", "https://m.edu-portal.example/wap/order/tuanorder?orderid=" + orderId);
                } else {
                    EventBus.getDefault().post(new OrderPaidEvent());
                }
            }
        } else if (fromType == 1002) {
            goToApplySuccess();
        } else if (fromType == 1003) {
            IntentUtils.startActivity(context, MyOrderActivity.class, Constants.EXTRA_ORDER_STATUS, "3");
            getActivity().finish();
        } else if (fromType == 1004) {
            IntentUtils.startActivity(context, MyOrderActivity.class, Constants.EXTRA_ORDER_STATUS, "3");
            getActivity().finish();
            EventBus.getDefault().post(new OrderPaidEvent());

        } else if (fromType == 1005) {
            IntentUtils.startActivity(context, TuanWebActivity.class, "extra_url", "https://m.edu-portal.example/wap/order/tuanorder?orderid=" + orderId);
            getActivity().finish();
            EventBus.getDefault().post(new OrderPaidEvent());
        }
    }

    /**
     * Finishing casts context to BaseActivity, so the host must be a BaseActivity or a
     * ClassCastException follows after the new activity has already started.
     */
    private void goToApplySuccess() {
        Intent intent = new Intent(context, ApplySuccessActivity.class);
        startActivity(intent);
        ((BaseActivity) context).finish();
    }


    /**
     * Shows a dialog that cannot be cancelled: 等待支付 posts PayPendingEvent and finishes the host
     * activity, and 继续支付 does nothing more, so the user stays here.
     */
    @Override
    public boolean onBackPressed() {
        new com.velrovio.mybase.util.AlertDialog(context).builder()
                .setTitle("提示")
                .setMsg("您的支付尚未完成,是否继续支付?")
                .setNegativeButton("等待支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new PayPendingEvent());
                        ((BaseActivity) context).finish();
                    }
                })
                .setPositiveButton("继续支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(false)
                .show();

        // The dialog is shown without waiting for a choice, so the return value is always false
        // whatever the user picks.
        return false;
    }


}
