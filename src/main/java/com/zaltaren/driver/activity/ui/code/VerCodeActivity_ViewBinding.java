/*
 * Binds VerCodeActivity's views by id and sends clicks from tv_time, btn_get_verification_code,
 * protocol_system and protocol_driver to onViewClicked, which tells them apart by id. The
 * two-argument constructor does the lookups. unbind undoes them and may run only once.
 */
package com.zaltaren.driver.activity.ui.code;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

/**
 * {@link VerCodeActivity} $ViewBinder for VerCodeActivity
 */
public class VerCodeActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; this is how a second unbind call is detected.
   */
  private VerCodeActivity target;

  /**
   * Click views are kept so unbind can remove their listeners. protocol_system and protocol_driver
   * have no field on the activity and are held only here.
   */
  private View timeView;

  private View getCodeView;

  private View systemProtocolView;

  private View driverProtocolView;

  @UiThread
  public VerCodeActivity_ViewBinding(VerCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    VerCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTV = null;
    target.verificationCodeET = null;
    target.btn = null;
    target.regPhone = null;
    target.protocolCheck = null;

    // Each listener captures target, so it is removed before the reference is dropped.
    timeView.setOnClickListener(null);
    timeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    systemProtocolView.setOnClickListener(null);
    systemProtocolView = null;
    driverProtocolView.setOnClickListener(null);
    driverProtocolView = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }

  @UiThread
  public VerCodeActivity_ViewBinding(final VerCodeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTV' and method 'onViewClicked'");
    // tv_time is both a field and a click target, so it is found once and then cast.
    target.timeTV = Utils.castView(view, R.id.tv_time, "field 'timeTV'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.verificationCodeET = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'verificationCodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn_get_verification_code, "field 'btn'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.regPhone = Utils.findRequiredViewAsType(source, R.id.avc_reg_phone, "field 'regPhone'", TextView.class);
    target.protocolCheck = Utils.findRequiredViewAsType(source, R.id.protocol_check, "field 'protocolCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_system, "method 'onViewClicked'");
    systemProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_driver, "method 'onViewClicked'");
    driverProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
