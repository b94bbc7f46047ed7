/*
 * Collects a rated comment (an overall score, three sub-scores, optional labels, text and images)
 * and publishes it through the API service. The picked image list is replaced whenever an
 * ImagesRequestHolder event arrives. Each image is uploaded through PhotoUploadManager once the
 * grid finishes loading it. PhotoInfo and RequestCodeInfo events then record the server path or
 * mark a failure. uploadedImages is shared by these handlers and by submitComment, which refuses
 * to send until every selected image has a server path. On success it posts a type-specific
 * EventBus event and closes the host activity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.event.CommentType3PublishedEvent;
import com.zenterio.kxb.event.CommentType4PublishedEvent;
import com.zenterio.kxb.event.ImagesRequestHolder;
import com.zenterio.kxb.event.PhotoInfo;
import com.zenterio.kxb.event.RequestCodeInfo;
import com.zenterio.kxb.activity.MultiImageActivity;
import com.zenterio.kxb.adapter.ImageAdapter;
import com.zenterio.kxb.base.BaseEventFragment;
import com.zenterio.kxb.bean.CommentBean;
import com.zenterio.kxb.bean.ImageUploadData;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WPublishCommentReqV2;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.manager.PhotoUploadManager;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.util.JsonUtils;
import com.zenterio.kxb.views.RatingBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendCommentFragmentV2 extends BaseEventFragment {


    /**
     * Holds the publish request's subscription so onDestroyView can dispose of it.
     */
    private Disposable requestDisposable;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.imageGrid)
    GridView imageGrid;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Fixed label choices filled in onActivityCreated. selectedLabels tracks the ones currently
     * ticked, in the order they were ticked, and is sent as-is in the request.
     */
    ArrayList<String> labelOptions=new ArrayList<>();
    ArrayList<String> selectedLabels=new ArrayList<>();
    @BindView(R.id.ratingbar_synthesize)
    RatingBar ratingbarSynthesize;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.ratingbar_teachers)
    RatingBar ratingbarTeachers;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.ratingbar_environment)
    RatingBar ratingbarEnvironment;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.ratingbar_service)
    RatingBar ratingbarService;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Each score stays 0 until its rating bar reports a whole value from 1 to 5. submitComment
     * treats 0 as not rated and blocks sending while any of the four is still 0.
     */
    private int synthesizeScore=0;
    private int environmentScore=0;
    private int serviceScore=0;
    private int teacherScore=0;



    private ImageAdapter imageAdapter;

    /**
     * Shared by the permission request and the annotations on the granted and denied handlers, so
     * the result is matched back to those two methods.
     */
    private final int permissionRequestCode = 789;

    /**
     * Paths of the images currently picked. Each ImagesRequestHolder event replaces the whole list
     * rather than merging into it.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Maps an upload path to its server path. A key with a null value means an upload was started
     * but no PhotoInfo has arrived. uploadImage uses key presence alone to avoid starting a second
     * upload.
     */
    private HashMap<String, String> uploadedImages = new HashMap<>();

    private int objectId;
    private int pid;
    private int commentType;
    private String objectName;
    private String commentText;

    /**
     * Attaches args unchanged. onActivityCreated later reads OBJECT_ID, PID and COMMENT_TYPE (each
     * -1 when absent) and OBJECT_NAME from them.
     */
    public static SendCommentFragmentV2 getInstance(Bundle args) {
        SendCommentFragmentV2 fragment = new SendCommentFragmentV2();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Forwards the system callback to PermissionHelper, which dispatches to the method annotated
     * with the matching request code.
     */
    @Override


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestCameraPermission() {
        PermissionHelper.with(this)
                .addRequestCode(permissionRequestCode)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }

    /**
     * Runs only after the camera permission is granted and opens the picker with the current
     * selection. The 3 matches the count handed to ImageAdapter in setupImageGrid.
     */
    @OnMPermissionGranted(permissionRequestCode)
    public void onBasicPermissionSuccess() {
        MultiImageActivity.startMultiImageActivity(getActivity(), selectedImages, 3);
    }

    @OnMPermissionDenied(permissionRequestCode)
    public void onBasicPermissionFailed() {
        Toast.makeText(getActivity(), "必要的权限没有允许", Toast.LENGTH_SHORT).show();
    }

    private View.OnClickListener addImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestCameraPermission();
        }
    };

    /**
     * The tag holds the ImageUploadData of the tapped cell. When removeItem returns false, the
     * path only leaves selectedImages, so submitComment stops requiring an upload result for it,
     * while its uploadedImages entry is kept.
     */
    private View.OnClickListener removeImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageUploadData item = (ImageUploadData) v.getTag();
            if (imageAdapter.removeItem(item.getLocal())) {
                // drop the stored result and upload the image again
                uploadedImages.remove(item.getLocal());
                uploadImage(item.getLocal());
            } else {
                selectedImages.remove(item.getLocal());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_commentv2, container, false);
        // Stores the ButterKnife binding in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases a pending publish request together with the view, so its success callback,
        // which finishes the activity, is not left pending.
        RxUtils.dispose(requestDisposable);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        setTitle("发布评论");

        Bundle bundle = getArguments();

        // Missing arguments default to -1. A commentType of -1 matches neither 3 nor 4, so no
        // published event is posted after a successful send.
        objectId = bundle.getInt("OBJECT_ID", -1);
        pid = bundle.getInt("PID", -1);
        commentType = bundle.getInt("COMMENT_TYPE", -1);
        objectName=bundle.getString("OBJECT_NAME");

        labelOptions.add("环境很好");
        labelOptions.add("体验很棒");
        labelOptions.add("服务周到");
        labelOptions.add("老师亲切");
        labelOptions.add("停车方便");
        labelOptions.add("价格实惠");

        labels.setLabels(labelOptions);
        // Keeps selectedLabels in step with the view: ticking appends the text, and unticking
        // removes the first equal entry.
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                if (isSelect) {
                    selectedLabels.add(labelText);
                } else {
                    selectedLabels.remove(labelText);
                }
            }
        });

        setupImageGrid();

        // The int cast truncates, so a rating of 3.5 counts as 3. A value outside 0 to 5 leaves
        // both caption and score unchanged. All four bars use the same mapping, with 0 clearing
        // the caption.
        ratingbarSynthesize.setOnRatingChangeListener(new RatingBar.RatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                switch ((int) RatingCount) {
                    case 0:
                        tvSynthesize.setText("");
                        synthesizeScore=0;
                        break;
                    case 1:
                        tvSynthesize.setText("很差");
                        synthesizeScore=1;
                        break;
                    case 2:
                        tvSynthesize.setText("失望");
                        synthesizeScore=2;
                        break;
                    case 3:
                        tvSynthesize.setText("一般");
                        synthesizeScore=3;
                        break;
                    case 4:
                        tvSynthesize.setText("满意");
                        synthesizeScore=4;
                        break;
                    case 5:
                        tvSynthesize.setText("超赞");
                        synthesizeScore=5;
                        break;
                }
            }
        });
        // The cases are in a different order than on the other bars, but each value maps to the
        // same caption and score.
        ratingbarService.setOnRatingChangeListener(new RatingBar.RatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                switch ((int) RatingCount) {
                    case 1:
                        tvService.setText("很差");
                        serviceScore=1;
                        break;
                    case 0:
                        tvService.setText("");
                        serviceScore=0;
                        break;
                    case 2:
                        tvService.setText("失望");
                        serviceScore=2;
                        break;
                    case 3:
                        tvService.setText("一般");
                        serviceScore=3;
                        break;
                    case 4:
                        tvService.setText("满意");
                        serviceScore=4;
                        break;
                    case 5:
                        tvService.setText("超赞");
                        serviceScore=5;
                        break;
                }
            }
        });
        ratingbarEnvironment.setOnRatingChangeListener(new RatingBar.RatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                switch ((int) RatingCount) {
                    case 0:
                        tvEnvironment.setText("");
                        environmentScore=0;
                        break;
                    case 1:
                        tvEnvironment.setText("很差");
                        environmentScore=1;
                        break;
                    case 2:
                        tvEnvironment.setText("失望");
                        environmentScore=2;
                        break;
                    case 3:
                        tvEnvironment.setText("一般");
                        environmentScore=3;
                        break;
                    case 4:
                        tvEnvironment.setText("满意");
                        environmentScore=4;
                        break;
                    case 5:
                        tvEnvironment.setText("超赞");
                        environmentScore=5;
                        break;
                }
            }
        });
        ratingbarTeachers.setOnRatingChangeListener(new RatingBar.RatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                switch ((int) RatingCount) {
                    case 0:
                        tvTeachers.setText("");
                        teacherScore=0;
                        break;
                    case 1:
                        tvTeachers.setText("很差");
                        teacherScore=1;
                        break;
                    case 2:
                        tvTeachers.setText("失望");
                        teacherScore=2;
                        break;
                    case 3:
                        tvTeachers.setText("一般");
                        teacherScore=3;
                        break;
                    case 4:
                        tvTeachers.setText("满意");
                        teacherScore=4;
                        break;
                    case 5:
                        tvTeachers.setText("超赞");
                        teacherScore=5;
                        break;
                }
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fabu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Any menu item triggers submitComment before the default handling, whatever its id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        submitComment();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and returns. The order
     * is: overall score, then at least one of labels, text or images, then the three sub-scores,
     * then an upload result for every image. For example, with overall 4, no text or labels and
     * one image still uploading, the first two checks pass, and with the sub-scores set it stops
     * at the image check.
     */
    private void submitComment() {
        if (synthesizeScore==0){
            showToast("未完成综合评价");
            return;
        }

        commentText = etComment.getText().toString().trim();

        if (selectedLabels.size()==0 && TextUtils.isEmpty(commentText) && selectedImages.size() == 0 ) {
            showToast("未完成评论内容");
            return;
        }

        if (environmentScore==0 || serviceScore==0|| teacherScore==0){
            showToast("未完成机构点评");
            return;
        }

        ArrayList<String> local = new ArrayList<>();
        // A null lookup covers both an upload still in flight and a path never uploaded, and
        // either blocks the whole submission. local ends up with server paths in selection order.
        for (int i = 0, size = selectedImages.size(); i <= size - 1; i++) {
            String server = uploadedImages.get(selectedImages.get(i));
            if (server == null) {
                showToast("图片尚未上传完成");
                return;
            }
            local.add(server);
        }


        WPublishCommentReqV2 data = new WPublishCommentReqV2();
        data.setAccId(UserSession.getAccountId());
        data.setCommentType(commentType);
        data.setPid(pid);
        data.setObjectId(objectId);


        // The text and the server image paths travel together as one JSON string in the request's
        // content field.
        CommentBean commentBean=new CommentBean();
        commentBean.setContent(commentText);
        commentBean.setImage(local);

        data.setContent(JsonUtils.toJSONString(commentBean));
        data.setLable(selectedLabels);
        // The overall score goes to setStar, teacher to setShizi, environment to setJiaoxue and
        // service to setFuwu.
        data.setStar(synthesizeScore);
        data.setShizi(teacherScore);
        data.setJiaoxue(environmentScore);
        data.setFuwu(serviceScore);
        data.setObjectName(this.objectName);

        // Runs through RxUtils.io_main. On success it shows a toast, posts the event for comment
        // type 3 or 4, then finishes the host activity. Errors go to ErrorConsumer and leave the
        // screen open.
        requestDisposable = getApiService().WPublishCommentRequest(data)
                .compose(RxUtils.<RESTResult>io_main())
                .subscribe(new Consumer<RESTResult>() {
                    @Override
                    public void accept(RESTResult restResult) throws Exception {
                        showToast("评论成功");
                        if (commentType == 3) {
                            EventBus.getDefault().post(new CommentType3PublishedEvent());
                        }else if (commentType == 4) {
                            EventBus.getDefault().post(new CommentType4PublishedEvent());
                        }
                        getActivity().finish();
                    }
                }, new ErrorConsumer());
    }

    private void uploadImage(String local) {
        if (local.startsWith("file://")) {
            local = local.replace("file://", "");
        }

        if (uploadedImages.containsKey(local)) {
            return;
        }
        PhotoUploadManager.upLoad(local);
        uploadedImages.put(local, null);
    }

    private void setupImageGrid() {

        // Uploads start when the adapter's image loader reports that an image finished loading,
        // using the URI it loaded.
        imageAdapter = new ImageAdapter(getActivity(), 3, addImageListener, removeImageListener, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                uploadImage(imageUri);
            }
        });

        imageGrid.setAdapter(imageAdapter);
    }

    /**
     * Works out which images were added and which were removed relative to the previous list. For
     * example, with a previous list [a, b] and a new list [b, c], the set starts as {a, b}, b is
     * removed from it and c is added to selected, leaving selected [c] and removed {a}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImagesRequestHolder event) {
        // Starts as a copy of the previous selection, and after the loop holds only paths missing
        // from the new one.
        HashSet<String> deselectedImages = new HashSet<>();
        if (selectedImages != null) {
            for (String i : selectedImages) {
                deselectedImages.add(i);
            }
        }
        selectedImages = event.getImages();
        ArrayList<String> selected = new ArrayList<>();
        // With no previous selection, every image in the event counts as new.
        if (deselectedImages.isEmpty()) {
            selected.addAll(selectedImages);
        } else {
            for (String local : selectedImages) {
                String remove = local;
                if (!deselectedImages.remove(remove)) {
                    selected.add(local);
                }
            }
        }
        // The adapter receives the new paths, the removed paths and the shared upload map.
        imageAdapter.setData(selected, deselectedImages, uploadedImages);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoInfo event) {
        // Replaces the null placeholder with the server path, which from now on satisfies
        // submitComment's check for this image.
        uploadedImages.put(event.getLocal(), event.getServer());
        imageAdapter.updateSuccess(event.getLocal(), event.getServer());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestCodeInfo event) {
        // The null placeholder is left in uploadedImages. As a result, uploadImage will not start
        // a new upload for this path until the entry is removed, as removeImageListener's retry
        // branch does.
        imageAdapter.updateError(event.getLocal());
    }
}
