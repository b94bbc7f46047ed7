/*
 * Lets the user edit their nickname. The text box controls whether a clear icon is shown. The
 * commit button sends the trimmed name to the server, reloads the account record, stores it in
 * UserSession and then closes the host activity. The view fields are filled by the binder returned
 * from ButterKnife.bind. The single network chain is kept in requestDisposable so that
 * onDestroyView can dispose of it.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountSetNickNameReq;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class UpdateNickNameFragment extends BaseFragment {
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * Holds the set-nickname-then-reload chain started by the latest commit; onDestroyView
     * disposes of it.
     */
    private Disposable requestDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_update_nickname, container, false);
        // The binder is kept in unbinder, a field declared outside this class, and the bound
        // fields are usable only after this call.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("修改昵称");
        // Puts the cursor at the start of whatever text the box holds when the screen opens.
        nickname.setSelection(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(requestDisposable);
    }

    @OnTextChanged(R.id.nickname)
    public void afterTextChanged(Editable s) {
        // Reads the box itself rather than s. An empty box, including the one left by the delete
        // button, hides the clear icon, and any character shows it again.
        delete.setVisibility(TextUtils.isEmpty(nickname.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.delete, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Clearing the text fires the text-change callback, which then hides the delete
                // icon.
                nickname.setText("");
                break;
            case R.id.commit:
                updateNickName();
                break;
        }
    }

    private void updateNickName() {
        // Surrounding spaces are dropped, so a name made only of spaces counts as empty and never
        // reaches the server.
        String nn = nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nn)) {
            showToast("请输入昵称");
            return;
        }
        AccountSetNickNameReq req = new AccountSetNickNameReq();
        req.setAccId(UserSession.getAccountId());
        req.setNickName(nn);
        requestDisposable = getRestMethod().AccountSetNickNameRequest(req)
                .flatMap(new Function<RESTResult, Publisher<UserInfo>>() {
                    @Override
                    public Publisher<UserInfo> apply(RESTResult results) throws Exception {
                        MyAccountReq myAccountReq = new MyAccountReq();
                        myAccountReq.setAccId(UserSession.getAccountId());
                        return getRestMethodWithProgress(false).WMyAccountRequest(myAccountReq);
                    }
                })
                .compose(RxUtils.io_main()).subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        showToast("修改成功");
                        if (userInfo == null) {
                            Logger.i("userInfo==null");
                        } else {
                            Logger.i("NickName=" + userInfo.getNickName());
                        }
                        // The session is updated even when userInfo is null. The host is cast to
                        // BaseActivity, so this fragment must live in one. An error at either
                        // request goes to ErrorConsumer and skips this block, so the screen stays
                        // open.
                        UserSession.bindUserInfo(context, userInfo);
                        ((BaseActivity) context).finish();
                    }
                }, new ErrorConsumer());

    }
}
