/*
 * Binds one assigned-order row in a SmartRefreshLayout list: passenger phone tail, departure
 * window, start and end addresses, adult and baby counts, and a pay-state label picked from order
 * status and pay type. The three constructors only hand data, layout id and an optional item click
 * listener to BaseRecyclerAdapter.
 */
package com.zaltaren.driver.fragment.ui.citycar.assignedorder;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;

import java.util.Collection;

public class AssignedOrderAdapter extends BaseRecyclerAdapter<OrderAssignedToMe> {
    public AssignedOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AssignedOrderAdapter(Collection<OrderAssignedToMe> data, int layoutResId) {
        super(data, layoutResId);
    }

    public AssignedOrderAdapter(Collection<OrderAssignedToMe> data, int layoutResId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutResId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, OrderAssignedToMe item, int position) {
        // String.format renders each value through %s, so a null getter result shows as the text
        // null instead of throwing.
        holder.text(R.id.citym_tx3, String.format("尾号%s", item.getPassengerPhoneShort()));
        holder.text(R.id.textView32, String.format("出发时间%s-%s", item.getHopeSetoutStartTimeShort(), item.getHopeSetoutEndTimeShort()));
        holder.text(R.id.cjckording_startaddress, item.getDeparture());
        holder.text(R.id.cjckording_endaddress, item.getDestination());
        holder.text(R.id.textView37, String.format("%s人", item.getAdultsNumber()));
        holder.text(R.id.textView38, String.format("%s人", item.getBabyNumber()));

        // Statuses 2 and 5 show the amount with a label chosen by pay type: 1 online payment, 2
        // paid-on-behalf, anything else unknown income; e.g. status 5, pay type 2 and money 30
        // give 代付订单：30元.
        if (item.getOrderStatus() == 2 || item.getOrderStatus() == 5 ) {
            if (item.getPayType() == 1) {
                holder.text(R.id.cjckhis_pay_state, String.format("线上支付：%s元", item.getMoney()));
            } else if (item.getPayType() == 2) {
                holder.text(R.id.cjckhis_pay_state, String.format("代付订单：%s元", item.getMoney()));
            } else {
                holder.text(R.id.cjckhis_pay_state, String.format("未知收入：%s元", item.getMoney()));
            }
        }
        // Statuses 3 and 4 show passenger-cancelled; any other status never writes the pay-state
        // view, so it keeps what the layout or an earlier bind of this holder left there.
        if (item.getOrderStatus() == 3 || item.getOrderStatus() == 4) {
            holder.text(R.id.cjckhis_pay_state, "乘客取消");
        }
    }
}
