/*
 * Shows payment notices, one row per PayedInfoBean, each with its time, a formatted message and a
 * close icon. Dismissal goes through DriverCache: closing a notice marks its order id there and
 * drops the bean from the list. Any bean whose id is already marked is bound as a collapsed row,
 * so a notice closed once stays hidden even while it is still in a list.
 */
package com.zaltaren.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.PayedInfoBean;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DriverCache;

import java.util.List;

public class PayedInfoAdapter extends RecyclerView.Adapter<PayedInfoAdapter.PayedInfoViewHolder> {
    List<PayedInfoBean> payedInfos;
    private Context context;
    public PayedInfoAdapter(List<PayedInfoBean> payedInfos) {
        this.payedInfos = payedInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull PayedInfoViewHolder holder, final int position) {
        final PayedInfoBean payedInfo = payedInfos.get(position);
        // Marked rows still count in getItemCount. Setting the layout GONE makes them take no
        // space.
        if (DriverCache.isOrderMarked(payedInfo.getId())){
            holder.layout.setVisibility(View.GONE);
        }else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.timeText.setText(DateTimeUtils.formatTimestampMdHm(payedInfo.getCreateTime()));
            // Example: txt "A", short mobile "1234" and money "20" give
            // "【A】尾号1234的乘客订单20元,您可以在钱包中查看详情。".
            holder.infoText.setText(String.format("【%s】尾号%s的乘客订单%s元,您可以在钱包中查看详情。", payedInfo.getTxt(),payedInfo.getPassengerShortMobile(),payedInfo.getMoney()));
            holder.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DriverCache.markOrder(payedInfo.getId());
                    // position is the one captured at bind. notifyDataSetChanged rebinds every
                    // row, so each listener is rebuilt with the new positions after the removal.
                    // The given list must be mutable, since remove is called on it.
                    payedInfos.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return payedInfos.size();
    }

    @NonNull
    @Override
    public PayedInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payed_info, parent, false);
        return new PayedInfoViewHolder(view);
    }

    class PayedInfoViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView infoText;
        ImageView closeImage;
        ConstraintLayout layout;
        public PayedInfoViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.impyd_time);
            infoText = itemView.findViewById(R.id.impyd_info);
            closeImage = itemView.findViewById(R.id.impyd_close);
            layout = itemView.findViewById(R.id.item_impyd_layout);
        }
    }
}
