package com.zaltaren.driver.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 列表底部的加载更多：加载中显示进度，没有更多时显示提示，等待时点击即可加载
 */
public class MaterialLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private final ProgressBar progressBar;
    private final TextView tipText;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;

    public MaterialLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(padding * 2, padding * 2));
        tipText = new TextView(context);
        tipText.setPadding(padding, 0, 0, 0);
        addView(tipText);
        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        tipText.setText("正在加载中...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        loadMoreListener = null;
        if (!hasMore) {
            setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            tipText.setText(dataEmpty ? "暂无数据" : "没有更多数据了");
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tipText.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tipText.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Only a view waiting for a click loads; a finished list or a running load ignores it.
        if (loadMoreListener != null) {
            SwipeRecyclerView.LoadMoreListener listener = loadMoreListener;
            loadMoreListener = null;
            onLoading();
            listener.onLoadMore();
        }
    }
}
