package com.zaltaren.driver.adapter;

import android.view.View;

import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.zaltaren.driver.R;

public class OrderTypeAdapter extends b_2<String> {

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
    protected void a(c_2 helper, String item, int position) {
        // Types 1 and 2 toggle mord_ztcar_time, while 3 and every other type toggle
        // mord_ktcar_typetime. The item string is never read.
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
