/*
 * Shows chat phrases in a RecyclerView, one TextView row each. Tapping a row posts its text on
 * RxBus under the tag DEIVER_CHAT_INFO_END for whatever subscribes to that tag. The adapter keeps
 * the list it was constructed with by reference, so changes to that list appear once the adapter
 * is notified of them.
 */
package com.zaltaren.driver.activity.ui.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zaltaren.driver.R;
import com.zaltaren.driver.activity.data.model.bean.NavMessage;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NavChatAdapter extends RecyclerView.Adapter<NavChatAdapter.MessageViewHolder> {

    private Context context;
    List<NavMessage> messages;

    public NavChatAdapter(List<NavMessage> messages) {
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageViewHolder holder, int position) {
        // getItemCount already returns 0 for a null or empty list, so this guard matters only if a
        // bind is requested anyway.
        if (this.messages == null || this.messages.size() == 0) {
            return;
        }
        final NavMessage message = this.messages.get(position);
        // A blank message clears the text and listener left over from the holder's last binding.
        if (StringUtils.isBlank(message.getContent())) {
            holder.messageText.setText("");
            holder.messageText.setOnClickListener(null);
            return;
        }
        holder.messageText.setText(message.getContent());
        // The listener captures this binding's message, so a recycled holder posts the content it
        // currently shows. Blank rows get no listener at all.
        holder.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("DEIVER_CHAT_INFO_END", message.getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    @Override
    @NonNull
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drivernavchar_send, viewGroup, false);
        return new MessageViewHolder(view);
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            this.messageText = itemView.findViewById(R.id.dnavchar_send_txt);
        }
    }
}
