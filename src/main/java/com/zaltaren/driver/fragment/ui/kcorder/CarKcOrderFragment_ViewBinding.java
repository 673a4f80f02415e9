/*
 * Attaches the fragment's RecyclerView field to its view in the inflated layout and clears that
 * field again on unbind.
 */
package com.zaltaren.driver.fragment.ui.kcorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;

public class CarKcOrderFragment_ViewBinding implements Unbinder {
  private CarKcOrderFragment target;

  @UiThread
  public CarKcOrderFragment_ViewBinding(CarKcOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cknoworder_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the field is cleared, so a second unbind throws instead of
    // running twice.
    CarKcOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
