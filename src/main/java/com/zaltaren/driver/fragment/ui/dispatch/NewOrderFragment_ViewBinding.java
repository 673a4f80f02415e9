/*
 * Connects NewOrderFragment's annotated fields and click handler to the inflated layout, and
 * undoes both in unbind. The constructor lets the base binding run first. It then looks up each
 * required view by id, stores it in the fragment, and hooks five clickable views to onViewClicked.
 * Those five views are also kept in fields so unbind can remove their listeners.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class NewOrderFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  /**
   * unbind sets this to null; a null value means the binding has already been released.
   */
  private NewOrderFragment target;

  private View step1View;

  private View step11View;

  private View step12View;

  private View step2View;

  private View orderButtonView;

  @UiThread
  public NewOrderFragment_ViewBinding(final NewOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.mTitleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
    target.mPassengerTxt = Utils.findRequiredViewAsType(source, R.id.cjcaddsched_passenger_txt, "field 'mPassengerTxt'", EditText.class);
    target.madultsNumberTxt = Utils.findRequiredViewAsType(source, R.id.cjcaddsched_adultsNumber_txt, "field 'madultsNumberTxt'", EditText.class);
    target.mdiscjcDriverinfo = Utils.findRequiredViewAsType(source, R.id.cjcaddsched_driver_txt, "field 'mdiscjcDriverinfo'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cjcaddsched_address_txt, "field 'cityTextView'", TextView.class);
    target.departureTxt = Utils.findRequiredViewAsType(source, R.id.departure_txt, "field 'departureTxt'", TextView.class);
    target.destinationTxt = Utils.findRequiredViewAsType(source, R.id.destination_txt, "field 'destinationTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cjcaddsched_step_1, "method 'onViewClicked'");
    step1View = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so one quick double tap runs the handler once. Each handler passes the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjcaddsched_step_11, "method 'onViewClicked'");
    step11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjcaddsched_step_12, "method 'onViewClicked'");
    step12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjcaddsched_step_2, "method 'onViewClicked'");
    step2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_driver_order, "method 'onViewClicked'");
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewOrderFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleButton = null;
    target.mPassengerTxt = null;
    target.madultsNumberTxt = null;
    target.mdiscjcDriverinfo = null;
    target.cityTextView = null;
    target.departureTxt = null;
    target.destinationTxt = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // classes that point back to the fragment.
    step1View.setOnClickListener(null);
    step1View = null;
    step11View.setOnClickListener(null);
    step11View = null;
    step12View.setOnClickListener(null);
    step12View = null;
    step2View.setOnClickListener(null);
    step2View = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
