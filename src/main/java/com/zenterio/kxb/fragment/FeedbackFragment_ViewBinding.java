/*
 * Butter Knife binding for FeedbackFragment. The constructor finds the views under source, stores
 * the text field into the fragment and routes submit-button clicks to target.onClick. unbind()
 * reverses both steps and may run only once per binding.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

/**
 * Binds the feedback text field and the submit button's click to FeedbackFragment.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    private View viewBtnSubmit;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // Throws when R.id.feedback is missing from source or is not an EditText, so a layout
        // mismatch fails at bind time instead of as a null later.
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
        // The button gets no field on the fragment; it is kept here only so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewBtnSubmit = view;
        // DebouncingOnClickListener ignores further clicks until the next main-loop pass, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedback = null;

        // Clearing the listener drops the anonymous class's reference to the fragment, so a button
        // that outlives the binding no longer keeps the fragment reachable.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
