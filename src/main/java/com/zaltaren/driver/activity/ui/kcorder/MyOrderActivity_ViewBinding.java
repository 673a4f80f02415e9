/*
 * Connects MyOrderActivity's tab bar, its two total labels and its pager to the layout. There are
 * no click handlers. unbind clears these fields once and then lets the base binding clear its own.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class MyOrderActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private MyOrderActivity activity;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mMyOrderTab = null;
    target.mTotalOrder = null;
    target.mTotalMoney = null;
    target.mViewPager = null;

    // The base binding clears its views after this class's own fields.
    super.unbind();
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity activity, View source) {
    // The base binding binds its views first, using the same source view.
    super(activity, source);

    this.activity = activity;

    activity.mMyOrderTab = Utils.findRequiredViewAsType(source, R.id.myorder_tab, "field 'mMyOrderTab'", TabSegment.class);
    activity.mTotalOrder = Utils.findRequiredViewAsType(source, R.id.myorder_total_order, "field 'mTotalOrder'", TextView.class);
    activity.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.myorder_total_money, "field 'mTotalMoney'", TextView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.myorder_viewpager, "field 'mViewPager'", ViewPager.class);
  }
}
