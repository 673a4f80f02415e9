/*
 * Connects DispatchMainFragment's tab bar and pager to the layout with ButterKnife. unbind clears
 * both fields and throws if called a second time.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class DispatchMainFragment_ViewBinding implements Unbinder {
  private DispatchMainFragment target;

  @UiThread
  public DispatchMainFragment_ViewBinding(DispatchMainFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id fails here at bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tabs, "field 'mTabLayout'", TabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabs_container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
