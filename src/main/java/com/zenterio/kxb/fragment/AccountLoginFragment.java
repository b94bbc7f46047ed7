/*
 * Runs the phone-and-password login screen. It prefills the country code from the latest known
 * country and the phone field from the saved login preference, then sends a login request when the
 * commit button is tapped. A successful login response stores the account id, teacher flag and uid
 * in UserSession and binds the account to the push service. Its account id then drives a second
 * request for the user's profile, which is bound into the session before the screen moves to
 * ChooseRoleActivity for teachers or MainActivity otherwise. The isTeacher field carries the flag
 * from the first stage to the final subscriber.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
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
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.push.CommonCallback;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.ChooseRoleActivity;
import com.zenterio.kxb.activity.MainActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.bean.Country;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountLoginRequest;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.AccountLoginResp;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.LocationManager;
import com.zenterio.kxb.manager.PreferenceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class AccountLoginFragment extends BaseFragment {

    @BindView(R.id.login_country_code)
    TextView loginCountryCode;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_commit)
    TextView loginCommit;
    @BindView(R.id.login_pwd_status)
    ImageView loginPwdStatus;

    /**
     * 选中的国家区号
     */
    private Country selectedCountry;
    /**
     * Copied from the login response in the first stage and read in the final subscriber to choose
     * the next screen.
     */
    private boolean isTeacher;
    /**
     * Holds the subscription of the latest login chain so onDestroyView can dispose it; each new
     * login attempt overwrites it.
     */
    private Disposable loginDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_login, container, false);
        // Binds the annotated view fields to this layout; onActivityCreated reads them, so this
        // must run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending login or profile request from delivering into a view that no
        // longer exists.
        RxUtils.dispose(loginDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The commit button starts unselected and becomes selected only once the password field
        // gets text.
        loginCommit.setSelected(false);
        // throttleFirst passes the first tap in each two-second window, so a quick double tap
        // sends one login request, not two.
        RxView.clicks(loginCommit).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        doLogin();
                    }
                }
        );
        RxView.clicks(loginCountryCode).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {

                    }
                });
        selectedCountry = LocationManager.getLatestCountry(getActivity());
        // The label shows '+' followed by the calling code, for example calling code 86 gives
        // "+86"; doLogin later sends this same label text as the request's country code.
        loginCountryCode.setText("+" + selectedCountry.getCallingcode());
        loginPhone.setText(((String) PreferenceHelper.getData("loginInfo", "phone", "")));
        // Moves the cursor to the end of the prefilled number.
        loginPhone.setSelection(loginPhone.getText().length());
        loginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marks the commit button selected as soon as the password holds any text.
                if (!TextUtils.isEmpty(s)) {
                    loginCommit.setSelected(true);
                }
            }
        });
    }

    /**
     * Validates both fields and then chains the login call into a profile fetch. The phone is
     * trimmed, but the password is sent exactly as typed, so leading or trailing spaces are part
     * of it.
     */
    private void doLogin() {
        final String phone = loginPhone.getText().toString().trim();
        String pwd = loginPwd.getText().toString();
        // Validation stops at the first empty field with a toast and makes no request; a phone of
        // only spaces counts as empty after trimming.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        AccountLoginRequest request = new AccountLoginRequest();
        request.setPassWord(pwd);
        request.setPhonenumber(phone);
        request.setFromType(2);
        // Sends the label text including its '+' prefix.
        request.setTelcountryCode(loginCountryCode.getText().toString());
        loginDisposable = getRestMethod().AccountLoginRequest(request)
                .doOnNext(new Consumer<AccountLoginResp>() {
                    @Override
                    public void accept(AccountLoginResp accountLoginResp) throws Exception {
                        showProgress(false);
                        // Push binding is asynchronous and its outcome is only logged, so the
                        // login chain continues whether it succeeds or fails.
                        KxbApplication.getPushService().bindAccount("" + accountLoginResp.getAccId(), new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                Logger.i("阿里云推送绑定成功," + s);
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                Logger.i("阿里云推送绑定失败," + s + s1);
                            }
                        });
                        Logger.i("设备id," + "=" + KxbApplication.getPushService().getDeviceId());
                        {
                            UserSession.setAccountId(accountLoginResp.getAccId());
                            UserSession.setIsTeacher(accountLoginResp.isTeacher());
                            isTeacher = accountLoginResp.isTeacher();
                            String uidstr = "" + accountLoginResp.getUid();
                            if (!TextUtils.isEmpty(uidstr)) {
                                UserSession.setUid(accountLoginResp.getUid());
                            }
                        }
                    }
                }).flatMap(new Function<AccountLoginResp, Publisher<UserInfo>>() {
                    @Override
                    public Publisher<UserInfo> apply(AccountLoginResp accountLoginResp) throws Exception {
                        MyAccountReq req = new MyAccountReq();
                        req.setAccId(accountLoginResp.getAccId());
                        return getRestMethodWithProgress(false).WMyAccountRequest(req);
                    }
                }).compose(RxUtils.io_main()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        UserSession.bindUserInfo(AccountLoginFragment.this.context, userInfo);
                        // Teachers go to role choice and the host activity stays open; everyone
                        // else goes to the main screen, and the host context, cast to
                        // BaseActivity, is finished.
                        if (isTeacher) {
                            startActivity(new Intent(AccountLoginFragment.this.context, ChooseRoleActivity.class));
                        } else {
                            startActivity(new Intent(AccountLoginFragment.this.context, MainActivity.class));
                            ((BaseActivity) AccountLoginFragment.this.context).finish();
                        }
                    }
                }, new ErrorConsumer());
    }

    @OnTextChanged({R.id.login_phone, R.id.login_pwd})
    public void afterTextChanged(Editable editable) {
        PreferenceHelper.saveData("loginInfo", "phone", loginPhone.getText().toString().trim());
    }

    @OnClick({R.id.login_pwd_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_pwd_status:
                // A selected icon means the password is currently shown. A tap then switches back
                // to masked input, otherwise to visible text, and the selected state flips
                // afterwards.
                if (loginPwdStatus.isSelected()) {
                    loginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    loginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type moves the cursor, so it is placed back at the end of the
                // text.
                loginPwd.setSelection(loginPwd.getText().length());
                loginPwdStatus.setSelected(!loginPwdStatus.isSelected());
                break;
        }
    }
}
