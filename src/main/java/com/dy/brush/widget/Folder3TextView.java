/*
 * Mention text view that starts collapsed to three lines and toggles between three lines and all
 * lines on each click. Every constructor calls init, so the listener and the collapsed state are
 * set however the view is created.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dy.brush.widget.mention.MentionTextView;

/**
 * 折叠
 */
public class Folder3TextView extends MentionTextView implements View.OnClickListener {
    private boolean isExpand = false;//默认折叠状态
    private boolean canClick = true;//默认可点击

    public Folder3TextView(Context context) {
        super(context);
        init();
    }

    public Folder3TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Folder3TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置能否点击
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    private void init() {
        setExpand(false);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When clicks are turned off the listener stays registered, so the view still takes the
        // click but its state does not change.
        if (!canClick) {
            return;
        }
        isExpand = !isExpand;
        updateExpandState();
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        updateExpandState();
    }

    /**
     * Integer.MAX_VALUE removes the line limit, and 3 caps the text at three lines.
     */
    private void updateExpandState() {
        if (isExpand) {
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setMaxLines(3);
        }
    }
}
