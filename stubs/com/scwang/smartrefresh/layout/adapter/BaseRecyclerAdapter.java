package com.scwang.smartrefresh.layout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for SmartRefreshLayout 1.x's BaseRecyclerAdapter
 * (SmartRefreshLayout 1.x is not served here): a RecyclerView adapter over a list of items, one row layout,
 * bound by the subclass's onBindViewHolder(holder, item, position); rows and their buttons report clicks to one SmartViewHolder.OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final List<T> list;
    private final int layoutId;
    private SmartViewHolder.OnItemClickListener listener;

    public BaseRecyclerAdapter(int layoutId) {
        this(new ArrayList<T>(), layoutId, null);
    }

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        this(collection, layoutId, null);
    }

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId, SmartViewHolder.OnItemClickListener listener) {
        this.list = new ArrayList<>(collection);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    /** Binds item at position into the row of holder. */
    protected abstract void onBindViewHolder(SmartViewHolder holder, T item, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /** Row and button clicks of rows made from now on go to listener; the code calls it by three names. */
    public BaseRecyclerAdapter<T> setItemClickListener(SmartViewHolder.OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseRecyclerAdapter<T> setOnItemButtonClickListener(SmartViewHolder.OnItemClickListener listener) {
        return setItemClickListener(listener);
    }

    public BaseRecyclerAdapter<T> setOnItemChildClickListener(SmartViewHolder.OnItemClickListener listener) {
        return setItemClickListener(listener);
    }

    /** Shows collection in place of the items shown. */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        list.clear();
        list.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /** Appends collection to the items shown. */
    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        int start = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
        return this;
    }

    public BaseRecyclerAdapter<T> clear() {
        list.clear();
        notifyDataSetChanged();
        return this;
    }
}
