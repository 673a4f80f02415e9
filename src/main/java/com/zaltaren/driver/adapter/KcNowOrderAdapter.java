/*
 * Binds order rows through the refresh library's recycler adapter, using the layout resource
 * passed to the constructor, so each order gets one row inflated from that layout.
 */
package com.zaltaren.driver.adapter;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.activity.data.model.KcNowOrder;

public class KcNowOrderAdapter extends BaseRecyclerAdapter<KcNowOrder> {
    public KcNowOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder helper, KcNowOrder item, int position) {
        // Items are shown without binding any data.
    }
}
