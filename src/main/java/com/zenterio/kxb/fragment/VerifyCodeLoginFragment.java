/*
 * Signs a user in with a phone number and an SMS code, then routes them by account state and role.
 * onActivityCreated resets the button states, shows the latest country's calling code and restores
 * the last phone number. It also wires throttled clicks: the code button calls requestVerifyCode,
 * whose success starts a 60-tick countdown posted as EventBus events for the onEvent handlers to
 * draw. The commit button calls login, which stores session data, binds the account for push, then
 * opens SetPwdFragment or fetches account info in navigateAfterLogin. Each text change saves the
 * phone number.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.CommonCallback;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.ChooseRoleActivity;
import com.zenterio.kxb.activity.MainActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.Country;
import com.zenterio.kxb.event.CodeLoginCountdown;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountLoginRequest;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.request.SmsRegisterValidateCodeReq;
import com.zenterio.kxb.http.response.AccountLoginResp;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.manager.PreferenceHelper;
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

public class VerifyCodeLoginFragment extends BaseEventFragment {

    private Unbinder unbinder;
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
    @BindView(R.id.login_commit)
    TextView loginCommit;
    /**
     * Login request handle. accountRequest is shared by the code request and the account-info
     * fetch, so whichever ran last is the one onDestroyView disposes.
     */
    private Disposable loginRequest;
    private CacheStore smsLoginStore;
    private Disposable accountRequest;
    /**
     * Latest country from LocationManager. Its calling code is shown with a leading plus, and that
     * displayed text is what both requests send.
     */
    private Country country;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_code_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both pending requests are dropped with the view so their callbacks do not act on unbound
        // views.
        RxUtils.dispose(loginRequest);
        RxUtils.dispose(accountRequest);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smsLoginStore = CacheStore.get(context, "smsLogin");
        // Starts from the idle look: commit unselected, and the code button enabled and unselected
        // with its initial text.
        loginCommit.setSelected(false);
        loginGetVerifyCode.setEnabled(true);
        loginGetVerifyCode.setSelected(false);
        loginGetVerifyCode.setText("获取验证码");

        country = LocationManager.getLatestCountry(getActivity());
        // For example, a calling code of 44 shows '+44'. login and requestVerifyCode read this
        // text back with the plus sign included.
        loginCountryCode.setText("+" + country.getCallingcode());

        // Each button drops repeat taps for 2 seconds after the first, so a double tap cannot send
        // two login or two code requests.
        RxView.clicks(loginCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        login();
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

        RxView.clicks(loginCountryCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                    }
                });

        // Restores the number saved by afterTextChanged on an earlier visit, defaulting to '' when
        // none was saved, and places the cursor at its end.
        String phone = (String) PreferenceHelper.getData("loginInfo", "phone", "");
        loginPhone.setText(phone);
        loginPhone.setSelection(loginPhone.getText().length());

        // Marks commit selected once the code field holds any text. login still validates both
        // fields itself before sending.
        loginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    loginCommit.setSelected(true);
                }
            }
        });
    }

    private void login() {
        // The phone number is checked before the code, so with both fields empty only the phone
        // toast appears.
        String phone = loginPhone.getText().toString().trim();
        String verifyCode = loginVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        AccountLoginRequest accountLoginRequest = new AccountLoginRequest();
        accountLoginRequest.setCode(verifyCode);
        accountLoginRequest.setPhonenumber(phone);
        accountLoginRequest.setFromType(2);
        // The country code goes in as displayed, including the '+' added in onActivityCreated.
        accountLoginRequest.setTelcountryCode(loginCountryCode.getText().toString());

        loginRequest = getRestMethod().AccountLoginRequest(accountLoginRequest)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<AccountLoginResp>() {
                    @Override
                    public void accept(AccountLoginResp accountLoginResp) throws Exception {
                        showProgress(false);
                        if (!TextUtils.isEmpty(accountLoginResp.getUid() + "")) {
                            UserSession.setUid(accountLoginResp.getUid());
                        }
                        UserSession.setIsTeacher(accountLoginResp.isTeacher());
                        // The account id is turned into a string for the push binding. Both
                        // outcomes are only logged, so a failed binding does not stop the login
                        // flow.
                        KxbApplication.getPushService().bindAccount(accountLoginResp.getAccId() + "", new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                Logger.i("阿里云推送绑定成功," + s);
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                Logger.i("阿里云推送绑定失败," + s + s1);

                            }
                        });
                        UserSession.setAccountId(accountLoginResp.getAccId());
                        // Accounts without a password go to SetPwdFragment first. All others fetch
                        // account info and are routed by the teacher flag from this response.
                        if (!accountLoginResp.isIsSetPwd()) {
                            toNewFragment(new SetPwdFragment());
                        } else {
                            //已设置密码→获取账户信息
                            navigateAfterLogin(accountLoginResp.isTeacher());
                        }
                    }
                }, new ErrorConsumer());

    }

    /**
     * 登录成功之后，获取账户信息并按角色跳转
     */
    private void navigateAfterLogin(final boolean isTeacher) {
        // Uses UserSession.getLocalAccountId(). login calls UserSession.setAccountId just before
        // it reaches here.
        MyAccountReq myAccountReq = new MyAccountReq();
        myAccountReq.setAccId(UserSession.getLocalAccountId());
        accountRequest = getRestMethod().WMyAccountRequest(myAccountReq)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        showProgress(false);
                        UserSession.bindUserInfo(context, userInfo);
                        // Teachers go to ChooseRoleActivity and this screen stays in the back
                        // stack. Everyone else goes to MainActivity, and the host, cast to
                        // BaseActivity, is finished.
                        if (isTeacher) {
                            startActivity(new Intent(context, ChooseRoleActivity.class));
                        } else {
                            startActivity(new Intent(context, MainActivity.class));
                            ((BaseActivity) context).finish();
                        }
                    }
                }, new ErrorConsumer());


    }

    private void requestVerifyCode() {
        // A phone number is required before anything is sent. The country code comes from the
        // displayed text, and the template id is fixed.
        if (TextUtils.isEmpty(loginPhone.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        SmsRegisterValidateCodeReq smsRegisterValidateCodeReq = new SmsRegisterValidateCodeReq();
        smsRegisterValidateCodeReq.setCountryCode(loginCountryCode.getText().toString());
        smsRegisterValidateCodeReq.setPhone(loginPhone.getText().toString().trim());
        smsRegisterValidateCodeReq.setTemplateId("SMS_136145003");
        accountRequest = getRestMethod().SmsRegisterValidateCodeRequest(smsRegisterValidateCodeReq)
                .compose(RxUtils.io_main())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loginGetVerifyCode.setEnabled(true);
                        loginGetVerifyCode.setSelected(false);
                        loginGetVerifyCode.setText("重发验证码");
                    }
                })
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult restResult) throws Exception {
                        showProgress(false);
                        // The countdown starts only after the server accepts the code request.
                        startCountdown();
                    }
                }, new ErrorConsumer());
    }

    /**
     * interval emits 0, 1, …, 59 once a second, and take(60) stops after 60 values. Mapping to 60
     * - n shows 60 on the first tick (after 1 s) down to 1 on the last; completion then posts
     * Finished.
     */
    void startCountdown() {
        Flowable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {

                        showToast("发送成功");
                        loginGetVerifyCode.setEnabled(false);
                        loginGetVerifyCode.setSelected(true);

                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // Ticks go to subscribers of the default EventBus instead of touching the
                        // view directly. onEvent(Tick) then redraws the button on the main thread.
                        EventBus.getDefault().post(new CodeLoginCountdown.Tick(aLong));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion after the 60th value posts Finished, which re-enables the
                        // button with the resend text.
                        EventBus.getDefault().post(new CodeLoginCountdown.Finished());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeLoginCountdown.Tick tick) {
        // Re-applies disabled and selected on every tick, so the button stays locked for the whole
        // countdown.
        loginGetVerifyCode.setEnabled(false);
        loginGetVerifyCode.setSelected(true);
        loginGetVerifyCode.setText(tick.secondsLeft + "秒后重发");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeLoginCountdown.Finished finished) {
        loginGetVerifyCode.setEnabled(true);
        loginGetVerifyCode.setSelected(false);
        loginGetVerifyCode.setText("重发验证码");
    }

    /**
     * Bound to text changes of both the phone and code fields, yet it always saves the trimmed
     * phone number. This keeps the latest number for the restore in onActivityCreated.
     */
    @OnTextChanged({R.id.login_verify_code, R.id.login_phone})
    public void afterTextChanged(Editable editable) {
        PreferenceHelper.saveData("loginInfo", "phone", loginPhone.getText().toString().trim());
    }
}
