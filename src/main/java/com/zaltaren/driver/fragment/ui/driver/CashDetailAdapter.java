/*
 * Turns each CashRecord into a list row whose month header shows only on the first row and
 * wherever the year-month differs from the row before, so a month is grouped only when its records
 * sit next to each other. The row container is 105dp tall when the header shows and 75dp when it
 * doesn't. The money field is read as a count of minutes and shown as hours and minutes, and the
 * remark field is read as metres and shown as kilometres.
 */
package com.zaltaren.driver.fragment.ui.driver;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.CashRecord;
import com.zaltaren.driver.utils.CommonUtils;

import java.util.Collection;

import org.apache.commons.lang3.math.NumberUtils;

public class CashDetailAdapter extends BaseRecyclerAdapter<CashRecord> {
    public CashDetailAdapter(int layoutId) {
        super(layoutId);
    }

    public CashDetailAdapter(Collection<CashRecord> collection, int layoutId) {
        super(collection, layoutId);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, CashRecord cd, int p) {
        // Starts from no header and the compact height. Both branches below set the header and the
        // height again, so a reused holder never keeps an old state.
        holder.visible(R.id.cash_month, View.GONE);
        setDetailHeight(holder, 2);
        if(p == 0) {
            holder.visible(R.id.cash_month, View.VISIBLE);
            holder.text(R.id.cash_month, cd.getYM());
            setDetailHeight(holder, 1);
        }else {
            CashRecord lastGd = super.getItem(p-1);
            // The comparison ignores case. A match with the previous item means this row continues
            // that month, so it gets no header.
            if(lastGd.getYM().equalsIgnoreCase(cd.getYM())) {
                holder.visible(R.id.cash_month, View.GONE);
                setDetailHeight(holder, 2);
            }else {
                holder.visible(R.id.cash_month, View.VISIBLE);
                holder.text(R.id.cash_month, cd.getYM());
                setDetailHeight(holder, 1);
            }
        }
        holder.text(R.id.cash_week, cd.getWeek());
        holder.text(R.id.cash_day, cd.getDay());
        // Unparseable text becomes 0. Example: "135" gives h 2 and m 15, shown as 2小时15分钟. "120"
        // gives 2小时, and "45" falls to the under-an-hour branch.
        int mini = NumberUtils.toInt(cd.getMoney(), 0);
        if(mini > 0) {
            if (mini >= 60) { //超过1小时
                int h = mini / 60;
                int m = mini % 60;
                if (m > 0) {
                    holder.text(R.id.cash_state, String.format("%d小时%d分钟", h, m));
                } else {
                    holder.text(R.id.cash_state, String.format("%d小时", h));
                }
            } else {
                // Shows the original string rather than the parsed number, so "45" is shown as
                // 45分钟.
                holder.text(R.id.cash_state, String.format("%s分钟", cd.getMoney()));
            }
        }else {
            holder.text(R.id.cash_state, "0分钟");
        }
        // Metres are split into whole kilometres and leftover metres. Example: 12050 gives kk 12
        // and cc 50, shown as 12.050. A value that does not parse, or is not positive, shows the zero line.
        int meter = NumberUtils.toInt(cd.getRemark(), 0);
        if(meter > 0) {
            int kk = meter / 1000;
            int cc = meter % 1000;
            if(cc > 0) {
                holder.text(R.id.cash_mileage, String.format("累计公里数：%d.%03d公里", kk, cc));
            }else {
                holder.text(R.id.cash_mileage, String.format("累计公里数：%d公里", kk));
            }
        }else {
            holder.text(R.id.cash_mileage, "累计公里：0公里");
        }
    }
    /**
     * Type 1 selects 105dp, which leaves room for the month header. Any other value selects 75dp.
     * The dp value is turned into pixels with the display metrics of the application context.
     */
    private void setDetailHeight(SmartViewHolder holder, int type) {
        View wdcdLayout = holder.findView(R.id.cash_detail_layout);
        ViewGroup.LayoutParams wdcdParam = wdcdLayout.getLayoutParams();
        if(type == 1) {
            wdcdParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105f, MyApp.getContext().getResources().getDisplayMetrics());
        }else {
            wdcdParam.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, MyApp.getContext().getResources().getDisplayMetrics());
        }
        // Setting the params again makes the view lay itself out at the new height.
        holder.findView(R.id.cash_detail_layout).setLayoutParams(wdcdParam);
    }
    /**
     * Forwards the item click listener to the base adapter along with the items and layout.
     */
    public CashDetailAdapter(Collection<CashRecord> collection, int layoutId, SmartViewHolder.OnItemClickListener l) {
        super(collection, layoutId, l);
    }
}
