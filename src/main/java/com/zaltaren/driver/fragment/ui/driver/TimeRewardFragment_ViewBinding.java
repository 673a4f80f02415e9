/*
 * Binds the views of TimeRewardFragment to its fields after the superclass binding has run. Each
 * id is looked up in the source view, cast and assigned. The reward-rules text view also gets a
 * debounced click listener that forwards to target.onViewClicked. unbind clears every field,
 * removes that listener and then calls the superclass unbind, and a second call throws
 * IllegalStateException.
 */
package com.zaltaren.driver.fragment.ui.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TimeRewardFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private TimeRewardFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View ftrDriverJlgzView;

  @UiThread
  public TimeRewardFragment_ViewBinding(final TimeRewardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ftrHeader = Utils.findRequiredViewAsType(source, R.id.ftr_header, "field 'ftrHeader'", ImageView.class);
    target.ftrDriverName = Utils.findRequiredViewAsType(source, R.id.ftr_driver_name, "field 'ftrDriverName'", TextView.class);
    target.ftrDriverLjjl = Utils.findRequiredViewAsType(source, R.id.ftr_driver_ljjl, "field 'ftrDriverLjjl'", TextView.class);
    target.ftrDriverYysc = Utils.findRequiredViewAsType(source, R.id.ftr_driver_yysc, "field 'ftrDriverYysc'", TextView.class);
    // Looked up as a plain View first because the listener is set on it as well as assigning it to
    // the field. A missing id throws IllegalStateException, with the description string in the
    // message.
    view = Utils.findRequiredView(source, R.id.ftr_driver_jlgz, "field 'ftrDriverJlgz' and method 'onViewClicked'");
    target.ftrDriverJlgz = Utils.castView(view, R.id.ftr_driver_jlgz, "field 'ftrDriverJlgz'", TextView.class);
    ftrDriverJlgzView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ftrDriverMonth = Utils.findRequiredViewAsType(source, R.id.ftr_driver_month, "field 'ftrDriverMonth'", TextView.class);
    target.ftrDriverYygls = Utils.findRequiredViewAsType(source, R.id.ftr_driver_yygls, "field 'ftrDriverYygls'", TextView.class);
    target.mFtrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ftr_recycler_view, "field 'mFtrRecyclerView'", SwipeRecyclerView.class);
    target.ftrRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ftr_refresh_layout, "field 'ftrRefreshLayout'", SwipeRefreshLayout.class);
    target.mFtrStateful = Utils.findRequiredViewAsType(source, R.id.ftr_stateful, "field 'mFtrStateful'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    TimeRewardFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftrHeader = null;
    target.ftrDriverName = null;
    target.ftrDriverLjjl = null;
    target.ftrDriverYysc = null;
    target.ftrDriverJlgz = null;
    target.ftrDriverMonth = null;
    target.ftrDriverYygls = null;
    target.mFtrRecyclerView = null;
    target.ftrRefreshLayout = null;
    target.mFtrStateful = null;

    ftrDriverJlgzView.setOnClickListener(null);
    ftrDriverJlgzView = null;

    // The superclass unbinds after this class, the reverse of the order used in the constructor.
    super.unbind();
  }
}
