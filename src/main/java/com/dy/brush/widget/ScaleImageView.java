/*
 * An image view that derives one side from the other after normal measuring. widthScale sets the
 * width to height × scale, and heightScale sets the height to width × scale. The values come from
 * styled attributes or the setters, and having both nonzero makes onMeasure throw.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dy.brush.R;

public class ScaleImageView extends AppCompatImageView {
    /*
     * widthScale: 宽度 = 高度 × widthScale
     * heightScale: 高度 = 宽度 × heightScale
     * 两者只能设置一个
     */
    private float heightScale = 0f, widthScale = 0f;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        // Index 1 of the styleable feeds widthScale and index 0 feeds heightScale. An absent
        // attribute reads as 0, which turns that scale off.
        widthScale = typedArray.getFloat(1, 0f);
        heightScale = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        widthScale = typedArray.getFloat(1, 0f);
        heightScale = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    /**
     * Takes effect on the next measure pass; nothing here requests one.
     */
    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is checked on every measure, so a setter call that makes both scales nonzero fails
        // at the next layout, not at the moment it is set.
        if (widthScale != 0f && heightScale != 0f) {
            throw new IllegalArgumentException("宽高比例只能设置一个");
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // With both scales at 0 neither branch runs, and the size from super stands.
        if (widthScale != 0f) {
            // Example: a measured height of 200 with widthScale 1.5 gives a width of 300. The cast
            // truncates, so heightScale 0.75 on a width of 201 gives 150.
            setMeasuredDimension((int) (height * widthScale), height);
        } else if (heightScale != 0f) {
            setMeasuredDimension(width, (int) (width * heightScale));
        }
    }
}
