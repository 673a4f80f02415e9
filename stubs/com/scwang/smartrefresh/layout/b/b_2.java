package com.scwang.smartrefresh.layout.b;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for SmartRefreshLayout 1.x's BaseRecyclerAdapter, under the obfuscated name the code imports
 * (SmartRefreshLayout 1.x is not served here): a RecyclerView adapter over a list of items, one row layout,
 * bound by the subclass's a(holder, item, position); rows and their buttons report clicks to one c_2.b_2.
 */
public abstract class b_2<T> extends RecyclerView.Adapter<c_2> {
    private final List<T> list;
    private final int layoutId;
    private c_2.b_2 listener;

    public b_2(int layoutId) {
        this(new ArrayList<T>(), layoutId, null);
    }

    public b_2(Collection<T> collection, int layoutId) {
        this(collection, layoutId, null);
    }

    public b_2(Collection<T> collection, int layoutId, c_2.b_2 listener) {
        this.list = new ArrayList<>(collection);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    /** Binds item at position into the row of holder. */
    protected abstract void a(c_2 holder, T item, int position);

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        a(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /** Row and button clicks of rows made from now on go to listener; the code calls it by three names. */
    public b_2<T> setItemClickListener(c_2.b_2 listener) {
        this.listener = listener;
        return this;
    }

    public b_2<T> setOnItemButtonClickListener(c_2.b_2 listener) {
        return setItemClickListener(listener);
    }

    public b_2<T> setOnItemChildClickListener(c_2.b_2 listener) {
        return setItemClickListener(listener);
    }

    /** Shows collection in place of the items shown. */
    public b_2<T> refresh(Collection<T> collection) {
        list.clear();
        list.addAll(collection);
        notifyDataSetChanged();
        return this;
    }

    /** Appends collection to the items shown. */
    public b_2<T> loadMore(Collection<T> collection) {
        int start = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
        return this;
    }

    public b_2<T> clear() {
        list.clear();
        notifyDataSetChanged();
        return this;
    }
}
