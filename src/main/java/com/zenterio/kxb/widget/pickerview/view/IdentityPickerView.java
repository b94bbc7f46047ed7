/*
 * Builds in code a dialog anchored at the bottom: a bar with cancel and confirm text buttons above
 * a NumberPicker that shows the given strings. setDate must fill the wheel first. The confirm
 * click reads the string at the wheel's current index, passes it to the listener and dismisses.
 * Cancel only dismisses.
 */
package com.zenterio.kxb.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/** Bottom sheet with one wheel of strings; 确定 hands the chosen string to the listener. */
public class IdentityPickerView extends Dialog {
    /**
     * Its indexes 0..n-1 map onto the strings given to setDate.
     */
    private final NumberPicker wheel;
    /**
     * May stay null, in which case confirm only dismisses.
     */
    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onTimeSelect(String identity);
    }

    public IdentityPickerView(Context context) {
        super(context);
        // Must come before setContentView, because window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 12 dp in pixels, used as padding on all four sides of both buttons.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad);
        TextView submit = button(context, "确定", pad);
        View space = new View(context);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the spare width and pushes confirm to the right
        // edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);

        wheel = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so no keyboard opens for typing a
        // value.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Stops the wheel at the last string instead of wrapping round to the first.
        wheel.setWrapSelectorWheel(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        // The transparent window background removes the default dialog frame, leaving the white
        // root as the only backdrop.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, and only as tall as the bar and wheel.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when setDate never ran; nothing is reported then, but the dialog still
                // closes.
                String[] items = wheel.getDisplayedValues();
                if (listener != null && items != null) {
                    listener.onTimeSelect(items[wheel.getValue()]);
                }
                dismiss();
            }
        });
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setDate(ArrayList<String> items) {
        // Clears the old strings before the range changes, so the old array is never paired with
        // the new range. The strings are set again once min and max match the new list.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // items must hold at least one string. Three items give the range 0..2.
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        // Every call starts again at the first string.
        wheel.setValue(0);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
}
