/*
 * Verifies an account by phone number and then by an SMS code before a password or phone change.
 * Tapping the get-code button checks the account. On success it stores the phone, account id and
 * country code in the host UpdatePhoneOrPwdActivity, remembers the verified number and sends the
 * code. A successful send starts a 60-second countdown that writes the shared "smsLogin" cache key
 * and posts VerifyCountdown events, and the onEvent methods show them on the button. Commit
 * validates the code against the verified number and moves the host to the password or phone step
 * according to its update type.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.UpdatePhoneOrPwdActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.VerifyCountdown;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountVerifyPhoneReq;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.request.SmsValidateCodeReq;
import com.zenterio.kxb.http.response.AccIdResp;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.util.CacheStore;
import com.zenterio.kxb.util.JsonUtils;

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

public class VerifyPhoneFragment extends BaseEventFragment {

    @BindView(R.id.login_country_code)
    TextView loginCountryCode;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.login_verify_code)
    EditText loginVerifyCode;
    @BindView(R.id.login_get_verify_code)
    TextView loginGetVerifyCode;
    @BindView(R.id.alert)
    TextView alert;
    /**
     * The pending SMS send request.
     */
    private Disposable sendCodeDisposable;
    private CacheStore cache;
    /**
     * Shared by the account check and the code validation. It holds whichever request started
     * last, and onDestroyView disposes it.
     */
    private Disposable requestDisposable;
    /**
     * Null unless the host is an UpdatePhoneOrPwdActivity. Every request path dereferences it.
     */
    private UpdatePhoneOrPwdActivity activity;
    /**
     * Null until verifyPhone succeeds. submitVerifyCode sends this value, not the current text of
     * the field.
     */
    private String verifiedPhone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify_phone, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(requestDisposable);
        RxUtils.dispose(sendCodeDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity host = getActivity();
        if (host instanceof UpdatePhoneOrPwdActivity) {
            activity = (UpdatePhoneOrPwdActivity) host;
        }
        cache = CacheStore.get(context, "smsLogin");
        setTitle("验证账号");
        // Commit starts unselected. The text watchers below select it.
        commit.setSelected(false);
        //国家区号
        RxView.clicks(loginCountryCode).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });


            // Only the first click in each 2-second window reaches submitVerifyCode.
            RxView.clicks(commit).throttleFirst(2, TimeUnit.SECONDS).
                    subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            submitVerifyCode();
                        }
                    });


        // Commit is marked selected once both the phone and code fields hold text. The selection
        // is only visual, because submitVerifyCode does its own empty check.
        loginPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(loginVerifyCode.getText())) {
                    commit.setSelected(true);
                }
            }
        });

        // Mirrors the phone watcher, so the order in which the two fields are filled does not
        // matter.
        loginVerifyCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(loginPhone.getText())) {
                    commit.setSelected(true);
                }
            }
        });
    }

    /**
     * Trims the phone and rejects an empty value. Otherwise it checks the account with the server
     * before any code is sent.
     */
    private void verifyPhone() {
        final String phone = loginPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        AccountVerifyPhoneReq req = new AccountVerifyPhoneReq();
        req.setPhone(phone);
        requestDisposable = getRestMethod().AccountVerifyPhoneRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<AccIdResp>() {
                    @Override
                    public void accept(AccIdResp s) throws Exception {
                        Log.i("test", "accept11: " + JsonUtils.toJSONString(s));
                        Log.i("test", "accept22: " + s.getAccId());
                        // The host must receive the country code before sendCode runs, because
                        // sendCode reads it from the host and returns early if it is empty.
                        activity.setPhone(phone);
                        verifiedPhone = phone;
                        activity.setAccId(s.getAccId());
                        // The country code is taken from the text shown in loginCountryCode.
                        activity.setCountryCode(loginCountryCode.getText().toString());
                        sendCode(phone);
                    }
                }, new ErrorConsumer());
    }

    /**
     * The phone is passed in, not read from the field, so the number just verified is the one that
     * gets the code.
     */
    private void sendCode(String phone) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(activity.getCountryCode())) {
            showToast("手机号错误，请重新验证手机号");
            return;
        }

        SmsRegisterValidateCodeReq req = new SmsRegisterValidateCodeReq();
        req.setCountryCode(activity.getCountryCode());
        req.setPhone(phone);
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
                        showProgress(false);
                        startCountdown();
                    }
                }, new ErrorConsumer());
    }


    /**
     * 倒计时
     */
    void startCountdown() {
        // Same 60-second countdown as the identity screen, writing the same cache key. That screen
        // reads it when it opens, but keeps its button locked only while its own countdown runs.
        Flowable.interval(1, TimeUnit.SECONDS).take(60).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long i) throws Exception {
                        return (60 - i);
                    }
                }).doOnSubscribe(new Consumer<Subscription>() {
            // Locks the button a second before the first tick arrives. Unlike the identity screen,
            // this does not touch that screen's static countdownRunning flag.
            @Override
            public void accept(Subscription disposable) throws Exception {
                //获取验证码后执行操作
                showToast("发送成功");
                loginGetVerifyCode.setEnabled(false);
                loginGetVerifyCode.setSelected(true);
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long o) throws Exception {
                // Values run from 60 down to 1, one per second, and are written under the key that
                // VerifyIdentityFragment reads.
                cache.put("CodeStatusProgress_verify", o);
                //发送倒计时消息
                EventBus.getDefault().post(new VerifyCountdown.Tick(o));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            // Posted after the 60th value, which re-enables the button through the Finished
            // handler.
            @Override
            public void run() throws Exception {
                //发送倒计时结束消息
                EventBus.getDefault().post(new VerifyCountdown.Finished());
            }
        });

    }


    /**
     * ThreadMode.MAIN lets the handler change the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCountdown.Tick tick) {
        loginGetVerifyCode.setEnabled(false);
        loginGetVerifyCode.setSelected(true);
        loginGetVerifyCode.setText(tick.secondsLeft + "秒后重发");
    }

    /**
     * Unlocks the button once the countdown has posted Finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCountdown.Finished finished) {
        loginGetVerifyCode.setEnabled(true);
        loginGetVerifyCode.setSelected(false);
        loginGetVerifyCode.setText("重发验证码");
    }

    /**
     * An empty or whitespace-only code shows a toast and sends nothing.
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
        // This uses the verified phone, so an edit after sending does not change which number is
        // checked.
        req.setPhone(verifiedPhone);
        req.setValidateCode(code);
        requestDisposable = getRestMethod().SmsValidateCodeRequest(req)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        showProgress(false);
                        // An update type of 0 leads to UpdatePwdFragment, and any other value
                        // leads to UpdatePhoneFragment.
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
                        // The alert appears after ErrorConsumer's own handling and is hidden by
                        // the next successful validation.
                        alert.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Wired by the binding class's debouncing listener. A tap checks the account first, and the
     * code is sent only if that check succeeds.
     */
    @OnClick(R.id.login_get_verify_code)
    public void onViewClicked() {
        verifyPhone();
    }
}
