/*
 * A FrameLayout that shows one state overlay at a time on top of its content: a wait spinner, a
 * progress wait, a failure view with a reload button, a reminder, or any custom layout. Each state
 * method first removes the current overlay. It then inflates the new layout as the last child, so
 * it sits above the content, and stores it in viewCurrent. Finally it makes the overlay consume
 * every touch. onComplete only removes the overlay, which lets touches reach the content again.
 * The reload button forwards clicks to the listener set through setReLoadListener.
 */
package com.dy.dylib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.dylib.R;
import com.dy.dylib.util.NetHelper;
import com.dy.dylib.util.ViewUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class PageLoadLayout extends FrameLayout {
    public static String Tag = "PageLoadLayout";

    /**
     * The one overlay that removeCurrentView takes out before another is added.
     */
    private View viewCurrent;

    public void setReLoadListener(ReLoadListener listener) {
        this.mReLoadListener = listener;
    }

    /**
     * May be null, in which case reload clicks do nothing.
     */
    private ReLoadListener mReLoadListener;

    public PageLoadLayout(Context context) {
        this(context, null);
    }

    public PageLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(attrs);
        // Supplies a default tag and id when the XML sets none, so the layout can still be looked
        // up.
        if (getTag() == null) {
            setTag(getClass().getSimpleName());
        }
        if (getId() == View.NO_ID) {
            setId(R.id.page_load);
        }
    }

    private void initAttribute(AttributeSet attrs) {
        // 需要自定义属性，则在此处处理
    }

    /**
     * 等待视图，通常用于页面的初始加载页面请求
     */
    public void onWait() {
        onWait(0, 0);
    }

    public void onWait(int iconId, int textId) {
        removeCurrentView();
        viewCurrent = ViewUtil.inflate(getContext(), R.layout.view_page_wait, this);
        AVLoadingIndicatorView page_wait_load = viewCurrent.findViewById(R.id.page_wait_load);
        // Starts the spinner animation; removeCurrentView hides it again.
        page_wait_load.show();
        enableInterceptTouch();
    }

    /**
     * 等待视图2，有菊花进度条
     */
    public void onProgressBarWait() {
        onProgressBarWait(0, 0);
    }

    public void onProgressBarWait(int iconId, int textId) {
        removeCurrentView();
        viewCurrent = ViewUtil.inflate(getContext(), R.layout.view_page_wait2, this);
        enableInterceptTouch();
    }

    /**
     * 无数据视图，join空数组或集合，非http请求失败
     */
    public void onNotData() {
        onFailure(R.string.no_data_tip, R.mipmap.icon_page_error);
    }

    /**
     * 请求错误或者失败
     */
    public void onFailure() {
        onFailure(0, 0);
    }

    /**
     * 请求错误或者失败
     */
    public void onFailure(int strId, int drawableId) {
        removeCurrentView();
        viewCurrent = ViewUtil.inflate(getContext(), R.layout.view_page_failure, this);
        // When there is no network, the offline text and image replace whatever the caller passed,
        // including the no-data strings.
        if (!NetHelper.isNetworkAvailable(getContext())) {
            // 没网提示
            strId = R.string.no_network_tip;
            drawableId = R.mipmap.icon_page_error;
        }
        // A value of 0 or NO_ID keeps the image set in the layout file; the text check below works
        // the same way.
        if (drawableId != 0 && drawableId != View.NO_ID) {
            ImageView failure_image = viewCurrent.findViewById(R.id.failure_image);
            failure_image.setImageResource(drawableId);
        }
        if (strId != 0 && strId != View.NO_ID) {
            TextView failure_text = viewCurrent.findViewById(R.id.failure_text);
            failure_text.setText(getResources().getString(strId));
        }
        Button btn_reload = viewCurrent.findViewById(R.id.failure_btn_reload);
        // The listener is read at click time, so it can be set after the failure view is shown.
        btn_reload.setOnClickListener(view -> {
            if (null != mReLoadListener) {
                mReLoadListener.onReLoad();
            }
        });
        enableInterceptTouch();
    }

    public void onComplete() {
        removeCurrentView();
    }

    /**
     * 定制化视图，正常的，我们可以重写它，去完成大多数业务需求
     */
    public void onCustomizeView(int layoutId) {
        removeCurrentView();
        viewCurrent = ViewUtil.inflate(getContext(), layoutId, this);
        enableInterceptTouch();
    }

    // ==========提醒类视图==========

    /**
     * 提醒类视图1
     *
     * @param msgTitle 文字說明
     * @param imgIcon  圖標
     */
    public void onRemindView1(CharSequence msgTitle, int imgIcon) {
        onRemindView1(msgTitle, imgIcon, null, null);
    }

    /**
     * 提醒类视图1，按钮文字和点击监听暂未使用
     */
    public void onRemindView1(CharSequence msgTitle, int imgIcon
            , String btnText, OnClickListener btnClickListener) {
        removeCurrentView();
        viewCurrent = ViewUtil.inflate(getContext(), R.layout.view_page_remind1, this);
        ImageView ivIcon = viewCurrent.findViewById(R.id.page_remind1_icon);
        TextView tvTip = viewCurrent.findViewById(R.id.page_remind1_tip);
        if (imgIcon != 0 && imgIcon != View.NO_ID) {
            ivIcon.setImageResource(imgIcon);
        }
        // Unlike the icon, the text is always set, even when msgTitle is null.
        tvTip.setText(msgTitle);
        enableInterceptTouch();
    }


    /**
     * 移除當前view
     */
    private void removeCurrentView() {
        if (null != viewCurrent) {
            // Before removal, the child tagged "load" is hidden and cast to
            // AVLoadingIndicatorView, so any view carrying that tag must be of that type.
            View avi = viewCurrent.findViewWithTag("load");
            if (null != avi) {
                ((AVLoadingIndicatorView) avi).hide();
            }
            removeView(viewCurrent);
        }
    }

    /**
     * 攔截触摸事件，在所有view的銷毀點，都需重置，不然无法响应下一层contentView
     */
    private void enableInterceptTouch() {
        // Returning true consumes every touch on the overlay, so views beneath it get none until
        // the overlay is removed.
        viewCurrent.setOnTouchListener((v, event) -> true);
    }

    public interface ReLoadListener {
        void onReLoad();
    }

}
