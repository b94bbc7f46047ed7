// Stand-in for donkingliang LabelsView 1.x (not served on Maven Central): wraps its labels as TextViews over lines; with a listener set, taps toggle them.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    private final int space;
    private OnLabelSelectChangeListener listener;

    /**
     * The attributes go only to the superclass; label colours, sizes and backgrounds set in the
     * layout are not read, unlike the library, which styles its labels from them.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int k = 0; k < labels.size(); k++) {
            final TextView label = new TextView(getContext());
            final int position = k;
            label.setText(labels.get(k));
            label.setPadding(space * 2, space, space * 2, space);
            // Each tap flips only the tapped label, whatever else is selected; this stub has no
            // select type, while the library can limit selection to a single label or to none.
            label.setOnClickListener(v -> {
                label.setSelected(!label.isSelected());
                paint(label);
                listener.onLabelSelectChange(label, label.getText().toString(), label.isSelected(), position);
            });
            label.setClickable(listener != null);
            paint(label);
            addView(label);
        }
    }

    private void paint(TextView label) {
        int color = label.isSelected() ? 0xFFFF8C00 : 0xFF999999;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(space * 3);
        background.setStroke(Math.max(1, space / 6), color);
        label.setBackground(background);
        label.setTextColor(color);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).setClickable(listener != null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth - space);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String labelText, boolean isSelect, int position);
    }
}
