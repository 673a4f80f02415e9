/*
 * Wires JoinTyActivity's four panels to its onViewClicked method. The constructor finds each
 * required panel view by id under the source, keeps it, and installs a debouncing click listener
 * that forwards the clicked view to the activity. unbind may run only once: it removes each
 * listener, drops the four references, and then unbinds the base class.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class JoinTyActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses it to reject a second call.
   */
  private JoinTyActivity target;
  
  private View panel1View;
  
  private View panel2View;
  
  private View panel3View;
  
  private View panel4View;
  
  @UiThread
  public JoinTyActivity_ViewBinding(JoinTyActivity target) {
    // The decor view is the window root, so the panel lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public JoinTyActivity_ViewBinding(final JoinTyActivity target, View source) {
    super(target, source);
    this.target = target;
    // Throws if the layout lacks this id; the quoted text names the handler in the error message.
    View view = Utils.findRequiredView(source, R.id.jty_panel_1, "method 'onViewClicked'");
    this.panel1View = view;
    // All four listeners call the same method, and JoinTyActivity picks the CarInfoActivity type
    // from v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.jty_panel_2, "method 'onViewClicked'");
    this.panel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.jty_panel_3, "method 'onViewClicked'");
    this.panel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.jty_panel_4, "method 'onViewClicked'");
    this.panel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    // Checked first, so a repeated unbind fails before touching views that are already null.
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // Clearing the listener before the reference stops the view from keeping the listener, and
    // through it the activity, reachable.
    this.panel1View.setOnClickListener(null);
    this.panel1View = null;
    this.panel2View.setOnClickListener(null);
    this.panel2View = null;
    this.panel3View.setOnClickListener(null);
    this.panel3View = null;
    this.panel4View.setOnClickListener(null);
    this.panel4View = null;
    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
