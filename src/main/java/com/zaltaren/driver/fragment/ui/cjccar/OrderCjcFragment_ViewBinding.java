/*
 * Binds OrderCjcFragment's annotated views and its detail-text click. The constructor fills four
 * fields that the fragment reads in initView and initSlideButton, after the parent binding has
 * run. unbind clears them, detaches the click listener and then releases the parent.
 */
package com.zaltaren.driver.fragment.ui.cjccar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeRefreshFragment_ViewBinding;
import com.zaltaren.driver.view.SlideRightViewDragHelper;

public class OrderCjcFragment_ViewBinding extends MySwipeRefreshFragment_ViewBinding {
  /**
   * Null after unbind; a second unbind throws.
   */
  private OrderCjcFragment target;

  private View detailButton;

  @UiThread
  public OrderCjcFragment_ViewBinding(final OrderCjcFragment target, View source) {
    super(target, source);
    this.target = target;
    target.mCjckOrderRightDragLayout = Utils.findRequiredViewAsType(source, R.id.cjck_order_rightdrag_layout, "field 'mCjckOrderRightDragLayout'", LinearLayout.class);
    target.mCkStartBtn = Utils.findRequiredViewAsType(source, R.id.cjck_tart_order_slide, "field 'mCkStartBtn'", SlideRightViewDragHelper.class);
    target.mFxImg = Utils.findRequiredViewAsType(source, R.id.drnav_start_order_fximg, "field 'mFxImg'", ImageView.class);
    target.titleBarLL = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleBarLL'", ConstraintLayout.class);
    View view;
    // Kept only so unbind can detach the listener; the debounced click forwards to onViewClicked,
    // which reloads the orders.
    view = Utils.findRequiredView(source, R.id.cjckbtn_detal_txt, "method 'onViewClicked'");
    detailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCjcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment holds none of these views after unbind, so anything touching them later finds
    // null.
    target.mCjckOrderRightDragLayout = null;
    target.mCkStartBtn = null;
    target.mFxImg = null;
    target.titleBarLL = null;

    detailButton.setOnClickListener(null);
    detailButton = null;

    super.unbind();
  }
}
