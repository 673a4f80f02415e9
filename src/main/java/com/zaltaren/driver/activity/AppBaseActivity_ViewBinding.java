package com.zaltaren.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;

public class AppBaseActivity_ViewBinding implements Unbinder {
  private AppBaseActivity target;

  @UiThread
  public AppBaseActivity_ViewBinding(AppBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppBaseActivity_ViewBinding(AppBaseActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIV'", ImageView.class);
    target.titleBarLL = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLL'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backIV = null;
    target.titleBarLL = null;
  }
}
