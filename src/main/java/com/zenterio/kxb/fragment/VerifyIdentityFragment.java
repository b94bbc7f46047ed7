/*
 * Runs the identity check before a password or phone change, by sending an SMS code to the phone
 * that the host UpdatePhoneOrPwdActivity already holds. When the screen opens, it restores the
 * resend button from the cached countdown value and shows a masked number. It also wires throttled
 * clicks, so the resend button requests a code and the commit button validates the typed code.
 * After a code is sent, a 60-second countdown writes each remaining-seconds value to the shared
 * "smsLogin" cache and posts Tick and Finished events on EventBus. The onEvent subscribers turn
 * those events into the button's text and enabled state.
 */
package com.zenterio.kxb.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.UpdatePhoneOrPwdActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.VerifyCountdown;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.request.SmsValidateCodeReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.util.CacheStore;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

public class VerifyIdentityFragment extends BaseEventFragment {

    @BindView(R.id.phone_info)
    TextView phoneInfo;
    @BindView(R.id.login_verify_code)
    EditText loginVerifyCode;
    @BindView(R.id.login_get_verify_code)
    TextView loginGetVerifyCode;
    @BindView(R.id.alert)
    TextView alert;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.no_use)
    TextView noUse;

    /**
     * Set only when the host is an UpdatePhoneOrPwdActivity. It is dereferenced unconditionally
     * below, so this screen must be hosted by that activity.
     */
    private UpdatePhoneOrPwdActivity activity;

    /**
     * Read from the host once, in onActivityCreated. The same value is used to send the code, to
     * validate it and to build the masked label.
     */
    private String phone;
    /**
     * The pending code-validation request, disposed in onDestroyView.
     */
    private Disposable verifyDisposable;
    /**
     * The "smsLogin" store, also opened by VerifyPhoneFragment. Both screens write the countdown
     * under the same key.
     */
    private CacheStore cache;
    private Disposable sendCodeDisposable;
    // True while a countdown started by startCountdown in this process is still ticking.
    private static boolean countdownRunning;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify_identity, container, false);
        // The unbinder is kept in the inherited field. ButterKnife.bind creates
        // VerifyIdentityFragment_ViewBinding, which fills the @BindView fields from v.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both network requests are disposed so that their callbacks cannot touch views after the
        // bindings are cleared.
        RxUtils.dispose(sendCodeDisposable);
        RxUtils.dispose(verifyDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity host = getActivity();
        if (host instanceof UpdatePhoneOrPwdActivity) {
            activity = (UpdatePhoneOrPwdActivity) host;
        }
        // context is inherited from the base fragment.
        cache = CacheStore.get(context, "smsLogin");
        //设置倒计时
        if (cache.getAsObject("CodeStatusProgress_verify") != null) {
            // The cast holds because startCountdown stores the Long values produced by its map
            // step.
            Long countdown = (Long) cache.getAsObject("CodeStatusProgress_verify");
            // Only values 2 to 59 keep the button locked, and only while a countdown of this process
            // is still running. Otherwise it is re-enabled, because the countdown is not resumed
            // here and nothing would unlock it later.
            if (countdownRunning && countdown > 1 && countdown < 60) {
                loginGetVerifyCode.setEnabled(false);
                loginGetVerifyCode.setSelected(true);
                loginGetVerifyCode.setText(countdown + "秒后重发");
            } else {
                loginGetVerifyCode.setEnabled(true);
                loginGetVerifyCode.setSelected(false);
                loginGetVerifyCode.setText("获取验证码");
            }
        }

        setTitle("验证身份");
        phone = activity.getPhone();
        noUse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        noUse.getPaint().setAntiAlias(true);//抗锯齿
        if (phone != null) {
            // Keeps the first three and last three characters and puts five asterisks between
            // them, whatever the length. For example, "13812345678" becomes "138*****678".
            phoneInfo.setText("验证码发送至你原注册手机" + phone.substring(0, 3) +
                    "*****" + phone.substring(phone.length() - 3, phone.length()));
        }

        //点击事件、2s防抖
        RxView.clicks(noUse).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });

        // throttleFirst passes only the first click in each 2-second window, so a quick double tap
        // submits once.
        RxView.clicks(commit).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitVerifyCode();
                    }
                });

        //获取验证码
        RxView.clicks(loginGetVerifyCode).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendCode();
                    }
                });
    }

    /**
     * Needs both the phone and the host's country code. On success the countdown starts. On
     * failure, doOnError re-enables the button before ErrorConsumer handles the error.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(activity.getCountryCode())) {
            showToast("手机号错误，请重新验证手机号");
            return;
        }
        // Hides the error shown by an earlier failed validation.
        alert.setVisibility(View.GONE);
        SmsRegisterValidateCodeReq req = new SmsRegisterValidateCodeReq();
        req.setCountryCode(activity.getCountryCode());
        req.setPhone(phone);
        // The same template id is sent again by submitVerifyCode when the code is checked.
        req.setTemplateId("SMS_136145003");
        sendCodeDisposable = getRestMethod().SmsRegisterValidateCodeRequest(req)
                .compose(RxUtils.io_main())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loginGetVerifyCode.setEnabled(true);
                        loginGetVerifyCode.setSelected(false);
                        loginGetVerifyCode.setText("重发验证码");
                    }
                }).subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult s) throws Exception {
                        // The countdown starts only after the server accepts the send request, so
                        // a failed send leaves the button usable.
                        startCountdown();
                    }
                }, new ErrorConsumer());
    }


    /**
     * 倒计时
     */
    void startCountdown() {
        // interval emits 0, 1, 2 … one second apart, and take(60) stops after 60 items. The map
        // turns these into 60 down to 1, so the first tick, at 1 s, shows 60 and the last, at 60
        // s, shows 1. observeOn moves the ticks from interval's computation thread to the main
        // thread before the views are touched.
        Flowable.interval(1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long i) throws Exception {
                        return (60 - i);
                    }
                }).doOnSubscribe(new Consumer<Subscription>() {
            // Runs when the subscription starts, a second before the first tick, so the button is
            // locked at once. It also marks the static flag that onActivityCreated checks.
            @Override
            public void accept(Subscription disposable) throws Exception {
                //获取验证码后执行操作
                showToast("发送成功");
                countdownRunning = true;
                loginGetVerifyCode.setEnabled(false);
                loginGetVerifyCode.setSelected(true);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long o) throws Exception {
                // Each remaining value is stored, so that reopening this screen can show how many
                // seconds are left.
                cache.put("CodeStatusProgress_verify", o);
                //发送倒计时消息
                EventBus.getDefault().post(new VerifyCountdown.Tick(o));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            // Called after the 60th value. It clears the flag before posting, so a screen opened
            // afterwards unlocks the button.
            @Override
            public void run() throws Exception {
                //发送倒计时结束消息
                countdownRunning = false;
                EventBus.getDefault().post(new VerifyCountdown.Finished());
            }
        });

    }

    //订阅倒计时消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCountdown.Tick tick) {
        // ThreadMode.MAIN delivers the event on the main thread, so the views can be changed
        // directly.
        loginGetVerifyCode.setEnabled(false);
        loginGetVerifyCode.setSelected(true);
        loginGetVerifyCode.setText(tick.secondsLeft + "秒后重发");
    }

    //订阅倒计时结束消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCountdown.Finished finished) {
        // Restores the button after the countdown, labelled for a resend.
        loginGetVerifyCode.setEnabled(true);
        loginGetVerifyCode.setSelected(false);
        loginGetVerifyCode.setText("重发验证码");
    }

    /**
     * Rejects empty or whitespace-only input. Otherwise it sends the phone, country code, template
     * id and code for validation. On success the host moves on. On error the alert stays visible.
     */
    private void submitVerifyCode() {
        String code = loginVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        SmsValidateCodeReq req = new SmsValidateCodeReq();
        req.setCountryCode(activity.getCountryCode());
        req.setTemplateId("SMS_136145003");
        req.setPhone(phone);
        req.setValidateCode(code);
        verifyDisposable = getRestMethod().SmsValidateCodeRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        // An update type of 0 leads to the password step; any other value, for
                        // example 1, leads to the phone step.
                        if (activity.getUpdateType() == 0) {
                            activity.nextContent(UpdatePwdFragment.class);
                        } else {
                            activity.nextContent(UpdatePhoneFragment.class);
                        }
                        alert.setVisibility(View.GONE);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // Runs after ErrorConsumer's own handling. The alert is hidden again by
                        // the next sendCode or a successful validation.
                        alert.setVisibility(View.VISIBLE);
                    }
                });
    }

}
