/*
 * An image view that clips everything it draws to a rounded rectangle the size of the view. The
 * corner radius comes from the radius attribute in pixels, with a default of 6, and can be changed
 * at runtime. onLayout rebuilds the clip path from the measured size. draw applies the clip only
 * when the radius is positive.
 */
package com.dy.dylib.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dy.dylib.R;

public class ArcImageView extends AppCompatImageView {
    // 圆角半径，默认为6px
    private float roundLayoutRadius;
    /**
     * Rebuilt from rectF and the radius on each layout and on each radius change.
     */
    private Path roundPath;

    private RectF rectF;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ArcImageView, defStyleAttr, 0);
        // Converts to whole pixels, so 3.5dp at density 2 becomes 7.
        roundLayoutRadius = typedArray.getDimensionPixelSize(R.styleable.ArcImageView_radius, 6);
        typedArray.recycle();
        // Ensures draw runs, which the clipping depends on.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void setRoundPath() {
        roundPath.reset();
        // Equal x and y radii give circular corners. On a 100x100 view, a radius of 50 clips the
        // image to a circle.
        roundPath.addRoundRect(rectF, roundLayoutRadius, roundLayoutRadius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float roundLayoutRadius) {
        this.roundLayoutRadius = roundLayoutRadius;
        // Before the first layout rectF is still empty; onLayout rebuilds the path once the size
        // is known.
        setRoundPath();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses local coordinates from 0, matching the canvas that draw receives.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundLayoutRadius > 0) {
            // A radius of 0 or less draws the image unclipped.
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }
}
