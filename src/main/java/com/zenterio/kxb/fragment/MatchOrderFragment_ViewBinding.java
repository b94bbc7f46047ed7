/*
 * Wires a MatchOrderFragment to its layout. The constructor looks up each required view in the
 * source hierarchy by id, casts it to the field's widget type and stores it on the fragment. For
 * seven of those views it also installs a debouncing click listener that forwards to the
 * fragment's single onClick handler. Those seven views are also kept in fields of this class so
 * that unbind can later detach their listeners. unbind reverses the constructor by nulling every
 * fragment field and removing every listener, and it may run only once per binding.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class MatchOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null and uses that null to detect a
   * second unbind call.
   */
  private MatchOrderFragment target;

  /**
   * Keeps the group-detail view so unbind can remove its click listener; the other six View fields
   * below do the same for their clickable views.
   */
  private View groupDetailView;

  private View groupRefundView;

  private View applyAddPeopleView;

  private View clauseView;

  private View commitView;

  private View rlAddressView;

  private View rlGradeView;

  /**
   * Must run on the UI thread. Each lookup throws, using the quoted description text, if the id is
   * absent from source or the view is not of the requested type, so a layout lacking any of these
   * ids cannot be bound at all.
   */
  @UiThread
  public MatchOrderFragment_ViewBinding(final MatchOrderFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a fragment field and a click
    // listener.
    View view;
    target.matchName = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'matchName'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupRule = Utils.findRequiredViewAsType(source, R.id.group_rule, "field 'groupRule'", TextView.class);
    // Clickable views are found as a plain View first and cast in a separate step, because the
    // same instance is also kept and given a listener; the description names both the field and
    // the method so a failed lookup points at either binding.
    view = Utils.findRequiredView(source, R.id.group_detail, "field 'groupDetail' and method 'onClick'");
    target.groupDetail = Utils.castView(view, R.id.group_detail, "field 'groupDetail'", TextView.class);
    groupDetailView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final constructor parameter target, so it keeps the fragment
        // reachable until unbind detaches it; onClick gets the tapped view and must tell the seven
        // sources apart by it, for example by its id.
        target.onClick(v);
      }
    });
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
    target.tvGroupPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_group_price_1, "field 'tvGroupPrice1'", TextView.class);
    target.tvGroupPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_group_price_2, "field 'tvGroupPrice2'", TextView.class);
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", LinearLayout.class);
    // Same find, cast, keep and listen steps as for groupDetail; adding or removing a clickable
    // view here needs the matching setOnClickListener(null) pair in unbind.
    view = Utils.findRequiredView(source, R.id.group_refund, "field 'groupRefund' and method 'onClick'");
    target.groupRefund = Utils.castView(view, R.id.group_refund, "field 'groupRefund'", TextView.class);
    groupRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.applyPeople = Utils.findRequiredViewAsType(source, R.id.apply_people, "field 'applyPeople'", TextView.class);
    target.applyNum = Utils.findRequiredViewAsType(source, R.id.apply_num, "field 'applyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_add_people, "field 'applyAddPeople' and method 'onClick'");
    target.applyAddPeople = Utils.castView(view, R.id.apply_add_people, "field 'applyAddPeople'", TextView.class);
    applyAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.couponArrow = Utils.findRequiredViewAsType(source, R.id.coupon_arrow, "field 'couponArrow'", ImageView.class);
    target.redPacketsArrow = Utils.findRequiredViewAsType(source, R.id.red_packets_arrow, "field 'redPacketsArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clause, "field 'clause' and method 'onClick'");
    target.clause = Utils.castView(view, R.id.clause, "field 'clause'", TextView.class);
    clauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.practicalMoney = Utils.findRequiredViewAsType(source, R.id.practical_money, "field 'practicalMoney'", TextView.class);
    target.applyContactParent = Utils.findRequiredViewAsType(source, R.id.apply_contact_parent, "field 'applyContactParent'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as EditText, so the element with this id must be an EditText or a subclass or binding
    // fails; the same holds for edClass and edTeachername below.
    target.edShoolname = Utils.findRequiredViewAsType(source, R.id.ed_shoolname, "field 'edShoolname'", EditText.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlGrade' and method 'onClick'");
    target.rlGrade = Utils.castView(view, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edClass = Utils.findRequiredViewAsType(source, R.id.ed_class, "field 'edClass'", EditText.class);
    target.edTeachername = Utils.findRequiredViewAsType(source, R.id.ed_teachername, "field 'edTeachername'", EditText.class);
    target.rlConditionAddress = Utils.findRequiredViewAsType(source, R.id.rl_condition_address, "field 'rlConditionAddress'", RelativeLayout.class);
    target.rlConditionSchool = Utils.findRequiredViewAsType(source, R.id.rl_condition_school, "field 'rlConditionSchool'", RelativeLayout.class);
    target.rlConditionGrade = Utils.findRequiredViewAsType(source, R.id.rl_condition_grade, "field 'rlConditionGrade'", RelativeLayout.class);
    target.rlConditionClass = Utils.findRequiredViewAsType(source, R.id.rl_condition_class, "field 'rlConditionClass'", RelativeLayout.class);
    target.rlConditionTeacher = Utils.findRequiredViewAsType(source, R.id.rl_condition_teacher, "field 'rlConditionTeacher'", RelativeLayout.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
  }

  /**
   * CallSuper requires any override to call this method. The target is read into a local before
   * the field is cleared, so the rest of the method still reaches the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchOrderFragment target = this.target;
    // A second unbind finds target null and throws instead of doing nothing, so each binding
    // supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment stops referencing views of
    // a torn-down hierarchy; a field added to the constructor needs a matching line here.
    target.matchName = null;
    target.groupName = null;
    target.groupRule = null;
    target.groupDetail = null;
    target.tvGroupPrice = null;
    target.tvGroupPrice1 = null;
    target.tvGroupPrice2 = null;
    target.groupPrice = null;
    target.groupRefund = null;
    target.applyPeople = null;
    target.applyNum = null;
    target.applyAddPeople = null;
    target.couponArrow = null;
    target.redPacketsArrow = null;
    target.clause = null;
    target.commit = null;
    target.practicalMoney = null;
    target.applyContactParent = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.edShoolname = null;
    target.tvGrade = null;
    target.rlGrade = null;
    target.edClass = null;
    target.edTeachername = null;
    target.rlConditionAddress = null;
    target.rlConditionSchool = null;
    target.rlConditionGrade = null;
    target.rlConditionClass = null;
    target.rlConditionTeacher = null;
    target.llCondition = null;

    // Removing the listener releases the anonymous listener and the fragment it captured; the view
    // field is nulled afterwards so this binding also lets go of the view.
    groupDetailView.setOnClickListener(null);
    groupDetailView = null;
    groupRefundView.setOnClickListener(null);
    groupRefundView = null;
    applyAddPeopleView.setOnClickListener(null);
    applyAddPeopleView = null;
    clauseView.setOnClickListener(null);
    clauseView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
  }
}
