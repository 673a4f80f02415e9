/*
 * Shows an entry screen with four panels. Tapping a panel opens CarInfoActivity with that panel's
 * number, 1 to 4, and then closes this screen. For example, tapping jty_panel_3 calls
 * CarInfoActivity.launch with 3, then finish.
 */
package com.zaltaren.driver.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.AppBaseActivity;
import com.zaltaren.driver.activity.ui.car.CarInfoActivity;

public class JoinTyActivity extends AppBaseActivity {
  /**
   * No FLAG_ACTIVITY_NEW_TASK is set, so the Context passed in should be an Activity.
   */
  public static void start(Context mContext) {
    mContext.startActivity(new Intent(mContext, JoinTyActivity.class));
  }
  
  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleText("申请入驻");
  }
  
  @OnClick({2131297052, 2131297053, 2131297054, 2131297055})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // A click from any other id closes the screen without launching anything.
      default:
        finish();
        return;
      case R.id.jty_panel_4:
        CarInfoActivity.launch(this.mContext, 4);
        finish();
        return;
      case R.id.jty_panel_3:
        CarInfoActivity.launch(this.mContext, 3);
        finish();
        return;
      case R.id.jty_panel_2:
        CarInfoActivity.launch(this.mContext, 2);
        finish();
        return;
      // Panel 1 leaves the switch and falls through to the shared launch with type 1 below.
      case R.id.jty_panel_1:
        break;
    } 
    CarInfoActivity.launch(this.mContext, 1);
    finish();
  }
  
  @Override
  protected void setStatusBar() {
    // ImmersionBar tints the status bar with barcolorB in place of the base class's setting.
    ImmersionBar.with(this).statusBarColor(R.color.barcolorB).init();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_jointy;
  }
}
