/*
 * Binds VerPwdActivity's login views by id and sends clicks from vp_btn_login, protocol_system,
 * protocol_driver, imageView3 and textView12 to onViewClicked, which switches on the view id. The
 * two-argument constructor does the lookups. unbind clears the fields and listeners and may run
 * only once.
 */
package com.zaltaren.driver.activity.ui.code;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

/**
 * {@link VerPwdActivity} $ViewBinder for VerPwdActivity
 */
public class VerPwdActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Doubles as the bound flag: once unbind has set it to null, a second call throws.
   */
  private VerPwdActivity target;

  /**
   * Held so unbind can detach the listeners. Only vp_btn_login also backs an activity field; the
   * other four views are held here alone.
   */
  private View loginButtonView;

  private View systemProtocolView;

  private View driverProtocolView;

  private View quickLoginView;

  private View gateView;

  @UiThread
  public VerPwdActivity_ViewBinding(VerPwdActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    VerPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLoginPwd = null;
    target.vpPhone = null;
    target.vpBtnLogin = null;
    target.protocolCheck = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    systemProtocolView.setOnClickListener(null);
    systemProtocolView = null;
    driverProtocolView.setOnClickListener(null);
    driverProtocolView = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    gateView.setOnClickListener(null);
    gateView = null;

    // The base class is unbound after this class's own fields are cleared.
    super.unbind();
  }

  @UiThread
  public VerPwdActivity_ViewBinding(final VerPwdActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has another type, so
    // the layout must contain every one of these ids.
    target.vpLoginPwd = Utils.findRequiredViewAsType(source, R.id.vp_login_pwd, "field 'vpLoginPwd'", TextView.class);
    target.vpPhone = Utils.findRequiredViewAsType(source, R.id.vp_phone, "field 'vpPhone'", TextView.class);
    // vp_btn_login is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.vp_btn_login, "field 'vpBtnLogin' and method 'onViewClicked'");
    target.vpBtnLogin = Utils.castView(view, R.id.vp_btn_login, "field 'vpBtnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // imageView3 clicks reach quickLogin only through the flag check in onViewClicked; like the
    // others, they go through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.imageView3, "method 'onViewClicked'");
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView12, "method 'onViewClicked'");
    gateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
