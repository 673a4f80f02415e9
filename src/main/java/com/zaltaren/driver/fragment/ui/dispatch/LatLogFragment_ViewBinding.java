/*
 * Wires LatLogFragment's four view fields and its save-button click after the base binding runs,
 * and reverses all of it in unbind.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class LatLogFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call throws instead of clearing the fields twice.
   */
  private LatLogFragment target;

  private View saveLatLogView;

  @UiThread
  public LatLogFragment_ViewBinding(final LatLogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.minputlist = Utils.findRequiredViewAsType(source, R.id.inputlist, "field 'minputlist'", ListView.class);
    target.shwolatlog = Utils.findRequiredViewAsType(source, R.id.shwolatlog, "field 'shwolatlog'", TextView.class);
    target.mKeywordText = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'mKeywordText'", AutoCompleteTextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.dispath_map, "field 'mapView'", MapView.class);
    // The button is kept so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_savelatlog, "method 'onViewClicked'");
    saveLatLogView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LatLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minputlist = null;
    target.shwolatlog = null;
    target.mKeywordText = null;
    target.mapView = null;

    saveLatLogView.setOnClickListener(null);
    saveLatLogView = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
