/*
 * Base PopupWindow that fills its parent, takes focus, closes on an outside touch, uses a
 * transparent background and the PopupWindow_Style animation. Each showAtLocation call also closes
 * the soft keyboard of the activity that AppApplication reports as current.
 */
package com.dy.brush.window;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.dylib.util.SystemUtil;

public class CustomPopup extends PopupWindow {

    public CustomPopup(View contentView) {
        super(contentView);
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.PopupWindow_Style);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The keyboard is closed after the popup is shown, not before.
        SystemUtil.closeSoftInputWindow(AppApplication.get().getCurrentActivity());
    }
}
