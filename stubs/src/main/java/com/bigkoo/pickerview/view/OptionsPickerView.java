// Stand-in for Android-PickerView 4.x (not served on Maven Central): one to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    private static WheelView addWheel(LinearLayout row) {
        WheelView wheel = new WheelView(row.getContext());
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    @Override
    View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        wheel1 = addWheel(row);
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel2 = options2Items == null ? null : addWheel(row);
        wheel3 = options2Items == null || options3Items == null ? null : addWheel(row);
        wheel1.setOnItemSelectedListener(index -> fillSecond());
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(index -> fillThird());
        }
        fillSecond();
        return row;
    }

    private void fillSecond() {
        if (wheel2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2Items, wheel1.getCurrentItem())));
            fillThird();
        }
    }

    private void fillThird() {
        if (wheel3 != null) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3Items, wheel1.getCurrentItem()), wheel2.getCurrentItem())));
        }
    }

    @Override
    void onSubmit(View clickView) {
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                wheel2 == null ? 0 : wheel2.getCurrentItem(), wheel3 == null ? 0 : wheel3.getCurrentItem(), clickView);
    }
}
