/*
 * Lists the driver's schedules with route, time and seat counts. Where the agent id equals the car
 * id, or the status is 2 or 3, the remaining-seat number is replaced by a status text. A tap on a
 * row posts the schedule id on the RxBus tag "SCHEDULING_ITEM_SHOW" for a subscriber elsewhere.
 * setSchedules swaps the list by replacing the reference.
 */
package com.zaltaren.driver.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.bean.DriverScheduleBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SchedulingAdapter extends RecyclerView.Adapter<SchedulingAdapter.SchedulingViewHolder> {
    private List<DriverScheduleBean> schedules;
    public SchedulingAdapter(List<DriverScheduleBean> schedules) {
        this.schedules = schedules;
    }

    @Override
    public void onBindViewHolder(@NonNull SchedulingViewHolder holder, int position) {
        // A null or empty list skips binding. With an empty list no row is requested anyway, since
        // getItemCount returns 0.
        if (schedules != null && schedules.size() != 0) {
            final DriverScheduleBean schedule = this.schedules.get(position);

            holder.startCityText.setText(schedule.getStartCityName());

            holder.endCityText.setText(schedule.getEndCityName());

            holder.timeText.setText(schedule.getSsTime());

            holder.totalSeatsText.setText(schedule.getTotalSeatNumber());

            holder.remainSeatsText.setText(schedule.getRemainSeatNumber());
            // Restores the color read from the layout in the holder. Status 3 turns the text grey,
            // and a recycled row would otherwise keep that grey.
            holder.remainSeatsText.setTextColor(holder.remainSeatsDefaultColors);


            // StringUtils.equals is null-safe and treats two nulls as equal, so a schedule with
            // neither id also takes this branch. Here the seat number gives way to sch_mangzuo and
            // both agent labels are hidden.
            if (StringUtils.equals(schedule.getIdAgent(),schedule.getIdCar())){
                holder.agentText1.setVisibility(View.GONE);
                holder.agentText2.setVisibility(View.GONE);
                holder.remainSeatsText.setText(R.string.sch_mangzuo);

            }else{
                // Status 2 shows sch_jingxhongzhong, status 3 shows sch_yidaoda in grey, and any
                // other status keeps the number and shows both agent labels. Each branch sets both
                // visibilities, so recycled rows carry none over.
                if (schedule.getStatus() == 2){
                    holder.agentText1.setVisibility(View.GONE);
                    holder.agentText2.setVisibility(View.GONE);
                    holder.remainSeatsText.setText(R.string.sch_jingxhongzhong);

                }else  if (schedule.getStatus() == 3){
                    holder.agentText1.setVisibility(View.GONE);
                    holder.agentText2.setVisibility(View.GONE);
                    holder.remainSeatsText.setText(R.string.sch_yidaoda);
                    holder.remainSeatsText.setTextColor(Color.parseColor("#B3B3B3"));

                }else{
                    holder.agentText1.setVisibility(View.VISIBLE);
                    holder.agentText2.setVisibility(View.VISIBLE);
                }

            }


            // Set on each bind, replacing the old listener, so the posted id is that of the row's
            // current schedule.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.get().post("SCHEDULING_ITEM_SHOW",schedule.getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @NonNull
    @Override
    public SchedulingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scheduling_item, parent, false);
        return new SchedulingViewHolder(view);
    }

    class SchedulingViewHolder extends RecyclerView.ViewHolder {
        TextView startCityText;
        TextView endCityText;
        TextView timeText;
        TextView totalSeatsText;
        TextView remainSeatsText;
        ColorStateList remainSeatsDefaultColors;
        ConstraintLayout itemLayout;
        TextView agentText1;
        TextView agentText2;
        public SchedulingViewHolder(View itemView) {
            super(itemView);
            startCityText = itemView.findViewById(R.id.startCityName);
            endCityText = itemView.findViewById(R.id.endCityName);
            timeText = itemView.findViewById(R.id.ssTime);
            totalSeatsText = itemView.findViewById(R.id.totalSeatNumber);
            remainSeatsText = itemView.findViewById(R.id.remainSeatNumber);
            // Read once, before any bind changes the color, so it holds the layout's own colors.
            remainSeatsDefaultColors = remainSeatsText.getTextColors();
            itemLayout = itemView.findViewById(R.id.layout_scheduling_item);
            agentText1 = itemView.findViewById(R.id.idAgent_1);
            agentText2 = itemView.findViewById(R.id.idAgent_2);
        }
    }

    /**
     * Does not notify the adapter, so the caller must call a notify method for the rows to show
     * the new list.
     */
    public void setSchedules(List<DriverScheduleBean> schedules) {
        this.schedules = schedules;
    }
}
