/*
 * Connects DriverNavActivity's panels, text and image views, slide control and map navigation view
 * to views in its layout, and sends every clickable view to the one onViewClicked method, which
 * has to tell them apart by view id. Eleven views get click listeners: six are also stored in
 * typed fields, and five are bound only for their click. Each clickable view is also kept in a
 * private field so unbind can remove its listener. The one-argument constructor searches the
 * window's decor view, so it must run after the layout is set, and unbind may run only once.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;
import com.zaltaren.driver.view.SlideRightViewDragHelper;

public class DriverNavActivity_ViewBinding extends AppBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private DriverNavActivity target;

  /**
   * This and the ten View fields after it exist only so unbind can clear their click listeners.
   */
  private View telButton;

  private View panelImgButton;

  private View navBtCButton;

  private View navBtDButton;

  private View passengerHeaderButton;

  private View sybtnButton;

  private View navImgButton;

  private View textView02Button;

  private View navBtAButton;

  private View navBtBButton;

  private View navBtEButton;

  @UiThread
  public DriverNavActivity_ViewBinding(DriverNavActivity target) {
    // Binds against the whole window hierarchy, so the layout must already be inflated and set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverNavActivity_ViewBinding(final DriverNavActivity target, View source) {
    // The superclass binds its own views first from the same source view.
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing or the view is not of the given class, so
    // layout and field types must change together.
    target.mPanel1 = Utils.findRequiredViewAsType(source, R.id.dnav_panel_1, "field 'mPanel1'", ConstraintLayout.class);
    target.mPanel2 = Utils.findRequiredViewAsType(source, R.id.dnav_panel_2, "field 'mPanel2'", ConstraintLayout.class);
    target.mPanel3 = Utils.findRequiredViewAsType(source, R.id.dnav_panel_3, "field 'mPanel3'", ConstraintLayout.class);
    target.mDriveNavCarMsg = Utils.findRequiredViewAsType(source, R.id.drive_nav_car_msg, "field 'mDriveNavCarMsg'", ImageView.class);
    View view;
    // For views that have both a field and a click, the view is found once, cast to the field's
    // type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.dnav_passenger_tel, "field 'mTel' and method 'onViewClicked'");
    target.mTel = Utils.castView(view, R.id.dnav_passenger_tel, "field 'mTel'", ImageView.class);
    telButton = view;
    // The debouncing listener drops clicks that arrive in quick succession; the same pattern
    // repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTelTxt = Utils.findRequiredViewAsType(source, R.id.dnav_passenger_tel_txt, "field 'mTelTxt'", TextView.class);
    target.mCkDeparture = Utils.findRequiredViewAsType(source, R.id.dnav_departure, "field 'mCkDeparture'", TextView.class);
    target.mDrNavStartOrderTxt = Utils.findRequiredViewAsType(source, R.id.drnav_start_order_txt, "field 'mDrNavStartOrderTxt'", TextView.class);
    // titleButton has no m prefix but is bound like the others and is cleared in unbind.
    target.titleButton = Utils.findRequiredViewAsType(source, R.id.tv_title_button, "field 'titleButton'", TextView.class);
    target.mDnavPanelInfo = Utils.findRequiredViewAsType(source, R.id.dnav_panel_info, "field 'mDnavPanelInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.dnav_panel_img, "field 'mDnavPanelImg' and method 'onViewClicked'");
    // A ConstraintLayout is used as a clickable area here, so the cast expects that class and not
    // a button.
    target.mDnavPanelImg = Utils.castView(view, R.id.dnav_panel_img, "field 'mDnavPanelImg'", ConstraintLayout.class);
    panelImgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_c, "field 'mNavBtC' and method 'onViewClicked'");
    // The cast expects a LinearLayout, so this clickable row must stay a LinearLayout in the
    // layout.
    target.mNavBtC = Utils.castView(view, R.id.nav_bt_c, "field 'mNavBtC'", LinearLayout.class);
    navBtCButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_d, "field 'mNavBtD' and method 'onViewClicked'");
    target.mNavBtD = Utils.castView(view, R.id.nav_bt_d, "field 'mNavBtD'", LinearLayout.class);
    navBtDButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handler; these views only display state set by the
    // activity.
    target.mDongHuaYsSz = Utils.findRequiredViewAsType(source, R.id.donghua_ys_sz, "field 'mDongHuaYsSz'", ImageView.class);
    target.mImgBtnUpDown = Utils.findRequiredViewAsType(source, R.id.dnav_img_btnupdown, "field 'mImgBtnUpDown'", ImageView.class);
    target.mCarDaoDaTime = Utils.findRequiredViewAsType(source, R.id.dnav_daoda_time, "field 'mCarDaoDaTime'", TextView.class);
    target.mCarKilometre = Utils.findRequiredViewAsType(source, R.id.dnav_kilometre, "field 'mCarKilometre'", TextView.class);
    target.mCarKilometreTime = Utils.findRequiredViewAsType(source, R.id.dnav_kilometre_time, "field 'mCarKilometreTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dnav_passenger_header, "field 'mCkHeader' and method 'onViewClicked'");
    target.mCkHeader = Utils.castView(view, R.id.dnav_passenger_header, "field 'mCkHeader'", ImageView.class);
    passengerHeaderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavDdetailTst = Utils.findRequiredViewAsType(source, R.id.nav_detal_tst, "field 'mNavDdetailTst'", TextView.class);
    target.mDnavPanelTxtShow = Utils.findRequiredViewAsType(source, R.id.dnav_panel_txtshow, "field 'mDnavPanelTxtShow'", ConstraintLayout.class);
    target.mCkName = Utils.findRequiredViewAsType(source, R.id.dnav_passenger, "field 'mCkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dnav_sybtn, "field 'mSyBtn' and method 'onViewClicked'");
    target.mSyBtn = Utils.castView(view, R.id.dnav_sybtn, "field 'mSyBtn'", ImageView.class);
    sybtnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNavDistince = Utils.findRequiredViewAsType(source, R.id.dnav_distince, "field 'mNavDistince'", TextView.class);
    target.mNavTime = Utils.findRequiredViewAsType(source, R.id.dnav_time, "field 'mNavTime'", TextView.class);
    // The field name and the view id differ; the binding goes by id, so renaming either one must
    // keep this pair intact.
    target.mYzDis = Utils.findRequiredViewAsType(source, R.id.txt_dnav_time_test, "field 'mYzDis'", TextView.class);
    target.mCkOrderDeparture = Utils.findRequiredViewAsType(source, R.id.dnav_passenger_departure, "field 'mCkOrderDeparture'", TextView.class);
    target.mCkOrderDestination = Utils.findRequiredViewAsType(source, R.id.dnav_passenger_destination, "field 'mCkOrderDestination'", TextView.class);
    // A custom view class; the layout must declare this exact type at this id or the typed lookup
    // fails.
    target.mCkStartBtn = Utils.findRequiredViewAsType(source, R.id.drnav_start_order_slide, "field 'mCkStartBtn'", SlideRightViewDragHelper.class);
    target.mDrivenNavAction = Utils.findRequiredViewAsType(source, R.id.drivenav_acion, "field 'mDrivenNavAction'", ConstraintLayout.class);
    target.mTxtShowA = Utils.findRequiredViewAsType(source, R.id.txtshow_a, "field 'mTxtShowA'", TextView.class);
    target.mTxtShowC = Utils.findRequiredViewAsType(source, R.id.txtshow_c, "field 'mTxtShowC'", TextView.class);
    target.mTxtShowB = Utils.findRequiredViewAsType(source, R.id.txtshow_b, "field 'mTxtShowB'", TextView.class);
    target.mTxtShowD = Utils.findRequiredViewAsType(source, R.id.txtshow_d, "field 'mTxtShowD'", TextView.class);
    // The map navigation view is bound like any other field, and the activity receives it only
    // through this assignment.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    // From here on, the views are bound only for clicks: no activity field refers to them, so
    // onViewClicked sees them only through their ids.
    view = Utils.findRequiredView(source, R.id.dnav_img_nav, "method 'onViewClicked'");
    navImgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView02, "method 'onViewClicked'");
    textView02Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_a, "method 'onViewClicked'");
    navBtAButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_b, "method 'onViewClicked'");
    navBtBButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding; a clickable view added to the layout also needs a listener here, a
    // matching private field and a clearing step in unbind.
    view = Utils.findRequiredView(source, R.id.nav_bt_e, "method 'onViewClicked'");
    navBtEButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverNavActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, so any later unbind call fails fast at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer refers to its
    // views once bindings are cleared.
    target.mPanel1 = null;
    target.mPanel2 = null;
    target.mPanel3 = null;
    target.mDriveNavCarMsg = null;
    target.mTel = null;
    target.mTelTxt = null;
    target.mCkDeparture = null;
    target.mDrNavStartOrderTxt = null;
    target.titleButton = null;
    target.mDnavPanelInfo = null;
    target.mDnavPanelImg = null;
    target.mNavBtC = null;
    target.mNavBtD = null;
    target.mDongHuaYsSz = null;
    target.mImgBtnUpDown = null;
    target.mCarDaoDaTime = null;
    target.mCarKilometre = null;
    target.mCarKilometreTime = null;
    target.mCkHeader = null;
    target.mNavDdetailTst = null;
    target.mDnavPanelTxtShow = null;
    target.mCkName = null;
    target.mSyBtn = null;
    target.mNavDistince = null;
    target.mNavTime = null;
    target.mYzDis = null;
    target.mCkOrderDeparture = null;
    target.mCkOrderDestination = null;
    target.mCkStartBtn = null;
    target.mDrivenNavAction = null;
    target.mTxtShowA = null;
    target.mTxtShowC = null;
    target.mTxtShowB = null;
    target.mTxtShowD = null;
    target.mAMapNaviView = null;

    // Listeners are removed before references are dropped, so the views stop holding the activity
    // through their anonymous listeners.
    telButton.setOnClickListener(null);
    telButton = null;
    panelImgButton.setOnClickListener(null);
    panelImgButton = null;
    navBtCButton.setOnClickListener(null);
    navBtCButton = null;
    navBtDButton.setOnClickListener(null);
    navBtDButton = null;
    passengerHeaderButton.setOnClickListener(null);
    passengerHeaderButton = null;
    sybtnButton.setOnClickListener(null);
    sybtnButton = null;
    navImgButton.setOnClickListener(null);
    navImgButton = null;
    textView02Button.setOnClickListener(null);
    textView02Button = null;
    navBtAButton.setOnClickListener(null);
    navBtAButton = null;
    navBtBButton.setOnClickListener(null);
    navBtBButton = null;
    navBtEButton.setOnClickListener(null);
    navBtEButton = null;

    // The superclass clears its own bindings last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
