/*
 * Binds each cash detail record to one list row. A month header is shown only on the first row of
 * each run of rows that share a year-month value. The status, bank account and money fields are
 * formatted into text as each row is bound.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import android.view.View;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.CashDetailBean;

import java.util.Collection;

public class CashDetailAdapter extends BaseRecyclerAdapter<CashDetailBean> {

    public CashDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CashDetailAdapter(Collection<CashDetailBean> data, int layoutResId) {
        super(data, layoutResId);
    }

    public CashDetailAdapter(Collection<CashDetailBean> data, int layoutResId, SmartViewHolder.OnItemClickListener onItemClickListener) {
        super(data, layoutResId, onItemClickListener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CashDetailBean item, int position) {
        // The first row has no earlier row to compare with, so it always shows its month header.
        if (position == 0) {
            holder.visible(R.id.cash_month, View.VISIBLE);
            holder.text(R.id.cash_month, item.getYM());
        } else if (getItem(position - 1).getYM().equalsIgnoreCase(item.getYM())) {
            holder.visible(R.id.cash_month, View.GONE);
        } else {
            holder.visible(R.id.cash_month, View.VISIBLE);
            holder.text(R.id.cash_month, item.getYM());
        }
        holder.text(R.id.cash_week, item.getWeek());
        holder.text(R.id.cash_day, item.getDay());
        holder.text(R.id.cash_state, item.getStatusStr());
        // Status 3 overwrites the status text set just above with the status, a dash and the
        // remark.
        if (item.getStatus() == 3) {
            holder.text(R.id.cash_state, item.getStatusStr().concat("-").concat(item.getRemark()));
        }
        holder.text(R.id.cash_info, item.getBankname().concat("-").concat(item.getAccountName()).concat("-").concat(item.getAccount()));
        // The amount is shown with a leading minus sign, and a null amount is shown as "-0".
        holder.text(R.id.cash_money, String.format("-%s", item.getMoney() == null ? "0" : item.getMoney()));
    }
}
