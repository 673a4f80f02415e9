/*
 * Binds one passenger row of a paged list on the SmartRefresh BaseRecyclerAdapter, which holds the
 * TokenInfo items and calls onBindViewHolder for each row; the three constructors only forward the
 * data, the row layout and an optional click listener to the base class.
 */
package com.zaltaren.driver.fragment.ui.phb;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.TokenInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.DateTimeUtils;

import java.util.Collection;

public class PhbDetailAdapter extends BaseRecyclerAdapter<TokenInfo> {

    public PhbDetailAdapter(Collection<TokenInfo> data, int layoutResId, SmartViewHolder.OnItemClickListener keepData) {
        super(data, layoutResId, keepData);
    }

    public PhbDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PhbDetailAdapter(Collection<TokenInfo> data, int layoutResId) {
        super(data,layoutResId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder helper, TokenInfo item, int position) {
        // The tail is the last four digits of the passenger's mobile; a null mobile gives an empty
        // tail instead of the text "null".
        helper.text(R.id.ipdtl_ckname, String.format("尾号%s的乘客", CommonUtils.lastFourChars(item.getMobile())));
        // The time column is produced by passing the order id to the timestamp formatter, so that
        // value is read as a time.
        helper.text(R.id.ipdtl_times, DateTimeUtils.formatTimestampYmdHm(item.getOrderId()));
        // Only a count of exactly 1 gives the used state; 0, 2 or any other count falls through to
        // unused.
        if (item.getCount() == 1) {
            helper.text(R.id.ipdtl_money, "已打车");
            helper.textColorId(R.id.ipdtl_money, R.color.qlxdls);
        } else {
            helper.text(R.id.ipdtl_money, "未使用");
            helper.textColorId(R.id.ipdtl_money, R.color.black_a);
        }
    }
}
