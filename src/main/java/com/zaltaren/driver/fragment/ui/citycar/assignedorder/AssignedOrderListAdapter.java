/*
 * Fills one row of the list of orders assigned to the driver from an OrderAssignedToMe item: phone
 * tail, departure start and end times, addresses, passenger counts and a pay-state text.
 * Constructors pass data, layout resource and an optional click listener straight to
 * BaseRecyclerAdapter.
 */
package com.zaltaren.driver.fragment.ui.citycar.assignedorder;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;

import java.util.Collection;

public class AssignedOrderListAdapter extends BaseRecyclerAdapter<OrderAssignedToMe> {
    public AssignedOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AssignedOrderListAdapter(Collection<OrderAssignedToMe> data, int layoutResId) {
        super(data, layoutResId);
    }

    public AssignedOrderListAdapter(Collection<OrderAssignedToMe> data, int layoutResId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutResId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, OrderAssignedToMe item, int position) {

        // Every value goes through %s, so the departure window reads start-end, e.g.
        // 出发时间08:00-09:00 for those two short times, and null shows as null.
        holder.text(R.id.citym_tx3, String.format("尾号%s", item.getPassengerPhoneShort()));
        holder.text(R.id.textView32, String.format("出发时间%s-%s", item.getHopeSetoutStartTimeShort(), item.getHopeSetoutEndTimeShort()));
        holder.text(R.id.cjckording_startaddress, item.getDeparture());
        holder.text(R.id.cjckording_endaddress, item.getDestination());
        holder.text(R.id.textView37, String.format("%s人", item.getAdultsNumber()));
        holder.text(R.id.textView38, String.format("%s人", item.getBabyNumber()));

        // For order status 2 or 5 the money is labelled by pay type: 1 gives 线上支付, 2 gives 代付订单,
        // and any other pay type falls to 未知收入.
        if (item.getOrderStatus() == 2 || item.getOrderStatus() == 5 ) {
            if (item.getPayType() == 1) {
                holder.text(R.id.cjckhis_pay_state, String.format("线上支付：%s元", item.getMoney()));
            } else if (item.getPayType() == 2) {
                holder.text(R.id.cjckhis_pay_state, String.format("代付订单：%s元", item.getMoney()));
            } else {
                holder.text(R.id.cjckhis_pay_state, String.format("未知收入：%s元", item.getMoney()));
            }
        }
        // Order status 3 or 4 replaces the label with 乘客取消; for statuses outside 2 to 5 nothing is
        // written, so a reused holder shows its previous pay-state text.
        if (item.getOrderStatus() == 3 || item.getOrderStatus() == 4) {
            holder.text(R.id.cjckhis_pay_state, "乘客取消");
        }
    }
}
