package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SmartRefreshLayout 1.x's SmartViewHolder
 * (SmartRefreshLayout 1.x is not served here): sets texts, colours, images, visibility and click listeners on
 * the views of one row. A click on the row, or a button click passed to onClick, goes to the listener with the
 * clicked view and the row's position.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Stand-in for SmartViewHolder's item click listener: view clicked, position of its row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;

    public SmartViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        if (listener != null) itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(view, position);
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        this.<TextView>findView(id).setText(text);
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorId) {
        this.<TextView>findView(id).setTextColor(ContextCompat.getColor(itemView.getContext(), colorId));
        return this;
    }

    public SmartViewHolder image(int id, int imageId) {
        this.<ImageView>findView(id).setImageResource(imageId);
        return this;
    }

    public SmartViewHolder backgroundResId(int id, int backgroundResId) {
        findView(id).setBackgroundResource(backgroundResId);
        return this;
    }

    public SmartViewHolder visible(int id, int visibility) {
        findView(id).setVisibility(visibility);
        return this;
    }

    public SmartViewHolder click(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }
}
