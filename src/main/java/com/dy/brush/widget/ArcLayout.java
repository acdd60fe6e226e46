/*
 * Clips everything this FrameLayout draws, children included, to a rounded rectangle whose corner
 * radius comes from layout attributes (default 6 px) or from setRoundLayoutRadius. onLayout sizes
 * the rectangle to the measured size and rebuilds the clip path, and draw clips the canvas to that
 * path before normal drawing. With the square flag set, onMeasure makes the height match the
 * width.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dy.brush.R;

/**
 * FrameLayout that clips its content to a rounded rectangle.
 */
public class ArcLayout extends FrameLayout {

    private float roundLayoutRadius = 6;
    private boolean isByWidthSquare;

    private Path roundPath;
    private RectF rectF;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ArcLayout, defStyle, 0);
        // Attributes are read by index in R.styleable.ArcLayout: index 1 is the radius in pixels
        // and index 0 is the square flag.
        roundLayoutRadius = a.getDimensionPixelSize(1, 6);

        isByWidthSquare = a.getBoolean(0, false);
        a.recycle();
        // Without this a layout with no background can be drawn without calling draw, and the clip
        // would be skipped.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void setRoundPath() {
        roundPath.reset();
        roundPath.addRoundRect(rectF, roundLayoutRadius,
                roundLayoutRadius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float roundLayoutRadius) {
        this.roundLayoutRadius = roundLayoutRadius;
        // Until the first layout rectF is empty, so the rebuilt path clips to nothing useful until
        // onLayout runs.
        setRoundPath();
        postInvalidate();
    }

    public void setByWidthSquare(boolean byWidthSquare) {
        this.isByWidthSquare = byWidthSquare;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Uses local coordinates from 0,0 because the canvas passed to draw is already translated
        // to this view.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isByWidthSquare) {
            // getDefaultSize gives the spec size for EXACTLY or AT_MOST; for example width EXACTLY
            // 300 with height AT_MOST 800 ends as both specs EXACTLY 300.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of zero or below draws with no clipping at all.
        if (roundLayoutRadius > 0) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }
}
