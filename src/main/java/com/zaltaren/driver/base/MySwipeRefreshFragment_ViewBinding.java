/*
 * Finds the three list views of a MySwipeRefreshFragment by id in the given root, assigns them to
 * its fields, and nulls them again on unbind.
 */
package com.zaltaren.driver.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MySwipeRefreshFragment_ViewBinding implements Unbinder {
  private MySwipeRefreshFragment target;

  @UiThread
  public MySwipeRefreshFragment_ViewBinding(MySwipeRefreshFragment target, View source) {
    this.target = target;

    // Each required lookup throws at once if its id is missing or the view has another type, so
    // the fragment never gets a null list view from binding.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unify_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.unify_statefulLayout, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.unify_swipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySwipeRefreshFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws and cannot clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mStatefulLayout = null;
    target.mSwipeRecyclerView = null;
  }
}
