/*
 * Two-state switch: setImageResource supplies the drawables, updateSwitchState sets the state
 * silently, and a tap flips the state and notifies the listener. onDraw reads the state: the
 * matching background fills the view, and the square thumb sits at the left end when off or the
 * right end when on.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** On/off switch drawn from an on background, an off background and a thumb; a tap toggles it. */
public class MySlipSwitch extends View {
    private Drawable onBg;
    private Drawable offBg;
    private Drawable thumb;
    private boolean switchOn;
    private OnSwitchListener listener;

    public interface OnSwitchListener {
        void onSwitched(boolean isSwitchOn);
    }

    public MySlipSwitch(Context context) {
        super(context);
    }

    public MySlipSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(int onBgRes, int offBgRes, int thumbRes) {
        onBg = ContextCompat.getDrawable(getContext(), onBgRes);
        offBg = ContextCompat.getDrawable(getContext(), offBgRes);
        thumb = ContextCompat.getDrawable(getContext(), thumbRes);
        // requestLayout is needed because the new background's intrinsic size drives measurement.
        requestLayout();
        invalidate();
    }

    public void updateSwitchState(boolean on) {
        // The listener is not called, so code can set the state without triggering the switch
        // handler.
        switchOn = on;
        invalidate();
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Before the drawables are set, or when they have no intrinsic size, the switch falls back
        // to 50x30 dp.
        int w = onBg != null && onBg.getIntrinsicWidth() > 0 ? onBg.getIntrinsicWidth() : (int) (50 * density);
        int h = onBg != null && onBg.getIntrinsicHeight() > 0 ? onBg.getIntrinsicHeight() : (int) (30 * density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setImageResource has run. offBg and thumb are assumed to be set
        // together with onBg.
        if (onBg == null) {
            return;
        }
        Drawable bg = switchOn ? onBg : offBg;
        bg.setBounds(0, 0, getWidth(), getHeight());
        bg.draw(canvas);
        // The thumb is a square as tall as the view. For example, a 100x40 view places it at
        // 60..100 when on.
        int size = getHeight();
        int left = switchOn ? getWidth() - size : 0;
        thumb.setBounds(left, 0, left + size, size);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles only when the finger lifts, anywhere in the view, whatever the drag distance.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switchOn = !switchOn;
            invalidate();
            if (listener != null) {
                listener.onSwitched(switchOn);
            }
            performClick();
        }
        // Every event must be consumed, including ACTION_DOWN, for the view to receive the later
        // ACTION_UP.
        return true;
    }
}
