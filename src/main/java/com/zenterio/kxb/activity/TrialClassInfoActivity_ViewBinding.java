/*
 * Connects TrialClassInfoActivity to its layout. The constructor finds each view by id under a
 * root view and stores it in the activity's field. For eleven of those views it also installs a
 * debounced click listener that forwards to the activity's single onClick(View). The same eleven
 * views are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind runs once: afterwards the activity's view fields are null and the views no longer call
 * back into it, and a second call throws.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.zenterio.kxb.R;
import com.zenterio.kxb.views.RatingBar;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.ItemListView;

public class TrialClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private TrialClassInfoActivity target;

  /**
   * Each of the eleven View fields below holds a clickable view only so that unbind can clear its
   * listener. The activity's own field for the same view is nulled separately.
   */
  private View viewClassApply;

  private View viewClassIntroduce;

  private View viewClassComment;

  private View viewMatchCollect;

  private View viewMatchSendComment;

  private View viewMatchShare;

  private View viewMatchApplyCommit;

  private View viewTvAddress;

  private View viewImgPhone;

  private View viewFab;

  private View viewTvSchool;

  @UiThread
  public TrialClassInfoActivity_ViewBinding(TrialClassInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found.
    // It must run after setContentView, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialClassInfoActivity_ViewBinding(final TrialClassInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes the ButterKnife lookup throw with the
    // quoted field description. Fields later in this constructor are then never assigned.
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    // Clickable views are first found as plain Views, so the same object can be cast into the
    // typed field and also remembered in viewClassApply for unbind.
    view = Utils.findRequiredView(source, R.id.class_apply, "field 'classApply' and method 'onClick'");
    target.classApply = Utils.castView(view, R.id.class_apply, "field 'classApply'", TextView.class);
    viewClassApply = view;
    // The listener captures the final target parameter, so it keeps the activity reachable until
    // unbind removes it. DebouncingOnClickListener suppresses a repeat click that arrives before
    // the previous one has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same onClick, so the activity must tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_introduce, "field 'classIntroduce' and method 'onClick'");
    target.classIntroduce = Utils.castView(view, R.id.class_introduce, "field 'classIntroduce'", TextView.class);
    viewClassIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_comment, "field 'classComment' and method 'onClick'");
    target.classComment = Utils.castView(view, R.id.class_comment, "field 'classComment'", TextView.class);
    viewClassComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a listener get only a typed field, and unbind has nothing of theirs to
    // detach.
    target.matchTab = Utils.findRequiredViewAsType(source, R.id.match_tab, "field 'matchTab'", LinearLayout.class);
    target.matchCommentMust = Utils.findRequiredViewAsType(source, R.id.match_comment_must, "field 'matchCommentMust'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.match_collect, "field 'matchCollect' and method 'onClick'");
    target.matchCollect = Utils.castView(view, R.id.match_collect, "field 'matchCollect'", TextView.class);
    viewMatchCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_send_comment, "field 'matchSendComment' and method 'onClick'");
    target.matchSendComment = Utils.castView(view, R.id.match_send_comment, "field 'matchSendComment'", TextView.class);
    viewMatchSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_share, "field 'matchShare' and method 'onClick'");
    target.matchShare = Utils.castView(view, R.id.match_share, "field 'matchShare'", TextView.class);
    viewMatchShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_apply_commit, "field 'matchApplyCommit' and method 'onClick'");
    target.matchApplyCommit = Utils.castView(view, R.id.match_apply_commit, "field 'matchApplyCommit'", TextView.class);
    viewMatchApplyCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMatchComment = Utils.findRequiredViewAsType(source, R.id.tv_match_comment, "field 'tvMatchComment'", TextView.class);
    // Custom view classes are checked the same way. The found view must be an instance of
    // ItemListView, CustomViewPager, CycleIconPageIndicator, LabelsView or RatingBar, or the cast
    // throws.
    target.matchCommentList = Utils.findRequiredViewAsType(source, R.id.match_comment_list, "field 'matchCommentList'", ItemListView.class);
    target.matchTitleKnow = Utils.findRequiredViewAsType(source, R.id.match_title_know, "field 'matchTitleKnow'", TextView.class);
    target.matchTitleComment = Utils.findRequiredViewAsType(source, R.id.match_title_comment, "field 'matchTitleComment'", TextView.class);
    target.matchBottom = Utils.findRequiredViewAsType(source, R.id.match_bottom, "field 'matchBottom'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    target.tvCalsstype = Utils.findRequiredViewAsType(source, R.id.tv_calsstype, "field 'tvCalsstype'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.schoollabels = Utils.findRequiredViewAsType(source, R.id.schoollabels, "field 'schoollabels'", LabelsView.class);
    target.tvLiping = Utils.findRequiredViewAsType(source, R.id.tv_liping, "field 'tvLiping'", TextView.class);
    target.tvFitPeople = Utils.findRequiredViewAsType(source, R.id.tv_fitPeople, "field 'tvFitPeople'", TextView.class);
    target.tvJiChu = Utils.findRequiredViewAsType(source, R.id.tv_jiChu, "field 'tvJiChu'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_classTime, "field 'tvClassTime'", TextView.class);
    target.ratingbarSynthesize = Utils.findRequiredViewAsType(source, R.id.ratingbar_synthesize, "field 'ratingbarSynthesize'", RatingBar.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id looked up here is R.id.img_order while the field is imgPhone, so onClick sees
    // img_order as the id of this image.
    view = Utils.findRequiredView(source, R.id.img_order, "field 'imgPhone' and method 'onClick'");
    target.imgPhone = Utils.castView(view, R.id.img_order, "field 'imgPhone'", ImageView.class);
    viewImgPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llClassintroduce = Utils.findRequiredViewAsType(source, R.id.ll_classintroduce, "field 'llClassintroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    // The view at R.id.fab must be the design support library's FloatingActionButton. A different
    // floating button class at that id fails the cast.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    // tvSchool gets the last listener. Adding another clickable view takes a new field here, a
    // listener, and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    viewTvSchool = view;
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
    // Copies target to a local and nulls the field before any cleanup. A second call therefore
    // hits the guard and throws IllegalStateException instead of touching views again.
    TrialClassInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding the views. Any code in the activity
    // that runs after unbind sees null for each of them.
    target.matchTitle = null;
    target.classApply = null;
    target.classIntroduce = null;
    target.classComment = null;
    target.matchTab = null;
    target.matchCommentMust = null;
    target.scrollView = null;
    target.matchCollect = null;
    target.matchSendComment = null;
    target.matchShare = null;
    target.matchApplyCommit = null;
    target.tvMatchComment = null;
    target.matchCommentList = null;
    target.matchTitleKnow = null;
    target.matchTitleComment = null;
    target.matchBottom = null;
    target.viewpager = null;
    target.iconPageIndicator = null;
    target.tvCalsstype = null;
    target.labels = null;
    target.schoollabels = null;
    target.tvLiping = null;
    target.tvFitPeople = null;
    target.tvJiChu = null;
    target.tvClassTime = null;
    target.ratingbarSynthesize = null;
    target.tvSchoolname = null;
    target.tvEnvironment = null;
    target.tvTeachers = null;
    target.tvService = null;
    target.tvAddress = null;
    target.imgPhone = null;
    target.llClassintroduce = null;
    target.fab = null;
    target.rlClass = null;
    target.llClass = null;
    target.tvSchool = null;

    // Each listener holds the activity, so it is removed before the stored view is dropped.
    // Otherwise the views would keep the activity reachable.
    viewClassApply.setOnClickListener(null);
    viewClassApply = null;
    viewClassIntroduce.setOnClickListener(null);
    viewClassIntroduce = null;
    viewClassComment.setOnClickListener(null);
    viewClassComment = null;
    viewMatchCollect.setOnClickListener(null);
    viewMatchCollect = null;
    viewMatchSendComment.setOnClickListener(null);
    viewMatchSendComment = null;
    viewMatchShare.setOnClickListener(null);
    viewMatchShare = null;
    viewMatchApplyCommit.setOnClickListener(null);
    viewMatchApplyCommit = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewImgPhone.setOnClickListener(null);
    viewImgPhone = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewTvSchool.setOnClickListener(null);
    viewTvSchool = null;
  }
}
