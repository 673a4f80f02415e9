/*
 * Binds the views of WalletTxActivity to its fields and click handler, and undoes that binding.
 * The constructor looks up each view by id in the source view and stores it in the activity's
 * fields. It also routes clicks on three views to target.onViewClicked. unbind clears those
 * fields, detaches the three listeners and then lets the parent binding clean up its own part.
 */
package com.zaltaren.driver.activity.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;

public class WalletTxActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  private WalletTxActivity target;

  /**
   * Click-bound views are held here so that unbind can remove their listeners later.
   */
  private View viewTxBtnQbtx;

  private View viewMainBtnJion;

  /**
   * tv_title_button is bound for clicks only and has no activity field, so this is the only
   * reference to it.
   */
  private View viewTitleButton;

  @UiThread
  public WalletTxActivity_ViewBinding(WalletTxActivity target) {
    // With no source given, the window's decor view is the search root, so every id must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletTxActivity_ViewBinding(final WalletTxActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not a TextView, so a layout change breaks binding here at construction.
    target.mTxDqye = Utils.findRequiredViewAsType(source, R.id.w_tx_dqye, "field 'mTxDqye'", TextView.class);
    target.mTxMoney = Utils.findRequiredViewAsType(source, R.id.w_tx_money, "field 'mTxMoney'", TextView.class);
    target.mTxBank = Utils.findRequiredViewAsType(source, R.id.w_tx_bank, "field 'mTxBank'", TextView.class);
    target.mTxMoneyNo = Utils.findRequiredViewAsType(source, R.id.w_tx_dqye_no, "field 'mTxMoneyNo'", TextView.class);
    target.mTxDqye1 = Utils.findRequiredViewAsType(source, R.id.w_tx_dqye_1, "field 'mTxDqye1'", TextView.class);
    target.mTxDqye2 = Utils.findRequiredViewAsType(source, R.id.w_tx_dqye_2, "field 'mTxDqye2'", TextView.class);
    // The view is looked up once, cast for the field, and then reused for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.w_tx_btn_qbtx, "field 'mTxBtnQbtx' and method 'onViewClicked'");
    target.mTxBtnQbtx = Utils.castView(view, R.id.w_tx_btn_qbtx, "field 'mTxBtnQbtx'", TextView.class);
    viewTxBtnQbtx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_jion, "field 'mMainBtnJion' and method 'onViewClicked'");
    target.mMainBtnJion = Utils.castView(view, R.id.main_btn_jion, "field 'mMainBtnJion'", TextView.class);
    viewMainBtnJion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTxWeekInfo = Utils.findRequiredViewAsType(source, R.id.txweekinfo, "field 'mTxWeekInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_button, "method 'onViewClicked'");
    viewTitleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WalletTxActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxDqye = null;
    target.mTxMoney = null;
    target.mTxBank = null;
    target.mTxMoneyNo = null;
    target.mTxDqye1 = null;
    target.mTxDqye2 = null;
    target.mTxBtnQbtx = null;
    target.mMainBtnJion = null;
    target.mTxWeekInfo = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    viewTxBtnQbtx.setOnClickListener(null);
    viewTxBtnQbtx = null;
    viewMainBtnJion.setOnClickListener(null);
    viewMainBtnJion = null;
    viewTitleButton.setOnClickListener(null);
    viewTitleButton = null;

    super.unbind();
  }
}
