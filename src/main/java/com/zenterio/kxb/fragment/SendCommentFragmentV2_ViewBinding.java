/*
 * Connects SendCommentFragmentV2's bound fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws if a view is missing or of another type, and writes the view straight into the fragment's
 * package-private field. unbind nulls the same fields and the stored target.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.views.RatingBar;

public class SendCommentFragmentV2_ViewBinding implements Unbinder {
    private SendCommentFragmentV2 target;

    @UiThread
    public SendCommentFragmentV2_ViewBinding(SendCommentFragmentV2 target, View source) {
        this.target = target;

        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.ratingbarSynthesize = Utils.findRequiredViewAsType(source, R.id.ratingbar_synthesize, "field 'ratingbarSynthesize'", RatingBar.class);
        target.tvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
        target.ratingbarTeachers = Utils.findRequiredViewAsType(source, R.id.ratingbar_teachers, "field 'ratingbarTeachers'", RatingBar.class);
        target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
        target.ratingbarEnvironment = Utils.findRequiredViewAsType(source, R.id.ratingbar_environment, "field 'ratingbarEnvironment'", RatingBar.class);
        target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
        target.ratingbarService = Utils.findRequiredViewAsType(source, R.id.ratingbar_service, "field 'ratingbarService'", RatingBar.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.imageGrid = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGrid'", GridView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCommentFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labels = null;
        target.ratingbarSynthesize = null;
        target.tvSynthesize = null;
        target.ratingbarTeachers = null;
        target.tvTeachers = null;
        target.ratingbarEnvironment = null;
        target.tvEnvironment = null;
        target.ratingbarService = null;
        target.tvService = null;
        target.imageGrid = null;
        target.etComment = null;
    }
}
