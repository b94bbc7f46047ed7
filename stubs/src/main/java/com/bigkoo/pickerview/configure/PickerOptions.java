// Stand-in for Android-PickerView 4.x (not served on Maven Central): settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;
    public boolean isDialog;
    public boolean[] type = {true, true, true, false, false, false};
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public PickerOptions(Context context) {
        this.context = context;
        // Button texts default to the platform OK and Cancel strings in this stub; the library
        // leaves them null.
        textContentConfirm = context.getString(android.R.string.ok);
        textContentCancel = context.getString(android.R.string.cancel);
    }
}
