/*
 * Lets a GridView with wrap_content height grow to its full content height instead of a one-row
 * height, as needed when it sits inside a scrolling parent.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AutoHeightGridView extends GridView {
    public AutoHeightGridView(Context context) {
        super(context);
    }

    public AutoHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算高度的测量模式
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the spec's size bits without
        // spilling into the mode bits. With AT_MOST the grid adds up all its rows.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
