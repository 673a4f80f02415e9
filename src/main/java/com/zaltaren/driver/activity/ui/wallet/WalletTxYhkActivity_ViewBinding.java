/*
 * Connects WalletTxYhkActivity's four EditText fields to views in the given source and sends
 * clicks on five views to target.onViewClicked. The five click ids are exactly those in the
 * activity's @OnClick list, and each is kept in its own field so that unbind can detach its
 * listener. unbind then clears the activity fields and hands the rest to the parent binding.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class WalletTxYhkActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private WalletTxYhkActivity target;

  /**
   * yhk_bank is both a field and a click target; the other four click views are held only here.
   */
  private View viewYhkBank;

  private View viewTitleButton;

  private View viewMainBtnJion;

  private View viewRow3;

  private View viewCamera;

  @UiThread
  public WalletTxYhkActivity_ViewBinding(WalletTxYhkActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletTxYhkActivity_ViewBinding(final WalletTxYhkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and castView throw, naming the quoted member, if the id is missing from the
    // layout or the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.yhk_bank, "field 'mYhkBank' and method 'onViewClicked'");
    target.mYhkBank = Utils.castView(view, R.id.yhk_bank, "field 'mYhkBank'", EditText.class);
    viewYhkBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.wrap_CardNo, "field 'mCardNo'", EditText.class);
    target.mYhkName = Utils.findRequiredViewAsType(source, R.id.yhk_name, "field 'mYhkName'", EditText.class);
    target.mYhkBankOpenBank = Utils.findRequiredViewAsType(source, R.id.yhk_bank_openbank, "field 'mYhkBankOpenBank'", EditText.class);
    // This and main_btn_jion are bound by method only, so the activity keeps no field for either
    // button.
    view = Utils.findRequiredView(source, R.id.tv_title_button, "method 'onViewClicked'");
    viewTitleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_jion, "method 'onViewClicked'");
    viewMainBtnJion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txyhk_row_3, "method 'onViewClicked'");
    viewRow3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tx_camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WalletTxYhkActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYhkBank = null;
    target.mCardNo = null;
    target.mYhkName = null;
    target.mYhkBankOpenBank = null;

    // The listeners capture target, so they are removed before the view fields are dropped.
    viewYhkBank.setOnClickListener(null);
    viewYhkBank = null;
    viewTitleButton.setOnClickListener(null);
    viewTitleButton = null;
    viewMainBtnJion.setOnClickListener(null);
    viewMainBtnJion = null;
    viewRow3.setOnClickListener(null);
    viewRow3 = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;

    super.unbind();
  }
}
