/*
 * Lets the user write a text comment with up to three attached images and publish it for the
 * object, parent and comment type given in the fragment arguments. Adding images goes through a
 * permission request and then the image picker, and a new selection arrives as an
 * ImagesRequestHolder event. That event is compared with the previous selection to update the
 * grid. Each image starts uploading once the grid has loaded it, and upload success or error
 * events update the uploadedImages map and the adapter. Publishing from the menu waits until every
 * selected image has a server address; on success it posts CommentPublishedEvent and closes the
 * activity.
 */
package com.zenterio.kxb.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenterio.kxb.R;
import com.zenterio.kxb.event.CommentPublishedEvent;
import com.zenterio.kxb.event.PhotoInfo;
import com.zenterio.kxb.event.RequestCodeInfo;
import com.zenterio.kxb.event.ImagesRequestHolder;
import com.zenterio.kxb.activity.MultiImageActivity;
import com.zenterio.kxb.adapter.ImageAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.CommentBean;
import com.zenterio.kxb.bean.ImageUploadData;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WPublishCommentReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.manager.PhotoUploadManager;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendCommentFragment extends BaseEventFragment {


    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.image_grid)
    GridView imageGrid;

    /**
     * Holds the publish call so onDestroyView and onDestroy can dispose it, which keeps the
     * success callback from finishing the activity after the view is gone.
     */
    private Disposable requestDisposable;
    private String commentText;
    /**
     * Read from the arguments in onActivityCreated, each -1 when its key is missing, and copied
     * into the publish request as they are.
     */
    private int objectId, pid, commentType;

    private ImageAdapter imageAdapter;
    /**
     * Ties the permission request to the two annotated callbacks below, since PermissionHelper
     * routes results by this code.
     */
    private final int PERMISSION_REQUEST_CODE = 789;
    /**
     * Local paths of the current selection, in order; this order is also the order of the server
     * addresses sent with the comment.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Maps a local path to its server address; a key mapped to null means its upload has started
     * but no success event has arrived yet.
     */
    private HashMap<String, String> uploadedImages = new HashMap<>();

    public SendCommentFragment() {
    }

    public static SendCommentFragment getInstance(Bundle args) {
        SendCommentFragment fragment = new SendCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionHelper can call the method annotated with the matching
        // request code.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestImagePermissions() {
        PermissionHelper
                .with(this)
                .addRequestCode(PERMISSION_REQUEST_CODE)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }

    /**
     * 申请权限成功的回调
     */
    @OnMPermissionGranted(PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // The limit of 3 matches the maximum the grid adapter is created with in setupImageGrid.
        MultiImageActivity.startMultiImageActivity(getActivity(), selectedImages, 3);
    }

    /**
     * 申请权限失败的回调
     */
    @OnMPermissionDenied(PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(getActivity(), "必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_send_comment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(requestDisposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        setTitle("写评论");

        Bundle bundle = getArguments();
        objectId = bundle.getInt("OBJECT_ID", -1);
        pid = bundle.getInt("PID", -1);
        commentType = bundle.getInt("COMMENT_TYPE", -1);

        setupImageGrid();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fabu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item that reaches the fragment publishes; super is still called for its
        // return value.
        submitComment();
        return super.onOptionsItemSelected(item);
    }

    private void submitComment() {
        commentText = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            showToast("请填写评论");
            return;
        }

        // every selected image must have its server address before publishing
        if (selectedImages.size() > 0) {
            for (String key : selectedImages) {
                if (uploadedImages.containsKey(key) && uploadedImages.get(key) != null) {
                    continue;
                }
                Toast.makeText(getActivity(), "照片上传中，请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ArrayList<String> serverImgList = new ArrayList<>();
        // size holds the last index, so for an empty selection it is -1 and the loop adds nothing,
        // which sends an empty image list.
        for (int i = 0, size = selectedImages.size() - 1; i <= size; i++) {
            serverImgList.add(uploadedImages.get(selectedImages.get(i)));
        }

        WPublishCommentReq req = new WPublishCommentReq();
        req.setAccId(UserSession.getAccountId());
        req.setCommentType(commentType);
        req.setPid(pid);
        req.setObjectId(objectId);

        CommentBean bean = new CommentBean();
        bean.setContent(commentText);
        bean.setImage(serverImgList);
        // The text and the server addresses travel together as one JSON string in the request's
        // content field.
        String comment = JsonUtils.toJSONString(bean);
        req.setContent(comment);
        // Failures go to ErrorConsumer and do not finish the activity, so the user can try again.
        requestDisposable = getApi().WPublishCommentRequest(req)
                .compose(RxUtils.io_main())
                .subscribe((RESTResult result) -> {
                    showToast("评论成功");
                    EventBus.getDefault().post(new CommentPublishedEvent());
                    getActivity().finish();
                }, new ErrorConsumer());
    }

    private void uploadImage(String local) {
        if (local.startsWith("file://")) {
            local = local.replace("file://", "");
        }

        // The key exists both while uploading and after success, so repeated load callbacks for
        // the same image start only one upload.
        if (uploadedImages.containsKey(local)) return;

        PhotoUploadManager.upLoad(local);
        // Null marks the upload as pending until onEvent(PhotoInfo) stores the server address.
        uploadedImages.put(local, null);
    }

    private View.OnClickListener addImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestImagePermissions();
        }
    };

    private View.OnClickListener deleteImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete button's tag carries that grid item's ImageUploadData.
            ImageUploadData data = (ImageUploadData) v.getTag();

            // When removeItem returns true, the path's map entry is cleared and uploadImage is
            // called for it again, which starts a new upload because the key is gone; otherwise
            // the path is only removed from selectedImages.
            if (imageAdapter.removeItem(data.getLocal())) {
                uploadedImages.remove(data.getLocal());
                uploadImage(data.getLocal());
            } else {
                selectedImages.remove(data.getLocal());
            }

        }
    };

    private void setupImageGrid() {
        // The loading listener starts an image's upload only after the grid has finished loading
        // that image for display.
        imageAdapter = new ImageAdapter(getActivity(), 3, addImageClickListener, deleteImageClickListener, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                uploadImage(imageUri);
            }
        });
        imageGrid.setAdapter(imageAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImagesRequestHolder requestHolder) {

        // Starts as a copy of the previous selection; after the loop below it holds only the
        // images that are no longer selected.
        HashSet<String> oldSet = new HashSet<>();

        ArrayList<String> currentUploadedImages = new ArrayList<>();

        if (selectedImages != null) {
            for (String key : selectedImages) {
                oldSet.add(key);
            }
        }

        selectedImages = requestHolder.getImages();

        // images already shown are taken out of oldSet; the rest are new
        if (oldSet.isEmpty()) {
            currentUploadedImages.addAll(selectedImages);
        } else {
            for (String key : selectedImages) {
                if (oldSet.remove(key)) {
                    continue;
                }
                currentUploadedImages.add(key);
            }
        }

        // Passes the added images, the dropped images and the upload map together.
        imageAdapter.setData(currentUploadedImages, oldSet, uploadedImages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoInfo info) {
        // Replacing the null placeholder is what lets submitComment accept this image.
        uploadedImages.put(info.getLocal(), info.getServer());
        imageAdapter.updateSuccess(info.getLocal(), info.getServer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestCodeInfo info) {
        // An upload failure changes only how the grid shows that image.
        imageAdapter.updateError(info.getLocal());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(requestDisposable);
    }

}
