/*
 * Binds HisOrderActivity's pager and date label fields and sends clicks on the previous, next and
 * date views to onViewClicked, which tells them apart by view id. The three clicked views are kept
 * in fields so unbind can remove their listeners before clearing every reference.
 */
package com.zaltaren.driver.activity.ui.hisorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class HisOrderActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private HisOrderActivity target;

  private View viewDatePer;

  private View viewDateNext;

  private View viewLayoutDate;

  @UiThread
  public HisOrderActivity_ViewBinding(HisOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    HisOrderActivity target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mViewPager = null;
    target.selectedDateTV = null;
    // Removing the listeners stops these views from calling into the activity once the binding is
    // released.
    this.viewDatePer.setOnClickListener(null);
    this.viewDatePer = null;
    this.viewDateNext.setOnClickListener(null);
    this.viewDateNext = null;
    this.viewLayoutDate.setOnClickListener(null);
    this.viewLayoutDate = null;
    super.unbind();
  }

  @UiThread
  public HisOrderActivity_ViewBinding(final HisOrderActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hisorder_viewpager, "field 'mViewPager'", ViewPager.class);
    target.selectedDateTV = Utils.findRequiredViewAsType(source, R.id.hisord_selected_date, "field 'selectedDateTV'", TextView.class);
    View view;
    // Throws if the view is missing, naming onViewClicked as the method that needs it.
    view = Utils.findRequiredView(source, R.id.hisord_date_per, "method 'onViewClicked'");
    this.viewDatePer = view;
    // Debounced, so rapid repeated taps do not each call onViewClicked and step the date over
    // several days.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hisord_date_next, "method 'onViewClicked'");
    this.viewDateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hisord_layout_date, "method 'onViewClicked'");
    this.viewLayoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
