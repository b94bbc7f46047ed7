/*
 * Binds the views of SaleCourseInfoActivity's layout to the activity's fields and routes clicks
 * from eleven of them to the activity's single onClick method. The constructor looks up every view
 * once, in a fixed order, from a source root. It casts each view to the type of its field and
 * attaches a debouncing listener to each clickable one. The views that got listeners are kept in
 * this object's own fields. unbind later uses them to detach the listeners after nulling the
 * activity's fields. One binding instance must be unbound at most once.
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

/**
 * Holds the bound activity plus one private reference per clickable view, so unbind can still
 * reach those views after the activity's fields are cleared.
 */
public class SaleCourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  private SaleCourseInfoActivity target;

  /**
   * Each view* field below mirrors a clickable view stored in the activity; it exists only so
   * unbind can remove the listener from the same View object.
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

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and fail with their field descriptions.
   */
  @UiThread
  public SaleCourseInfoActivity_ViewBinding(SaleCourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCourseInfoActivity_ViewBinding(final SaleCourseInfoActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is found untyped first so the same View
    // can be cast into the field, saved for unbind, and given a listener.
    View view;
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", TextView.class);
    // The description names both the field and the onClick method because this one view serves
    // both; castView then checks it is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.class_apply, "field 'classApply' and method 'onClick'");
    target.classApply = Utils.castView(view, R.id.class_apply, "field 'classApply'", TextView.class);
    viewClassApply = view;
    // A debounced listener lets a rapid second tap on any debounced view be ignored until the main
    // thread re-enables clicks, so a double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one callback; the activity must tell them apart from the
        // View passed in, for example by its id.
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
    // Views from here to matchCommentMust and scrollView are plain field bindings with no
    // listener, so unbind only nulls them.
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
    // The required helpers also type-check custom widgets such as ItemListView, CustomViewPager
    // and LabelsView against the view the layout holds.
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
    // tvAddress and imgPhone are both clickable and feed the same onClick as the tab and action
    // views above.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onClick'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    viewImgPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llClassintroduce = Utils.findRequiredViewAsType(source, R.id.ll_classintroduce, "field 'llClassintroduce'", LinearLayout.class);
    // The floating action button is bound as a design-library FloatingActionButton and is also
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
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
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.llClasslist = Utils.findRequiredViewAsType(source, R.id.ll_classlist, "field 'llClasslist'", LinearLayout.class);
    // tvSchool is the last clickable view; everything after it is a plain lookup.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    viewTvSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price and countdown text views (tvSalecost through tvSecond) are bound last; nothing
    // here sets their contents.
    target.tvSalecost = Utils.findRequiredViewAsType(source, R.id.tv_salecost, "field 'tvSalecost'", TextView.class);
    target.tvZekou = Utils.findRequiredViewAsType(source, R.id.tv_zekou, "field 'tvZekou'", TextView.class);
    target.tvOriginalcost = Utils.findRequiredViewAsType(source, R.id.tv_originalcost, "field 'tvOriginalcost'", TextView.class);
    target.tvShengyutianshu = Utils.findRequiredViewAsType(source, R.id.tv_shengyutianshu, "field 'tvShengyutianshu'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  /**
   * Clears every reference that binding created; calling it a second time on the same instance
   * throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled on the next lines, while the activity's fields
    // still have to be cleared through it.
    SaleCourseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets means any later unbind call hits the exception above,
    // even though the rest of this method has no guard.
    this.target = null;

    // Every bound field on the activity is set to null so the activity stops holding views from
    // the layout after unbind.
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
    target.tvSchool = null;
    target.tvSalecost = null;
    target.tvZekou = null;
    target.tvOriginalcost = null;
    target.tvShengyutianshu = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;

    // Each listener captured the final target, so clearing it drops the view-to-activity
    // reference; the private view field is then nulled as well.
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
