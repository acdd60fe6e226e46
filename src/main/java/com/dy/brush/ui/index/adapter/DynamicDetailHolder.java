/*
 * Binds a dynamic entry for a detail screen on the dynamic_content layout, reusing DynamicHolder's
 * binding and then hiding the separator, the function group and the bottom spacing line while
 * showing the video fullscreen button.
 */
package com.dy.brush.ui.index.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.dylib.util.SystemUtil;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DynamicDetailHolder extends DynamicHolder {

    @ViewInject(R.id.functionGroup)
    public LinearLayout functionGroup;
    @ViewInject(R.id.funSpaceLine)
    public View funBottomSpaceLine;
    @ViewInject(R.id.view_sp)
    View viewSp;

    public DynamicDetailHolder(ViewGroup parent) {
        super(parent, R.layout.dynamic_content);
        // Injection runs after the superclass constructor, so these three fields are still null
        // while that constructor runs.
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        // The base binding comes first so that the visibility changes below override whatever it
        // set.
        super.setData(data);
        viewSp.setVisibility(View.GONE);
        functionGroup.setVisibility(View.GONE);
        videoPlayerView.fullscreenButton.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = funBottomSpaceLine.getLayoutParams();
        // The 10dp height is converted to pixels for this device, and it only affects the layout
        // once the line is shown, since GONE takes no space.
        layoutParams.height = SystemUtil.dp2px(getContext(), 10);
        funBottomSpaceLine.setLayoutParams(layoutParams);
        funBottomSpaceLine.setVisibility(View.GONE);


    }
}
