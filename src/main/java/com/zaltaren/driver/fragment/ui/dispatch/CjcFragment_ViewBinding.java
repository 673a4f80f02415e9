/*
 * Connects CjcFragment to its layout with ButterKnife. It assigns six view fields and wires five
 * clickable views to onViewClicked through debouncing listeners. The search toggle and driver
 * field are both fields and click targets, so each is looked up once and then cast. References to
 * the five clickable views are kept so unbind can detach their listeners. unbind clears everything
 * and then calls the parent binding's unbind.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeRefreshFragment_ViewBinding;
import com.xuexiang.xui.widget.tabbar.TabControlView;

public class CjcFragment_ViewBinding extends MySwipeRefreshFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private CjcFragment target;

  /**
   * Each stored View below exists only so unbind can remove its click listener.
   */
  private View viewSearchkg;

  private View viewDriverinfo;

  private View viewBtnQuery;

  private View viewConstraintLayout4;

  private View viewLayoutDate;

  @UiThread
  public CjcFragment_ViewBinding(final CjcFragment target, View source) {
    // The parent binding runs first and sets up the views inherited from MySwipeRefreshFragment.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout, so a renamed or removed view
    // surfaces at bind time.
    target.mDiscjcOrderstate = Utils.findRequiredViewAsType(source, R.id.discjc_orderstate, "field 'mDiscjcOrderstate'", TabControlView.class);
    target.mDiscjcSearchPanel = Utils.findRequiredViewAsType(source, R.id.discjc_searchpanel, "field 'mDiscjcSearchPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.discjc_searchkg, "field 'mDiscjcSearchkg' and method 'onViewClicked'");
    target.mDiscjcSearchkg = Utils.castView(view, R.id.discjc_searchkg, "field 'mDiscjcSearchkg'", TextView.class);
    viewSearchkg = view;
    // DebouncingOnClickListener ignores rapid repeat taps. All five listeners call the same
    // onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDiscjcPassengertel = Utils.findRequiredViewAsType(source, R.id.discjc_passengertel, "field 'mDiscjcPassengertel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discjc_driverinfo, "field 'mdiscjcDriverinfo' and method 'onViewClicked'");
    target.mdiscjcDriverinfo = Utils.castView(view, R.id.discjc_driverinfo, "field 'mdiscjcDriverinfo'", TextView.class);
    viewDriverinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectedDateTV = Utils.findRequiredViewAsType(source, R.id.citym2_selected_date, "field 'selectedDateTV'", TextView.class);
    // The date layout is a click target only; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.citym2_layout_date, "method 'onViewClicked'");
    viewLayoutDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discjc_btn_query, "method 'onViewClicked'");
    viewBtnQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispath_constraintLayout4, "method 'onViewClicked'");
    viewConstraintLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CjcFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscjcOrderstate = null;
    target.mDiscjcSearchPanel = null;
    target.mDiscjcSearchkg = null;
    target.mDiscjcPassengertel = null;
    target.mdiscjcDriverinfo = null;
    target.selectedDateTV = null;

    // Listeners are removed so the views stop holding callbacks into the fragment.
    viewSearchkg.setOnClickListener(null);
    viewSearchkg = null;
    viewDriverinfo.setOnClickListener(null);
    viewDriverinfo = null;
    viewLayoutDate.setOnClickListener(null);
    viewLayoutDate = null;
    viewBtnQuery.setOnClickListener(null);
    viewBtnQuery = null;
    viewConstraintLayout4.setOnClickListener(null);
    viewConstraintLayout4 = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
