/*
 * Shows a seven-slot check-in strip: a progress bar plus, for each slot, a background image, a
 * "+n" day text and a date label, all inflated from checkin_progress_group. initView fills three
 * parallel view arrays by slot index and sets currentDayCount to their length, which later modulo
 * and loop bounds rely on. setCurrentCheckInDay takes a running day count and reads today's
 * check-in state from UserManager. It then sets the progress and restyles every slot, taking the
 * labels from getCheckInTimes.
 */
package com.dy.brush.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.util.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CheckInProgressView extends FrameLayout {

    private ProgressBar tsProgressBar;
    private int currentDayCount = 0;
    private View[] bgViews;
    private View[] dayViews;
    private View[] labelViews;

    public CheckInProgressView(Context context) {
        super(context);
        initView();
    }

    public CheckInProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CheckInProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching, then added as the only child at the end of initView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.checkin_progress_group, CheckInProgressView.this, false);
        tsProgressBar = (ProgressBar) rootView.findViewById(R.id.tsProgress);
        Integer[] bgIds = {R.id.tsCheckInBg1, R.id.tsCheckInBg2, R.id.tsCheckInBg3, R.id.tsCheckInBg4, R.id.tsCheckInBg5, R.id.tsCheckInBg6, R.id.tsCheckInBg7};
        bgViews = createViews(rootView, bgIds);
        Integer[] dayIds = {R.id.tsCheckInDay1, R.id.tsCheckInDay2, R.id.tsCheckInDay3, R.id.tsCheckInDay4, R.id.tsCheckInDay5, R.id.tsCheckInDay6, R.id.tsCheckInDay7};
        dayViews = createViews(rootView, dayIds);
        Integer[] labelIds = {R.id.tsCheckInLabel1, R.id.tsCheckInLabel2, R.id.tsCheckInLabel3, R.id.tsCheckInLabel4, R.id.tsCheckInLabel5, R.id.tsCheckInLabel6, R.id.tsCheckInLabel7};
        labelViews = createViews(rootView, labelIds);
        currentDayCount = bgViews.length;
        addView(rootView);
    }

    public void setCurrentCheckInDay(int currentDay) {
        if (UserManager.getInstance().isToDayCheckedIn()) {
            // When today is already checked in, the count drops by one so that today's slot keeps
            // the same index as before check-in.
            currentDay--;
        }
        // Gives the position within the current week. For example, 9 days not yet checked in today
        // gives 2, progress 1, and today at slot 2. A count of 7 gives 0 and empty progress.
        int youCheckCnt = currentDay % currentDayCount;
        if(youCheckCnt < 1){
            tsProgressBar.setProgress(0);
        }else{
            if(UserManager.getInstance().isToDayCheckedIn()) {
                tsProgressBar.setProgress(youCheckCnt);
            } else {
                tsProgressBar.setProgress(youCheckCnt - 1);
            }
        }
        String[] times = getCheckInTimes(currentDay);
        for (int i = 0; i < currentDayCount; i++) {
            ImageView bg = (ImageView) bgViews[i];
            TextView day = (TextView) dayViews[i];
            TextView label = (TextView) labelViews[i];
            // The adjusted count is tested, so from the second week on every slot reads "+7".
            if (currentDay >= currentDayCount) {
                day.setText("+7");
            } else {
                day.setText("+" + (i + 1));
            }
            label.setText(times[i]);
            // Slots before today's index are marked done. Today's own slot is handled below.
            if (i < youCheckCnt) {
                bg.setImageResource(R.mipmap.wode_qiandao);
                day.setTextColor(Color.parseColor("#fff9f9f9"));
            } else {
                bg.setImageResource(R.mipmap.wode_weiqiandao);
                day.setTextColor(Color.parseColor("#ff999999"));
            }
            // Today's slot turns to the done style only once UserManager reports today checked in.
            if("今天".equals(times[i])){
                if(UserManager.getInstance().isToDayCheckedIn()){
                    bg.setImageResource(R.mipmap.wode_qiandao);
                    day.setTextColor(Color.parseColor("#fff9f9f9"));
                }
            }
        }
    }

    private String[] getCheckInTimes(int currentDay) {
        String[] ret = new String[currentDayCount];
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        // Uses the same modulo as the caller, so "今天" lands at index youCheckCnt. Earlier slots
        // get past dates and later slots get future dates as MM.dd. For example, with 2, slot 0 is
        // two days ago and slot 3 is tomorrow.
        int youCheckCnt = currentDay % currentDayCount;
        for (int i = 0; i < currentDayCount; i++) {
            // A fresh Calendar for each slot keeps the day offsets from adding up.
            Calendar calendar = Calendar.getInstance();
            if (i < youCheckCnt) {
                calendar.add(Calendar.DAY_OF_MONTH, -(youCheckCnt - i));
                ret[i] = sdf.format(calendar.getTime());
            } else if (youCheckCnt == i) {
                ret[i] = "今天";
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, (i - youCheckCnt));
                ret[i] = sdf.format(calendar.getTime());
            }
        }

        return ret;
    }

    private View[] createViews(View rootView, Integer[] tsCheckInBgs) {
        View[] bgViews = new View[tsCheckInBgs.length];
        for (int i = 0; i < tsCheckInBgs.length; i++) {
            // The order of the ids decides the slot order.
            bgViews[i] = rootView.findViewById(tsCheckInBgs[i]);
        }
        return bgViews;
    }

}
