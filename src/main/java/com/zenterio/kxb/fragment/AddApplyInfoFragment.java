/*
 * Edits one sign-up contact. When a contact item arrives in the arguments, its name, phone and ID
 * number prefill the form. The save menu item validates the form, derives the sex code from the ID
 * number, adds the face photo URL if one was uploaded, and posts an add-contacts request. On
 * success it finishes the activity and broadcasts the request on EventBus. Tapping the
 * face-recognition row launches FaceDetectExpActivity; an OK result saves the captured head image
 * and uploads it, and the returned URL waits in photoUrl for the next save.
 */
package com.zenterio.kxb.fragment;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.Constants;
import com.zenterio.kxb.event.ContactInfoHolder;
import com.zenterio.kxb.activity.FaceDetectExpActivity;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.bean.Address;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.http.ErrorConsumer;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.PhotoUploadReq;
import com.zenterio.kxb.http.request.WAddContactsReq;
import com.zenterio.kxb.http.response.PhotoUploadResp;
import com.zenterio.kxb.http.response.WAddContactsResp;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.util.BitmapLoader;
import com.zenterio.kxb.util.BitmapUtils;
import com.zenterio.kxb.util.CarInfoUtils;
import com.zenterio.kxb.util.JsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddApplyInfoFragment extends BaseFragment {
    @BindView(R.id.tv_faceRecognitionState)
    ImageView tvFaceRecognitionState;
    @BindView(R.id.tv_resetFaceRecognition)
    TextView tvResetFaceRecognition;
    @BindView(R.id.rl_faceRecognition)
    RelativeLayout rlFaceRecognition;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sex_nan)
    RadioButton sexNan;
    @BindView(R.id.sex_nv)
    RadioButton sexNv;
    @BindView(R.id.sex)
    RadioGroup sex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_address_downarrow)
    ImageView imgAddressDownarrow;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.idcard_num)
    EditText idcardNum;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_grade_downarrow)
    ImageView imgGradeDownarrow;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.ed_shoolname)
    EditText edShoolname;
    @BindView(R.id.ed_class)
    EditText edClass;
    @BindView(R.id.ed_teachername)
    EditText edTeachername;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.phone)
    EditText phone;

    /**
     * Request code passed when starting face detection.
     */
    private static final int REQUEST_FACE_DETECT = 1;
    /**
     * Stays -1 until submitApply reads the sex from the ID number.
     */
    private int sexCode = -1;
    private ArrayList<Address> addressList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();

    /**
     * Set only by a successful upload; while it is null or empty, the save request carries no
     * photo.
     */
    private String photoUrl;
    /**
     * The contact being edited, or null for a new one. Its id goes into the request, and 0 is sent
     * when it is null.
     */
    private WGetContactsListResp.ItemBean contactItem;
    private Disposable submitDisposable;
    private Disposable uploadDisposable;
    private List<String> gradeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_apply_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("编辑报名人信息");
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The serializable extra under "extra_data" is cast to WGetContactsListResp.ItemBean;
            // an extra of another type makes the cast throw.
            contactItem = (WGetContactsListResp.ItemBean) getArguments().getSerializable("extra_data");
        }
        if (contactItem != null) {
            name.setText(contactItem.getContactName());
            phone.setText(contactItem.getPhone());
            idcardNum.setText(contactItem.getCardNumber());
            // An existing contact with at least one photo is shown as already verified, but
            // photoUrl stays null, so a save sends no photos unless a new upload happens first.
            if (contactItem.getPhotos() != null && contactItem.getPhotos().size() > 0) {
                tvFaceRecognitionState.setBackgroundResource(R.mipmap.ic_uploading);
                tvResetFaceRecognition.setText("已认证");
            }
        }
        // The grade names fill gradeList for the grade picker.
        gradeList = Arrays.asList(getResources().getStringArray(R.array.grade_list));
    }

    /**
     * inflate menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item runs submitApply; the only menu inflated here is the save menu.
        submitApply();
        return super.onOptionsItemSelected(item);
    }

    private void submitApply() {
        String name = this.name.getText().toString().trim();
        String phone = this.phone.getText().toString().trim();
        final String cardNumber = idcardNum.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // The ID must be exactly 15 or 18 characters after trimming; for example, 17 characters
        // shows the ID error toast and sends nothing. Checks run in the order name, ID, phone, so
        // only the first failure is reported.
        if (cardNumber.length() != 15 && cardNumber.length() != 18) {
            showToast("请输入正确的证件号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The sex code comes from the "sex" entry of the map built from the ID number, so the sex
        // radio buttons do not set it.
        Map map = CarInfoUtils.inputCardcode(cardNumber);
        sexCode = (Integer) map.get("sex");

        //封装请求参数
        final WAddContactsReq request = new WAddContactsReq();
        request.setAccId(UserSession.getAccountId());
        request.setCardNumber(cardNumber);
        request.setCardType(1);
        request.setContactName(name);
        request.setPhone(phone);
        // The country code label text is sent as it stands.
        request.setCountryCode(countryCode.getText().toString());
        request.setSex(sexCode);
        request.setContactsId(contactItem == null ? 0 : contactItem.getContactsId());
        if (!TextUtils.isEmpty(photoUrl)) {
            request.setPhotos(photoUrl);
            Logger.i("imgurl=" + photoUrl);
        }
        submitDisposable = getRestMethod().WAddContactsRequest(request).compose(RxUtils.io_main())
                .subscribe(new Consumer<WAddContactsResp>() {
                    @Override
                    public void accept(WAddContactsResp wAddContactsResp) throws Exception {
                        showToast("编辑成功");
                        // The activity is finished before the event is posted. ContactInfoHolder
                        // wraps the same request object that was sent.
                        getActivity().finish();
                        EventBus.getDefault().post(new ContactInfoHolder(request));
                    }
                }, new ErrorConsumer());
    }

    private void showGradePicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String gradeStr = gradeList.get(options1);
                tvGrade.setText(gradeStr);
            }
        }).setTitleText("年级").build();
        pickerView.setPicker(gradeList);
        pickerView.show();
    }

    @OnClick({R.id.rl_faceRecognition, R.id.rl_grade, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_faceRecognition:
                // The result comes back through onActivityResult.
                startActivityForResult(new Intent(getActivity(), FaceDetectExpActivity.class),
                        REQUEST_FACE_DETECT);
                break;
            case R.id.rl_grade:
                break;
            case R.id.rl_address:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result starts the clip-and-upload; a cancelled detection leaves photoUrl
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            excuteClip();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the captured image "best_head.jpg", writes it at quality 100 to the head path and
     * frees the bitmap, then uploads that file as the multipart part named "file".
     */
    public void excuteClip() {
        String path = "best_head.jpg";
        Bitmap bitmap = BitmapLoader.loadCameraBitmap(getActivity(), path);
        String headLocalPath = Constants.getHeadLocalPath();
        int quality = 100;
        BitmapUtils.saveBitmap2file(bitmap, headLocalPath, quality);
        // The bitmap can be released here because the upload reads the file on disk, not the
        // bitmap.
        BitmapUtils.releaseBitmap(bitmap);

        File file = new File(headLocalPath);

        /**上传*/
        PhotoUploadReq req = new PhotoUploadReq();
        req.setUserId(UserSession.getAccountId());
        //创建表单体
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJSONString(req));

        // The part carries the file under the form field "file" with the file's own name as its
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("request", requestBody);
        uploadDisposable = getRestMethod().PhotoUploadRequest(part).compose(RxUtils.io_main())
                .subscribe(new Consumer<PhotoUploadResp>() {
                    @Override
                    public void accept(PhotoUploadResp photoUploadBean) throws Exception {
                        showToast("图片上传成功");
                        // photoUrl is attached only by the next submitApply; the upload alone does
                        // not change the saved contact.
                        photoUrl = photoUploadBean.getPhotoUrl();
                        Logger.i("imgurl==" + photoUrl);
                        tvResetFaceRecognition.setText("重新上传");
                        tvFaceRecognitionState.setBackgroundResource(R.mipmap.ic_uploading);
                    }
                }, new ErrorConsumer());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both stops a late submit or upload result from touching views that no longer
        // exist.
        RxUtils.dispose(submitDisposable);
        RxUtils.dispose(uploadDisposable);
    }
}
