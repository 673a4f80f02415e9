/*
 * Binds DispathCjcFragment's views: it resolves the selected-date text field and wires four
 * tappable views (the date layout, previous, next and the bottom text) to the fragment's single
 * onViewClicked handler. The parent binding runs first in the constructor and last in unbind, so
 * the base swipe-refresh views are bound before these views and released after them.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeRefreshFragment_ViewBinding;

public class DispathCjcFragment_ViewBinding extends MySwipeRefreshFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private DispathCjcFragment target;

  private View layoutDate;

  private View datePrevious;

  private View dateNext;

  private View bottomText;

  @UiThread
  public DispathCjcFragment_ViewBinding(final DispathCjcFragment target, View source) {
    super(target, source);
    this.target = target;
    target.selectedDateTV = Utils.findRequiredViewAsType(source, R.id.citym2_selected_date, "field 'selectedDateTV'", TextView.class);
    View view;
    // Each click view is kept in a field only so unbind can detach its listener; findRequiredView
    // fails at bind time if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.citym2_layout_date, "method 'onViewClicked'");
    layoutDate = view;
    // The debouncing listener drops repeated taps in quick succession, and every view forwards the
    // tapped view itself so onViewClicked can tell the four apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym2_date_per, "method 'onViewClicked'");
    datePrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym2_date_next, "method 'onViewClicked'");
    dateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym2_bottom_txt, "method 'onViewClicked'");
    bottomText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DispathCjcFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedDateTV = null;

    layoutDate.setOnClickListener(null);
    layoutDate = null;
    datePrevious.setOnClickListener(null);
    datePrevious = null;
    dateNext.setOnClickListener(null);
    dateNext = null;
    bottomText.setOnClickListener(null);
    bottomText = null;

    // The parent is released after this class has cleared its own views.
    super.unbind();
  }
}
