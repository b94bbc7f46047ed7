/*
 * Binds MatchMerchantActivity's views by id into its fields, wires their clicks, and undoes both
 * in unbind. The two-argument constructor looks up each id under the source view and puts the
 * typed view in the matching target field. For seven of the views it also keeps the view in a
 * private field and attaches a listener that calls target.onViewClicked(v). unbind may be called
 * once: it clears the target fields, removes those seven listeners and drops every reference this
 * object holds.
 */
package com.zenterio.kxb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zenterio.kxb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how a repeated unbind is
   * detected.
   */
  private MatchMerchantActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener later.
   */
  private View infoKxbView;

  private View calendarView;

  private View calltherollView;

  private View arrangeclassView;

  private View missclassView;

  private View chooseschoolView;

  private View detailofkeshiView;

  @UiThread
  public MatchMerchantActivity_ViewBinding(MatchMerchantActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchMerchantActivity_ViewBinding(final MatchMerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, when the id is absent or the view is not a BarChart.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    // Clickable views are found and cast in two steps because the untyped view is also stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_info_kxb, "field 'tvInfoKxb' and method 'onViewClicked'");
    target.tvInfoKxb = Utils.castView(view, R.id.tv_info_kxb, "field 'tvInfoKxb'", TextView.class);
    infoKxbView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once. Every listener here calls the
    // same onViewClicked, which has to tell the seven views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'onViewClicked'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calltheroll, "field 'llCalltheroll' and method 'onViewClicked'");
    target.llCalltheroll = Utils.castView(view, R.id.ll_calltheroll, "field 'llCalltheroll'", LinearLayout.class);
    calltherollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrangeclass, "field 'llArrangeclass' and method 'onViewClicked'");
    target.llArrangeclass = Utils.castView(view, R.id.ll_arrangeclass, "field 'llArrangeclass'", LinearLayout.class);
    arrangeclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_missclass, "field 'llMissclass' and method 'onViewClicked'");
    target.llMissclass = Utils.castView(view, R.id.ll_missclass, "field 'llMissclass'", LinearLayout.class);
    missclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseschool, "field 'tvChooseschool' and method 'onViewClicked'");
    target.tvChooseschool = Utils.castView(view, R.id.tv_chooseschool, "field 'tvChooseschool'", TextView.class);
    chooseschoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only get bound to fields, with no listener, so unbind has nothing to detach for
    // them.
    target.imgTeacherhead = Utils.findRequiredViewAsType(source, R.id.img_teacherhead, "field 'imgTeacherhead'", CircleImageView.class);
    target.tvTeachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tvTeachername'", TextView.class);
    target.tvTeacherphone = Utils.findRequiredViewAsType(source, R.id.tv_teacherphone, "field 'tvTeacherphone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerKebiao = Utils.findRequiredViewAsType(source, R.id.recycler_kebiao, "field 'recyclerKebiao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detailofkeshi, "field 'tvDetailofkeshi' and method 'onViewClicked'");
    target.tvDetailofkeshi = Utils.castView(view, R.id.tv_detailofkeshi, "field 'tvDetailofkeshi'", TextView.class);
    detailofkeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMerchantActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references any of its bound views.
    target.barChart = null;
    target.tvInfoKxb = null;
    target.tvCalendar = null;
    target.llCalltheroll = null;
    target.llArrangeclass = null;
    target.llMissclass = null;
    target.tvChooseschool = null;
    target.imgTeacherhead = null;
    target.tvTeachername = null;
    target.tvTeacherphone = null;
    target.tvDate = null;
    target.recyclerKebiao = null;
    target.tvDetailofkeshi = null;
    target.imgCall = null;

    // Removing each listener also drops the anonymous listener's captured reference to target; the
    // fields are non-null here because the constructor either set all seven or threw.
    infoKxbView.setOnClickListener(null);
    infoKxbView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    calltherollView.setOnClickListener(null);
    calltherollView = null;
    arrangeclassView.setOnClickListener(null);
    arrangeclassView = null;
    missclassView.setOnClickListener(null);
    missclassView = null;
    chooseschoolView.setOnClickListener(null);
    chooseschoolView = null;
    detailofkeshiView.setOnClickListener(null);
    detailofkeshiView = null;
  }
}
