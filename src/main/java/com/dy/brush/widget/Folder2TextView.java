/*
 * Text view that can show only its first few lines, with an indicator drawable below the text, and
 * switches between folded and unfolded on each click. The constructor reads the two drawables and
 * the folded line count from attributes, then applies the folded state. onSwitchFolderStatus swaps
 * the bottom drawable, and onMeasure cuts the measured height down to the folded lines while
 * mIsFold is set.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dy.brush.R;

public class Folder2TextView extends androidx.appcompat.widget.AppCompatTextView {
    private boolean mIsFold = true;//默认折叠
    private int mFoldLine;//折叠的行数
    private Drawable mFoldDrawable;//折叠时的drawable
    private Drawable mUnFoldDrawable;//展开时的drawable


    public Folder2TextView(Context context) {
        this(context, null);
    }

    public Folder2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Folder2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the styleable: 0 is the folded drawable, 1 the line
        // count (default 2), and 2 the unfolded drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Folder2TextView);

        int foldId = typedArray.getResourceId(0, 0);
        int unfoldId = typedArray.getResourceId(2, 0);

        mFoldLine = typedArray.getInt(1, 2);//默认折叠2行

        mFoldDrawable = getResources().getDrawable(foldId);
        mUnFoldDrawable = getResources().getDrawable(unfoldId);

        onSwitchFolderStatus(mIsFold);

        setOnClickListener(v -> {
            onSwitchFolderStatus(!mIsFold);
        });

        typedArray.recycle();

    }

    /**
     * 切换展开状态的方法
     */
    public void onSwitchFolderStatus(boolean isFold) {
        mIsFold = isFold;


        // Bounds are set by hand because setCompoundDrawables draws at the drawable's own bounds.
        // That call also requests a new layout, so onMeasure applies the new fold state.
        Drawable drawable = (mIsFold ? mFoldDrawable : mUnFoldDrawable);
        int width = drawable.getMinimumWidth();
        int height = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, width, height);

        setCompoundDrawables(null, null, null, drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getLayout and getMeasuredWidth hold the full-text layout used
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mIsFold) {
            Layout layout = getLayout();

            if (mFoldLine < layout.getLineCount()) {
                // This is the offset just past the last folded line. Example: with mFoldLine 2 and
                // five laid-out lines, the characters of lines one and two are kept and laid out
                // again to get their height.
                int lineEnd = layout.getLineEnd(mFoldLine - 1);
                if (lineEnd > 0) {
                    String text = getText().subSequence(0, lineEnd).toString();

                    Layout textLayout = makeTextLayout(text);
                    int height = textLayout.getHeight();

                    height += getPaddingTop() + getPaddingBottom();
                    // The drawable's height and the paddings are added back because
                    // setMeasuredDimension replaces the height that super had computed with them.
                    height += mFoldDrawable.getIntrinsicHeight();
                    height += getCompoundDrawablePadding();

                    setMeasuredDimension(getMeasuredWidth(), height);

                }
            }
        }

    }

    private Layout makeTextLayout(String string) {
        // Uses getMeasuredWidth(), the width that super.onMeasure has just measured.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        Layout textLayout = new StaticLayout(string,
                getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        return textLayout;
    }
}
