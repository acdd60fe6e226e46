/*
 * A button that draws its own rounded background from its enabled state. Each constructor ends in
 * init, which sets the text colour and centring, removes the press shadow animation and draws the
 * first background. setEnabled is overridden to redraw the background after every change.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 变色按钮: orange while enabled, grey while disabled, always dark text, which reads on both.
 */
public class DiscolorButton extends AppCompatButton {
    private static final int COLOR_ENABLED = Color.parseColor("#FF9401");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");

    public DiscolorButton(Context context) {
        super(context);
        init();
    }

    public DiscolorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscolorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextColor(Color.parseColor("#333333"));
        setGravity(Gravity.CENTER);
        // 去掉默认的按下阴影
        setStateListAnimator(null);
        // The first background has to be drawn here; otherwise it appears only after the first
        // setEnabled call.
        updateBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Runs after super.setEnabled, so updateBackground reads the new state.
        updateBackground();
    }

    /**
     * A fresh drawable is built on each call instead of recolouring a shared one.
     */
    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // 圆角 22dp，高度 44dp 左右时两端为半圆
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                getResources().getDisplayMetrics()));
        // Reads the view's current state, so this method must not run before it changes.
        drawable.setColor(isEnabled() ? COLOR_ENABLED : COLOR_DISABLED);
        setBackground(drawable);
    }
}
