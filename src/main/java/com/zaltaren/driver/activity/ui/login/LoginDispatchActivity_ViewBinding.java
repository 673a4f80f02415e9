package com.zaltaren.driver.activity.ui.login;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class LoginDispatchActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private LoginDispatchActivity target8;

  private View agentRadioView;
  private View allRadioView;
  private View loginButtonView;

  @UiThread
  public LoginDispatchActivity_ViewBinding(LoginDispatchActivity target8) {
    this(target8, target8.getWindow().getDecorView());
  }

  @UiThread
  public LoginDispatchActivity_ViewBinding(final LoginDispatchActivity target8, View source) {
    super(target8, source);

    this.target8 = target8;

    View view;
    target8.mDispatchUser = Utils.findRequiredViewAsType(source, R.id.dispatch_user, "field 'mDispatchUser'", TextView.class);
    target8.mDispathchPwd = Utils.findRequiredViewAsType(source, R.id.dispathch_pwd, "field 'mDispathchPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioButton_fhtdl, "field 'mRadioButtonAgent' and method 'onViewClicked'");
    target8.mRadioButtonAgent = Utils.castView(view, R.id.radioButton_fhtdl, "field 'mRadioButtonAgent'", RadioButton.class);
    agentRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_all, "field 'mRadioButtonAll' and method 'onViewClicked'");
    target8.mRadioButtonAll = Utils.castView(view, R.id.radioButton_all, "field 'mRadioButtonAll'", RadioButton.class);
    allRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_btn_login, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target8.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDispatchActivity target8 = this.target8;
    if (target8 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target8 = null;

    target8.mDispatchUser = null;
    target8.mDispathchPwd = null;
    target8.mRadioButtonAgent = null;
    target8.mRadioButtonAll = null;

    agentRadioView.setOnClickListener(null);
    agentRadioView = null;
    allRadioView.setOnClickListener(null);
    allRadioView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    super.unbind();
  }
}
