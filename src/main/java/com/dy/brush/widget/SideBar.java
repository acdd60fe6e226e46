/*
 * Vertical letter index. onDraw splits the height into 27 equal cells and draws one letter per
 * cell, highlighting the cell in choose. dispatchTouchEvent maps the finger's y to a cell. On each
 * change of cell it updates choose, calls the listener and shows the letter in the optional
 * TextView. Lifting or cancelling clears choose and hides that TextView. choose is the state
 * shared between touch handling and drawing, and each change to it is followed by invalidate.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: letters A to Z and #, top to bottom. Touching a letter reports it and shows it in
 * the TextView given by setTextView.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textDialog;
    private int choose = -1; // 当前选中的字母，-1 表示没有

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp, so the letters follow the user's font size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * The view that shows the touched letter in large while the finger is down.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell height per letter: a view 540 px tall gives 20 px per cell.
        float singleHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 每个字母在自己的格子里垂直居中
        float baselineOffset = (singleHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF9401") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // x is the centre because the paint aligns text to its centre; y is the baseline of
            // letter i inside its own cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Cell under the finger: y = 100 in a 540 px view gives 100/540*27 = 5, letter F. The cast
        // truncates toward zero, so y slightly above the top still gives 0. Far above gives a
        // negative index, and at or below the bottom gives 27 or more; both are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up and cancel end the gesture: the selection is cleared and the dialog hidden, but the
        // listener is not called.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // 手指移出上下边界时不切换字母
        if (index != choose && index >= 0 && index < LETTERS.length) {
            // The listener fires only when the finger enters a new cell, not on every move within
            // one letter.
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returns true without calling super, so the bar keeps the whole gesture, and onTouchEvent
        // and any OnTouchListener set on it never run.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
