package com.zaltaren.driver.adapter;

import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.c_2;
import com.zaltaren.driver.activity.data.model.KcNowOrder;

/**
 * Every row shows the inflated layout as it is, so rows differ only in number.
 */
public class KcNowOrderAdapter extends b_2<KcNowOrder> {
    public KcNowOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(c_2 helper, KcNowOrder item, int position) {
        // Items are shown without binding any data.
    }
}
