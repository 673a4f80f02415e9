/*
 * Connects CityMainActivity to its layout. The constructor looks up each view by id and assigns
 * the activity's fields. It also attaches a debouncing click listener to each of the thirteen
 * clickable ids, and every listener forwards to onViewClicked. Lookups use findRequiredView, so a
 * missing id fails at bind time instead of leaving a null field. unbind reverses the work in
 * order: it clears the target, then the fields and listeners, then runs the parent's unbind.
 */
package com.zaltaren.driver.activity.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltaren.driver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class CityMainActivity_ViewBinding extends MainBaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private CityMainActivity target;

  /**
   * Every clickable view is kept, including the three that are also activity fields, so that
   * unbind can detach its listener.
   */
  private View headerImgView;

  private View bottomStartView;

  private View bottomStopView;

  private View panelDView;

  private View panelEView;

  private View panelSubView;

  private View btnCkphView;

  private View btnCView;

  private View headerTelTxtView;

  private View headerTelView;

  private View btBView;

  private View btGView;

  private View btAView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set for the
   * lookups to find anything.
   */
  @UiThread
  public CityMainActivity_ViewBinding(CityMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityMainActivity_ViewBinding(final CityMainActivity target, View source) {
    // The parent binding runs first, so base-class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // Plain label fields are looked up and cast in one step and get no listener.
    target.daymoneys = Utils.findRequiredViewAsType(source, R.id.pdtl_pm, "field 'daymoneys'", TextView.class);
    target.dayorders = Utils.findRequiredViewAsType(source, R.id.pdtl_pmtotal, "field 'dayorders'", TextView.class);
    target.dayjdcs = Utils.findRequiredViewAsType(source, R.id.mkc_jdcs, "field 'dayjdcs'", TextView.class);
    target.reputationVal = Utils.findRequiredViewAsType(source, R.id.reputation_val, "field 'reputationVal'", TextView.class);
    // The description names both the field and the method, and it appears in the exception if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.citym_header_img, "field 'mkcHeaderImg' and method 'onViewClicked'");
    target.mkcHeaderImg = Utils.castView(view, R.id.citym_header_img, "field 'mkcHeaderImg'", RadiusImageView.class);
    headerImgView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCitymJrph = Utils.findRequiredViewAsType(source, R.id.citym_jrph, "field 'mCitymJrph'", TextView.class);
    target.mCitymMrph = Utils.findRequiredViewAsType(source, R.id.citym_mrph, "field 'mCitymMrph'", TextView.class);
    target.mStartCity = Utils.findRequiredViewAsType(source, R.id.citym_startcity, "field 'mStartCity'", TextView.class);
    target.mEndCity = Utils.findRequiredViewAsType(source, R.id.citym_endcity, "field 'mEndCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.citym_bottom_txt, "field 'mCityBottomStart' and method 'onViewClicked'");
    target.mCityBottomStart = Utils.castView(view, R.id.citym_bottom_txt, "field 'mCityBottomStart'", TextView.class);
    bottomStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_bottom_stop, "field 'mCityBottomStop' and method 'onViewClicked'");
    target.mCityBottomStop = Utils.castView(view, R.id.citym_bottom_stop, "field 'mCityBottomStop'", LinearLayout.class);
    bottomStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only take clicks have no field on the activity; this binding is the only place
    // that holds them.
    view = Utils.findRequiredView(source, R.id.citym_panel_d, "method 'onViewClicked'");
    panelDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_panel_e, "method 'onViewClicked'");
    panelEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_panel_sub, "method 'onViewClicked'");
    panelSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_btn_ckph, "method 'onViewClicked'");
    btnCkphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_bt_c, "method 'onViewClicked'");
    btnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_header_tel_txt, "method 'onViewClicked'");
    headerTelTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.citym_header_tel, "method 'onViewClicked'");
    headerTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_b, "method 'onViewClicked'");
    btBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_g, "method 'onViewClicked'");
    btGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_a, "method 'onViewClicked'");
    btAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call, because the first call clears target.
   */
  @Override
  public void unbind() {
    CityMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to any view after unbind.
    target.daymoneys = null;
    target.dayorders = null;
    target.dayjdcs = null;
    target.reputationVal = null;
    target.mkcHeaderImg = null;
    target.mCitymJrph = null;
    target.mCitymMrph = null;
    target.mStartCity = null;
    target.mEndCity = null;
    target.mCityBottomStart = null;
    target.mCityBottomStop = null;

    // Each listener is detached before its reference is dropped, so the view can no longer call
    // back into the activity.
    headerImgView.setOnClickListener(null);
    headerImgView = null;
    bottomStartView.setOnClickListener(null);
    bottomStartView = null;
    bottomStopView.setOnClickListener(null);
    bottomStopView = null;
    panelDView.setOnClickListener(null);
    panelDView = null;
    panelEView.setOnClickListener(null);
    panelEView = null;
    panelSubView.setOnClickListener(null);
    panelSubView = null;
    btnCkphView.setOnClickListener(null);
    btnCkphView = null;
    btnCView.setOnClickListener(null);
    btnCView = null;
    headerTelTxtView.setOnClickListener(null);
    headerTelTxtView = null;
    headerTelView.setOnClickListener(null);
    headerTelView = null;
    btBView.setOnClickListener(null);
    btBView = null;
    btGView.setOnClickListener(null);
    btGView = null;
    btAView.setOnClickListener(null);
    btAView = null;

    // The parent's unbind runs last, mirroring the constructor order.
    super.unbind();
  }
}
