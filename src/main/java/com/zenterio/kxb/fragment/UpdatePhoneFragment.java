/*
 * Binds a new phone number to the account in two steps. First the user requests an SMS
 * verification code, which starts a 60-second resend countdown. Then the number is submitted with
 * the code, after which the account id and user info are refreshed and the host activity closes.
 * The countdown stores the remaining seconds in a CacheStore and posts them as EventBus events, so
 * the button label is driven by the onEvent handlers rather than by the timer directly, and a
 * recreated fragment can restore the locked state. The static countdownRunning flag, shared by
 * every instance in the process, tells a restored screen whether the cached value still belongs to
 * a live timer.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.UpdatePhoneOrPwdActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.event.UpdatePhoneCountdown;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountChangePhoneReq;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.response.AccIdResp;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;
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
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class UpdatePhoneFragment extends BaseEventFragment {
    @BindView(R.id.index)
    ImageView index;
    @BindView(R.id.login_country_code)
    TextView loginCountryCode;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.ic_verification_code)
    ImageView icVerificationCode;
    @BindView(R.id.login_verify_code)
    EditText loginVerifyCode;
    @BindView(R.id.login_get_verify_code)
    TextView loginGetVerifyCode;
    @BindView(R.id.commit)
    TextView commit;
    private Disposable sendCodeDisposable;
    /**
     * This is set only when the host is an UpdatePhoneOrPwdActivity. The code request reads the
     * country code from it and the submit reads the account id, so both need that host.
     */
    private UpdatePhoneOrPwdActivity activity;
    /**
     * Opened under the name smsLogin in onActivityCreated. It holds the remaining countdown
     * seconds under the key CodeStatusProgress_update_phone.
     */
    private CacheStore cacheStore;
    private Disposable submitDisposable;
    // True while a countdown started in this process is still ticking.
    private static boolean countdownRunning;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_update_phone, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(sendCodeDisposable);
        RxUtils.dispose(submitDisposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof UpdatePhoneOrPwdActivity) {
            this.activity = (UpdatePhoneOrPwdActivity) activity;
        }
        cacheStore = CacheStore.get(context, "smsLogin");
        // 恢复上次未结束的倒计时
        if (cacheStore.getAsObject("CodeStatusProgress_update_phone") != null) {
            // The stored value is the remaining seconds (60 down to 1), written on each tick by
            // startCountdown. Only 2 to 59 with a countdown still running in this process keeps
            // the button locked; otherwise it is re-enabled. The
            // restored label stays fixed until Tick events arrive.
            Long times = (Long) cacheStore.getAsObject("CodeStatusProgress_update_phone");
            // For example, a stored 45 with the flag set shows 45 followed by the resend suffix on
            // a disabled button. A stored 60 or 1, or any value read after the process restarts
            // (when the flag is false again), resets the button.
            if (countdownRunning && times > 1 && times < 60) {
                loginGetVerifyCode.setEnabled(false);
                loginGetVerifyCode.setSelected(true);
                loginGetVerifyCode.setText(times + "秒后重发");
            } else {
                loginGetVerifyCode.setEnabled(true);
                loginGetVerifyCode.setSelected(false);
                loginGetVerifyCode.setText("获取验证码");
            }
        }
        setTitle("绑定新手机");
        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // double tap sends one change request. The code button below is throttled the same way.
        RxView.clicks(commit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        submitPhoneChange();
                    }
                });
        RxView.clicks(loginGetVerifyCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        requestVerifyCode();
                    }
                });
        // <editor-fold defaultstate="collapsed" desc="两个检测输入">
        // 两个检测输入
        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Together with the verify-code watcher, this selects the commit button once both
                // boxes are non-empty. The check runs after every edit of either box.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(loginVerifyCode.getText()))
                    commit.setSelected(true);
            }
        });

        loginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(loginPhone.getText()))
                    commit.setSelected(true);
            }
        });
        // </editor-fold>
    }

    private void requestVerifyCode() {
        // Only emptiness is checked. The trimmed number is sent as entered, and the country code
        // comes from the host activity rather than from the loginCountryCode label.
        String nn = loginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(nn)) {
            showToast("请输入手机号");
            return;
        }
        SmsRegisterValidateCodeReq smsRegisterValidateCodeReq = new SmsRegisterValidateCodeReq();
        smsRegisterValidateCodeReq.setCountryCode(activity.getCountryCode());
        smsRegisterValidateCodeReq.setPhone(nn);
        smsRegisterValidateCodeReq.setTemplateId("SMS_136145003");
        sendCodeDisposable = getRestMethod()
                .SmsRegisterValidateCodeRequest(smsRegisterValidateCodeReq)
                .compose(RxUtils.io_main())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On a failed request the button is unlocked and relabelled for a retry.
                        // The error still reaches ErrorConsumer afterwards.
                        loginGetVerifyCode.setEnabled(true);
                        loginGetVerifyCode.setSelected(false);
                        loginGetVerifyCode.setText("重发验证码");
                    }
                })
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(@NonNull RESTResult results) throws Exception {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send never locks the button.
                        showProgress(false);
                        startCountdown();
                    }
                }, new ErrorConsumer());
    }

    void startCountdown() {
        // interval emits 0, 1, … 59 one second apart and take(60) completes after the sixtieth
        // value. The mapping therefore yields 60 at the first second down to 1 at the sixtieth.
        // The label first changes one second after subscribing, while doOnSubscribe locks the
        // button at once.
        Flowable
                .interval(1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        //开始发送的时候，也是需要同时开启倒数
                        showToast("发送成功");
                        // Set at subscription, before any value is cached. Both the error callback
                        // and the completion callback clear it.
                        countdownRunning = true;
                        loginGetVerifyCode.setEnabled(false);
                        loginGetVerifyCode.setSelected(true);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        //保存并广播剩余秒数
                        cacheStore.put("CodeStatusProgress_update_phone", aLong);
                        // The label changes only through this event, so it reaches any registered
                        // subscriber, including a fragment instance created after the countdown
                        // began.
                        EventBus.getDefault().post(new UpdatePhoneCountdown.Tick(aLong));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        countdownRunning = false;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //正常结束发送
                        countdownRunning = false;
                        // Completion clears the flag and posts Finished, which unlocks the button
                        // with the resend label.
                        EventBus.getDefault().post(new UpdatePhoneCountdown.Finished());
                    }
                });

    }

    /**
     * Runs on the main thread for each posted Tick. It keeps the button disabled and selected
     * while showing the seconds left, for example 42 followed by the resend suffix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePhoneCountdown.Tick tick) {
        loginGetVerifyCode.setEnabled(false);
        loginGetVerifyCode.setSelected(true);
        loginGetVerifyCode.setText(tick.secondsLeft + "秒后重发");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePhoneCountdown.Finished event) {
        // Restores the same enabled, unselected state that a failed code request leaves behind.
        loginGetVerifyCode.setEnabled(true);
        loginGetVerifyCode.setSelected(false);
        loginGetVerifyCode.setText("重发验证码");
    }

    /**
     * 更改手机号并且重新获取用户信息
     */
    private void submitPhoneChange() {
        // Both fields are trimmed. The phone is checked first, so with both boxes empty only the
        // phone prompt is shown.
        String pn = loginPhone.getText().toString().trim();
        String vc = loginVerifyCode.getText().toString().trim();

        if (TextUtils.isEmpty(pn)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(vc)) {
            showToast("请输入验证码");
            return;
        }
        AccountChangePhoneReq accountChangePhoneReq = new AccountChangePhoneReq();
        accountChangePhoneReq.setCode(vc);
        accountChangePhoneReq.setPhonenumber(pn);
        // The country code is read from the label's current text and the account id from the host
        // activity. The fromType value 2 is sent unchanged.
        accountChangePhoneReq.setTelcountryCode(loginCountryCode.getText().toString());
        accountChangePhoneReq.setFromType(2);
        accountChangePhoneReq.setAccId(activity.getAccId());
        submitDisposable = getRestMethod()
                .AccountChangePhoneRequest(accountChangePhoneReq)
                .doOnNext(new Consumer<AccIdResp>() {
                    @Override
                    public void accept(@NonNull AccIdResp accIdResp) throws Exception {
                        // The returned account id replaces the session's id before the account
                        // fetch, and the flatMap fetches with that same id. If the change succeeds
                        // but the fetch fails, the new id is already stored in UserSession.
                        UserSession.setAccountId(accIdResp.getAccId());
                    }
                })
                .flatMap(new Function<AccIdResp, Publisher<UserInfo>>() {
                    @Override
                    public Publisher<UserInfo> apply(AccIdResp accIdResp) throws Exception {
                        MyAccountReq myAccountReq = new MyAccountReq();
                        myAccountReq.setAccId(accIdResp.getAccId());
                        return getRestMethodWithProgress(false).WMyAccountRequest(myAccountReq);
                    }
                })
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(@NonNull UserInfo results) throws Exception {
                        // Binding the fetched info and finishing the host happen only on success,
                        // and the host must be a BaseActivity. A failure in either request goes to
                        // ErrorConsumer and leaves the screen open.
                        UserSession.bindUserInfo(context, results);
                        ((BaseActivity) context).finish();
                    }
                }, new ErrorConsumer());

    }
}
