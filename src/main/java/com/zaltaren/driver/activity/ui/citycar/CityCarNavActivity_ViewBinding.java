/*
 * Connects CityCarNavActivity to its layout. The constructor finds each required view by id under
 * source, stores it in the activity's fields, and attaches a DebouncingOnClickListener to seven
 * clickable views, each forwarding to onViewClicked. The clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind clears the activity's fields and these
 * references, then calls the superclass unbind.
 */
package com.zaltaren.driver.activity.ui.citycar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity_ViewBinding;
import com.zaltaren.driver.view.SlideRightViewDragHelper;

public class CityCarNavActivity_ViewBinding extends AppBaseActivity_ViewBinding {

  /**
   * Set in the constructor and cleared first in unbind, which relies on it to detect a second
   * unbind.
   */
  private CityCarNavActivity target;

  /**
   * Kept only so unbind can remove the click listener; titleButton holds the same view.
   */
  private View titleButtonView;

  private View passengerTelView;

  private View callPoliceView;

  private View callCompanyView;

  private View moreOptionsView;

  private View replanTextView;

  private View replanImageView;

  @UiThread
  public CityCarNavActivity_ViewBinding(CityCarNavActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
 public void unbind() {
    CityCarNavActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mAMapNaviView = null;
    target.titleButton = null;
    target.mCkName = null;
    target.mNavDistince = null;
    target.mNavTime = null;
    target.mCkOrderDeparture = null;
    target.mCkStartBtn = null;
    target.mDrnavStartOrderTxt = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    titleButtonView.setOnClickListener(null);
    titleButtonView = null;
    passengerTelView.setOnClickListener(null);
    passengerTelView = null;
    callPoliceView.setOnClickListener(null);
    callPoliceView = null;
    callCompanyView.setOnClickListener(null);
    callCompanyView = null;
    moreOptionsView.setOnClickListener(null);
    moreOptionsView = null;
    replanTextView.setOnClickListener(null);
    replanTextView = null;
    replanImageView.setOnClickListener(null);
    replanImageView = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }

  @UiThread
  public CityCarNavActivity_ViewBinding(final CityCarNavActivity target, View source) {
    // The superclass binding runs first, before this class's own lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch shows at bind time. The quoted string names the field in that error.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    View view;
    // tv_title_button is both a field and a click target, so the view is looked up once, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_button, "field 'titleButton' and method 'onViewClicked'");
    target.titleButton = Utils.castView(view, R.id.tv_title_button, "field 'titleButton'", TextView.class);
    titleButtonView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCkName = Utils.findRequiredViewAsType(source, R.id.dnav_passenger, "field 'mCkName'", TextView.class);
    target.mNavDistince = Utils.findRequiredViewAsType(source, R.id.dnav_distince, "field 'mNavDistince'", TextView.class);
    target.mNavTime = Utils.findRequiredViewAsType(source, R.id.dnav_time, "field 'mNavTime'", TextView.class);
    target.mCkOrderDeparture = Utils.findRequiredViewAsType(source, R.id.dnav_passenger_departure, "field 'mCkOrderDeparture'", TextView.class);
    target.mCkStartBtn = Utils.findRequiredViewAsType(source, R.id.drnav_start_order_slide, "field 'mCkStartBtn'", SlideRightViewDragHelper.class);
    target.mDrnavStartOrderTxt = Utils.findRequiredViewAsType(source, R.id.drnav_start_order_txt, "field 'mDrnavStartOrderTxt'", TextView.class);
    // From here on the views serve only as click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.dnav_passenger_tel, "method 'onViewClicked'");
    passengerTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_a, "method 'onViewClicked'");
    callPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_b, "method 'onViewClicked'");
    callCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_bt_e, "method 'onViewClicked'");
    moreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView02, "method 'onViewClicked'");
    replanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // textView02 and dnav_img_nav both reach the same replan case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.dnav_img_nav, "method 'onViewClicked'");
    replanImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
