/*
 * Turns off swiping while pagingEnabled is false. Both touch hooks then return false without
 * calling the parent, so the pager neither claims nor handles a drag. setCurrentItem still changes
 * pages.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still changes pages.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes like a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private boolean pagingEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits, so with paging off the parent never sees the events and the pager never
        // starts a drag.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止滑动时不拦截，触摸交给子 View
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
