/*
 * Binds one row of the scheduling sort list: driver name, sort value and status tip as text, a
 * text color picked by status, and a rounded driver head picture. Constructors only forward data,
 * layout and click listener to BaseRecyclerAdapter.
 */
package com.zaltaren.driver.fragment.ui.citycar.ckscheduling;

import android.widget.ImageView;

import com.scwang.smartrefresh.layout.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.citykc.SortList;
import com.zaltaren.driver.utils.ImageUtils;

import java.util.Collection;

public class SchedulingAdapter extends BaseRecyclerAdapter<SortList> {
    public SchedulingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SchedulingAdapter(Collection<SortList> data, int layoutResId) {
        super(data, layoutResId);
    }

    public SchedulingAdapter(Collection<SortList> data, int layoutResId, SmartViewHolder.OnItemClickListener listener) {
        super(data, layoutResId, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, SortList item, int position) {
        holder.text(R.id.textView9, item.getDriverName());
        holder.text(R.id.textView11, item.getSort());
        holder.text(R.id.cjck_sch_state, item.getStatusTip());
        // Every branch sets a color, so a reused holder never keeps the previous row's color:
        // status 2 uses qlxdls, 3 or 4 colorAccent, anything else black_a.
        if (item.getStatus() == 2) {
            holder.textColorId(R.id.cjck_sch_state, R.color.qlxdls);
        } else if (item.getStatus() == 3 || item.getStatus() == 4) {
            holder.textColorId(R.id.cjck_sch_state, R.color.colorAccent);
        } else {
            holder.textColorId(R.id.cjck_sch_state, R.color.black_a);
        }
        // Loads the picture with the application context from MyApp and a radius argument of 30.
        ImageUtils.loadImageWithRadius(
                MyApp.getContext(),
                (ImageView) holder.findViewById(R.id.cksch_drheader),
                item.getDriverHeadpicUrl(), 30);
    }
}
