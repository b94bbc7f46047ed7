/*
 * Connects a CourseInfoActivity to the views in its layout and detaches it again. The constructor
 * looks up each required view by resource id, casts it to the declared widget type and stores it
 * in the activity's field. For the eleven clickable views it also installs a debouncing listener
 * that forwards to the activity's single onClick method, and it keeps those views in private
 * fields. unbind must run once, after binding, on the same instance: it clears every activity
 * field and removes those listeners.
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
import com.youth.banner.Banner;
import com.zenterio.kxb.R;
import com.zenterio.kxb.views.RatingBar;
import com.zenterio.kxb.widget.CustomViewPager;
import com.zenterio.kxb.widget.CycleIconPageIndicator;
import com.zenterio.kxb.widget.ItemListView;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, so a non-null value means the bindings are
   * still live.
   */
  private CourseInfoActivity target;

  /**
   * Kept only so that unbind can remove the listeners after the activity's own fields have been
   * cleared; nothing else reads them.
   */
  private View classApplyView;
  private View classIntroduceView;
  private View classCommentView;
  private View matchCollectView;
  private View matchSendCommentView;
  private View matchShareView;
  private View matchApplyCommitView;
  private View tvAddressView;
  private View imgPhoneView;
  private View fabView;
  private View tvSchoolView;

  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // content view, which has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    // A plain lookup-and-cast for a field that gets no listener.
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    View view;
    // Clickable views are found once as plain Views, so the same instance can be cast into the
    // field, kept for unbind and given a listener; the description string names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.class_apply, "field 'classApply' and method 'onClick'");
    target.classApply = Utils.castView(view, R.id.class_apply, "field 'classApply'", TextView.class);
    classApplyView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views call the same target.onClick, so that method has to tell them
        // apart by the view's id; a new clickable view also needs a case there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_introduce, "field 'classIntroduce' and method 'onClick'");
    target.classIntroduce = Utils.castView(view, R.id.class_introduce, "field 'classIntroduce'", TextView.class);
    classIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_comment, "field 'classComment' and method 'onClick'");
    target.classComment = Utils.castView(view, R.id.class_comment, "field 'classComment'", TextView.class);
    classCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down, views that only display content or group layouts are bound with no listener
    // and need no cleanup beyond being nulled.
    target.matchTab = Utils.findRequiredViewAsType(source, R.id.match_tab, "field 'matchTab'", LinearLayout.class);
    target.matchCommentMust = Utils.findRequiredViewAsType(source, R.id.match_comment_must, "field 'matchCommentMust'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.match_collect, "field 'matchCollect' and method 'onClick'");
    target.matchCollect = Utils.castView(view, R.id.match_collect, "field 'matchCollect'", TextView.class);
    matchCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_send_comment, "field 'matchSendComment' and method 'onClick'");
    target.matchSendComment = Utils.castView(view, R.id.match_send_comment, "field 'matchSendComment'", TextView.class);
    matchSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_share, "field 'matchShare' and method 'onClick'");
    target.matchShare = Utils.castView(view, R.id.match_share, "field 'matchShare'", TextView.class);
    matchShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_apply_commit, "field 'matchApplyCommit' and method 'onClick'");
    target.matchApplyCommit = Utils.castView(view, R.id.match_apply_commit, "field 'matchApplyCommit'", TextView.class);
    matchApplyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMatchComment = Utils.findRequiredViewAsType(source, R.id.tv_match_comment, "field 'tvMatchComment'", TextView.class);
    target.matchCommentList = Utils.findRequiredViewAsType(source, R.id.match_comment_list, "field 'matchCommentList'", ItemListView.class);
    target.matchTitleKnow = Utils.findRequiredViewAsType(source, R.id.match_title_know, "field 'matchTitleKnow'", TextView.class);
    target.matchTitleComment = Utils.findRequiredViewAsType(source, R.id.match_title_comment, "field 'matchTitleComment'", TextView.class);
    target.matchBottom = Utils.findRequiredViewAsType(source, R.id.match_bottom, "field 'matchBottom'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", CycleIconPageIndicator.class);
    target.tvCalsstype = Utils.findRequiredViewAsType(source, R.id.tv_calsstype, "field 'tvCalsstype'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.schoollabels = Utils.findRequiredViewAsType(source, R.id.schoollabels, "field 'schoollabels'", LabelsView.class);
    target.tvFitPeople = Utils.findRequiredViewAsType(source, R.id.tv_fitPeople, "field 'tvFitPeople'", TextView.class);
    target.tvJiChu = Utils.findRequiredViewAsType(source, R.id.tv_jiChu, "field 'tvJiChu'", TextView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_classTime, "field 'tvClassTime'", TextView.class);
    target.ratingbarSynthesize = Utils.findRequiredViewAsType(source, R.id.ratingbar_synthesize, "field 'ratingbarSynthesize'", RatingBar.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // The address text is clickable and passes through the same onClick dispatch as the tab and
    // action buttons.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone' and method 'onClick'");
    // Cast to ImageView rather than TextView; if the layout declares this id with another widget
    // type, the cast fails here.
    target.imgPhone = Utils.castView(view, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llClassintroduce = Utils.findRequiredViewAsType(source, R.id.ll_classintroduce, "field 'llClassintroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    // Bound as the design library's FloatingActionButton, so the layout must use that class or a
    // subclass of it.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    // The banner, pager, indicator, labels and rating bar are third-party or project widgets;
    // findRequiredViewAsType checks their exact class, so replacing one in XML means changing the
    // imported type as well.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.llClasslist = Utils.findRequiredViewAsType(source, R.id.ll_classlist, "field 'llClasslist'", LinearLayout.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_courseprice, "field 'tvCoursePrice'", TextView.class);
    target.tvOriginalcost = Utils.findRequiredViewAsType(source, R.id.tv_originalcost, "field 'tvOriginalcost'", TextView.class);
    // The last clickable binding; tvSchoolView is kept and cleaned up in unbind like the others.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOriginalcost = Utils.findRequiredViewAsType(source, R.id.ll_originalcost, "field 'llOriginalcost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be nulled through it.
    CourseInfoActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice, so callers
    // must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binder no longer holds the activity even
    // while the rest of the cleanup runs.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; any code that
    // reads these fields after unbind gets null.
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
    target.homeBanner = null;
    target.llClasslist = null;
    target.tvCoursePrice = null;
    target.tvOriginalcost = null;
    target.tvSchool = null;
    target.llOriginalcost = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity, and then the private view references are released as well.
    classApplyView.setOnClickListener(null);
    classApplyView = null;
    classIntroduceView.setOnClickListener(null);
    classIntroduceView = null;
    classCommentView.setOnClickListener(null);
    classCommentView = null;
    matchCollectView.setOnClickListener(null);
    matchCollectView = null;
    matchSendCommentView.setOnClickListener(null);
    matchSendCommentView = null;
    matchShareView.setOnClickListener(null);
    matchShareView = null;
    matchApplyCommitView.setOnClickListener(null);
    matchApplyCommitView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
  }
}
