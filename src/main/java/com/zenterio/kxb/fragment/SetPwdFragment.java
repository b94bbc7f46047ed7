/*
 * Runs the set-password step: the user enters a password and a throttled commit tap sends
 * AccountSetPwdRequest. On success the fragment is replaced with SetNickNameFragment. The eye icon
 * switches the field between hidden and visible text. Pressing back skips the rest of the flow: it
 * fetches the account, binds it into UserSession and finishes the host activity without opening
 * the nickname step. The save and back requests share one disposable, which onDestroyView
 * releases.
 */
package com.zenterio.kxb.fragment;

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

import com.jakewharton.rxbinding2.view.RxView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountSetPwdReq;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetPwdFragment extends BaseFragment {
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_commit)
    TextView loginCommit;
    @BindView(R.id.login_pwd_status)
    ImageView loginPwdStatus;
    /**
     * Shared by savePassword and onBackPressed; whichever request ran last overwrites it, and only
     * that one is disposed in onDestroyView.
     */
    private Disposable requestDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(requestDisposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the first tap in any 2-second window reaches savePassword, so one burst of taps
        // sends one request.
        RxView.clicks(loginCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        savePassword();
                    }
                });
        loginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Highlights commit once text exists but never clears the highlight, so
                // savePassword checks for an empty value again.
                if (!TextUtils.isEmpty(s)) {
                    loginCommit.setSelected(true);
                }
            }
        });
    }

    private void savePassword() {
        // Trimmed, so a password of only spaces counts as empty and triggers the toast.
        // Surrounding spaces are never sent.
        String password = loginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        AccountSetPwdReq setPwdReq = new AccountSetPwdReq();
        setPwdReq.setPassWord(password);
        setPwdReq.setAccId(UserSession.getLocalAccountId());

        requestDisposable = getRestMethod().AccountSetPwdRequest(setPwdReq)
                .compose(RxUtils.<RESTResult>io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult result) throws Exception {
                        showProgress(false);
                        // On success the fragment is replaced by the nickname step; an error goes
                        // to ErrorConsumer and the fragment stays in place.
                        toNewFragment(new SetNickNameFragment());
                    }
                }, new ErrorConsumer());
    }


    @OnClick(R.id.login_pwd_status)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_pwd_status:
                // The icon's selected state means the text is currently visible. For example, when
                // it is unselected (hidden), the branch below switches to visible text and the
                // icon then becomes selected.
                if (loginPwdStatus.isSelected()) {
                    loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current text.
                loginPwd.setSelection(loginPwd.getText().length());
                loginPwdStatus.setSelected(!loginPwdStatus.isSelected());
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back loads the account and binds it into UserSession before finishing the host, so the
        // session holds the account even though the password was not saved; the cast requires a
        // BaseActivity host.
        MyAccountReq accountReq = new MyAccountReq();
        accountReq.setAccId(UserSession.getLocalAccountId());
        requestDisposable = getRestMethod().WMyAccountRequest(accountReq)
                .compose(RxUtils.<UserInfo>io_main())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo info) throws Exception {
                        UserSession.bindUserInfo(context, info);
                        ((BaseActivity)context).finish();
                    }
                }, new ErrorConsumer());
        return false;
    }
}
