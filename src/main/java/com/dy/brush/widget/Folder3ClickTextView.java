/*
 * Mention text view that shows at most three lines when collapsed and every line when expanded.
 * The view keeps its default line limit until an init method runs: init expands it and toggles the
 * state on each click, while initNotClick only expands it.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dy.brush.widget.mention.MentionTextView;

/**
 * 折叠且点击
 */
public class Folder3ClickTextView extends MentionTextView implements View.OnClickListener {
    private boolean isExpand = false;


    public Folder3ClickTextView(Context context) {
        super(context);
    }

    public Folder3ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Folder3ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        setExpand(true);
        setOnClickListener(this);
    }
    public void initNotClick() {
        setExpand(true);
    }
    @Override
    public void onClick(View v) {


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
