/*
 * Connects LoginActivity's layout to its fields and click handler: the constructor finds the phone
 * field and six clickable views, stores each view, and routes every click to target.onViewClicked
 * through a DebouncingOnClickListener. unbind undoes this by clearing the activity's two fields,
 * removing each listener and dropping the stored views. It may be called only once.
 */
package com.zaltaren.driver.activity.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View verificationCodeView;
  private View registerView;
  private View pwdLoginView;
  private View logoView;
  private View agreementView;
  private View phoneView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is used as the source, so every id is looked up in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, putting the
    // quoted description in the message, so a layout mismatch fails at bind time.
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
    // The code button is both a field and a click source, so it is found once, cast for the field,
    // and kept in verificationCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnVerificationCode' and method 'onViewClicked'");
    target.btnVerificationCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'btnVerificationCode'", Button.class);
    verificationCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes while an earlier one is
    // still pending, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining five views are only click sources; they are stored solely so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.lg_btn_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lg_btn_pwd, "method 'onViewClicked'");
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewHy, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPhone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.btnVerificationCode = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
