/*
 * Shows an image through a manually controlled matrix. fitImage makes the image cover the clip
 * rectangle and centers it there whenever the drawable, the size or the rectangle changes. Drags
 * and pinches then post further translations and scales onto the same matrix. getClipBitmap
 * renders the view and cuts out that rectangle, or the whole view when none is set.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Image the user drags and pinches under the clip circle; getClipBitmap() returns the circle's square. */
public class ScaleImageView extends AppCompatImageView {
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private RectF rectOfCircle;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps the point under the fingers in place.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setRectOfCircle(RectF rect) {
        this.rectOfCircle = rect;
        // Each refit discards earlier drags and zooms.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // imageMatrix can be null when the superclass constructor calls setImageDrawable before
        // this class's fields are initialized. A zero width means layout has not happened yet.
        if (d == null || imageMatrix == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF target = rectOfCircle != null ? rectOfCircle : new RectF(0, 0, getWidth(), getHeight());
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // The larger ratio covers the target fully and crops the other axis. For example, a
        // 400x200 image in a 100x100 rectangle scales by 0.5, giving 200x100 centered on it.
        float scale = Math.max(target.width() / dw, target.height() / dh);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(target.centerX() - dw * scale / 2, target.centerY() - dh * scale / 2);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The drag follows the centroid of all pointers.
        int count = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When a finger is added or lifted the centroid jumps, so the reference point is reset to
        // stop the image from jumping.
        if (count != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                imageMatrix.postTranslate(x - lastX, y - lastY);
                setImageMatrix(imageMatrix);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture starts from its own first point.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    public Bitmap getClipBitmap() {
        // Drawing the whole view captures the image as it is currently transformed.
        Bitmap full = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(full));
        RectF r = rectOfCircle != null ? rectOfCircle : new RectF(0, 0, getWidth(), getHeight());
        int left = Math.max(0, (int) r.left);
        int top = Math.max(0, (int) r.top);
        // The crop is clamped to the view's bounds so createBitmap never gets a region outside the
        // source.
        int width = Math.min(getWidth() - left, (int) r.width());
        int height = Math.min(getHeight() - top, (int) r.height());
        Bitmap clip = Bitmap.createBitmap(full, left, top, width, height);
        // createBitmap can return the source itself when the region is the whole bitmap, so the
        // full copy is recycled only when it is distinct.
        if (clip != full) {
            full.recycle();
        }
        return clip;
    }

    public void destroy() {
        // Clearing the drawable drops the view's reference to the image.
        setImageDrawable(null);
    }
}
