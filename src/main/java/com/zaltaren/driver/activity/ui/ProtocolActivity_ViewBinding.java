/*
 * Binds the activity's webprotocol field to the WebView with id web_protocol_ui when constructed,
 * and sets it back to null on unbind. Only one unbind is allowed per binding.
 */
package com.zaltaren.driver.activity.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class ProtocolActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Uses the window's decor view as the root to search for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webprotocol = Utils.findRequiredViewAsType(source, R.id.web_protocol_ui, "field 'webprotocol'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webprotocol = null;

    super.unbind();
  }
}
