/*
 * Lists a trip's passengers in a recycler view and turns each passenger's status into a pay-state
 * label, an action button and a call button. Taps are not handled here. The call button posts the
 * passenger's phone on the RxBus tag "PASSENGER_CALL_PHONE", and the action button posts a Bundle
 * with the order id and an action code on "PASSENGER_DRIVER_CRONTAL", for a subscriber elsewhere.
 * The mode given to the constructor decides whether the buttons are shown. The context saved when
 * a row is created is what bind uses to format the seat count.
 */
package com.zaltaren.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.bean.CarUserInfo;
import com.zaltaren.driver.utils.CommonUtils;
import com.xuexiang.xutil.resource.ResUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.PassengerViewHolder> {
    private List<CarUserInfo> carUsers;
    /**
     * Set in onCreateViewHolder from the parent. A holder is always created before it is bound, so
     * this is filled by the time onBindViewHolder reads it.
     */
    private Context context;
    /**
     * Mode 2 hides both buttons on every row after the status switch, whatever the status. Any
     * other value keeps what the status chose.
     */
    private int mode = 1;
    public PassengerListAdapter(List<CarUserInfo> carUsers,int mode) {
        this.carUsers = carUsers;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {
        final CarUserInfo carUser = carUsers.get(position);
        holder.nameText.setText(carUser.getContactName());
        holder.phoneText.setText(CommonUtils.maskPhoneNumber(carUser.getContactPhone()));
        holder.startSiteText.setText(carUser.getStartLinesiteName());
        holder.endSiteText.setText(carUser.getEndLinesiteName());
        // The seat count is formatted into the usrenstr string using the context saved in
        // onCreateViewHolder.
        holder.payNumberText.setText(String.format(context.getString(R.string.usrenstr),carUser.getNumber()));
        // StringUtils.isBlank treats null, empty and whitespace-only remarks alike, so the remark
        // line is hidden for all three and shown with its text otherwise.
        if (StringUtils.isBlank(carUser.getRemark())){
            holder.remarkText.setVisibility(View.GONE);
        }else{
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText(carUser.getRemark());
        }

        // Statuses 1–3 collect the payment, 5 adds the boarding button, 6–7 hide both buttons, 8–9
        // show a grey finished button, and 10–11 hide both buttons. A long press on the button of a
        // passenger not yet on board holds the seat. A recycled row starts from the full state.
        holder.buttonText.setVisibility(View.VISIBLE);
        holder.callPhoneButton.setVisibility(View.VISIBLE);
        // Clearing both listeners matters because statuses 8 and 9 show the button without binding
        // new listeners. Without this, a recycled row could still post the previous passenger's
        // action.
        holder.buttonText.setOnClickListener(null);
        holder.buttonText.setOnLongClickListener(null);
        // A status outside the listed cases sets no label or button text, so the row keeps the
        // reset visibility and whatever texts the reused view last held.
        switch (carUser.getStatus()){
            case 1:
            case 2:
            case 3:
                holder.payStateText.setText("待支付");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.sch_state_1));

                holder.buttonText.setText("代收款");
                holder.buttonText.setTextColor(Color.WHITE);
                holder.buttonText.setBackgroundResource(R.drawable.bg_passenger_list_item_shang_che);
                bindActions(holder, carUser, 1);
                break;
            case 5:
                holder.payStateText.setText("已支付");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.sch_state_2));

                holder.buttonText.setText("上车");
                holder.buttonText.setTextColor(Color.WHITE);
                holder.buttonText.setBackgroundResource(R.drawable.bg_passenger_list_item_shang_che);
                //上车
                bindActions(holder, carUser, 2);
                break;
            case 6:
            case 7:
                holder.payStateText.setText("已取消");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.ok_btn));

                holder.buttonText.setVisibility(View.GONE);
                holder.callPhoneButton.setVisibility(View.GONE);
                break;
            case 8:
                holder.payStateText.setText("已支付");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.sch_state_2));

                holder.buttonText.setText("已上车");
                holder.buttonText.setTextColor(Color.WHITE);
                holder.buttonText.setBackgroundResource(R.drawable.bg_round_rectangle_grey_14);
                break;
            case 9:
                holder.payStateText.setText("进行中");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.sch_state_2));

                holder.buttonText.setText("已上车");
                holder.buttonText.setTextColor(Color.WHITE);
                holder.buttonText.setBackgroundResource(R.drawable.bg_round_rectangle_grey_14);
                break;
            case 10:
                holder.payStateText.setText("已结束|未评价");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.ok_btn));

                holder.buttonText.setText("已完成");
                holder.buttonText.setTextColor(Color.WHITE);
                holder.buttonText.setBackgroundResource(R.drawable.bg_round_rectangle_grey_14);
                // The label and style are set, but the button is hidden right after, so for status
                // 10 only the pay-state label is seen.
                holder.buttonText.setVisibility(View.GONE);

                holder.callPhoneButton.setVisibility(View.GONE);

                break;
            case 11:
                holder.payStateText.setText("已结束|已评价");
                holder.payStateText.setTextColor(ResUtils.getColor(R.color.ok_btn));

                holder.buttonText.setText("已完成");
                holder.buttonText.setTextColor(Color.WHITE);
                holder.buttonText.setBackgroundResource(R.drawable.bg_round_rectangle_grey_14);
                holder.buttonText.setVisibility(View.GONE);

                holder.callPhoneButton.setVisibility(View.GONE);
                break;

        }

        // Runs after the switch, so it overrides even statuses 1–5, which bound actions. Their
        // listeners stay on the hidden button.
        if (mode == 2){
            holder.buttonText.setVisibility(View.GONE);
            holder.callPhoneButton.setVisibility(View.GONE);
        }

        // Set on every bind, replacing the previous listener and capturing this row's passenger so
        // the posted phone matches the shown row. The posted number is the unmasked phone, while
        // the row shows the masked one.
        holder.callPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().post("PASSENGER_CALL_PHONE", carUser.getContactPhone());
            }
        });

    }

    /**
     * A tap on the row's button posts sType (1 collect payment, 2 board), a long press posts 3
     * (hold the seat).
     */
    private void bindActions(PassengerViewHolder holder, final CarUserInfo carUser, final int sType) {
        holder.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postCrontal(carUser, sType);
            }
        });
        holder.buttonText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                postCrontal(carUser, 3);
                return true;
            }
        });
    }

    /**
     * orderId is the passenger's id and S_CRONTAL is the action code from bindActions: 1 collect
     * payment, 2 board, 3 hold the seat. Example: a long press on a status-5 row posts S_CRONTAL 3
     * with that passenger's id.
     */
    private void postCrontal(CarUserInfo carUser, int sType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId",carUser.getId());
        bundle.putInt("S_CRONTAL",sType);
        RxBus.get().post("PASSENGER_DRIVER_CRONTAL",bundle);
    }

    @Override
    public int getItemCount() {
        return carUsers.size();
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each created row overwrites this with its parent's context, and bind relies on it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_passenger_list_item, parent, false);
        return new PassengerViewHolder(view);
    }

    /**
     * Keeps the row's views, found once by id, so bind does not search the layout each time.
     */
    class PassengerViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView phoneText;
        TextView payStateText;
        ImageView headerImage;
        TextView remarkText;
        TextView payNumberText;
        TextView buttonText;
        TextView callPhoneButton;

        TextView startSiteText;
        TextView endSiteText;
        public PassengerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.carus_name);
            phoneText = itemView.findViewById(R.id.carus_phone);
            payStateText = itemView.findViewById(R.id.carus_pay_state);
            headerImage = itemView.findViewById(R.id.carus_header);
            remarkText = itemView.findViewById(R.id.carus_bzinfo);
            payNumberText = itemView.findViewById(R.id.carus_pay_number);
            buttonText = itemView.findViewById(R.id.carus_btn_state);
            callPhoneButton = itemView.findViewById(R.id.carus_btn_cll_phone);

            startSiteText = itemView.findViewById(R.id.startCitysiteName);
            endSiteText = itemView.findViewById(R.id.endCitysiteName);

        }
    }
}
