/*
 * Wires RegisterActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id under the source view and stores the views in the activity's
 * fields. It gives the get-code, register and both agreement views debounced listeners that all
 * call onViewClicked. Those four clickable views are also kept here, so unbind can detach their
 * listeners and clear the activity's fields before the superclass clears its own.
 */
package com.zaltaren.driver.activity.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private RegisterActivity target;

  private View getcodeView;

  private View registerView;

  private View protocolSystemView;

  private View protocolDriverView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted text names the
    // field in that error.
    target.rgPhone = Utils.findRequiredViewAsType(source, R.id.rg_phone, "field 'rgPhone'", EditText.class);
    target.rgCode = Utils.findRequiredViewAsType(source, R.id.rg_code, "field 'rgCode'", EditText.class);
    target.rgPwd = Utils.findRequiredViewAsType(source, R.id.rg_pwd, "field 'rgPwd'", EditText.class);
    target.rgPwdYz = Utils.findRequiredViewAsType(source, R.id.rg_pwd_yz, "field 'rgPwdYz'", EditText.class);
    // The get-code button is both a field and a click target. It is found as a plain View, cast to
    // Button, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rg_btn_getcode, "field 'rBtnGetcode' and method 'onViewClicked'");
    target.rBtnGetcode = Utils.castView(view, R.id.rg_btn_getcode, "field 'rBtnGetcode'", Button.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.protocolCheck = Utils.findRequiredViewAsType(source, R.id.protocol_check, "field 'protocolCheck'", CheckBox.class);
    target.rgAgentCode = Utils.findRequiredViewAsType(source, R.id.rg_agentCode, "field 'rgAgentCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rg_btn_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_system, "method 'onViewClicked'");
    protocolSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_driver, "method 'onViewClicked'");
    protocolDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPhone = null;
    target.rgCode = null;
    target.rgPwd = null;
    target.rgPwdYz = null;
    target.rBtnGetcode = null;
    target.protocolCheck = null;
    target.rgAgentCode = null;

    getcodeView.setOnClickListener(null);
    getcodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    protocolSystemView.setOnClickListener(null);
    protocolSystemView = null;
    protocolDriverView.setOnClickListener(null);
    protocolDriverView = null;

    // Runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
