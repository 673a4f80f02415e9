package com.zaltaren.driver.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The superclass binds the title bar views first, then this binds the three list views from the
 * same source.
 */
public class MySwipeBackRefreshFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private MySwipeBackRefreshFragment target23;

  @UiThread
  public MySwipeBackRefreshFragment_ViewBinding(MySwipeBackRefreshFragment target23, View source) {
    super(target23, source);

    this.target23 = target23;

    target23.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unify_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target23.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.unify_statefulLayout, "field 'mStatefulLayout'", StatefulLayout.class);
    target23.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.unify_swipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MySwipeBackRefreshFragment target23 = this.target23;
    // A second unbind throws before anything is cleared.
    if (target23 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target23 = null;

    target23.mSwipeRefreshLayout = null;
    target23.mStatefulLayout = null;
    target23.mSwipeRecyclerView = null;

    // The title bar fields are cleared in super.unbind, after the list fields.
    super.unbind();
  }
}
