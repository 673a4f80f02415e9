/*
 * Refresh fragment that inflates the order-history layout but does no view setup and requests
 * nothing for any page.
 */
package com.zaltaren.driver.fragment.ui.citycar;

import android.os.Bundle;

import com.zaltaren.driver.R;
import com.zaltaren.driver.base.MySwipeRefreshFragment;

public class EmptyOrderHistoryFragment extends MySwipeRefreshFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cjc_his_order;
    }

    @Override
    protected void loadData(int page, int pageSize) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
