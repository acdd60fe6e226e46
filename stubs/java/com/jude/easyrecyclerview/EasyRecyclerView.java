/* Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview), which no registry serves: only the members this app calls. */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A FrameLayout showing one of: a RecyclerView inside a SwipeRefreshLayout, a progress view, an
 * empty view or an error view (tapping it shows progress and calls the refresh listener). It
 * watches the adapter given to {@link #setAdapterWithProgress}: after each structural change it
 * ends refreshing and shows the list if the adapter has any row, else the empty view.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;
    private final FrameLayout progress, empty, error;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private RecyclerView.Adapter<?> adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            update();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            update();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        recycler = new RecyclerView(context);
        swipe.addView(recycler, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progress = box(new ProgressBar(context));
        empty = box(label("暂无数据"));
        error = box(label("加载失败，点击重试"));
        error.setOnClickListener(v -> {
            if (refreshListener != null) {
                show(progress);
                refreshListener.onRefresh();
            }
        });
        show(swipe);
    }

    private TextView label(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(32, 32, 32, 32);
        return t;
    }

    private FrameLayout box(View content) {
        FrameLayout f = new FrameLayout(getContext());
        f.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return f;
    }

    private void show(View which) {
        swipe.setRefreshing(false);
        for (View v : new View[]{swipe, progress, empty, error}) v.setVisibility(v == which ? VISIBLE : GONE);
        recycler.setVisibility(which == swipe ? VISIBLE : GONE);
    }

    private void update() {
        if (adapter == null) return;
        if (adapter.getItemCount() > 0) showRecycler();
        else showEmpty();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /** Sets the adapter and shows progress until it has rows (the list at once if it already has). */
    public void setAdapterWithProgress(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        if (adapter.getItemCount() > 0) showRecycler();
        else show(progress);
    }

    /** Enables pull to refresh with this listener. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    /** Replaces the content of the empty view. */
    public void setEmptyView(View view) {
        empty.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view.getLayoutParams() == null) {
            empty.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            empty.addView(view);
        }
    }

    public void showRecycler() {
        show(swipe);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showError() {
        show(error);
    }

    public View getEmptyView() {
        return empty;
    }

    public View getErrorView() {
        return error;
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipe;
    }

    public void scrollToPosition(int position) {
        recycler.scrollToPosition(position);
    }
}
