/*
 * Binds and releases the three views that OrderRejectFragment declares with BindView. The
 * constructor looks up the recycler view, the refresh layout and the stateful layout by id in the
 * inflated layout and assigns them to the fragment's fields. unbind clears those fields before the
 * base binding releases its own.
 */
package com.zaltaren.driver.fragment.ui.driver;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class OrderRejectFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private OrderRejectFragment target;

  @UiThread
  public OrderRejectFragment_ViewBinding(OrderRejectFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or the view has another type.
    target.mRejOdrRecyclerView = Utils.findRequiredViewAsType(source, R.id.rejodr_recycler_view, "field 'mRejOdrRecyclerView'", SwipeRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rejodr_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRejOdrStateful = Utils.findRequiredViewAsType(source, R.id.rejodr_stateful, "field 'mRejOdrStateful'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    OrderRejectFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRejOdrRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mRejOdrStateful = null;

    super.unbind();
  }
}
