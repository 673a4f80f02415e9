/*
 * Finds the title-bar views of a MySwipeBackFragment by id in the given root, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.zaltaren.driver.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;

public class MySwipeBackFragment_ViewBinding implements Unbinder {
  private MySwipeBackFragment target;

  @UiThread
  public MySwipeBackFragment_ViewBinding(MySwipeBackFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type throws here and no
    // field is left null.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIV'", ImageView.class);
    target.titleBarLL = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLL'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySwipeBackFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backIV = null;
    target.titleBarLL = null;
  }
}
