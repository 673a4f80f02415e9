/*
 * Binds LoginDispatchActivity's views on top of the base activity's bindings. The superclass
 * constructor runs first, then the user and password fields and both radio buttons are looked up,
 * and three views get debounced click listeners that call onViewClicked. unbind clears this
 * class's fields and listeners, then hands over to super.unbind, reversing the order of
 * construction.
 */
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
  private LoginDispatchActivity target;

  private View agentRadioView;
  private View allRadioView;
  private View loginButtonView;

  @UiThread
  public LoginDispatchActivity_ViewBinding(LoginDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDispatchActivity_ViewBinding(final LoginDispatchActivity target, View source) {
    // The base binding runs first so its views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mDispatchUser = Utils.findRequiredViewAsType(source, R.id.dispatch_user, "field 'mDispatchUser'", TextView.class);
    target.mDispathchPwd = Utils.findRequiredViewAsType(source, R.id.dispathch_pwd, "field 'mDispathchPwd'", TextView.class);
    // Each radio button is both a field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.radioButton_fhtdl, "field 'mRadioButtonAgent' and method 'onViewClicked'");
    target.mRadioButtonAgent = Utils.castView(view, R.id.radioButton_fhtdl, "field 'mRadioButtonAgent'", RadioButton.class);
    agentRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_all, "field 'mRadioButtonAll' and method 'onViewClicked'");
    target.mRadioButtonAll = Utils.castView(view, R.id.radioButton_all, "field 'mRadioButtonAll'", RadioButton.class);
    allRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login button is only a click source and is stored solely so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.vp_btn_login, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDispatchActivity target = this.target;
    // Throws on a second call, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDispatchUser = null;
    target.mDispathchPwd = null;
    target.mRadioButtonAgent = null;
    target.mRadioButtonAll = null;

    // Removing each listener before dropping the reference stops the views from keeping the
    // activity alive.
    agentRadioView.setOnClickListener(null);
    agentRadioView = null;
    allRadioView.setOnClickListener(null);
    allRadioView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
