/*
 * RecyclerView adapter that draws the chat messages. Each row holds two panels, and only one is
 * visible, chosen by the message's operClient. A time header appears on the first row and wherever
 * a message is at least 120000 createTime units after the one before it. setMessages swaps the
 * whole list, and the caller must then notify the adapter.
 */
package com.zaltaren.driver.activity.ui.nav;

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
import com.zaltaren.driver.activity.data.model.bean.NavMessage;
import com.zaltaren.driver.utils.CommonUtils;
import com.zaltaren.driver.utils.ImageUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NavMessageAdapter extends RecyclerView.Adapter<NavMessageAdapter.ChatViewHolder> {


    /**
     * May be null; getItemCount then reports 0 and binding does nothing.
     */
    private List<NavMessage> messages;
    /**
     * Set in onCreateViewHolder and used for avatar loading; binding runs only on holders this
     * adapter created, so it is set by then.
     */
    private Context context;

    public NavMessageAdapter(List<NavMessage> dataList) {
        this.messages = dataList;
    }


    /**
     * Only swaps the reference; the activity calls notifyDataSetChanged right after.
     */
    public void setMessages(List<NavMessage> data){
        this.messages = data;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NavMessageAdapter.ChatViewHolder holder, int position) {
        if (messages != null && messages.size() != 0) {
            final NavMessage mData = messages.get(position);
            // Made visible first because recycled holders may still have it hidden from an earlier
            // row.
            holder.timeText.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.timeText.setText(mData.getCreateTimeStr());
            } else if (mData.getCreateTime() - messages.get(position - 1).getCreateTime() >= 2 * 60 * 1000) {
                holder.timeText.setText(mData.getCreateTimeStr());
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
            // operClient 1 shows the self panel; any other value shows the other panel.
            if (mData.getOperClient() == 1) {
                holder.selfPanel.setVisibility(View.VISIBLE);
                holder.otherPanel.setVisibility(View.GONE);
                holder.selfText.setText(CommonUtils.wrapText(12, mData.getContent()));
            } else {
                holder.selfPanel.setVisibility(View.GONE);
                holder.otherPanel.setVisibility(View.VISIBLE);
                holder.otherText.setText(CommonUtils.wrapText(12, mData.getContent()));

                // The avatar comes from the home info's driver head picture URL, with radius 50; a
                // blank URL loads nothing into the view.
                if(StringUtils.isNotBlank(CommonUtils.getDriverHomeInfo().getDriverHeadPicUrl())) {
                    ImageUtils.loadImageWithRadius(context, holder.otherAvatar, CommonUtils.getDriverHomeInfo().getDriverHeadPicUrl(), 50);
                }
            }
        }
    }

    @NonNull
    @Override
    public NavMessageAdapter.ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drivernavchat_info, parent, false);
        return new ChatViewHolder(view);
    }


    /**
     * Holds both panels of one row; onBindViewHolder toggles which one is visible on every bind.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout selfPanel, otherPanel;
        TextView selfText, otherText, timeText;
        ImageView otherAvatar;

        public ChatViewHolder(View itemView) {
            super(itemView);
            selfPanel = itemView.findViewById(R.id.dnavchar_info_panel_a);
            selfText = itemView.findViewById(R.id.dnavchar_info_txt_a);
            otherPanel = itemView.findViewById(R.id.dnavchar_info_panel_b);
            otherText = itemView.findViewById(R.id.dnavchar_info_txt_b);
            timeText = itemView.findViewById(R.id.dnavchar_info_txt_b2);
            otherAvatar = itemView.findViewById(R.id.dnavchar_info_head_b);
        }
    }
}
