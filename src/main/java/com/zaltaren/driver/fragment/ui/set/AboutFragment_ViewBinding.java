/*
 * Connects AboutFragment to its inflated layout. The constructor fills the fragment's two TextView
 * fields and puts a debouncing click listener on the version-update, phone and current-version
 * views, each forwarding to onViewClicked. unbind clears those fields and listeners and can
 * succeed only once per binding.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class AboutFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private AboutFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners without finding them again.
   */
  private View viewKhTelLayout;

  private View viewNowVersion;

  private View viewVersionUpdate;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The string names the field in the exception thrown when the view is missing or has another
    // type.
    target.mAbtVersion = Utils.findRequiredViewAsType(source, R.id.abt_version, "field 'mAbtVersion'", TextView.class);
    target.mKhTel = Utils.findRequiredViewAsType(source, R.id.abt_kh_tel, "field 'mKhTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abt_version_update, "method 'onViewClicked'");
    viewVersionUpdate = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abt_kh_tel_layout, "method 'onViewClicked'");
    viewKhTelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_nowversion, "method 'onViewClicked'");
    viewNowVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbtVersion = null;
    target.mKhTel = null;

    viewVersionUpdate.setOnClickListener(null);
    viewVersionUpdate = null;
    viewKhTelLayout.setOnClickListener(null);
    viewKhTelLayout = null;
    viewNowVersion.setOnClickListener(null);
    viewNowVersion = null;

    // The parent binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
