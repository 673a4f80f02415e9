/*
 * Binds SystemSetFragment's two TextViews and sends clicks on SysSethdcyh and SysSethtyxqx to
 * onViewClicked. SysSethdcyh is both a field and a click target, so one lookup fills the field and
 * carries the listener. unbind nulls the fields, removes both listeners and then releases the
 * parent. It throws if called again.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class SystemSetFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private SystemSetFragment target;

  private View sysSethdcyhView;

  private View sysSethtyxqxView;

  @UiThread
  public SystemSetFragment_ViewBinding(final SystemSetFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails when the layout lacks this id; the quoted text names the field in that error.
    target.mSysSethdcyhOk = Utils.findRequiredViewAsType(source, R.id.SysSethdcyhOk, "field 'mSysSethdcyhOk'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.SysSethdcyh, "field 'mSysSethdcyh' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the fragment.
    target.mSysSethdcyh = Utils.castView(view, R.id.SysSethdcyh, "field 'mSysSethdcyh'", TextView.class);
    this.sysSethdcyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SysSethtyxqx, "method 'onViewClicked'");
    this.sysSethtyxqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated unbind hits the throw above.
    this.target = null;

    target.mSysSethdcyhOk = null;
    target.mSysSethdcyh = null;

    this.sysSethdcyhView.setOnClickListener(null);
    this.sysSethdcyhView = null;
    this.sysSethtyxqxView.setOnClickListener(null);
    this.sysSethtyxqxView = null;

    super.unbind();
  }
}
