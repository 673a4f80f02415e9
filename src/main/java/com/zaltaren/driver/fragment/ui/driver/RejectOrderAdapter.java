/*
 * Fills each rejected-order row with the type and time, a passenger label built from the last four
 * characters of the phone number, the departure, the destination and the reject reason.
 */
package com.zaltaren.driver.fragment.ui.driver;

import android.annotation.SuppressLint;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.RejectedOrder;
import com.zaltaren.driver.utils.CommonUtils;

import java.util.Collection;

public class RejectOrderAdapter extends BaseRecyclerAdapter<RejectedOrder> {

    public RejectOrderAdapter(int layoutId) {
        super(layoutId);
    }

    public RejectOrderAdapter(Collection<RejectedOrder> collection, int layoutId) {
        super(collection, layoutId);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onBindViewHolder(SmartViewHolder helper, RejectedOrder item, int position) {
        helper.text(R.id.mord_ktcar_typetime, item.getTypeTime());
        // The label is the result of CommonUtils.lastFourChars followed by 尾号乘客.
        helper.text(R.id.mord_ktcar_ckphone, String.format("%s尾号乘客", CommonUtils.lastFourChars(item.getPhone())));
        helper.text(R.id.mord_ktcar_departure, item.getDeparture());
        helper.text(R.id.mord_ktcar_destination, item.getDestination());
        // The reject reason is written into the view whose id is mord_ktcar_money.
        helper.text(R.id.mord_ktcar_money, String.format("拒单原因：%s", item.getRejectReason()));
    }

    /**
     * The listener is an item click listener despite its parameter name, and it is passed straight
     * to the base adapter.
     */
    public RejectOrderAdapter(Collection<RejectedOrder> collection, int layoutId, SmartViewHolder.OnItemClickListener onLoadMoreListener) {
        super(collection, layoutId, onLoadMoreListener);
    }
}
