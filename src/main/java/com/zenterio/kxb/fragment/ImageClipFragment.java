/*
 * Lets the user crop an image to the circle shown by a clip overlay, uploads the crop and then
 * either returns the uploaded URL or saves it as the account's head image. onActivityCreated reads
 * the image path and clip type from the arguments and shows the image. A tap on commit runs
 * excuteClip, which saves and uploads the crop. For type 0 it posts the URL on EventBus and closes
 * the activity. For any other type it calls updateHeadImg, then fetchUserInfo, which stores the
 * refreshed user info and closes the activity. Each network step keeps its own Disposable, and
 * onDestroyView disposes all three.
 */
package com.zenterio.kxb.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.Constants;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.event.ImgUrlHolder;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.AccountSetNickNameReq;
import com.zenterio.kxb.http.request.MyAccountReq;
import com.zenterio.kxb.http.request.PhotoUploadReq;
import com.zenterio.kxb.http.response.PhotoUploadResp;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.UserInfo;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.BitmapUtils;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.views.ClipView;
import com.zenterio.kxb.views.ScaleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ImageClipFragment extends BaseFragment {


    @BindView(R.id.iv_scale)
    ScaleImageView siImage;
    @BindView(R.id.cv_clip)
    ClipView clipView;


    /**
     * Local file path of the image to crop, read from the arguments once in onActivityCreated.
     */
    private String imagePath;
    /**
     * Defaults to -1 when the argument is missing; only 0 takes the EventBus path, and any other
     * value, -1 included, updates the head image.
     */
    private int clipType;
    private Disposable headImgSubscription;
    private Disposable clipSubscription;
    private Disposable userInfoSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_clip, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("裁剪头像");
        hideActionBar();
        setContentViewStyle(1);
        imagePath = getArguments().getString("IMAGE_CLIP_EXTRA_PATH");
        clipType = getArguments().getInt("IMAGE_CLIP_TYPE", -1);
        // Hands the overlay's circle rectangle to the scale view before the image is loaded into
        // it.
        siImage.setRectOfCircle(clipView.getRectOfCircle());
        ImageLoader.displayImage("file://" + imagePath, siImage, ImageLoader.getOptions());
    }

    /**
     * 开始裁剪
     */
    public void excuteClip() {
        // The steps run in order: crop, write to the head-image path, free the bitmap, then upload
        // the file from that path.
        Bitmap bitmap = siImage.getClipBitmap();
        //保存到本地
        String filePath = Constants.getHeadLocalPath();
        BitmapUtils.saveBitmap2file(bitmap, filePath, 100);
        // The bitmap is released once it has been written, so nothing after this line may use it.
        BitmapUtils.releaseBitmap(bitmap);
        File imgFile = new File(filePath);

        PhotoUploadReq req = new PhotoUploadReq();
        req.setUserId(UserSession.getAccountId());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJSONString(req));
        // The upload is sent as a multipart part named "file" that carries the saved file's own
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("request", json);

        // The subscription is kept so onDestroyView can dispose it; a failed upload goes to
        // ErrorConsumer and the screen stays open.
        clipSubscription = getRestMethod()
                .PhotoUploadRequest(body)
                .compose(RxUtils.<PhotoUploadResp>io_main())
                .subscribe(new Consumer<PhotoUploadResp>() {
                    @Override
                    public void accept(PhotoUploadResp resp) throws Exception {
                        showToast("图片上传成功");
                        // Example: with clipType 0 the URL goes to whoever subscribes to
                        // ImgUrlHolder and the activity closes; with clipType 1 or -1 the URL
                        // becomes the account's head image first.
                        if (clipType == 0) {
                            EventBus.getDefault().post(new ImgUrlHolder(resp.getPhotoUrl()));
                            getActivity().finish();
                        } else {
                            updateHeadImg(resp.getPhotoUrl());
                        }
                    }
                }, new ErrorConsumer());
    }


    /**
     * 修改头像
     *
     * @param headImgUrl 上传后的头像地址
     */
    private void updateHeadImg(String headImgUrl) {
        // Only the account id and the head image are set on this request before it is sent.
        AccountSetNickNameReq req = new AccountSetNickNameReq();
        req.setAccId(UserSession.getAccountId());
        req.setHeadImg(headImgUrl);

        headImgSubscription = getRestMethod()
                .AccountSetNickNameRequest(req)
                .compose(RxUtils.<RESTResult>io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult resp) throws Exception {
                        // The session is refreshed only after the head image change succeeds; on
                        // an error the chain stops at ErrorConsumer.
                        fetchUserInfo();
                    }
                }, new ErrorConsumer());
    }

    /**
     * 更新用户信息
     */
    private void fetchUserInfo() {
        MyAccountReq req = new MyAccountReq();
        req.setAccId(UserSession.getAccountId());
        userInfoSubscription = getRestMethod()
                .WMyAccountRequest(req)
                .compose(RxUtils.<UserInfo>io_main())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // The session is updated with the new user info before the activity
                        // closes.
                        UserSession.bindUserInfo(context, userInfo);
                        getActivity().finish();
                    }
                }, new ErrorConsumer());
    }

    @OnClick({R.id.cancel, R.id.commit})
    public void onClick(View view) {
        // Cancel closes the host activity with no upload, which requires context to be a
        // BaseActivity.
        switch (view.getId()) {
            case R.id.cancel:
                ((BaseActivity) context).finish();
                break;
            case R.id.commit:
                excuteClip();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the pending callbacks, which call getActivity().finish(), from running
        // after the view is gone.
        RxUtils.dispose(headImgSubscription);
        RxUtils.dispose(clipSubscription);
        RxUtils.dispose(userInfoSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // siImage is null-checked because it may already be cleared by the time onDestroy runs.
        if (siImage != null) {
            siImage.destroy();
        }
    }
}
