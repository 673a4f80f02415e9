/*
 * Connects CarKcOrderActivity's annotated fields to views in its layout and sends clicks on both
 * order buttons to onViewClicked. unbind undoes this once. Lookups start from the window's decor
 * view, so the content view must already be set when this object is built.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class CarKcOrderActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which also makes it the guard against a second unbind.
   */
  private CarKcOrderActivity activity;

  private View btnStartView;
  private View btnStopView;

  @UiThread
  public CarKcOrderActivity_ViewBinding(CarKcOrderActivity activity) {
    // Uses the decor view as the root for every lookup below.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    CarKcOrderActivity target = this.activity;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mCarKcTab = null;
    target.mViewPager = null;
    target.mBtnKcOrderStart = null;
    target.mBtnKcOrderStop = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners captured.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;

    // The base binding clears its own views last, mirroring the constructor, where it binds them
    // first.
    super.unbind();
  }

  @UiThread
  public CarKcOrderActivity_ViewBinding(CarKcOrderActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mCarKcTab = Utils.findRequiredViewAsType(source, R.id.carkc_tab, "field 'mCarKcTab'", TabSegment.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.carkc_viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The description names both the
    // field and the method, so the error message shows both uses.
    view = Utils.findRequiredView(source, R.id.btn_kcorder_start, "field 'mBtnKcOrderStart' and method 'onViewClicked'");
    activity.mBtnKcOrderStart = Utils.castView(view, R.id.btn_kcorder_start, "field 'mBtnKcOrderStart'", Button.class);
    btnStartView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kcorder_stop, "field 'mBtnKcOrderStop' and method 'onViewClicked'");
    activity.mBtnKcOrderStop = Utils.castView(view, R.id.btn_kcorder_stop, "field 'mBtnKcOrderStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }
}
