/* Stand-in for CityPickerView (com.lljjcoder.citypickerview; not served by any registry): the wheel of the
   library's picker layout (the app's pop_citypicker overrides it). The platform's wheel, NumberPicker, does the work. */
package com.lljjcoder.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
