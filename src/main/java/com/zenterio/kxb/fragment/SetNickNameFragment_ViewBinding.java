/*
 * Connects SetNickNameFragment to its inflated layout. The constructor finds seven required views,
 * casts each one into the matching fragment field, and routes clicks on the student, dad, mom and
 * jump views to the fragment's onClick. unbind reverses this by clearing the fields and those four
 * listeners. Commit and loginHead get no listener here, because the fragment handles their clicks
 * itself through RxView.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class SetNickNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SetNickNameFragment target;

  /**
   * These four views are kept only so unbind can remove the listeners it attached.
   */
  private View studentView;

  private View dadView;

  private View momView;

  private View jumpView;

  @UiThread
  public SetNickNameFragment_ViewBinding(final SetNickNameFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrong-typed view throws at once, with a message naming the field and method so
    // the broken layout entry can be found.
    view = Utils.findRequiredView(source, R.id.student, "field 'student' and method 'onClick'");
    target.student = Utils.castView(view, R.id.student, "field 'student'", TextView.class);
    studentView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dad, "field 'dad' and method 'onClick'");
    target.dad = Utils.castView(view, R.id.dad, "field 'dad'", TextView.class);
    dadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mom, "field 'mom' and method 'onClick'");
    target.mom = Utils.castView(view, R.id.mom, "field 'mom'", TextView.class);
    momView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginHead = Utils.findRequiredViewAsType(source, R.id.login_head, "field 'loginHead'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNickNameFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.student = null;
    target.dad = null;
    target.mom = null;
    target.commit = null;
    target.jump = null;
    target.loginHead = null;
    target.nickname = null;

    // Removing the listeners stops the views from holding a reference to the fragment once it has
    // been unbound.
    studentView.setOnClickListener(null);
    studentView = null;
    dadView.setOnClickListener(null);
    dadView = null;
    momView.setOnClickListener(null);
    momView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
