/*
 * Binds ScheduleUserActivity's views and its add-car click to the layout. The constructor looks up
 * each required view under a root, stores it in the activity's fields and attaches a debounced
 * listener, and unbind reverses all of this. Calls must pair: unbind is valid once per binding,
 * after the constructor.
 */
package com.zaltaren.driver.activity.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class ScheduleUserActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ScheduleUserActivity activity;

  private View addCarButton;

  @UiThread
  public ScheduleUserActivity_ViewBinding(ScheduleUserActivity activity) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleUserActivity_ViewBinding(final ScheduleUserActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or of another
    // type, so the layout must hold all three ids.
    activity.rv_passenger = Utils.findRequiredViewAsType(source, R.id.shua_list_passenger, "field 'rv_passenger'", RecyclerView.class);
    activity.txtChangeCar = Utils.findRequiredViewAsType(source, R.id.txt_addCarus, "field 'txtChangeCar'", TextView.class);

    View view =Utils.findRequiredView(source, R.id.shua_btn_addCarUs, "field 'shuaBtnAddCarUs' and method 'onViewClicked'");
    activity.shuaBtnAddCarUs = Utils.castView(view, R.id.shua_btn_addCarUs, "field 'shuaBtnAddCarUs'", LinearLayout.class);
    // The raw view is kept so unbind can detach its click listener.
    addCarButton = view;
    // The debouncing listener drops a repeat click arriving before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleUserActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of passing
    // silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rv_passenger=null;
    activity.txtChangeCar=null;

    activity.shuaBtnAddCarUs=null;

    addCarButton.setOnClickListener(null);
    addCarButton = null;

    // The parent's bindings are cleared last, after this class's own fields and listener.
    super.unbind();
  }
}
