/*
 * Binds the fragment's eight views by id after the base class binds its own, and on unbind clears
 * them before handing back to the base. Each lookup requires a view with that id and type in the
 * layout.
 */
package com.zaltaren.driver.fragment.ui.phb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PhbDetailFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private PhbDetailFragment target;

  @UiThread
  public PhbDetailFragment_ViewBinding(PhbDetailFragment target, View source) {
    // The base binding runs first so inherited fields are set before this class's fields.
    super(target, source);
    this.target = target;

    // Each assignment writes the fragment's field directly, so ids, field names and types here
    // must match its declarations.
    target.mHisOdrRecyclerView = Utils.findRequiredViewAsType(source, R.id.phbdetail_recycler_view, "field 'mHisOdrRecyclerView'", SwipeRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.phbdetail_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mHisOdrStateful = Utils.findRequiredViewAsType(source, R.id.phbdetail_stateful, "field 'mHisOdrStateful'", StatefulLayout.class);
    target.pdtlPM = Utils.findRequiredViewAsType(source, R.id.pdtl_pm, "field 'pdtlPM'", TextView.class);
    target.pdtlPmtotal = Utils.findRequiredViewAsType(source, R.id.pdtl_pmtotal, "field 'pdtlPmtotal'", TextView.class);
    target.pdtlMoney = Utils.findRequiredViewAsType(source, R.id.pdtl_money, "field 'pdtlMoney'", TextView.class);
    target.phbHeaderImg = Utils.findRequiredViewAsType(source, R.id.phbdetail_headerimg, "field 'phbHeaderImg'", ImageView.class);
    target.phbName = Utils.findRequiredViewAsType(source, R.id.phbdetail_title1, "field 'phbName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException instead of clearing
    // twice.
    PhbDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHisOdrRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.mHisOdrStateful = null;
    target.pdtlPM = null;
    target.pdtlPmtotal = null;
    target.pdtlMoney = null;
    target.phbHeaderImg = null;
    target.phbName = null;

    // The base unbind runs last, reversing the order used by the constructor.
    super.unbind();
  }
}
