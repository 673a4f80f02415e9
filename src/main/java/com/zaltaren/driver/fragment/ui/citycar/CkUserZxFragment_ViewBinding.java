/*
 * Binds CkUserZxFragment's fields and click handlers to the views of its inflated layout, and
 * undoes both in unbind. The constructor looks up each view by id in source and assigns it to the
 * matching fragment field. It also routes four clickable views to onViewClicked. Lookups are
 * required, so a layout missing any id makes the constructor throw instead of leaving a null
 * field. unbind may run only once.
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

public class CkUserZxFragment_ViewBinding extends MySwipeBackFragment_ViewBinding {
  private CkUserZxFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewSetAbout;

  private View viewClearCache;

  private View viewCkqLayoutBtn;

  private View viewCjckMymoney;

  @UiThread
  public CkUserZxFragment_ViewBinding(final CkUserZxFragment target, View source) {
    // The parent binding handles the base fragment's own views first.
    super(target, source);

    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the view is missing or is
    // of the wrong type.
    target.mTitleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'mTitleButton'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.st_cache_size, "field 'mCacheSize'", TextView.class);
    target.ckUserMyMoney = Utils.findRequiredViewAsType(source, R.id.ckuser_my_money, "field 'ckUserMyMoney'", TextView.class);
    target.ckUserMoney = Utils.findRequiredViewAsType(source, R.id.ckuser_money, "field 'ckUserMoney'", TextView.class);
    target.ckDrName = Utils.findRequiredViewAsType(source, R.id.cksch_drname, "field 'ckDrName'", TextView.class);
    target.ckPhone = Utils.findRequiredViewAsType(source, R.id.cksch_drsch_phone, "field 'ckPhone'", TextView.class);
    target.ckType = Utils.findRequiredViewAsType(source, R.id.cksch_drsch_type, "field 'ckType'", TextView.class);
    target.ckTypeCmp = Utils.findRequiredViewAsType(source, R.id.cksch_drsch_type_cmp, "field 'ckTypeCmp'", TextView.class);
    target.ckDrHeader = Utils.findRequiredViewAsType(source, R.id.cksch_drheader, "field 'ckDrHeader'", ImageView.class);
    // Each click view gets a DebouncingOnClickListener, which drops a click that follows right
    // after a previous one. It forwards the view so that onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.set_about, "method 'onViewClicked'");
    viewSetAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckq_layout_btn, "method 'onViewClicked'");
    viewCkqLayoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjck_mymoney, "method 'onViewClicked'");
    viewCjckMymoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CkUserZxFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets go of the views, so the fragment no longer holds the torn-down view
    // tree.
    target.mTitleButton = null;
    target.mCacheSize = null;
    target.ckUserMyMoney = null;
    target.ckUserMoney = null;
    target.ckDrName = null;
    target.ckPhone = null;
    target.ckType = null;
    target.ckTypeCmp = null;
    target.ckDrHeader = null;

    viewSetAbout.setOnClickListener(null);
    viewSetAbout = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewCkqLayoutBtn.setOnClickListener(null);
    viewCkqLayoutBtn = null;
    viewCjckMymoney.setOnClickListener(null);
    viewCjckMymoney = null;

    // The parent unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
