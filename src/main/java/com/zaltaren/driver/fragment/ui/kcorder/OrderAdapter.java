/*
 * Binds ongoing orders to rows of item_myorder_kcar, choosing labels and the shown time by order
 * type. Tapping a row whose order is in status 1, 2, 3 or 5 opens the navigation screen. The
 * Context captured in onCreateViewHolder is reused in onBindViewHolder to read the money format
 * string, so binding relies on a holder having been created first, which RecyclerView ensures.
 */
package com.zaltaren.driver.fragment.ui.kcorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.KcNowOrder;
import com.zaltaren.driver.activity.ui.nav.DriverNavActivity;
import com.zaltaren.driver.utils.DateTimeUtils;
import com.zaltaren.driver.utils.DriverCache;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private List<KcNowOrder> orders;
    private Context context;

    public OrderAdapter(List<KcNowOrder> orders) {
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is the item count.
        return orders.size();
    }

    public void setOrders(List<KcNowOrder> orders) {
        // Only swaps the reference; nothing here notifies the RecyclerView, so the caller must
        // call a notify method for the rows to change.
        this.orders = orders;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder_kcar,
                parent, false);
        return new OrderViewHolder(item);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        if (orders == null || orders.size() == 0) {
            return;
        }
        final KcNowOrder order = orders.get(position);

        // Type 1 shows the confirm time; type 3 and every other type show the depart time, and any
        // type other than 1 or 3 is labelled 预约订单.
        if (order.getOrderType() == 1) {
            holder.typeText.setText("实时订单");
            holder.timeText.setText(DateTimeUtils.formatTimestampYmdHm(order.getConfirmTime()));
            holder.mileText.setText(String.format("实时订单，里程约%s公里",order.getDriveMile()));
        } else if (order.getOrderType() == 3) {
            holder.typeText.setText("司机派单");
            holder.timeText.setText(DateTimeUtils.formatTimestampYmdHm(order.getDepartTime()));
            holder.mileText.setText(String.format("司机派单，里程约%s公里",order.getDriveMile()));
        } else {
            holder.typeText.setText("预约订单");
            holder.timeText.setText(DateTimeUtils.formatTimestampYmdHm(order.getDepartTime()));
            holder.mileText.setText(String.format("预约订单，里程约%s公里",order.getDriveMile()));
        }

        holder.departureText.setText(order.getDeparture());
        holder.destinationText.setText(order.getDestination());
        holder.moneyText.setText(String.format(context.getString(R.string.txtf_money),order.getDriverMoney()));
        holder.stateText.setText(order.getStateStr());

        // The listener closes over this position's order; for statuses other than 1, 2, 3 and 5 a
        // tap does nothing.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (order.getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                        startOrderNavigation(order);
                        break;
                }
            }
        });

    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView typeText, timeText, mileText, departureText, destinationText, moneyText, stateText;
        ConstraintLayout layout;

        public OrderViewHolder(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.mord_ktcar_type);
            timeText = itemView.findViewById(R.id.mord_ktcar_typetime);
            mileText = itemView.findViewById(R.id.mord_ktcar_address_val);
            departureText = itemView.findViewById(R.id.mord_ktcar_departure);
            destinationText = itemView.findViewById(R.id.mord_ktcar_destination);
            moneyText = itemView.findViewById(R.id.mord_ktcar_money);
            stateText = itemView.findViewById(R.id.mord_ktcar_state);
            layout = itemView.findViewById(R.id.mord_ktcar_layout_1);
        }
    }


    /**
     * Unlike the fragment's automatic jump, this neither checks nor sets DriverCache's receiving
     * flag; it only replaces the saved order id and quoted money before launching navigation.
     */
    private void startOrderNavigation(KcNowOrder order) {
        if (order == null) return;
        DriverCache.clearNowReceiveOrder();
        DriverCache.saveNowReceiveOrder(order.getId(), order.getQuoteDriverMoney());
        DriverNavActivity.launch(MyApp.getContext(), order);
    }

}
