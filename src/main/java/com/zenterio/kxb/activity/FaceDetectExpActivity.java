/*
 * Asks for the camera permission on start, enables the capture button once it is granted and
 * closes on denial. Capturing renders whatever the preview shows into a square bitmap and saves it
 * to the app's files folder. The result stays RESULT_CANCELED unless the save succeeds, so a
 * caller started for a result can tell a finished capture from a back press, a denial or a failed
 * write.
 */
package com.zenterio.kxb.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenterio.kxb.R;
import com.zenterio.kxb.base.BaseActivity;
import com.zenterio.kxb.permission.PermissionHelper;
import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;
import com.zenterio.kxb.util.BitmapUtils;

import java.io.File;

/**
 * 人脸识别: takes the applicant's head photo as "best_head.jpg" in the files folder, where BitmapLoader
 * reads it. The camera is a plain stand-in here: its preview frame is a placeholder head.
 */
public class FaceDetectExpActivity extends BaseActivity {
    private static final int REQUEST_CAMERA = 100;
    private static final int FRAME_SIZE = 480;

    private ImageView preview;
    private View capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detect);
        setTitle("人脸识别");
        setResult(RESULT_CANCELED);
        preview = findViewById(R.id.preview);
        capture = findViewById(R.id.capture);
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        PermissionHelper.with(this).addRequestCode(REQUEST_CAMERA).permissions(Manifest.permission.CAMERA).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionHelper can call the method tagged with the matching
        // request code, REQUEST_CAMERA here.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(REQUEST_CAMERA)
    public void onCameraGranted() {
        preview.setImageResource(R.mipmap.headplacehodler_circle);
        capture.setEnabled(true);
    }

    @OnMPermissionDenied(REQUEST_CAMERA)
    public void onCameraDenied() {
        showToast("没有相机权限");
        finish();
    }

    private void takePicture() {
        // The frame is FRAME_SIZE square (480 by 480) and the drawable is stretched to those
        // bounds, so the saved file always has that size whatever the preview's own size.
        Bitmap frame = Bitmap.createBitmap(FRAME_SIZE, FRAME_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // Fills the frame first so parts the drawable leaves transparent come out as a solid
        // colour instead of empty pixels.
        canvas.drawColor(0xFFFFFFFF);
        Drawable face = preview.getDrawable();
        face.setBounds(0, 0, FRAME_SIZE, FRAME_SIZE);
        face.draw(canvas);
        boolean saved = BitmapUtils.saveBitmap2file(frame, new File(getFilesDir(), "best_head.jpg").getAbsolutePath(), 90);
        // Released whether or not the save worked, since the bitmap is not used after this.
        BitmapUtils.releaseBitmap(frame);
        if (!saved) {
            showToast("保存照片失败");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
