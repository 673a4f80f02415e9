/*
 * Wires CkQrcodeFragment's views after its layout is inflated: the constructor looks up each
 * required view by id, stores three of them in the fragment's fields and routes the three
 * clickable views to onViewClicked, and unbind reverses each of those steps.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackFragment_ViewBinding;

public class CkQrcodeFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private CkQrcodeFragment target;

  private View layoutBtnView;

  private View imgRestView;

  private View imgDownloadView;

  @UiThread
  public CkQrcodeFragment_ViewBinding(final CkQrcodeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFckqTel = Utils.findRequiredViewAsType(source, R.id.fckq_tel, "field 'mFckqTel'", TextView.class);
    target.mTitleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
    target.mCkqImg = Utils.findRequiredViewAsType(source, R.id.ckq_img, "field 'mCkqImg'", ImageView.class);
    // The clickable views are kept in fields only so unbind can remove their listeners;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.ckq_layout_btn, "method 'onViewClicked'");
    layoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckq_img_rest, "method 'onViewClicked'");
    imgRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckq_img_downlaod, "method 'onViewClicked'");
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CkQrcodeFragment target = this.target;
    // A second unbind throws; target is cleared before the other steps, so that check still holds
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFckqTel = null;
    target.mTitleButton = null;
    target.mCkqImg = null;

    layoutBtnView.setOnClickListener(null);
    layoutBtnView = null;
    imgRestView.setOnClickListener(null);
    imgRestView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;

    // The parent binding is released last, mirroring the constructor, which binds it first.
    super.unbind();
  }
}
