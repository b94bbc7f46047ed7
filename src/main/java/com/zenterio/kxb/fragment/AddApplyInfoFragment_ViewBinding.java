/*
 * Binds the add-apply-info fragment to its inflated layout. The constructor finds each view by id,
 * checks it against the expected widget class and stores it in the fragment's fields, so it can
 * only run once the layout exists. Three views (tvAddress, tvGrade, rlFaceRecognition) are also
 * wired to the fragment's single onViewClicked handler. Those three views are kept in this object
 * so that unbind can later remove their listeners. unbind nulls every field it set and detaches
 * those listeners, and it can be called only once.
 */
package com.zenterio.kxb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterio.kxb.R;

public class AddApplyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is nulled by unbind, which makes a second unbind call
   * fail.
   */
  private AddApplyInfoFragment target;

  /**
   * Clickable views are held here, and not only in the fragment's fields, because unbind clears
   * the fragment's fields before it removes the listeners from these views.
   */
  private View tvAddressView;

  private View tvGradeView;

  private View rlFaceRecognitionView;

  /**
   * Each required lookup fails at once if an id is missing from the layout or the view is of
   * another class. The string passed with each lookup names the field in that failure message.
   */
  @UiThread
  public AddApplyInfoFragment_ViewBinding(final AddApplyInfoFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idcardNum = Utils.findRequiredViewAsType(source, R.id.idcard_num, "field 'idcardNum'", EditText.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.sexNan = Utils.findRequiredViewAsType(source, R.id.sex_nan, "field 'sexNan'", RadioButton.class);
    target.sexNv = Utils.findRequiredViewAsType(source, R.id.sex_nv, "field 'sexNv'", RadioButton.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RadioGroup.class);
    // The view is fetched as a plain View and cast in a separate step because the same instance
    // must also get a listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open the address picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the clicked view, so onViewClicked has to tell them apart by
        // the view's id.
        target.onViewClicked(v);
      }
    });
    target.imgAddressDownarrow = Utils.findRequiredViewAsType(source, R.id.img_address_downarrow, "field 'imgAddressDownarrow'", ImageView.class);
    target.edShoolname = Utils.findRequiredViewAsType(source, R.id.ed_shoolname, "field 'edShoolname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgGradeDownarrow = Utils.findRequiredViewAsType(source, R.id.img_grade_downarrow, "field 'imgGradeDownarrow'", ImageView.class);
    target.edTeachername = Utils.findRequiredViewAsType(source, R.id.ed_teachername, "field 'edTeachername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_faceRecognition, "field 'rlFaceRecognition' and method 'onViewClicked'");
    target.rlFaceRecognition = Utils.castView(view, R.id.rl_faceRecognition, "field 'rlFaceRecognition'", RelativeLayout.class);
    rlFaceRecognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an ImageView even though its name begins with tv; the fragment field must have a
    // compatible type, or the cast fails here.
    target.tvFaceRecognitionState = Utils.findRequiredViewAsType(source, R.id.tv_faceRecognitionState, "field 'tvFaceRecognitionState'", ImageView.class);
    target.tvResetFaceRecognition = Utils.findRequiredViewAsType(source, R.id.tv_resetFaceRecognition, "field 'tvResetFaceRecognition'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.edClass = Utils.findRequiredViewAsType(source, R.id.ed_class, "field 'edClass'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddApplyInfoFragment target = this.target;
    // A second unbind call throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other cleanup, so a call that re-enters sees the guard above.
    this.target = null;

    target.name = null;
    target.idcardNum = null;
    target.countryCode = null;
    target.phone = null;
    target.sexNan = null;
    target.sexNv = null;
    target.sex = null;
    target.tvAddress = null;
    target.imgAddressDownarrow = null;
    target.edShoolname = null;
    target.tvGrade = null;
    target.imgGradeDownarrow = null;
    target.edTeachername = null;
    target.rlFaceRecognition = null;
    target.tvFaceRecognitionState = null;
    target.tvResetFaceRecognition = null;
    target.rlAddress = null;
    target.rlGrade = null;
    target.edClass = null;

    // Removing the listeners drops the anonymous listener objects that capture the fragment. Only
    // then are the held views released.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    rlFaceRecognitionView.setOnClickListener(null);
    rlFaceRecognitionView = null;
  }
}
