/*
 * Wires DispatchMainActivity's tab bar and pager fields to views found under a root view, and
 * nulls them on unbind before the parent binding is released.
 */
package com.zaltaren.driver.activity.ui.dispatch;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class DispatchMainActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private DispatchMainActivity target;

  @UiThread
  public DispatchMainActivity_ViewBinding(DispatchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    DispatchMainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    super.unbind();
  }

  @UiThread
  public DispatchMainActivity_ViewBinding(DispatchMainActivity target, View source) {
    super(target, source);
    this.target = target;
    // A missing view, or one of the wrong type, makes this lookup throw with the field name in the
    // message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", ViewPager.class);
  }
}
