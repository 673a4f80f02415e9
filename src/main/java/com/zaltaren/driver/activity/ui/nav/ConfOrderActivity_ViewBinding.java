/*
 * Connects ConfOrderActivity's ten text fields and two buttons to views in its layout, and sends
 * both button clicks to onViewClicked, which tells them apart by view id. The one-argument
 * constructor searches the window's decor view, so it must run after the layout is set; each
 * required lookup fails if its id is missing or has the wrong type. unbind nulls the fields,
 * removes the listeners and may run only once.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class ConfOrderActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ConfOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View applyMoneyButton;

  private View okButton;

  @UiThread
  public ConfOrderActivity_ViewBinding(ConfOrderActivity activity) {
    // Binds against the whole window hierarchy, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ConfOrderActivity_ViewBinding(final ConfOrderActivity activity, View source) {
    super(activity, source);

    target = activity;

    activity.mCfOrderTime = Utils.findRequiredViewAsType(source, R.id.cforder_time, "field 'mCfOrderTime'", TextView.class);
    activity.mGaoShu = Utils.findRequiredViewAsType(source, R.id.cforder_gaoshu, "field 'mGaoShu'", TextView.class);
    activity.mTingChe = Utils.findRequiredViewAsType(source, R.id.cforder_tingche, "field 'mTingChe'", TextView.class);
    activity.mDistance = Utils.findRequiredViewAsType(source, R.id.cforder_distance, "field 'mDistance'", TextView.class);
    activity.mDistanceMoney = Utils.findRequiredViewAsType(source, R.id.cforder_distance_money, "field 'mDistanceMoney'", TextView.class);
    activity.mTimes = Utils.findRequiredViewAsType(source, R.id.cforder_tiems, "field 'mTimes'", TextView.class);
    activity.mTimesMoney = Utils.findRequiredViewAsType(source, R.id.cforder_tiems_money, "field 'mTimesMoney'", TextView.class);
    activity.mCfOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.cforder_all_money, "field 'mCfOrderAllMoney'", TextView.class);
    activity.mCfOrderStartAddress = Utils.findRequiredViewAsType(source, R.id.cforder_startaddress, "field 'mCfOrderStartAddress'", TextView.class);
    activity.mCfOrderEndAddress = Utils.findRequiredViewAsType(source, R.id.cforder_endaddress, "field 'mCfOrderEndAddress'", TextView.class);
    View view;
    // This button has no field; only its click is bound, with the method name used in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_apply_money, "method 'onViewClicked'");
    applyMoneyButton = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits repeated
    // fee dialogs or submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfOrderActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCfOrderTime = null;
    target.mGaoShu = null;
    target.mTingChe = null;
    target.mDistance = null;
    target.mDistanceMoney = null;
    target.mTimes = null;
    target.mTimesMoney = null;
    target.mCfOrderAllMoney = null;
    target.mCfOrderStartAddress = null;
    target.mCfOrderEndAddress = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through their listeners.
    applyMoneyButton.setOnClickListener(null);
    applyMoneyButton = null;
    okButton.setOnClickListener(null);
    okButton = null;

    // The superclass clears the bindings it made in its own constructor.
    super.unbind();
  }
}
