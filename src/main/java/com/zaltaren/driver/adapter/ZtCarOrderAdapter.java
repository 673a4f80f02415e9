/*
 * Provides rows of the item_myorder_ztcar layout, one per string in the list. Bind reads nothing
 * from the strings: it only shows or hides the time view by the order type fixed in the
 * constructor, so each row otherwise shows the layout's own content.
 */
package com.zaltaren.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.R;

import java.util.List;

public class ZtCarOrderAdapter extends RecyclerView.Adapter<ZtCarOrderAdapter.ZtCarOrderViewHolder> {
    private List<String> items;
    private Context context;
    /**
     * Type 1 hides the time view, and any other value shows it.
     */
    private int orderType = 1;
    public ZtCarOrderAdapter(List<String> items,int orderType) {
        this.items=items;
        this.orderType=orderType;
    }

    /**
     * Swaps the list reference without notifying, so the caller must notify for the row count to
     * change.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must not be null when the recycler asks for the count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ZtCarOrderViewHolder holder, int position) {

        // Only the list's presence is checked. The strings themselves are not read.
        if (items != null && items.size() != 0) {

            if (orderType==1){
                holder.timeText.setVisibility(View.GONE);
            }else{
                holder.timeText.setVisibility(View.VISIBLE);
            }

        }

    }

    @NonNull
    @Override
    public ZtCarOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder_ztcar, parent, false);
        return new ZtCarOrderViewHolder(view);
    }

    /**
     * Every view of the row is found once here, but bind only touches timeText.
     */
    static class ZtCarOrderViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView typeText;
        TextView typeTimeText;
        ImageView carImage;
        TextView driverNameText;
        TextView carTypeText;
        TextView moneyText;
        TextView numberText;
        TextView stateText;
        public ZtCarOrderViewHolder(View itemView) {
            super(itemView);
            timeText=itemView.findViewById(R.id.mord_ztcar_time);
            typeText=itemView.findViewById(R.id.mord_ztcar_type);
            typeTimeText=itemView.findViewById(R.id.mord_ztcar_typetime);
            carImage=itemView.findViewById(R.id.mord_ztcar_imgcar);
            driverNameText=itemView.findViewById(R.id.mord_ztcar_drname);
            carTypeText=itemView.findViewById(R.id.mord_ztcar_cartype);
            moneyText=itemView.findViewById(R.id.mord_ztcar_money);
            numberText=itemView.findViewById(R.id.mord_ztcar_number);
            stateText=itemView.findViewById(R.id.mord_ztcar_state);
        }
    }
}
