package com.dy.brush.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dy.brush.R;

/**
 * 视频裁剪的拖动区域. Holds three children from the layout: view_left and view_right, the two
 * handles that mark the start and end of the cut, and view_center_line, the line that shows the
 * play position. The strip runs from the right edge of the left handle (at rest at the left
 * side) to the left edge of the right handle (at rest at the right side); positions given to the
 * listener are x values in this view, with totalWidth the length of the whole strip. Touches that
 * start on a handle or on the centre line drag it; all others go on to the children.
 */
public class FloatLayout extends FrameLayout {
    private static final long MIN_CUT_MS = 5000; // 最少裁剪 5s
    private static final int MODE_NONE = 0;
    private static final int MODE_LEFT = 1;
    private static final int MODE_RIGHT = 2;
    private static final int MODE_CENTER = 3;

    private View leftView;
    private View rightView;
    private View centerLine;
    private OnDragMoveListener onDragMoveListener;

    private boolean dragEnabled = true;
    private boolean sideEnabled = false;
    private float totalCutLength;

    private boolean initialized;
    private boolean resetPending;
    private float stripStart;
    private float stripEnd;
    private float leftX;   // 选中区域的起点
    private float rightX;  // 选中区域的终点
    private float overshoot; // 回弹模式下把手越过边界的距离，左负右正

    private int mode = MODE_NONE;
    private float downX;
    private float lastX;
    private boolean moved;
    private final int touchSlop;
    private final int handleSlop;
    private final int lineHeight;

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        handleSlop = dp(10);
        lineHeight = dp(2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftView = findViewById(R.id.view_left);
        rightView = findViewById(R.id.view_right);
        centerLine = findViewById(R.id.view_center_line);
    }

    /**
     * The length in ms that the whole strip stands for; sets the shortest selection (5 s).
     */
    public void setTotalCutLength(float totalCutLength) {
        this.totalCutLength = totalCutLength;
    }

    /**
     * Whether the handles and the centre line follow the finger.
     */
    public void enableDrag(boolean enable) {
        this.dragEnabled = enable;
    }

    /**
     * Whether a handle may be pulled past the strip's end and springs back when let go.
     */
    public void enableSide(boolean enable) {
        this.sideEnabled = enable;
    }

    /**
     * Moves the centre line so that its left edge is at x.
     */
    public void refreshCenterView(float x) {
        centerLine.setX(x);
    }

    public int getCenterLineWidth() {
        return centerLine.getWidth();
    }

    public void setOnDragMoveListener(OnDragMoveListener listener) {
        this.onDragMoveListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetPending = w != oldw;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!resetPending) {
            return;
        }
        resetPending = false;
        // 首次布局或宽度变化时，把手回到两端，选中整条
        stripStart = leftView.getWidth();
        stripEnd = getWidth() - rightView.getWidth();
        leftX = stripStart;
        rightX = stripEnd;
        overshoot = 0;
        placeHandles();
        initialized = true;
        // 回调里会改子 View 的布局参数，放到布局结束之后
        post(() -> {
            if (onDragMoveListener != null) {
                onDragMoveListener.onDragMoveToChangeLine(rightX - leftX, lineHeight, leftX);
                onDragMoveListener.onDragInitSuccess(getTotalWidth(), rightX - leftX, leftX, rightX, true);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 只接管按在把手或中心线上的触摸，其余的交给子 View（如缩略图列表）
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && dragEnabled && initialized
                && findMode(ev.getX()) != MODE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || !initialized) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = findMode(x);
                if (mode == MODE_NONE) {
                    return false;
                }
                downX = x;
                lastX = x;
                moved = false;
                if (mode == MODE_CENTER) {
                    if (onDragMoveListener != null) {
                        onDragMoveListener.onDragCenterStart(getTotalWidth(), rightX - leftX, leftX, rightX);
                    }
                    refreshCenterView(x - getCenterLineWidth() / 2f);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    // 移动超过 touchSlop 才算拖动，之前的位移在第一次移动时一起算上
                    if (Math.abs(x - downX) <= touchSlop) {
                        return true;
                    }
                    moved = true;
                }
                if (mode == MODE_LEFT || mode == MODE_RIGHT) {
                    moveHandle(x - lastX);
                } else if (mode == MODE_CENTER) {
                    refreshCenterView(clamp(x, leftX, rightX) - getCenterLineWidth() / 2f);
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_LEFT || mode == MODE_RIGHT) {
                    if (moved) {
                        finishHandle(mode == MODE_LEFT);
                    }
                } else if (mode == MODE_CENTER && onDragMoveListener != null) {
                    onDragMoveListener.onDragCenterFinish(getTotalWidth(), rightX - leftX, leftX, rightX,
                            clamp(x, leftX, rightX));
                }
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if ((mode == MODE_LEFT || mode == MODE_RIGHT) && moved) {
                    finishHandle(mode == MODE_LEFT);
                } else if (mode == MODE_CENTER && onDragMoveListener != null) {
                    // 中心拖动被打断，恢复播放
                    onDragMoveListener.onDragRestart();
                }
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private int findMode(float x) {
        boolean onLeft = x >= leftX - leftView.getWidth() - handleSlop && x <= leftX + handleSlop;
        boolean onRight = x >= rightX - handleSlop && x <= rightX + rightView.getWidth() + handleSlop;
        if (onLeft && onRight) {
            // 两个把手挨得很近时取离手指近的一个
            return Math.abs(x - leftX) <= Math.abs(x - rightX) ? MODE_LEFT : MODE_RIGHT;
        }
        if (onLeft) {
            return MODE_LEFT;
        }
        if (onRight) {
            return MODE_RIGHT;
        }
        float lineCenter = centerLine.getX() + getCenterLineWidth() / 2f;
        if (x > leftX && x < rightX && Math.abs(x - lineCenter) <= getCenterLineWidth() / 2f + handleSlop) {
            return MODE_CENTER;
        }
        return MODE_NONE;
    }

    private void moveHandle(float dx) {
        boolean isLeft = mode == MODE_LEFT;
        float maxOvershoot = sideEnabled ? (isLeft ? leftView.getWidth() : rightView.getWidth()) : 0;
        if (isLeft) {
            float target = leftX + overshoot + dx;
            leftX = clamp(target, stripStart, rightX - getMinGap());
            overshoot = Math.max(-maxOvershoot, Math.min(0, target - stripStart));
        } else {
            float target = rightX + overshoot + dx;
            rightX = clamp(target, leftX + getMinGap(), stripEnd);
            overshoot = Math.min(maxOvershoot, Math.max(0, target - stripEnd));
        }
        placeHandles();
        if (onDragMoveListener != null) {
            onDragMoveListener.onDragMoveToChangeLine(rightX - leftX, lineHeight, leftX);
            onDragMoveListener.onDragMove(getTotalWidth(), rightX - leftX, leftX, rightX,
                    centerLine.getX() + getCenterLineWidth() / 2f, isLeft);
        }
    }

    private void finishHandle(boolean isLeft) {
        if (overshoot == 0) {
            notifyFinish(isLeft);
            return;
        }
        // 回弹到边界后再通知结束
        ValueAnimator animator = ValueAnimator.ofFloat(overshoot, 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            overshoot = (float) animation.getAnimatedValue();
            placeHandles();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyFinish(isLeft);
            }
        });
        animator.start();
    }

    private void notifyFinish(boolean isLeft) {
        if (onDragMoveListener != null) {
            onDragMoveListener.onDragFinish(getTotalWidth(), rightX - leftX, leftX, rightX, isLeft);
        }
    }

    private void placeHandles() {
        leftView.setX(leftX - leftView.getWidth() + Math.min(0, overshoot));
        rightView.setX(rightX + Math.max(0, overshoot));
    }

    private float getTotalWidth() {
        return stripEnd - stripStart;
    }

    /**
     * Shortest selection in pixels: MIN_CUT_MS of the totalCutLength the strip stands for.
     */
    private float getMinGap() {
        if (totalCutLength <= MIN_CUT_MS) {
            return getTotalWidth();
        }
        return getTotalWidth() * MIN_CUT_MS / totalCutLength;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Drag events. totalWidth is the strip length, currentWidth the selection length, left and
     * right the x of its start and end; direction is true when the left handle moved.
     */
    public interface OnDragMoveListener {
        /**
         * The selection changed: lines of this size should span it, starting at marginLeft.
         */
        void onDragMoveToChangeLine(float width, float height, float marginLeft);

        /**
         * A handle moved; currentX is the centre of the play position line.
         */
        void onDragMove(float totalWidth, float currentWidth, float left, float right,
                        float currentX, boolean direction);

        /**
         * First layout done, the whole strip is selected.
         */
        void onDragInitSuccess(float totalWidth, float currentWidth, float left, float right,
                               boolean direction);

        /**
         * A handle was let go.
         */
        void onDragFinish(float totalWidth, float currentWidth, float left, float right,
                          boolean direction);

        /**
         * The finger went down on the play position line to move it.
         */
        void onDragCenterStart(float totalWidth, float currentWidth, float left, float right);

        /**
         * The play position line was let go at currentX.
         */
        void onDragCenterFinish(float totalWidth, float currentWidth, float left, float right,
                                float currentX);

        /**
         * A centre drag was cancelled; playback should go on.
         */
        void onDragRestart();
    }
}
