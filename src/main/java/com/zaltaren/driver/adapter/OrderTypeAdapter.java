package com.zaltaren.driver.adapter;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.fragment.ui.hisorder.HisOrderAdapter;

/**
 * The history row of HisOrderAdapter (express orders, types 3 and 4), with the time shown or
 * hidden by the tab's type.
 */
public class OrderTypeAdapter extends HisOrderAdapter {

    private int orderType = 1;

    public OrderTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rows already bound keep their old visibility until they are bound again.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder helper, KcNowOrder item, int position) {
        // Types 1 and 2 toggle mord_ztcar_time, while 3 and every other type toggle
        // mord_ktcar_typetime after the express row is filled.
        if (orderType > 2) super.onBindViewHolder(helper, item, position);
        if (orderType == 1 || orderType == 2) {
            if (orderType == 1) {
                helper.visible(R.id.mord_ztcar_time, View.GONE);
            } else {
                helper.visible(R.id.mord_ztcar_time, View.VISIBLE);
            }
        } else if (orderType == 3) {
            helper.visible(R.id.mord_ktcar_typetime, View.GONE);
        } else {
            helper.visible(R.id.mord_ktcar_typetime, View.VISIBLE);
        }
    }


}
