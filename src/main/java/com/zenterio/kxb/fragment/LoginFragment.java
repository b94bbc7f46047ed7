/*
 * Hosts the two login forms in a child container and switches between them when the user taps the
 * login-way link. The verification-code form is shown first. Each tap replaces the child fragment
 * and swaps the two link labels. The accountLoginMode flag and the label text must change
 * together, because the change-phone-or-password link reads its own label to choose which screen
 * to open. A third link opens the registration protocol page.
 */
package com.zenterio.kxb.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.LocalWebActivity;
import com.zenterio.kxb.activity.UpdatePhoneOrPwdActivity;
import com.zenterio.kxb.base.BaseFragment;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.login_container)
    FrameLayout loginContainer;
    @BindView(R.id.login_way)
    TextView loginWay;
    @BindView(R.id.login_protocol)
    TextView loginProtocol;
    @BindView(R.id.login_change_phone_or_pwd)
    TextView loginChangePhoneOrPwd;

    /**
     * False while the verification-code form is shown and true while the account form is shown;
     * only onClick changes it.
     */
    private boolean accountLoginMode = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //默认验证码登录
        getChildFragmentManager().beginTransaction()
                .replace(R.id.login_container, new VerifyCodeLoginFragment())
                .commit();
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing, so setAntiAlias is called afterwards to turn it back on.
        loginWay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginWay.getPaint().setAntiAlias(true);
        loginChangePhoneOrPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginChangePhoneOrPwd.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.login_way, R.id.login_protocol, R.id.login_change_phone_or_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_way:
                // Example: the first tap sees false, shows the account form and relabels the links
                // as "验证码登录" and "忘记密码"; a second tap sees true and restores the verification-code
                // form and its labels.
                if (accountLoginMode) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.login_container, new VerifyCodeLoginFragment())
                            .commit();
                    loginWay.setText("账号密码登录");
                    loginChangePhoneOrPwd.setText("更换手机号");
                    accountLoginMode = false;
                } else {
                    accountLoginMode = true;
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.login_container, new AccountLoginFragment())
                            .commit();
                    loginWay.setText("验证码登录");
                    loginChangePhoneOrPwd.setText("忘记密码");
                }
                break;
            case R.id.login_protocol:
                IntentUtils.startActivity(getActivity(), LocalWebActivity.class, new String[]{
                        "url", "file:///android_asset/registrationProtocol.html",
                        "title", "用户注册协议"
                });
                break;
            case R.id.login_change_phone_or_pwd:
                // The mode comes from the label text: "忘记密码" gives 0, and any other text,
                // including the label the layout starts with, gives 1.
                String type = loginChangePhoneOrPwd.getText().toString();
                boolean isChangePhone = !"忘记密码".equals(type);
                UpdatePhoneOrPwdActivity.startActivity(context, isChangePhone ? 1 : 0);
                break;
        }
    }
}
