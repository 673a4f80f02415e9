/*
 * Binds KcModeFragment's four SwitchButton fields to its layout, and sends clicks on its close and
 * save views to onViewClicked. Those two views are kept so that unbind can detach their listeners.
 * unbind clears everything and may run only once; a second call throws.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class KcModeFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  /**
   * Set to null by unbind, and unbind checks it to reject a second call.
   */
  private KcModeFragment target;

  private View closeView;

  private View saveView;

  @UiThread
  public KcModeFragment_ViewBinding(final KcModeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.msbtnSSD = Utils.findRequiredViewAsType(source, R.id.kcmode_ssdd, "field 'msbtnSSD'", SwitchButton.class);
    target.msbtnYYD = Utils.findRequiredViewAsType(source, R.id.kcmode_yydd, "field 'msbtnYYD'", SwitchButton.class);
    target.msbtnSveYYD = Utils.findRequiredViewAsType(source, R.id.kcmode_service_yydd, "field 'msbtnSveYYD'", SwitchButton.class);
    target.msZtjSsd = Utils.findRequiredViewAsType(source, R.id.kcmode_ztj_ssdd, "field 'msZtjSsd'", SwitchButton.class);
    View view;
    // findRequiredView fails if the id is missing, so the layout must contain kcmode_close and
    // kcmode_save_set. The quoted text only names the member in that error.
    view = Utils.findRequiredView(source, R.id.kcmode_close, "method 'onViewClicked'");
    this.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kcmode_save_set, "method 'onViewClicked'");
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msbtnSSD = null;
    target.msbtnYYD = null;
    target.msbtnSveYYD = null;
    target.msZtjSsd = null;

    // Removing the listeners drops the click handlers' hold on the fragment, which they reach
    // through target.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.saveView.setOnClickListener(null);
    this.saveView = null;

    super.unbind();
  }
}
