/*
 * Connects KcCarNowOrderActivity's five TextViews to its layout and attaches click listeners to
 * the accept button and the two cancel views, all sent to onViewClicked. Unlike the other bindings
 * here, it implements Unbinder directly and has no base binding to call. unbind clears the fields
 * and listeners, and it can run only once.
 */
package com.zaltaren.driver.activity.ui.kcorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;

public class KcCarNowOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to refuse a second call.
   */
  private KcCarNowOrderActivity target;

  private View btnOkView;
  private View btnCancelView;
  private View btnCloseView;

  @UiThread
  public KcCarNowOrderActivity_ViewBinding(KcCarNowOrderActivity target) {
    // Lookups start from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    KcCarNowOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOdrNowDdjl = null;
    target.mOdrNowStartAddress = null;
    target.mOdrNowEndAddress = null;
    target.mOdrNowBtnOk = null;
    target.mOdrNowMoneyVal = null;

    // The two cancel views have no fields on the activity, so btnCancelView and btnCloseView exist
    // only so their listeners can be removed here.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }

  @UiThread
  public KcCarNowOrderActivity_ViewBinding(KcCarNowOrderActivity target, View source) {
    this.target = target;

    target.mOdrNowDdjl = Utils.findRequiredViewAsType(source, R.id.odr_now_ddjl, "field 'mOdrNowDdjl'", TextView.class);
    target.mOdrNowStartAddress = Utils.findRequiredViewAsType(source, R.id.odr_now_startaddress, "field 'mOdrNowStartAddress'", TextView.class);
    target.mOdrNowEndAddress = Utils.findRequiredViewAsType(source, R.id.odr_now_endddress, "field 'mOdrNowEndAddress'", TextView.class);
    View view;
    // The accept view is both a field and a click target. Its description names both, so a missing
    // id reports both uses.
    view = Utils.findRequiredView(source, R.id.odr_now_btn_ok, "field 'mOdrNowBtnOk' and method 'onViewClicked'");
    target.mOdrNowBtnOk = Utils.castView(view, R.id.odr_now_btn_ok, "field 'mOdrNowBtnOk'", TextView.class);
    btnOkView = view;
    // The debouncing listener drops repeat clicks made before the first has been handled, so a
    // double tap sends one accept request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOdrNowMoneyVal = Utils.findRequiredViewAsType(source, R.id.odr_now_money_val, "field 'mOdrNowMoneyVal'", TextView.class);
    // This is a method-only binding: no activity field is set, only the click listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.odr_now_btn_canel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.odr_now_cancel, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
