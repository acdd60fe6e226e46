/*
 * Arranges its children left to right in rows, wrapping to a new row when the next child, margins
 * included, would pass the width limit. onMeasure measures all children first. compute then walks
 * them in child order, works out each child's rectangle and stores it in that child's tag, and
 * returns the content width and height that size this view. onLayout only reads those tags back,
 * so a measure pass must come before every layout. Any tag a child held before is overwritten.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }
    
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Children inflated from XML get margin params here, which the MarginLayoutParams cast in
     * compute relies on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because compute reads their measured sizes. The wrap limit
        // passed to compute is the spec width minus the right padding, while each row starts after
        // the left padding.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        
        int suggestedWidth = 0;
        int suggestedHeight = 0;
        
        int innerWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        //计算子viewgoup的宽高
        Map<String, Integer> result = compute(innerWidth - getPaddingRight());
        
        //确定自己的宽高,受谁，就用谁的。
        //X
        if (widthMode == MeasureSpec.EXACTLY) {
            suggestedWidth = innerWidth;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Wraps to the content: the end of the single row, or the full limit once any row has
            // wrapped.
            suggestedWidth = result.get("allChildWidth");
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With no width limit the view measures to zero width.
            suggestedWidth = 0;
        }
        
        
        //Y
        if (heightMode == MeasureSpec.EXACTLY) {
            suggestedHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            suggestedHeight = result.get("allChildHeight");
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            // Without a height limit the content height is used, the same as for AT_MOST.
            suggestedHeight = result.get("allChildHeight");
        }
        
        setMeasuredDimension(suggestedWidth, suggestedHeight);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            
            // The tag rectangles are already in this view's coordinates, as set by the last
            // compute, so l, t, r and b are not needed.
            Rect childPosition = (Rect) getChildAt(i).getTag();
            
            child.layout(childPosition.left, childPosition.top, childPosition.right, childPosition.bottom);
        }
    }
    
    /**
     * Returns a map holding "allChildWidth" and "allChildHeight" and, as a side effect, sets each
     * child's tag to its Rect.
     */
    private Map<String, Integer> compute(int maxWidth) {
        int innerWidth = maxWidth;//最大内容的宽度
        
        int maxChildHeight = 0;   //层的最大高度
        boolean singgleLine = true; //是否单层
        
        //左上角的坐标
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            
            //考虑childView的margin
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int leftMargin = marginLayoutParams.leftMargin;
            int rightMargin = marginLayoutParams.rightMargin;
            int topMargin = marginLayoutParams.topMargin;
            int bottomMargin = marginLayoutParams.bottomMargin;
            
            int childTotalWidth = childMeasuredWidth + leftMargin + rightMargin;
            int childTotalHeight = childMeasuredHeight + topMargin + bottomMargin;
            
            
            // Example: limit 300, left padding 10, children 120 wide and 40, 50 and 30 tall. The
            // first two fit (ending at 130, then 250). The third would reach 370, so it wraps:
            // startX returns to 10 and startY grows by 50, the tallest child of the first row.
            if (startX + childTotalWidth > innerWidth) {
                startX = getPaddingLeft();//一旦换行，起始就是padding
                startY += maxChildHeight; //一旦换行，子view最大高度叠加
                
                // Reset so the new row's height comes only from its own children. On the very
                // first child maxChildHeight is still zero, so a wrap there leaves startY
                // unchanged.
                maxChildHeight = childTotalHeight; //新的一层从当前子view的高度算起
                
                singgleLine = false;
            }
            maxChildHeight = Math.max(maxChildHeight, childTotalHeight);
            
            
            //排列，记坐标
            startX += childTotalWidth;
            Rect rect = new Rect(startX - childTotalWidth + marginLayoutParams.leftMargin,
                    startY + marginLayoutParams.topMargin,
                    startX - marginLayoutParams.rightMargin,
                    startY + childTotalHeight - marginLayoutParams.bottomMargin);
            
            child.setTag(rect);
        }
        
        Map<String, Integer> size = new HashMap<>();
        if (singgleLine) {
            size.put("allChildWidth", startX);
        } else {
            size.put("allChildWidth", innerWidth);
        }
        
        // The height is the top of the last row plus its tallest child plus the bottom padding;
        // startY already includes the top padding.
        size.put("allChildHeight", startY + maxChildHeight + getPaddingBottom());
        return size;
    }
}
