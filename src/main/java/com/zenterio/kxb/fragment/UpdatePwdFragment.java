/*
 * Lets the user type a new password twice and submits it for the account held by the host
 * activity. After the view is inflated and bound, onActivityCreated wires a throttled commit click
 * to submitNewPassword, plus text watchers that mark the commit button selected when both fields
 * have equal length. submitNewPassword validates the input, sends the request and finishes the
 * host on success. onViewClicked switches each field between masked and visible input, and the
 * pending request is disposed when the view is destroyed.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.zenterio.kxb.activity.UpdatePhoneOrPwdActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountSetPwdReq;
import com.zenterio.kxb.http.response.RESTResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpdatePwdFragment extends BaseFragment {


    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_affirm)
    EditText pwdAffirm;
    /**
     * Host activity, set in onActivityCreated only when the host is an UpdatePhoneOrPwdActivity.
     * submitNewPassword reads the account id from it and finishes it, so it must be set before a
     * commit.
     */
    private UpdatePhoneOrPwdActivity phoneOrPwdActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_pwd, container, false);
        // Fills the @BindView fields from this view. They are null until this runs, so every
        // listener set up in onActivityCreated depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an in-flight password request so its success callback cannot toast or finish the
        // host after the views are gone.
        RxUtils.dispose(requestDisposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof UpdatePhoneOrPwdActivity) {
            phoneOrPwdActivity = (UpdatePhoneOrPwdActivity) activity;
        }
        setTitle("重置密码");

        // throttleFirst passes the first click and drops any others in the next 2 seconds. For
        // example, taps at 0 s and 1.5 s submit once, and a further tap at 2.5 s submits again.
        RxView.clicks(commit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitNewPassword();
                    }
                });
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only lengths are compared here. 'abc' and 'xyz' mark the button selected even
                // though submitNewPassword rejects them as different.
                if (s.length() == pwdAffirm.getText().length()) {
                    commit.setSelected(true);
                }
            }
        });
        pwdAffirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the watcher on pwd, so the length check runs whichever field is edited
                // last.
                if (s.length() == pwd.getText().length()) {
                    commit.setSelected(true);
                }
            }
        });
    }

    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.login_pwd_status2)
    ImageView loginPwdStatus2;
    @BindView(R.id.login_pwd_status1)
    ImageView loginPwdStatus1;

    /**
     * Handle of the latest password request, disposed in onDestroyView.
     */
    private Disposable requestDisposable;

    private void submitNewPassword() {
        // Both inputs are trimmed, so '  abc ' and 'abc' count as equal, and the trimmed value is
        // what gets sent.
        String pwdAgain = pwdAffirm.getText().toString().trim();
        String pwdStr = pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdStr)) {
            showToast("请输入密码");
            return;
        }
        // Reached only with a non-empty pwdStr, so an empty confirm field fails here as a
        // mismatch.
        if (!pwdStr.equals(pwdAgain)) {
            showToast("2次密码输入不一致");
            return;
        }

        AccountSetPwdReq accountSetPwdReq = new AccountSetPwdReq();
        accountSetPwdReq.setPassWord(pwdStr);
        accountSetPwdReq.setAccId(phoneOrPwdActivity.getAccId());
        // On success a toast is shown and the host activity is finished. On failure ErrorConsumer
        // receives the error and the screen stays open for another try.
        requestDisposable = getRestMethod().AccountSetPwdRequest(accountSetPwdReq)
                .compose(RxUtils.io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult restResult) throws Exception {
                        showToast("密码修改成功");
                        phoneOrPwdActivity.finish();
                    }
                }, new ErrorConsumer());
    }

    @OnClick({R.id.login_pwd_status1, R.id.login_pwd_status2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_pwd_status1:
                // The icon's selected state tracks whether pwd is shown in plain text. Selected
                // means visible, so a click masks the field again and the flag is flipped below.
                if (loginPwdStatus1.isSelected()) {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                pwd.setSelection(pwd.getText().length());
                loginPwdStatus1.setSelected(!loginPwdStatus1.isSelected());
                break;
            case R.id.login_pwd_status2:
                // Same toggle for the confirm field and its own icon, independent of the first
                // field.
                if (loginPwdStatus2.isSelected()) {
                    pwdAffirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwdAffirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                pwdAffirm.setSelection(pwdAffirm.getText().length());
                loginPwdStatus2.setSelected(!loginPwdStatus2.isSelected());
                break;
        }
    }
}
