/*
 * Connects ScheduleActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by ID and stores it into the activity. Clicks on the two arrows
 * and the date area are routed to onViewClicked through a debouncing listener. The clickable views
 * are kept here so unbind can remove their listeners and null every field it set; unbind may run
 * only once.
 */
package com.zaltaren.driver.activity.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class ScheduleActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ScheduleActivity target;

  /**
   * Held only so unbind can detach the click listener from these views.
   */
  private View datePerView;

  private View dateNextView;

  private View layoutDateView;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the root, so each ID is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.selectedDateTV = Utils.findRequiredViewAsType(source, R.id.scl_selected_date, "field 'selectedDateTV'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.shl_list, "field 'rvList'", RecyclerView.class);
    target.mShlStateFul = Utils.findRequiredViewAsType(source, R.id.shl_stateful, "field 'mShlStateFul'", StatefulLayout.class);
    // A required lookup throws an exception naming the field when the ID is missing from the
    // layout, so a layout mismatch fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.scl_date_per, "field 'mSclDatePer' and method 'onViewClicked'");
    target.mSclDatePer = Utils.castView(view, R.id.scl_date_per, "field 'mSclDatePer'", TextView.class);
    datePerView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so one tap cannot
    // step the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scl_date_next, "field 'mSclDateNext' and method 'onViewClicked'");
    target.mSclDateNext = Utils.castView(view, R.id.scl_date_next, "field 'mSclDateNext'", TextView.class);
    dateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date area only needs a click handler, so it is not stored into any activity field.
    view = Utils.findRequiredView(source, R.id.scl_layout_date, "method 'onViewClicked'");
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind finds target null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedDateTV = null;
    target.rvList = null;
    target.mShlStateFul = null;
    target.mSclDatePer = null;
    target.mSclDateNext = null;

    datePerView.setOnClickListener(null);
    datePerView = null;
    dateNextView.setOnClickListener(null);
    dateNextView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;

    super.unbind();
  }
}
