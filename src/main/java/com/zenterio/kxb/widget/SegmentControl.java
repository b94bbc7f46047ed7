/*
 * Adds nothing to LinearLayout. Both constructors only pass the context and attributes through, so
 * children are arranged as a plain LinearLayout arranges them.
 */
package com.zenterio.kxb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Row of segment buttons; BukeActivity only declares a field of this type. */
public class SegmentControl extends LinearLayout {

    public SegmentControl(Context context) {
        super(context);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
