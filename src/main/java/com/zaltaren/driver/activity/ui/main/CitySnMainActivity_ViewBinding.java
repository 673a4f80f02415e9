/*
 * Binds CitySnMainActivity's views on top of the base binding. The constructor looks up each view
 * by id under the source view and stores the typed ones in the activity's fields. It wraps clicks
 * on eight views in debouncing listeners that all forward to the activity's single onViewClicked.
 * The one-argument constructor uses the window's decor view as the source. unbind reverses this
 * once: it nulls the activity fields, detaches each listener, drops the view references, then lets
 * the base class clean up.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class CitySnMainActivity_ViewBinding extends MainBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private CitySnMainActivity target;
  
  /**
   * The clickable views are kept here so unbind can remove their listeners, including views that
   * have no field on the activity.
   */
  private View kssbBtnView;
  
  private View kssbTimeView;
  
  private View headerImgView;
  
  private View panelEView;
  
  private View btCView;
  
  private View headerTelTxtView;
  
  private View headerTelView;
  
  private View btBView;
  
  @UiThread
  public CitySnMainActivity_ViewBinding(CitySnMainActivity target) {
    // The decor view is the window's root, so every id lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public CitySnMainActivity_ViewBinding(final CitySnMainActivity target, View source) {
    // The base binding runs first, so the inherited fields are bound before this class's fields.
    super(target, source);
    this.target = target;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.daymoneys = Utils.<TextView>findRequiredViewAsType(source, R.id.pdtl_pm, "field 'daymoneys'", TextView.class);
    target.dayorders = Utils.<TextView>findRequiredViewAsType(source, R.id.pdtl_pmtotal, "field 'dayorders'", TextView.class);
    target.dayjdcs = Utils.<TextView>findRequiredViewAsType(source, R.id.mkc_jdcs, "field 'dayjdcs'", TextView.class);
    // One lookup serves both the field and the click listener; the local view is reused for each
    // later clickable view.
    View view = Utils.findRequiredView(source, R.id.textView_kssb_btn, "field 'mKssbBtn' and method 'onViewClicked'");
    target.mKssbBtn = Utils.castView(view, R.id.textView_kssb_btn, "field 'mKssbBtn'", TextView.class);
    this.kssbBtnView = view;
    // The debouncing listener ignores a click that arrives right after another handled click, so a
    // double tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Every listener calls the same method, so the activity has to tell the sources apart
            // by v.getId().
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.textView_kssb_time, "field 'mKssbTime' and method 'onViewClicked'");
    target.mKssbTime = Utils.castView(view, R.id.textView_kssb_time, "field 'mKssbTime'", TextView.class);
    this.kssbTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.reputationVal = Utils.<TextView>findRequiredViewAsType(source, R.id.reputation_val, "field 'reputationVal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.citym_header_img, "field 'mkcHeaderImg' and method 'onViewClicked'");
    target.mkcHeaderImg = Utils.castView(view, R.id.citym_header_img, "field 'mkcHeaderImg'", RadiusImageView.class);
    this.headerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // These views are bound only for clicks and get no activity field, so this class holds the
    // only reference needed to unbind them.
    view = Utils.findRequiredView(source, R.id.citym_panel_e, "method 'onViewClicked'");
    this.panelEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.citym_bt_c, "method 'onViewClicked'");
    this.btCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.citym_header_tel_txt, "method 'onViewClicked'");
    this.headerTelTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.citym_header_tel, "method 'onViewClicked'");
    this.headerTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.bt_b, "method 'onViewClicked'");
    this.btBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    CitySnMainActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views that were already nulled.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.daymoneys = null;
    target.dayorders = null;
    target.dayjdcs = null;
    target.mKssbBtn = null;
    target.mKssbTime = null;
    target.reputationVal = null;
    target.mkcHeaderImg = null;
    // Removing the listener before dropping the reference stops the view from keeping the
    // anonymous listener, and through it the activity, alive.
    this.kssbBtnView.setOnClickListener(null);
    this.kssbBtnView = null;
    this.kssbTimeView.setOnClickListener(null);
    this.kssbTimeView = null;
    this.headerImgView.setOnClickListener(null);
    this.headerImgView = null;
    this.panelEView.setOnClickListener(null);
    this.panelEView = null;
    this.btCView.setOnClickListener(null);
    this.btCView = null;
    this.headerTelTxtView.setOnClickListener(null);
    this.headerTelTxtView = null;
    this.headerTelView.setOnClickListener(null);
    this.headerTelView = null;
    this.btBView.setOnClickListener(null);
    this.btBView = null;
    // The base class is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
