/*
 * Connects a SchoolInfoActivity to its layout. The constructor looks up each view by id in a
 * source view, casts it and stores it in the activity's fields. It also gives fourteen of those
 * views a click listener that forwards to target.onClick. Lookups run once, in order, on the UI
 * thread, and a missing id or wrong type stops construction with an exception naming the field.
 * unbind must come after construction and at most once: it nulls the activity's 34 view fields,
 * detaches the fourteen listeners and drops its own references, and a second call throws.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null doubles as the marker that the
   * bindings were already cleared.
   */
  private SchoolInfoActivity target;

  /**
   * Each view* field keeps the exact view that was given a click listener, so unbind can remove
   * that listener without looking the view up again. Bound views without a click handler need no
   * such field.
   */
  private View viewMatchPhone;

  private View viewMatchCollect;

  private View viewMatchSendComment;

  private View viewMatchShare;

  private View viewImgAlbum;

  private View viewTvMoreSchool;

  private View viewMatchApplyConsult;

  private View viewMatchApplyAddress;

  private View viewTvAddress;

  private View viewImgSchoolLogo;

  private View viewFab;

  private View viewClassApply;

  private View viewClassIntroduce;

  private View viewClassComment;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public SchoolInfoActivity_ViewBinding(SchoolInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the ids below. target is final because every anonymous
   * click listener in this constructor captures it.
   */
  @UiThread
  public SchoolInfoActivity_ViewBinding(final SchoolInfoActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view. The view is found first, then cast into the
    // activity's field and saved for unbind, so both refer to the same View object.
    View view;
    // The description string is used only to build the exception message if R.id.match_phone is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.match_phone, "field 'matchPhone' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.matchPhone = Utils.castView(view, R.id.match_phone, "field 'matchPhone'", ImageView.class);
    viewMatchPhone = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a fast double tap reaches onClick once. onClick
    // receives the clicked view and must tell the fourteen sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and keep no saved reference
    // here.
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
    target.tvMatchComment = Utils.findRequiredViewAsType(source, R.id.tv_match_comment, "field 'tvMatchComment'", TextView.class);
    target.matchCommentList = Utils.findRequiredViewAsType(source, R.id.match_comment_list, "field 'matchCommentList'", ItemListView.class);
    target.matchTitleKnow = Utils.findRequiredViewAsType(source, R.id.match_title_know, "field 'matchTitleKnow'", TextView.class);
    target.matchTitleComment = Utils.findRequiredViewAsType(source, R.id.match_title_comment, "field 'matchTitleComment'", TextView.class);
    target.matchBottom = Utils.findRequiredViewAsType(source, R.id.match_bottom, "field 'matchBottom'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_album, "field 'imgAlbum' and method 'onClick'");
    target.imgAlbum = Utils.castView(view, R.id.img_album, "field 'imgAlbum'", ImageView.class);
    viewImgAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name tvMoreCchool is spelled as SchoolInfoActivity declares it; renaming it there
    // breaks this assignment at compile time.
    view = Utils.findRequiredView(source, R.id.tv_moreschool, "field 'tvMoreCchool' and method 'onClick'");
    target.tvMoreCchool = Utils.castView(view, R.id.tv_moreschool, "field 'tvMoreCchool'", TextView.class);
    viewTvMoreSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_apply_consult, "field 'matchApplyConsult' and method 'onClick'");
    target.matchApplyConsult = Utils.castView(view, R.id.match_apply_consult, "field 'matchApplyConsult'", TextView.class);
    viewMatchApplyConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_apply_address, "field 'matchApplyAddress' and method 'onClick'");
    target.matchApplyAddress = Utils.castView(view, R.id.match_apply_address, "field 'matchApplyAddress'", TextView.class);
    viewMatchApplyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.ratingbarSynthesize = Utils.findRequiredViewAsType(source, R.id.ratingbar_synthesize, "field 'ratingbarSynthesize'", RatingBar.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.llClasslist = Utils.findRequiredViewAsType(source, R.id.ll_classlist, "field 'llClasslist'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_schoollogo, "field 'imgSchoollogo' and method 'onClick'");
    target.imgSchoollogo = Utils.castView(view, R.id.img_schoollogo, "field 'imgSchoollogo'", ImageView.class);
    viewImgSchoolLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_apply, "field 'classApply' and method 'onClick'");
    target.classApply = Utils.castView(view, R.id.class_apply, "field 'classApply'", TextView.class);
    viewClassApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Nothing is rolled back on failure. An exception from any lookup leaves the activity's
    // earlier fields already assigned and their listeners already attached.
    target.matchTab = Utils.findRequiredViewAsType(source, R.id.match_tab, "field 'matchTab'", LinearLayout.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchoolInfoActivity target = this.target;
    // A second call fails here, before it could dereference the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard trips on a later call even if a step below
    // throws.
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree. Code in SchoolInfoActivity
    // must not use these fields after unbind.
    target.matchPhone = null;
    target.scrollView = null;
    target.matchCollect = null;
    target.matchSendComment = null;
    target.matchShare = null;
    target.tvMatchComment = null;
    target.matchCommentList = null;
    target.matchTitleKnow = null;
    target.matchTitleComment = null;
    target.matchBottom = null;
    target.viewpager = null;
    target.iconPageIndicator = null;
    target.imgAlbum = null;
    target.tvMoreCchool = null;
    target.matchApplyConsult = null;
    target.matchApplyAddress = null;
    target.imgLogo = null;
    target.tvSchoolname = null;
    target.ratingbarSynthesize = null;
    target.tvEnvironment = null;
    target.tvTeachers = null;
    target.tvService = null;
    target.labels = null;
    target.tvAddress = null;
    target.tvIntroduce = null;
    target.llClasslist = null;
    target.tvName = null;
    target.imgSchoollogo = null;
    target.fab = null;
    target.classApply = null;
    target.classIntroduce = null;
    target.classComment = null;
    target.matchTab = null;
    target.llClass = null;

    // Each listener captures target. Removing it stops a late click from calling onClick on an
    // unbound activity and keeps the view from holding the activity.
    viewMatchPhone.setOnClickListener(null);
    // Nulled so this binding holds no views once cleared.
    viewMatchPhone = null;
    viewMatchCollect.setOnClickListener(null);
    viewMatchCollect = null;
    viewMatchSendComment.setOnClickListener(null);
    viewMatchSendComment = null;
    viewMatchShare.setOnClickListener(null);
    viewMatchShare = null;
    viewImgAlbum.setOnClickListener(null);
    viewImgAlbum = null;
    viewTvMoreSchool.setOnClickListener(null);
    viewTvMoreSchool = null;
    viewMatchApplyConsult.setOnClickListener(null);
    viewMatchApplyConsult = null;
    viewMatchApplyAddress.setOnClickListener(null);
    viewMatchApplyAddress = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewImgSchoolLogo.setOnClickListener(null);
    viewImgSchoolLogo = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewClassApply.setOnClickListener(null);
    viewClassApply = null;
    viewClassIntroduce.setOnClickListener(null);
    viewClassIntroduce = null;
    viewClassComment.setOnClickListener(null);
    viewClassComment = null;
  }
}
