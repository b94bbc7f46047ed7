/*
 * Draws five star paths in a row, each first in the empty color and then clipped to its filled
 * fraction, so fractional scores show part-filled stars. Sizing comes from onMeasure and is
 * recomputed in starSize from the laid-out dimensions. Touch maps the finger's x to a whole star
 * count and reports it to the listener.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five-star bar; shows a (half-step) score, and lets the user tap a score once a listener is set. */
public class RatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private float starCount;
    private RatingChangeListener listener;

    public interface RatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStar(float count) {
        // Clamped to 0..5 with fractions kept. For example, 3.5 fills three stars and half of the
        // fourth.
        starCount = Math.max(0, Math.min(STARS, count));
        invalidate();
    }

    public void setOnRatingChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    private float gap() {
        // A fixed 4 dp gap between stars.
        return 4 * density;
    }

    private float starSize() {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The per-star width is what remains after the padding and four gaps, split five ways.
        // Taking the smaller of that and the inner height keeps the stars square and inside the
        // view.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight() - gap() * (STARS - 1)) / STARS;
        return Math.min(h, w);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height sets the star size; otherwise stars default to 14 dp.
        float size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() : 14 * density;
        // For example, at density 2 the stars are 28 px and the gaps 8 px, so the width is 140 +
        // 32 = 172 px plus padding.
        int w = (int) (size * STARS + gap() * (STARS - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        buildStar(size);
        // Centers the row of stars vertically within the padded height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap());
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // The fill for star i is starCount - i clamped to 0..1. For example, starCount 3.5
            // gives 1, 1, 1, 0.5, 0.
            float fill = Math.max(0, Math.min(1, starCount - i));
            if (fill > 0) {
                // Clipping to the left fraction of the cell paints only that part of the star.
                // save and restore undo the clip and the translation for each star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        star.reset();
        float r = size / 2;
        // Ten vertices alternate between the outer radius and 0.4 of it, 36 degrees apart,
        // starting straight up. This gives a five-point star inside a size-by-size box.
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            // Without a listener the bar is display-only, and touches go to the default View
            // handling.
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = starSize() + gap();
            // Each star plus its gap is one step, and ceil makes any touch inside a step count
            // that star. For example, step 36 and x 40 past the padding gives 2.
            int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / step);
            // Clamped so a touch left of the first star still gives 1 and a touch right of the
            // last gives 5. Touch never sets fractions.
            count = Math.max(1, Math.min(STARS, count));
            // The listener fires only when the count changes, so dragging within one star does not
            // repeat the call.
            if (count != starCount) {
                setStar(count);
                listener.onRatingChange(count);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
