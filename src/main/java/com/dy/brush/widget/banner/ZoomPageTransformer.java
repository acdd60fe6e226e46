package com.dy.brush.widget.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图切换效果: the centred page is full size, the pages beside it shrink to MIN_SCALE.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        // position: 0 居中，-1/1 为左右相邻页
        float scale;
        if (position < -1 || position > 1) {
            scale = MIN_SCALE;
        } else {
            scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
