/*
 * Fills one row of a list of orders assigned to the driver. Each bind writes the price, a paid or
 * unpaid label, a trip-status label, the driver and plate details, the route, the departure
 * window, the passenger count and the phone number into the row's views by id. All the work
 * happens in onBindViewHolder; the constructors only pass the data, the layout and an optional
 * item click listener on to BaseRecyclerAdapter.
 */
package com.zaltaren.driver.fragment.ui.dispatch.adapter;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;

import java.util.Collection;

public class DispatchOrderAdapter extends BaseRecyclerAdapter<OrderAssignedToMe> {

    public DispatchOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DispatchOrderAdapter(Collection<OrderAssignedToMe> data, int layoutResId) {
        super(data, layoutResId);
    }

    public DispatchOrderAdapter(Collection<OrderAssignedToMe> data, int layoutResId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutResId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, OrderAssignedToMe item, int position) {
        holder.text(R.id.textView14, String.format("%s元",item.getMoney()));
        // Order status 1 is shown as unpaid, in the highlight colour, with a cancel button; every
        // other value counts as paid and hides the button.
        if (item.getOrderStatus() == 1){
            holder.text(R.id.textView15, "未支付：");
            holder.textColorId(R.id.textView15,R.color.cl_F44C31);
            holder.visible(R.id.dispath_canel_order,View.VISIBLE);
            // The button's click is handed to the holder's own onClick instead of being handled
            // here.
            holder.click(R.id.dispath_canel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.onClick(v);
                }
            });
        }else {
            holder.textColorId(R.id.textView15,R.color.black_a);
            holder.text(R.id.textView15, "已支付：");
            holder.visible(R.id.dispath_canel_order,View.GONE);
        }

        // Trip status 6 reads passenger arrived, 7 reads cancelled and 5 reads passenger boarded;
        // any other value, including unknown ones, falls back to trip not started.
        if (item.getStatus() == 6){
            holder.text(R.id.dispath_orderstatus,"乘客到达");
        }else if (item.getStatus() == 7){
            holder.text(R.id.dispath_orderstatus,"已取消");
        }else if (item.getStatus() == 5) {
            holder.text(R.id.dispath_orderstatus,"乘客上车");
        }else {
            holder.text(R.id.dispath_orderstatus,"行程未开始");
        }

        // Driver name, plate and mobile number are joined with slashes into one line.
        holder.text(R.id.citym_tx3, String.format("%s/%s/%s",item.getDriverName(),item.getPlateNo(),item.getDriverMobile()));
        holder.text(R.id.cjckording_startaddress, item.getDeparture());
        holder.text(R.id.cjckording_endaddress, item.getDestination());
        holder.text(R.id.textView32, String.format("出发时间%s-%s",item.getHopeSetoutStartTimeShort(),item.getHopeSetoutEndTimeShort()));
        holder.text(R.id.textView37, String.format("%s人",item.getAdultsNumber()));
        holder.text(R.id.cjcoding_tel, item.getPassengerPhone());
    }
}
