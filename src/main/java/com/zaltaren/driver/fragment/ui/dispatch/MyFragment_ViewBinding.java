/*
 * Binds MyFragment's three TextViews and sends clicks from its three buttons to the same
 * onViewClicked method, which tells them apart by view id. It keeps each button so unbind can
 * remove its listener. unbind nulls the fields and the kept views, and it throws if it is called
 * twice.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is what the double-unbind check tests.
   */
  private MyFragment target;

  /**
   * This and the next two fields are held only so unbind can detach the listeners it set.
   */
  private View versionUpdateView;

  private View changePasswordView;

  private View exitAppView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.dqzhtxtVal = Utils.findRequiredViewAsType(source, R.id.dqzhtxt_val, "field 'dqzhtxtVal'", TextView.class);
    target.dqzhtxtType = Utils.findRequiredViewAsType(source, R.id.dqzhtxt_type, "field 'dqzhtxtType'", TextView.class);
    target.mAbtVersion = Utils.findRequiredViewAsType(source, R.id.abt_version, "field 'mAbtVersion'", TextView.class);
    // Each of the three buttons gets its own debouncing listener, and all three call
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.abt_version_update, "method 'onViewClicked'");
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abt_xiugpwd, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abt_exitapp, "method 'onViewClicked'");
    exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind must call this method so the fields and
   * listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dqzhtxtVal = null;
    target.dqzhtxtType = null;
    target.mAbtVersion = null;

    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
  }
}
