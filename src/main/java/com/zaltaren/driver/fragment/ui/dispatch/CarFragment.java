/*
 * Supplies a fragment that only inflates its layout and does no setup in initView. newInstance
 * attaches an empty argument Bundle before returning it.
 */
package com.zaltaren.driver.fragment.ui.dispatch;

import android.os.Bundle;

import com.player.mvplibrary.base.BaseFragment;
import com.zaltaren.driver.R;

public class CarFragment extends BaseFragment {

    public static CarFragment newInstance() {

        Bundle args = new Bundle();

        CarFragment fragment = new CarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dispath_cark_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
