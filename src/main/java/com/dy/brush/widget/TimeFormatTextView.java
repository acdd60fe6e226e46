/*
 * A TextView whose setFormatText turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative label by
 * comparing it with the device clock in whole minutes.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatTextView extends AppCompatTextView {

    public TimeFormatTextView(Context context) {
        super(context);
    }

    public TimeFormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeFormatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormatText(String currentTime) {
        try {
            long l = System.currentTimeMillis();
            //然后转成一个时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(currentTime);
            // 返回的是毫秒数
            long mes = date.getTime();
            // Seconds elapsed; a timestamp in the future gives a negative value, which falls into
            // the first branch.
            long t = l / 1000 - mes / 1000;
            String time = new SimpleDateFormat("MM-dd HH:mm").format(date);
            int i = (int) (t / 60);
            String timeStr;
            if (i < 5) {
                timeStr = "刚刚";
            } else if (i < 60) {
                timeStr = i + " 分钟前";
            } else if (i < 60 * 12 || (i < 60 * 24 && time.split(" ")[0].equals(new SimpleDateFormat("MM-dd").format(new Date(l))))) {
                timeStr = i / 60 + " 小时前";
            } else if (i < 60 * 24) {
                timeStr = "昨天 " + time.split(" ")[1];
            } else {
                // A day or more old shows month-day and time without the year.
                timeStr = time.split(" ")[0] + " " + time.split(" ")[1];
            }
            setText(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
