/*
 * Binds recharge records to list rows, showing the remark, the amount with a "金额:" label, the
 * creation time, and a line with the payment state and the record id as the order number.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.RechargeDetailBean;

import java.util.Collection;

import org.apache.commons.lang3.math.NumberUtils;

public class RechargeDetailAdapter extends BaseRecyclerAdapter<RechargeDetailBean> {

    public RechargeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RechargeDetailAdapter(Collection<RechargeDetailBean> data, int layoutResId) {
        super(data, layoutResId);
    }

    public RechargeDetailAdapter(Collection<RechargeDetailBean> data, int layoutResId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutResId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, RechargeDetailBean item, int position) {
        holder.text(R.id.bill_content, item.getRemarks());
        // The money value is inserted as-is through %s, so no number formatting is applied here.
        holder.text(R.id.bill_money,String.format("金额:%s", item.getMoney()));

        // NumberUtils.toInt returns 0 for a null or non-numeric state. Any state other than 1
        // therefore renders as unpaid ("未支付") instead of throwing, and only 1 renders as payment
        // complete ("支付完成").
        if (NumberUtils.toInt(item.getState()) == 1) {
            holder.text(R.id.bill_money_state, "支付完成\n订单号:"+item.getId());
        }else{
            holder.text(R.id.bill_money_state, "未支付\n订单号:"+item.getId());
        }
        holder.text(R.id.bill_time,item.getCreateTimeStr());
    }
}
