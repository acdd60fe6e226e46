/*
 * The same letter index bar under this package, with nothing added. All three constructors pass
 * straight to the parent, so drawing, touch handling and the listener are inherited unchanged.
 */
package com.dy.brush.widget.letterlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index bar of activity_user_list; same role as com.dy.brush.widget.SideBar.
 */
public class SideBar extends com.dy.brush.widget.SideBar {
    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
