/*
 * Adds the three list views of MySwipeBackRefreshFragment to the title-bar binding. The
 * constructor binds the parent's views first, and unbind clears this class's views before it hands
 * over to the parent.
 */
package com.zaltaren.driver.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MySwipeBackRefreshFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private MySwipeBackRefreshFragment target;

  @UiThread
  public MySwipeBackRefreshFragment_ViewBinding(MySwipeBackRefreshFragment target, View source) {
    // The parent binds and checks the title-bar ids first, so this fragment's layout must contain
    // those ids as well as the list ids.
    super(target, source);

    this.target = target;

    // Required lookups throw at once if the refresh layout, stateful layout or recycler view is
    // missing or of another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.unify_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStatefulLayout = Utils.findRequiredViewAsType(source, R.id.unify_statefulLayout, "field 'mStatefulLayout'", StatefulLayout.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.unify_swipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MySwipeBackRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mStatefulLayout = null;
    target.mSwipeRecyclerView = null;

    // The parent keeps its own target reference, so its check for a second unbind still applies
    // after this class has cleared its fields.
    super.unbind();
  }
}
