/*
 * Looks up the fragment's recycler view, refresh layout and stateful layout by id in the inflated
 * view and assigns them to its fields. unbind later clears those fields once.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WalletCashFragment_ViewBinding implements Unbinder {
  private WalletCashFragment target;

  @UiThread
  public WalletCashFragment_ViewBinding(WalletCashFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away when the layout lacks the id or the view has another
    // type, naming the field in the message.
    target.mHisOdrRecyclerView = Utils.findRequiredViewAsType(source, R.id.hisodr_recycler_view, "field 'mHisOdrRecyclerView'", SwipeRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hisodr_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHisOdrStateful = Utils.findRequiredViewAsType(source, R.id.hisodr_stateful, "field 'mHisOdrStateful'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCashFragment target = this.target;
    // A second unbind throws. target is cleared first so the binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. Code that may run later, such as delayed
    // handler tasks, has to null-check them.
    target.mHisOdrRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mHisOdrStateful = null;
  }
}
