/*
 * Binds CkSchedulingFragment's thirteen view fields and its two tab clicks. The constructor
 * resolves each required id from the inflated layout, and unbind nulls the same fields and
 * detaches the listeners. Both tab views send their clicks to onViewClicked, which tells them
 * apart by id.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeBackRefreshFragment_ViewBinding;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class CkSchedulingFragment_ViewBinding extends MySwipeBackRefreshFragment_ViewBinding {
  private CkSchedulingFragment target;

  private View jrpdView;

  private View mrpdView;

  @UiThread
  public CkSchedulingFragment_ViewBinding(final CkSchedulingFragment target, View source) {
    // The parent binding runs first, so the base-class views are in place before this class's
    // views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when an id is missing or has another
    // view type, so the layout must contain each of these views.
    target.mTitleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
    target.mCkschDrheader = Utils.findRequiredViewAsType(source, R.id.cksch_drheader, "field 'mCkschDrheader'", RadiusImageView.class);
    target.mCkschDrheaderA = Utils.findRequiredViewAsType(source, R.id.cksch_drheader_me, "field 'mCkschDrheaderA'", RadiusImageView.class);
    target.mCkschDrName = Utils.findRequiredViewAsType(source, R.id.cksch_drname, "field 'mCkschDrName'", TextView.class);
    target.mCkschDrNameA = Utils.findRequiredViewAsType(source, R.id.cksch_drname_a, "field 'mCkschDrNameA'", TextView.class);
    target.ckschDrschPath = Utils.findRequiredViewAsType(source, R.id.cksch_drsch_path, "field 'ckschDrschPath'", TextView.class);
    target.ckschJrptNum = Utils.findRequiredViewAsType(source, R.id.cksch_jrpt_num, "field 'ckschJrptNum'", TextView.class);
    target.ckschMrptNum = Utils.findRequiredViewAsType(source, R.id.cksch_mrpt_num, "field 'ckschMrptNum'", TextView.class);
    // The two tab indicators are bound as plain View because the fragment only toggles their
    // visibility.
    target.cjckSchJrphSel = Utils.findRequiredView(source, R.id.cjck_sch_jrpd_sel, "field 'cjckSchJrphSel'");
    target.cjckSchMrphSel = Utils.findRequiredView(source, R.id.cjck_sch_mrpd_sel, "field 'cjckSchMrphSel'");
    target.ckschPbNum = Utils.findRequiredViewAsType(source, R.id.cksch_pb_num, "field 'ckschPbNum'", TextView.class);
    target.ckschPbState = Utils.findRequiredViewAsType(source, R.id.cksch_pb_state, "field 'ckschPbState'", TextView.class);
    target.mCjckSchMylayout = Utils.findRequiredViewAsType(source, R.id.cjck_sch_mylayout, "field 'mCjckSchMylayout'", LinearLayout.class);
    // Only the tab views are stored, since unbind needs them to clear listeners; the debouncing
    // listener ignores a repeat click that arrives before the last one was handled, so a quick
    // double tap starts only one reload.
    view = Utils.findRequiredView(source, R.id.cjck_sch_jrpd, "method 'onViewClicked'");
    jrpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjck_sch_mrpd, "method 'onViewClicked'");
    mrpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CkSchedulingFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleButton = null;
    target.mCkschDrheader = null;
    target.mCkschDrheaderA = null;
    target.mCkschDrName = null;
    target.mCkschDrNameA = null;
    target.ckschDrschPath = null;
    target.ckschJrptNum = null;
    target.ckschMrptNum = null;
    target.cjckSchJrphSel = null;
    target.cjckSchMrphSel = null;
    target.ckschPbNum = null;
    target.ckschPbState = null;
    target.mCjckSchMylayout = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listeners, which capture target.
    jrpdView.setOnClickListener(null);
    jrpdView = null;
    mrpdView.setOnClickListener(null);
    mrpdView = null;

    super.unbind();
  }
}
