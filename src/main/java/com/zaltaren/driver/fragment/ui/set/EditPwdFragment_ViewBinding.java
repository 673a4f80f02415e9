/*
 * Connects EditPwdFragment to its inflated layout. The constructor fills the three text fields and
 * the get-code button, and sends clicks on the get-code and submit buttons through debouncing
 * listeners to onViewClicked. unbind clears those fields and listeners and throws if it runs a
 * second time.
 */
package com.zaltaren.driver.fragment.ui.set;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class EditPwdFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private EditPwdFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnGetcode;

  private View viewBtn;

  @UiThread
  public EditPwdFragment_ViewBinding(final EditPwdFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or is not a MaterialEditText.
    target.mPwdA = Utils.findRequiredViewAsType(source, R.id.fepd_pwd_a, "field 'mPwdA'", MaterialEditText.class);
    target.mPwdB = Utils.findRequiredViewAsType(source, R.id.fepd_pwd_b, "field 'mPwdB'", MaterialEditText.class);
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.fepd_ssmcode, "field 'mSmsCode'", MaterialEditText.class);
    // The get-code button is both a field and a click target, so it is found once and then
    // type-checked as a Button by castView.
    view = Utils.findRequiredView(source, R.id.fepd_btn_getcode, "field 'rBtnGetcode' and method 'onViewClicked'");
    target.rBtnGetcode = Utils.castView(view, R.id.fepd_btn_getcode, "field 'rBtnGetcode'", Button.class);
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is only a click target and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fepd_btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwdA = null;
    target.mPwdB = null;
    target.mSmsCode = null;
    target.rBtnGetcode = null;

    // Removing the listeners drops the fragment reference each anonymous listener holds through
    // target.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    super.unbind();
  }
}
