/*
 * Connects SettingFragment to its layout with ButterKnife. mCacheSize and mCloseFloatBtn are
 * looked up and assigned to the fragment. Ten views get a debounced click listener that forwards
 * to onViewClicked, where the view id picks the action. Each clickable view is kept in a field so
 * that unbind can remove its listener. unbind clears the fragment's fields and listeners, then the
 * parent's bindings, and may run only once.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class SettingFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  /**
   * Set to null once unbind has run, and unbind's null check uses it to reject a second call.
   */
  private SettingFragment target;

  private View closeFloatView;

  private View editPwdView;

  private View aboutView;

  private View clearCacheView;

  private View driverXyView;

  private View myInfoView;

  private View exitAppView;

  private View navPhoneView;

  private View appServiceView;

  private View appQuanxiangView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Like every lookup here, this fails if the id is missing from the inflated layout. The quoted
    // text only names the member in the error message.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.st_cache_size, "field 'mCacheSize'", TextView.class);
    View view;
    // close_float_btn is both a field and a click target, so one lookup serves both. castView
    // checks that the view is a SwitchButton. The same view also gets the checked-change listener
    // that the fragment sets in initListeners.
    view = Utils.findRequiredView(source, R.id.close_float_btn, "field 'mCloseFloatBtn' and method 'onViewClicked'");
    target.mCloseFloatBtn = Utils.castView(view, R.id.close_float_btn, "field 'mCloseFloatBtn'", SwitchButton.class);
    this.closeFloatView = view;
    // Each listener reaches the fragment through the final target parameter, so the fragment stays
    // reachable from the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for clicks are not assigned to the fragment; the binding keeps them itself
    // for unbind.
    view = Utils.findRequiredView(source, R.id.set_editpwd, "method 'onViewClicked'");
    this.editPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about, "method 'onViewClicked'");
    this.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    this.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_driverxy, "method 'onViewClicked'");
    this.driverXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_myinfo, "method 'onViewClicked'");
    this.myInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exitapp, "method 'onViewClicked'");
    this.exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_nav_phone, "method 'onViewClicked'");
    this.navPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_app_service, "method 'onViewClicked'");
    this.appServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_app_quanxiang, "method 'onViewClicked'");
    this.appQuanxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, even if a step below fails.
    this.target = null;

    target.mCacheSize = null;
    target.mCloseFloatBtn = null;

    // Each of the ten stored views has its listener removed and its reference dropped. The parent
    // binding is released last.
    this.closeFloatView.setOnClickListener(null);
    this.closeFloatView = null;
    this.editPwdView.setOnClickListener(null);
    this.editPwdView = null;
    this.aboutView.setOnClickListener(null);
    this.aboutView = null;
    this.clearCacheView.setOnClickListener(null);
    this.clearCacheView = null;
    this.driverXyView.setOnClickListener(null);
    this.driverXyView = null;
    this.myInfoView.setOnClickListener(null);
    this.myInfoView = null;
    this.exitAppView.setOnClickListener(null);
    this.exitAppView = null;
    this.navPhoneView.setOnClickListener(null);
    this.navPhoneView = null;
    this.appServiceView.setOnClickListener(null);
    this.appServiceView = null;
    this.appQuanxiangView.setOnClickListener(null);
    this.appQuanxiangView = null;

    super.unbind();
  }
}
