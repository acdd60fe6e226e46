/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served by any registry): a FrameLayout
   with pull-up load-more; no header or footer is drawn. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * A drag upwards that ends while the content cannot scroll further down asks the listener for more, unless
 * load-more is off, a load is running or there is no more data. finishLoadMore() ends the load;
 * finishLoadMoreWithNoMoreData() also marks the end of the data until setNoMoreData(false).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableLoadMore = true;
    private boolean loading;
    private boolean noMoreData;
    private OnLoadMoreListener onLoadMoreListener;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Pull-down refresh: there is none here, so nothing changes. */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Where the footer sits when there is no more data: no footer is drawn here, so nothing changes. */
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && downY - ev.getY() > touchSlop && !contentCanScrollDown()) {
            loadMore();
        }
        super.dispatchTouchEvent(ev);
        // The whole gesture is kept here, so the drag's end is seen even when no child takes it.
        return true;
    }

    private boolean contentCanScrollDown() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(1);
    }

    private void loadMore() {
        if (!enableLoadMore || loading || noMoreData || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        onLoadMoreListener.onLoadMore(this);
    }
}
