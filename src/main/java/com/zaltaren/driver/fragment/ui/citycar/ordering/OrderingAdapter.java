/*
 * Binds one in-progress order row: phone tail, amount, addresses, departure time, passenger
 * counts, a paid or unpaid label, and which action buttons show. Order status drives the pay label
 * and the unpaid extras, status drives the action buttons, and order type with pay type drives the
 * ckxiache button. Every clickable child is wired to the holder's own onClick, so taps reach
 * whatever handling the holder performs, with the tapped child as the view.
 */
package com.zaltaren.driver.fragment.ui.citycar.ordering;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.OrderAssignedToMe;
import com.zaltaren.driver.utils.DateTimeUtils;

import java.util.Collection;

public class OrderingAdapter extends BaseRecyclerAdapter<OrderAssignedToMe> {
    public OrderingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderingAdapter(Collection<OrderAssignedToMe> data, int layoutResId) {
        super(data, layoutResId);
    }

    public OrderingAdapter(Collection<OrderAssignedToMe> data, int layoutResId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutResId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, OrderAssignedToMe item, int position) {

        holder.text(R.id.citym_tx3, String.format("尾号%s", item.getPassengerPhoneShort()));
        holder.text(R.id.textView14, String.format("%s元", item.getMoney()));
        holder.text(R.id.cjckording_startaddress, item.getDeparture());
        holder.text(R.id.cjckording_endaddress, item.getDestination());
        // These three lines reset the unpaid extras and the label color on every bind, so a reused
        // holder from an unpaid row does not leave them showing for a paid one; only order status
        // 1 turns them back on.
        holder.visible(R.id.cjckordering_item_d, View.GONE);
        holder.textColorId(R.id.textView15, R.color.black_a);
        holder.visible(R.id.cjckordering_item_money, View.GONE);
        // Order status 2 shows 已支付 in the default color; 1 shows 未支付 in cl_F44C31 with the d and
        // money items visible. Any other order status leaves textView15's text as it was.
        if (item.getOrderStatus() == 2) {
            holder.text(R.id.textView15, "已支付：");
        } else if (item.getOrderStatus() == 1) {
            holder.text(R.id.textView15, "未支付：");
            holder.textColorId(R.id.textView15, R.color.cl_F44C31);
            holder.visible(R.id.cjckordering_item_d, View.VISIBLE);
            holder.visible(R.id.cjckordering_item_money, View.VISIBLE);
        }

        // The ckxiache button needs both order type 2 and pay type 2; e.g. order type 2 with pay
        // type 1 hides it.
        if (item.getOrderType() == 2 && item.getPayType() == 2) {
            holder.visible(R.id.cjckordering_item_ckxiache, View.VISIBLE);
        } else {
            holder.visible(R.id.cjckordering_item_ckxiache, View.GONE);
        }

        // The shown departure time comes from getHopeSetoutEndTime, formatted through
        // DateTimeUtils.formatTimestampYmdHmText.
        holder.text(R.id.textView32, String.format("出发时间:%s", DateTimeUtils.formatTimestampYmdHmText(item.getHopeSetoutEndTime())));
        holder.text(R.id.textView37, String.format("%s人", item.getAdultsNumber()));
        holder.text(R.id.textView38, String.format("%s人", item.getBabyNumber()));
        // Every branch sets all six action views, so none keeps a state from an earlier row:
        // status 5 shows c, b1 and both tel views; 6 or 7 hides all six; any other status shows b,
        // a and both tel views.
        if (item.getStatus() == 5) {
            holder.visible(R.id.cjckordering_item_c, View.VISIBLE);
            holder.visible(R.id.cjckordering_item_b1, View.VISIBLE);
            holder.visible(R.id.cjckordering_item_b, View.GONE);
            holder.visible(R.id.cjckordering_item_a, View.GONE);
            holder.visible(R.id.cjckordering_item_tel, View.VISIBLE);
            holder.visible(R.id.cjcoding_tel, View.VISIBLE);
        } else if (item.getStatus() == 6 || item.getStatus() == 7) {
            holder.visible(R.id.cjckordering_item_c, View.GONE);
            holder.visible(R.id.cjckordering_item_b1, View.GONE);
            holder.visible(R.id.cjckordering_item_b, View.GONE);
            holder.visible(R.id.cjckordering_item_a, View.GONE);
            holder.visible(R.id.cjckordering_item_tel, View.GONE);
            holder.visible(R.id.cjcoding_tel, View.GONE);
        } else {
            holder.visible(R.id.cjckordering_item_c, View.GONE);
            holder.visible(R.id.cjckordering_item_b1, View.GONE);
            holder.visible(R.id.cjckordering_item_b, View.VISIBLE);
            holder.visible(R.id.cjckordering_item_a, View.VISIBLE);
            holder.visible(R.id.cjckordering_item_tel, View.VISIBLE);
            holder.visible(R.id.cjcoding_tel, View.VISIBLE);
        }
        // Each listener passes the tapped child, not the row, to holder.onClick, so later handling
        // can tell the nine buttons apart by view id; listeners are set on every bind whether the
        // view is visible or not.
        holder.click(R.id.cjckordering_item_ckxiache, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);
            }
        });
        holder.click(R.id.cjcoding_tel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_tel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_a, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_b, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_b1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_c, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_d, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
        holder.click(R.id.cjckordering_item_money, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);

            }
        });
    }
}
