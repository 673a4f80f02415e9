/*
 * Binds progress_text_main to ReputationActivity.mProTxtVal, on top of the base class bindings,
 * and clears that field again on unbind.
 */
package com.zaltaren.driver.activity.ui.reputation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

/**
 * 口碑值页面 ViewBinding 辅助类。
 */
public class ReputationActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ReputationActivity target;

  @UiThread
  public ReputationActivity_ViewBinding(ReputationActivity target) {
    // Without an explicit root view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReputationActivity_ViewBinding(ReputationActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mProTxtVal = Utils.findRequiredViewAsType(source, R.id.progress_text_main, "field 'mProTxtVal'", TextView.class);
  }

  @Override
  public void unbind() {
    ReputationActivity target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own field before the base class clears its bindings.
    target.mProTxtVal = null;

    super.unbind();
  }
}
