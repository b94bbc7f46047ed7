/*
 * Runs the settings screen: it binds its views, then on activity creation asks for storage
 * permission, fills the profile rows from UserSession and builds the identity picker. A storage
 * grant fills in the cache size. Row taps all go through onClick, which opens editing activities,
 * shows the picker, clears caches or confirms logout. The avatar flow is a chain: a camera
 * permission grant opens MultiImageActivity, and a later ImagesRequestHolder event sends its first
 * path to ImageClipActivity. Views must be bound in onCreateView before onActivityCreated touches
 * them.
 */
package com.zenterio.kxb.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.CommonCallback;
import com.bumptech.glide.Glide;
import com.velrovio.mybase.util.AlertDialog;
import com.velrovio.mybase.util.IntentUtils;
import com.zenterio.kxb.manager.ImageLoader;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.KxbApplication;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.event.ImagesRequestHolder;
import com.zenterio.kxb.event.UserInfoEvent;
import com.zenterio.kxb.event.LogoutEvent;
import com.zenterio.kxb.activity.ImageClipActivity;
import com.zenterio.kxb.activity.LoginActivity;
import com.zenterio.kxb.activity.MultiImageActivity;
import com.zenterio.kxb.activity.UpdateNickNameActivity;
import com.zenterio.kxb.activity.UpdatePhoneOrPwdActivity;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.manager.CacheManager;
import com.zenterio.kxb.manager.ImageManager;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.views.MySlipSwitch;
import com.zenterio.kxb.widget.pickerview.view.IdentityPickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseEventFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.edit_avatar)
    CircleImageView editAvatar;
    @BindView(R.id.edit_change_avatar)
    FrameLayout editChangeAvatar;
    @BindView(R.id.edit_nickname)
    TextView editNickname;
    @BindView(R.id.edit_change_nickname)
    FrameLayout editChangeNickname;
    @BindView(R.id.edit_identity)
    TextView editIdentity;
    @BindView(R.id.edit_change_identity)
    FrameLayout editChangeIdentity;
    @BindView(R.id.edit_phone)
    TextView editPhone;
    @BindView(R.id.edit_change_phone)
    FrameLayout editChangePhone;
    @BindView(R.id.edit_pwd)
    TextView editPwd;
    @BindView(R.id.edit_change_pwd)
    FrameLayout editChangePwd;
    @BindView(R.id.setting_push_mode)
    MySlipSwitch settingPushMode;
    @BindView(R.id.edit_cache)
    TextView editCache;
    @BindView(R.id.edit_change_cache)
    FrameLayout editChangeCache;
    @BindView(R.id.setting_loginout)
    TextView settingLoginout;
    /**
     * Holds the binding returned by ButterKnife.bind; calling unbind on it clears every view field
     * above and detaches the seven click listeners.
     */
    Unbinder unbinder;

    private final int   basicPermissionCode      = 789;
    private final int   cameraPermissionCode      = 790;
    /**
     * Created in initIdentityPicker during onActivityCreated; the identity row's click shows it,
     * so it must exist before that row can be tapped.
     */
    private IdentityPickerView identityPicker ;

    public SettingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_setting, container, false);
        //绑定初始化ButterKnif
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("设置");
        settingPushMode.setImageResource(R.drawable.switch_open, R.drawable.switch_close, R.drawable.switch_btn);
        // The switch always starts in the off position on each creation.
        settingPushMode.updateSwitchState(false);
        settingPushMode.setOnSwitchListener(new MySlipSwitch.OnSwitchListener() {
            @Override
            public void onSwitched(boolean isSwitchOn) {

            }
        });
        // The cache label is filled only after this grant, through onBasicPermissionSuccess; if
        // the user denies, a toast appears and editCache keeps its layout text.
        requestStoragePermission();

        refreshUserInfo();

        initIdentityPicker();
    }

    /**
     * The picker offers three fixed identity labels. A selection only writes the chosen label into
     * editIdentity; refreshUserInfo never sets this row for a logged-in user and clears it for a
     * logged-out one.
     */
    private void initIdentityPicker() {
        identityPicker = new IdentityPickerView(context);
        identityPicker.setCancelable(true);

        ArrayList<String> list = new ArrayList<String>();
        list.add("孩子爸爸") ; list.add("孩子本人") ; list.add("孩子妈妈") ;
        identityPicker.setDate(list);
        identityPicker.setOnDateSelectListener(new IdentityPickerView.OnDateSelectListener() {
            @Override
            public void onTimeSelect(String identity) {
                editIdentity.setText(identity);
            }
        });
    }

    /**
     * Called at creation and on every UserInfoEvent.Updated, so profile edits made in other
     * screens show up here while this fragment is alive.
     */
    private void refreshUserInfo() {
        if (UserSession.isLogin()) {
            Logger.i("已登录");
            editNickname.setText(UserSession.getUserInfo(context).getNickName());
            // The phone is masked to its first three and last three characters around five stars,
            // for example 12345678901 becomes 123*****901; a phone shorter than three characters
            // makes substring throw StringIndexOutOfBoundsException.
            String phone = UserSession.getUserInfo(context).getPhone();
            // 隐藏手机号中间部分
            editPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
            ImageManager.displayImage(UserSession.getUserInfo(context).getHeadImg(),
                    editAvatar, ImageManager.getHeadOptions());

        } else {
            // Logged out: every profile row is emptied and the avatar falls back to the circular
            // placeholder, so no previous user's data stays on screen.
            Logger.i("未登录");
            editIdentity.setText("");
            editNickname.setText("");
            editPhone.setText("");
            editAvatar.setImageResource(R.mipmap.headplacehodler_circle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to PermissionHelper, which calls the granted or denied method whose
        // annotation carries this request code.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestStoragePermission(){
        PermissionHelper.with(this).addRequestCode(basicPermissionCode)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Storage and camera are requested together under one code, so the 790 handlers react to the
     * outcome of all three permissions as a single request.
     */
    private void requestCameraPermission(){
        PermissionHelper.with(this).addRequestCode(cameraPermissionCode)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    @OnMPermissionGranted(cameraPermissionCode)
    public void onBasicCarmarPermissionSuccess(){
        // Opens the image picker; onEvent(ImagesRequestHolder) further down takes the first path
        // of the returned selection and passes it to the clipper.
        MultiImageActivity.startMultiImageActivity(getActivity(), null, 1);
    }

    @OnMPermissionDenied(cameraPermissionCode)
    public void onBasicCarmarPermissionFailed(){
        Toast.makeText(getActivity(),"必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }


    @OnMPermissionGranted(basicPermissionCode)
    public void onBasicPermissionSuccess(){
        updateCacheSize();
    }

    @OnMPermissionDenied(basicPermissionCode)
    public void onBasicPermissionFailed(){
        Toast.makeText(getActivity(),"必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }


    /**
     * The three logs measure the Glide, ImageLoader and app cache directories separately; the
     * label itself shows CacheManager.sumcache, so the logs are only for diagnosis.
     */
    private void updateCacheSize() {
        Logger.i("glide 缓存大小" + CacheManager.formatFileSize(CacheManager.getDirSize(Glide.getPhotoCacheDir(getActivity()))));
        Logger.i("imgloader 缓存大小" + CacheManager.formatFileSize(CacheManager.getDirSize(ImageLoader.getInstance().getDiskCache().getDirectory())));
        Logger.i("cacheDir 缓存大小" + CacheManager.formatFileSize(CacheManager.getDirSize(getActivity().getCacheDir())));

        String sumcache = CacheManager.sumcache(getActivity());
        editCache.setText(sumcache);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent.Updated event) {
        refreshUserInfo();
    }


    /**
     * The isVisible check means only a shown settings screen starts the clipper, so an image event
     * posted while this fragment is hidden is ignored. get(0) needs a non-empty list; an empty one
     * throws IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImagesRequestHolder holder) {
        if (isVisible()) {
            String path = holder.getImages().get(0);
            ImageClipActivity.startClipActivity(getActivity(), path, 1);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A single handler covers all seven clickable rows; the binding wraps it in a debouncing
     * listener, so a burst of taps triggers one call.
     */
    @OnClick({R.id.edit_change_avatar, R.id.edit_change_nickname, R.id.edit_change_identity, R.id.edit_change_phone,
            R.id.edit_change_pwd, R.id.edit_change_cache, R.id.setting_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_change_avatar:
                requestCameraPermission();
            break;
            case R.id.edit_change_nickname:
                startActivity(new Intent(context, UpdateNickNameActivity.class));
            break;
            case R.id.edit_change_identity:
                identityPicker.show();
            break;
            case R.id.edit_change_phone:
                // The same activity serves both rows: mode 1 is passed for the phone row and mode
                // 0 for the password row.
                UpdatePhoneOrPwdActivity.startActivity(context, 1);
            break;
            case R.id.edit_change_pwd:
                UpdatePhoneOrPwdActivity.startActivity(context, 0);
            break;
            case R.id.edit_change_cache:
                // Clears the app cache dir and the ImageLoader disk cache, passing the current
                // time, then deletes two WebView databases. The label is set to a fixed "0.00B"
                // rather than re-measured, and the logs afterwards show the real remaining sizes.
                CacheManager.clearCacheFolder(getActivity().getCacheDir(), System.currentTimeMillis());
                CacheManager.clearCacheFolder(ImageLoader.getInstance().getDiskCache().getDirectory(), System.currentTimeMillis());
                context.deleteDatabase("webview.db");
                context.deleteDatabase("webviewCache.db");
                editCache.setText("0.00B");

                showToast("缓存清除成功");

                Logger.i("glide 缓存大小" + CacheManager.formatFileSize(CacheManager.getDirSize(Glide.getPhotoCacheDir(getActivity()))));
                Logger.i("imgloader 缓存大小" + CacheManager.formatFileSize(CacheManager.getDirSize(ImageLoader.getInstance().getDiskCache().getDirectory())));
                Logger.i("cacheDir 缓存大小" + CacheManager.formatFileSize(CacheManager.getDirSize(getActivity().getCacheDir())));
            break;
            case R.id.setting_loginout:
                // The dialog cannot be cancelled by back or outside taps, so the user must answer;
                // the "no" listener is empty and leaves the session untouched.
                new AlertDialog(context).builder()
                        .setTitle("提示")
                        .setMsg("亲，是否确定退出账户？")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Order matters: the session is cleared and the button hidden
                                // first, then push unbinding runs asynchronously with callbacks
                                // that only log, so navigation to LoginActivity and the
                                // LogoutEvent post do not wait for its result.
                                UserSession.logout(context);
                                settingLoginout.setVisibility(View.GONE);

                                // 阿里云推送解绑
                                KxbApplication.getPushService().unbindAccount(new CommonCallback() {
                                    @Override
                                    public void onSuccess(String s) {
                                        Logger.i("阿里云推送解绑成功,"+s);
                                    }
                                    @Override
                                    public void onFailed(String s, String s1) {
                                        Logger.i("阿里云推送解绑失败,"+s+s1);
                                    }
                                });

                                IntentUtils.startActivityAndFinish(getActivity(), LoginActivity.class);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                        })
                        .setCancelable(false)
                        .show();
            break;
        }
    }
}
