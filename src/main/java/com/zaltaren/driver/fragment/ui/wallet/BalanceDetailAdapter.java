/*
 * Binds wallet balance entries, each showing a time, a signed amount, a withdrawal-state line and
 * a description, using the layout given to the base adapter.
 */
package com.zaltaren.driver.fragment.ui.wallet;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.BalanceDetailBean;
import com.zaltaren.driver.utils.DateTimeUtils;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class BalanceDetailAdapter extends BaseRecyclerAdapter<BalanceDetailBean> {
    public BalanceDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BalanceDetailAdapter(Collection<BalanceDetailBean> collections, int layoutResId) {
        super(collections, layoutResId);
    }

    public BalanceDetailAdapter(Collection<BalanceDetailBean> collections, int layoutResId, SmartViewHolder.OnItemClickListener listener) {
        super(collections, layoutResId, listener);
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder helper, BalanceDetailBean item, int i) {
        helper.text(R.id.bill_time, DateTimeUtils.formatTimestampYmdHm(item.getCreateTime()));

        double money = NumberUtils.toDouble(item.getMoney(),0);
        if (money>0){
            helper.text(R.id.bill_money,"+"+(item.getMoney()==null?"0":item.getMoney()));
        }else{
            helper.text(R.id.bill_money,(item.getMoney()==null?"0":item.getMoney()));
        }

        // Cleared first because a recycled row may hold a previous entry's state, and status 1
        // with a blank remark sets nothing.
        helper.text(R.id.bill_money_state, "");
        // Any status other than 1 shows "暂不可提现". Status 1 shows the remark only if it is not
        // blank.
        if (item.getStatus() != 1) {
            helper.text(R.id.bill_money_state, "暂不可提现" );
        }else {
            if (StringUtils.isNotBlank(item.getRemark())){
                helper.text(R.id.bill_money_state, item.getRemark() );
            }
        }

        helper.text(R.id.bill_content, item.getTxt());
    }
}
