/*
 * Edit text that reads two drawable resource ids from its attributes and shows the first one at
 * the right edge of the field.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dy.brush.R;

public class FunEditText extends androidx.appcompat.widget.AppCompatEditText {
    private int selDrawable;
    private int unSelDrawable;
    private boolean isSelection = true;
    public FunEditText(Context context) {
        this(context, null);
    }

    public FunEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Called from the three-argument constructor, which the other two reach with a null attribute
     * set and a zero style.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        // 获取属性数组
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FunEditText, defStyleAttr, 0);
        // 获取属性值
        selDrawable = typedArray.getResourceId(0, 0);
        // Index 0 fills selDrawable and index 1 fills unSelDrawable. An unset attribute leaves 0,
        // and an id of 0 places no drawable on the right.
        unSelDrawable = typedArray.getResourceId(1, 0);
        // 回收 TypedArray
        typedArray.recycle();
        // Only the first value is shown, on the right, at the drawable's own size.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, selDrawable, 0);
    }

}
