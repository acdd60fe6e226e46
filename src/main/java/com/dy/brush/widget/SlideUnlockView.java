/*
 * Draws a slide-to-unlock bar: a background bitmap with centred hint text, and a block with an
 * icon that the user drags from the left edge to the right. While the user drags, the view is in
 * STATE_MOVING and the block follows the finger. Releasing at the right end switches to
 * STATE_UNLOCK and reports true to the listener. Releasing earlier reports false, and a Handler
 * loop slides the block back to the left before returning to STATE_LOCK. initWidget must run
 * before anything is drawn or measured to size, since it snapshots the background and builds the
 * block bitmap; reset clears those bitmaps again.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dy.brush.R;
import com.dy.brush.util.DisplayUtils;

public class SlideUnlockView extends View {

    private Bitmap slideUnlockBackground; //滑块背景
    private Bitmap slideUnlockBlock;    //滑块
    private Bitmap iconBitmap; //滑块上方的图标
    private int blockWidth, blockHeight; //滑块宽高
    private int blockBackgoundWidth; //滑块背景宽
    private int iconWidth, iconHeight; //滑块上图标绘制的位置

    public static final int STATE_LOCK = 1;
    public static final int STATE_UNLOCK = 2;
    public static final int STATE_MOVING = 3;

    /**
     * Public and mutable; onDraw reads it to decide where the block goes.
     */
    public int currentState = STATE_LOCK; //状态，默认没有解锁
    /**
     * The last touch x is used directly as the block's left edge while moving, and the handler
     * animates it toward 0.
     */
    private float x, y;
    private boolean downOnBlock; //是否是在滑块上面触摸屏幕
    private static final String TAG = "SlideUnlockView";
    private OnUnLockListener onUnLockListener;

    /**
     * Message 0 drives the slide-back: each step moves x left by 1/100 of the background width and
     * reposts itself after 10 ms. Example: a 600 px background moves 6 px per step, so a release
     * at x = 480 takes 80 steps, about 0.8 s plus scheduling delay. The handler is bound to the
     * looper of the thread that builds the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (x > 0) {
                    x -= blockBackgoundWidth * 1.0f / 100;
                    postInvalidate();
                    handler.sendEmptyMessageDelayed(0, 10);
                } else {
                    // At or below 0 the loop stops, queued messages are dropped, and the view
                    // locks again. In STATE_LOCK onDraw draws the block at 0, so an overshoot
                    // below 0 never shows.
                    handler.removeCallbacksAndMessages(null);
                    currentState = STATE_LOCK;
                    Log.i(TAG, "state---lock.....");
                }
            }
        }
    };

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The lock icon is loaded here so it exists before initWidget centres it on the block.
        // setIconBitmap can replace it, but only initWidget recomputes the icon offsets.
        super(context, attrs, defStyleAttr);

        //初始化图标
        iconBitmap = DrawableToBitmap(getResources().getDrawable(R.mipmap.lock_icon));
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public static Bitmap DrawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        // Opaque drawables use RGB_565, which has no alpha; anything else keeps alpha in
        // ARGB_8888. The bitmap takes the intrinsic size, so createBitmap throws for a drawable
        // whose intrinsic size is reported as -1.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;// 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);// 建立对应 bitmap 的画布
        drawable.draw(canvas);// 把 drawable 内容画到画布中
        return bitmap;
    }

    public void initWidget() {
        // Posted so it runs after layout, when getWidth and getHeight are real. The background
        // snapshot is taken at that size and from then on fixes the measured size in onMeasure.
        post(new Runnable() {
            @Override
            public void run() {
                //初始化背景
                setBackgroundResource(R.drawable.lock_backgronud);
                // On the first call the block bitmap is still null, so onDraw returns early. The
                // snapshot therefore holds only the background drawable.
                slideUnlockBackground = getBitmapFromView(SlideUnlockView.this);
                blockBackgoundWidth = slideUnlockBackground.getWidth();

                //初始化滑块
                Log.i(TAG, "setSlideUnlockBlock.....");
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.lock_left_backgronud);
                // Repeats the DrawableToBitmap conversion inline for the block drawable.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);

                slideUnlockBlock = bitmap;

                blockWidth = slideUnlockBlock.getWidth();
                blockHeight = slideUnlockBlock.getHeight();

                //设置图标绘制位置
                iconWidth = (blockWidth - iconBitmap.getWidth()) / 2;
                // These offsets centre the icon inside the block, and onDraw adds the block's x to
                // the horizontal one. Example: a 120×80 block and a 40×40 icon give (40, 20).
                iconHeight = (blockHeight - iconBitmap.getHeight()) / 2;

                // Redraws now that both bitmaps exist; the next layout measures to the background
                // size.
                postInvalidate();
            }

        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until initWidget has built both bitmaps, and nothing is drawn again
        // after reset.
        if (slideUnlockBackground == null || slideUnlockBlock == null || iconBitmap == null)
            return;

        Paint paint = new Paint();
        Rect rect = new Rect();
        String text = "向右滑动解锁";
        paint.setColor(Color.parseColor("#565656"));
        paint.setTextSize(DisplayUtils.sp2px(14));
        paint.getTextBounds(text, 0, text.length(), rect);

        // The hint text is centred from its bounds: x = (background width − text width) / 2 and
        // baseline y = (background height + text height) / 2. Example: a 600×100 background and
        // 84×20 text put it at (258, 60).
        int width = rect.width();
        int height = rect.height();


        //绘制背景图片
        canvas.drawBitmap(slideUnlockBackground, 0, 0, null);

        //绘制解锁文字
        canvas.drawText(text, (blockBackgoundWidth - width) / 2, (slideUnlockBackground.getHeight() + height) / 2, paint);

        switch (currentState) {
            case STATE_LOCK: //初始化状态---绘制图标
                canvas.drawBitmap(slideUnlockBlock, 0, 0, null);
                canvas.drawBitmap(iconBitmap, iconWidth, iconHeight, null);
                break;
            case STATE_MOVING:
                // Clamps x so the block stays inside the bar. The clamped value is written back to
                // x, which ACTION_UP then compares.
                if (x < 0) {
                    x = 0;
                } else if (x > blockBackgoundWidth - blockWidth) {
                    x = blockBackgoundWidth - blockWidth;
                }
                canvas.drawBitmap(slideUnlockBlock, x, 0, null);
                canvas.drawBitmap(iconBitmap, x + iconWidth, iconHeight, null);
                break;
            case STATE_UNLOCK:
                // In the unlocked state the block sits flush against the right end.
                int unlockX = blockBackgoundWidth - blockWidth;
                canvas.drawBitmap(slideUnlockBlock, unlockX, 0, null);
                canvas.drawBitmap(iconBitmap, unlockX + iconWidth, iconHeight, null);
                break;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Before initWidget the default measure stands. After it, the view takes exactly the size
        // of the background snapshot.
        if (slideUnlockBackground == null)
            return;
        Log.i(TAG, "onMeauser.....");
        setMeasuredDimension(slideUnlockBackground.getWidth(), slideUnlockBackground.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new down during a drag is ignored. Otherwise the touch point is tested against
                // a circle on the block.
                if (currentState == STATE_MOVING)
                    break;
                //当前正在触摸滑块---改变滑块状态，重新绘制滑块
                x = event.getX();
                y = event.getY();
                // This is the centre of the block at the left edge, so a drag can start only from
                // the locked position.
                float closeX = blockWidth * 1.0f / 2;
                float closeY = blockHeight * 1.0f / 2;
                //判断一下用户是否是在滑块上触摸屏幕---不是就不做处理
                downOnBlock = isDownOnBlock(closeX, x, closeY, y);
                Log.i(TAG, "down......................");
                postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that did not start on the block are ignored. The first accepted move
                // switches to STATE_MOVING.
                if (downOnBlock) {
                    x = event.getX();
                    y = event.getY();

                    currentState = STATE_MOVING;
                    Log.i(TAG, "move......................");
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a release after dragging does anything here, and onUnLockListener must be
                // set by then.
                if (currentState == STATE_MOVING) {
                    //更新状态
                    if (x < blockBackgoundWidth - blockWidth) {
                        // Below the right-end position, the block has not reached the end, so the
                        // slide-back starts and false is reported. Example: a 600 px bar and a 120
                        // px block need x ≥ 480 to unlock.
                        handler.sendEmptyMessageDelayed(0, 10);
                        onUnLockListener.setUnLocked(false);
                    } else {
                        // Reaching the end leaves the view in STATE_UNLOCK until reset.
                        currentState = STATE_UNLOCK;
                        onUnLockListener.setUnLocked(true);
                    }
                    downOnBlock = false;
                    postInvalidate();
                }
                break;
        }
        // Always consumes the event, so the view keeps receiving the move and up events of the
        // gesture.
        return true;

    }

    /**
     * 判断用户是否在滑块上触摸屏幕
     */
    public boolean isDownOnBlock(float slideUnlockBlockX, float moveX, float slideUnlockBlockY, float moveY) {
        // Takes the Euclidean distance from the block centre to the touch point. The radius
        // blockWidth / 2 uses integer division, so a width of 121 gives 60.
        float sqrt = (float) Math.sqrt(Math.abs(slideUnlockBlockX - moveX) * Math.abs(slideUnlockBlockX - moveX) + Math.abs(slideUnlockBlockY - moveY) * Math.abs(slideUnlockBlockY - moveY));
        return sqrt <= blockWidth / 2;
    }

    public void setOnUnLockListener(OnUnLockListener onUnLockListener) {
        this.onUnLockListener = onUnLockListener;
    }

    /**
     * Returns to the locked state and drops both bitmaps, so the view draws nothing until
     * initWidget runs again.
     */
    public void reset() {
        currentState = STATE_LOCK;
        postInvalidate();
        slideUnlockBackground = null;
        slideUnlockBlock = null;
    }

    public boolean isOnBackground(int x, int y) {
        // Needs initWidget to have run. It compares x and y only against the background bitmap's
        // width and height.
        if (x > slideUnlockBackground.getWidth() || y > slideUnlockBackground.getHeight())
            return false;

        return true;
    }

    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Clears the canvas to transparent (color 0) before the view draws, so uncovered areas
        // stay transparent.
        canvas.drawColor(0);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.draw(canvas);
        return bitmap;
    }

    public interface OnUnLockListener {
        /**
         * Receives true when the block is released at the right end and false when it is released
         * short of it.
         */
        void setUnLocked(boolean locked);
    }
}
