/*
 * Sets the list and refresh layout of MyOrderFragment from the inflated view by id.
 * findRequiredViewAsType fails when a view is missing or of another type. unbind sets both fields
 * and the target to null, so they cannot be used after the view is gone.
 */
package com.zaltaren.driver.fragment.ui.hiskc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyOrderFragment_ViewBinding implements Unbinder {

  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.mMyOrderRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.myorder_recycler_view, "field 'mMyOrderRecyclerView'", SwipeRecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.carkc_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second unbind finds target null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
