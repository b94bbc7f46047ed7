/*
 * Runs the profile step after signup: the user picks a role, types a nickname and can add an
 * avatar, then the app saves them and opens the main screen. A throttled tap on commit calls
 * saveNickName, which sends AccountSetNickNameRequest and on success chains into
 * loadAccountAndEnterMain. That method fetches the account, binds it into UserSession, starts
 * MainActivity and finishes the host activity; the skip link and the back key reach it directly
 * without saving. The avatar arrives through two EventBus events: a picked image path opens the
 * clip screen, and an uploaded URL is stored in imageUrl and shown in loginHead. Both request
 * disposables are released in onDestroyView.
 */
package com.zenterio.kxb.fragment;

import android.content.Intent;
import android.graphics.Paint;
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
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.event.ImagesRequestHolder;
import com.zenterio.kxb.event.ImgUrlHolder;
import com.zenterio.kxb.activity.ImageClipActivity;
import com.zenterio.kxb.activity.MainActivity;
import com.zenterio.kxb.activity.MultiImageActivity;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountSetNickNameReq;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.ImageLoader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetNickNameFragment extends BaseEventFragment {

    @BindView(R.id.student)
    TextView student;
    @BindView(R.id.dad)
    TextView dad;
    @BindView(R.id.mom)
    TextView mom;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.jump)
    TextView jump;
    @BindView(R.id.login_head)
    ImageView loginHead;
    @BindView(R.id.nickname)
    EditText nickname;
    /**
     * Role picked in onClick: 0 for student (the default, matching the preselected student view),
     * 1 for dad, 2 for mom.
     */
    private int accountType = 0;
    /**
     * The uploaded avatar's URL, set from the upload event and sent by saveNickName.
     */
    private String imageUrl;
    /**
     * Each field keeps only the latest subscription of its request type, because every call
     * overwrites it; onDestroyView disposes whatever is held there.
     */
    private Disposable userInfoDisposable;
    private Disposable saveDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_nickname, container, false);
        // Stores the binding in the inherited unbinder field; the @BindView fields are null until
        // this call returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending request from calling back into views or a context that
        // are being torn down.
        RxUtils.dispose(saveDisposable);
        RxUtils.dispose(userInfoDisposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // throttleFirst passes the first tap and drops any others in the next 2 seconds, so taps
        // at 0s, 0.5s and 2.1s send two saves, at 0s and 2.1s.
        RxView.clicks(commit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        saveNickName();
                    }
                });
        // Matches the default accountType 0, so one role always shows as selected.
        student.setSelected(true);
        jump.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        jump.getPaint().setAntiAlias(true);//抗锯齿
        RxView.clicks(loginHead)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Opens the image picker; the chosen path comes back through the
                        // ImagesRequestHolder event handled below.
                        MultiImageActivity.startMultiImageActivity(getActivity(), null, 1);
                    }
                });
        nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only ever sets the highlight and never clears it when the text becomes
                // empty again, so saveNickName checks the text itself.
                if (!TextUtils.isEmpty(s)) {
                    commit.setSelected(true);
                }
            }
        });
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, which lets the handler start activities and
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImagesRequestHolder holder) {
        // The visibility check means only a shown fragment reacts to a picked image. The first
        // path is taken, so an empty list would make get(0) throw.
        if (isVisible()) {
            String imagePath = holder.getImages().get(0);
            ImageClipActivity.startClipActivity(getActivity(), imagePath, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImgUrlHolder holder) {
        // Unlike the handler above, this one has no visibility check; the last URL received is the
        // one saveNickName sends.
        imageUrl = holder.getImgUrl();
        ImageLoader.displayImage(holder.getImgUrl(), loginHead, ImageLoader.getOptions());
    }


    /**
     * Acts like a radio group: each role branch selects its own view and deselects the other two,
     * so exactly one role shows as chosen.
     */
    @OnClick({R.id.student, R.id.dad, R.id.mom, R.id.jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.student:
                accountType = 0;
                student.setSelected(true);
                mom.setSelected(false);
                dad.setSelected(false);
                break;
            case R.id.dad:
                accountType = 1;
                dad.setSelected(true);
                mom.setSelected(false);
                student.setSelected(false);
                break;
            case R.id.mom:
                accountType = 2;
                mom.setSelected(true);
                student.setSelected(false);
                dad.setSelected(false);
                break;
            case R.id.jump:
                // Skipping leaves the nickname unsaved and goes straight to the account load and
                // main screen.
                loadAccountAndEnterMain();
                break;
        }
    }

    private void saveNickName() {
        // Trimming makes a whitespace-only entry count as empty, so it gets the toast and no
        // request is sent.
        String nick = nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast("请输入昵称");
            return;
        }
        AccountSetNickNameReq nickNameReq = new AccountSetNickNameReq();
        nickNameReq.setAccId(UserSession.getLocalAccountId());
        nickNameReq.setNickName(nick);
        nickNameReq.setRelationship(2);
        // Null when no ImgUrlHolder event has arrived, that is, when no avatar was uploaded.
        nickNameReq.setHeadImg(imageUrl);
        saveDisposable = getRestMethod().AccountSetNickNameRequest(nickNameReq)
                .compose(RxUtils.<RESTResult>io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult restResult) throws Exception {
                        showProgress(false);
                        // Success loads the account again so the session holds the updated profile
                        // before the main screen opens. Errors go to ErrorConsumer and the user
                        // stays on this screen.
                        loadAccountAndEnterMain();
                    }
                }, new ErrorConsumer());
    }

    @Override
    public boolean onBackPressed() {
        loadAccountAndEnterMain();
        return false;
    }

    /**
     * Shared exit path for commit, skip and back. The cast requires the host context to be a
     * BaseActivity, otherwise it throws ClassCastException. UserSession is bound before
     * MainActivity is started and the host is finished.
     */
    private void loadAccountAndEnterMain() {
        MyAccountReq accountReq = new MyAccountReq();
        accountReq.setAccId(UserSession.getLocalAccountId());
        userInfoDisposable = getRestMethod().WMyAccountRequest(accountReq)
                .compose(RxUtils.<UserInfo>io_main())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo info) throws Exception {
                        showProgress(false);
                        UserSession.bindUserInfo(context, info);
                        startActivity(new Intent(context, MainActivity.class));
                        ((BaseActivity)context).finish();
                    }
                }, new ErrorConsumer());
    }
}
