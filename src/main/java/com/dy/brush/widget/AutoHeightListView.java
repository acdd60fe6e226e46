/*
 * Lets a ListView with wrap_content height measure all its rows and take their total height, so it
 * can sit inside a scrolling parent. Other heights are measured unchanged.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoHeightListView extends ListView {
    public AutoHeightListView(Context context) {
        super(context);
    }

    public AutoHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //是一个重写父类的方法，用于确定所有子视图的高度和宽度来完成在View所做的测量
    //父容器对孩子的大小的要求由width和height这两个参数说明（注意：这是父容器对子视图的限制要求，而不是对自身大小的要求）
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算高度的测量模式
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits in the spec's size bits. Under
            // AT_MOST the list measures every row against this bound, so the result is the summed
            // row height.
            int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, mExpandSpec);
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }
}
