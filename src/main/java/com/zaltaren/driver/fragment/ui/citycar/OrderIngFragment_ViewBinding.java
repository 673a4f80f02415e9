/*
 * Binds OrderIngFragment's views for ButterKnife. The constructor first lets the base binding
 * handle inherited views. It then looks up the drag layout, the slide control and an image, writes
 * them into the target's fields, and routes clicks on the detail text to onViewClicked. unbind
 * reverses each step in the same order and ends by calling the base unbind. The target reference
 * is what makes a second unbind detectable.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackRefreshFragment_ViewBinding;
import com.zaltaren.driver.view.SlideRightViewDragHelper;

public class OrderIngFragment_ViewBinding extends MySwipeBackRefreshFragment_ViewBinding {
  private OrderIngFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View detailView;

  @UiThread
  public OrderIngFragment_ViewBinding(final OrderIngFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mCjckOrderRightDragLayout = Utils.findRequiredViewAsType(source, R.id.cjck_order_rightdrag_layout, "field 'mCjckOrderRightDragLayout'", LinearLayout.class);
    target.mCkStartBtn = Utils.findRequiredViewAsType(source, R.id.cjck_tart_order_slide, "field 'mCkStartBtn'", SlideRightViewDragHelper.class);
    target.mFxImg = Utils.findRequiredViewAsType(source, R.id.drnav_start_order_fximg, "field 'mFxImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cjckbtn_detal_txt, "method 'onViewClicked'");
    detailView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderIngFragment target = this.target;
    // target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCjckOrderRightDragLayout = null;
    target.mCkStartBtn = null;
    target.mFxImg = null;

    detailView.setOnClickListener(null);
    detailView = null;

    // The base unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}
