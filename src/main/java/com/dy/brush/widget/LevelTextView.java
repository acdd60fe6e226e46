/*
 * Text badge that shows a level as "LV" plus its number, with a background chosen by the level's
 * range.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dy.brush.R;

public class LevelTextView extends AppCompatTextView {
    public LevelTextView(Context context) {
        super(context);
    }
    
    public LevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void setLevel(int level){
        this.setText("LV" + level);
        // The ranges are 0 to 3, 4 to 6, and 7 and up; for example, level 5 shows "LV5" on the
        // second background. A negative level keeps whatever background was set before.
        if (level >= 0 && level <= 3){
            setBackgroundResource(R.mipmap.icon_level_bg1);
        }else if (level >= 4 && level <= 6){
            setBackgroundResource(R.mipmap.icon_level_bg2);
        }else if (level >= 7){
            setBackgroundResource(R.mipmap.icon_level_bg3);
        }
    }
}
