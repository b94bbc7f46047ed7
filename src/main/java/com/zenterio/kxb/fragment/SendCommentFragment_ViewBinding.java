/*
 * Binds SendCommentFragment's imageGrid and etComment fields to views in an inflated layout,
 * failing through Utils.findRequiredViewAsType if either is missing or of the wrong type.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SendCommentFragment_ViewBinding implements Unbinder {
    private SendCommentFragment target;

    @UiThread
    public SendCommentFragment_ViewBinding(SendCommentFragment target, View source) {
        this.target = target;

        target.imageGrid = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGrid'", GridView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageGrid = null;
        target.etComment = null;
    }
}
