// Stand-in for Android-PickerView 4.x (not served on Maven Central): year to second wheels, as setType enables them.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] LOWEST = {1900, 1, 1, 0, 0, 0};
    private final int[] values;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        values = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
    }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int count(int field) {
        switch (field) {
            case 0:
                return 201;
            case 1:
                return 12;
            case 2:
                return maxDay();
            case 3:
                return 24;
            default:
                return 60;
        }
    }

    private void fill(int field) {
        List<Integer> items = new ArrayList<>();
        for (int k = 0; k < count(field); k++) {
            items.add(LOWEST[field] + k);
        }
        values[field] = Math.min(values[field], LOWEST[field] + count(field) - 1);
        wheels[field].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[field].setCurrentItem(values[field] - LOWEST[field]);
    }

    @Override
    View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        for (int f = 0; f < wheels.length; f++) {
            wheels[f] = null;
            if (!mPickerOptions.type[f]) {
                continue;
            }
            final int field = f;
            wheels[f] = new WheelView(context);
            row.addView(wheels[f], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            fill(f);
            wheels[f].setOnItemSelectedListener(index -> {
                values[field] = LOWEST[field] + index;
                if (field < 2 && wheels[2] != null) {
                    fill(2);
                }
            });
        }
        return row;
    }

    @Override
    void onSubmit(View clickView) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, Math.min(values[2], maxDay()), values[3], values[4], values[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
