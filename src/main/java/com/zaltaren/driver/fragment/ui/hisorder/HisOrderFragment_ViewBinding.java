/*
 * Sets the list, refresh layout and state layout of HisOrderFragment from the inflated view by id,
 * each through findRequiredViewAsType, which fails when a view is missing or of another type.
 * unbind sets all three fields and the target to null. Once the target is null, a further unbind
 * throws IllegalStateException.
 */
package com.zaltaren.driver.fragment.ui.hisorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HisOrderFragment_ViewBinding implements Unbinder {

  private HisOrderFragment target;

  @UiThread
  public HisOrderFragment_ViewBinding(HisOrderFragment target, View source) {
    this.target = target;

    target.mHisOdrRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.hisodr_recycler_view, "field 'mHisOdrRecyclerView'", SwipeRecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.hisodr_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The state layout is what kOrderHisListOk switches between the empty view and the content.
    target.mHisOdrStateful =
        Utils.findRequiredViewAsType(source, R.id.hisodr_stateful, "field 'mHisOdrStateful'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the fragment.
    this.target = null;

    target.mHisOdrRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mHisOdrStateful = null;
  }
}
