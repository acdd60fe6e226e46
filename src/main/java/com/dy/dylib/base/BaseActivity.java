/*
 * Common base for activities. onCreate sets the status bar colour through ImmersionBar, registers
 * the activity with ActivityManager, runs xUtils view injection, wires the action bar back button
 * and sets up the content root, then calls the init hook that subclasses override. It also owns
 * one full-screen wait popup that can show an upload percentage and waits for window focus before
 * appearing. It offers helpers for the toolbar title, a header view that follows the soft
 * keyboard, and runtime permission requests. onDestroy dismisses the popup and removes the
 * activity from ActivityManager, matching the push in onCreate.
 */
package com.dy.dylib.base;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dy.dylib.R;
import com.dy.dylib.util.ActivityManager;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.SoftKeyBoardListener;
import com.dy.dylib.util.SystemUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    /**
     * Set when showWaitPopup runs before the window has focus; onWindowFocusChanged consumes it,
     * and dismissWaitDialog clears it so a cancelled request is not shown later.
     */
    private boolean isExistDialogTask = false;

    /**
     * Refers to this activity once onCreate has run; null before that.
     */
    public BaseActivity context;

    public String tag() {
        return TAG;
    }



    //等待布局
    private PopupWindow waitPopup;
    private AVLoadingIndicatorView vWaitView;
    private TextView progressTv;
    /**
     * Read only once, in onCreate, so setUseDefaultBackPress has effect only when called before
     * that check runs.
     */
    private boolean isUseDefaultBackPress = true;

    public void setUseDefaultBackPress(boolean useDefaultBackPress) {
        isUseDefaultBackPress = useDefaultBackPress;
    }

    /**
     * Colour resource id passed to ImmersionBar; subclasses override it to change the status bar
     * colour.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLogger.d("Activity -------------- " + this.getClass().getSimpleName());
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(true)
                .init();
        context = this;
        ActivityManager.getInstance().pushOneActivity(this);
        // Injection comes before the lookups below, so any layout it sets is in place when they
        // run.
        x.view().inject(this);
        View left = findViewById(R.id.action_bar_left);
        // Without an action_bar_left view in the layout no back handler is attached.
        if (left != null && isUseDefaultBackPress) {
            left.setOnClickListener(view -> BaseActivity.this.onBackPressed());
        }

        ViewGroup decorView = findViewById(Window.ID_ANDROID_CONTENT);
        // The first child of the content frame is the activity's layout root, so a content view
        // must be set by this point.
        View rootView = decorView.getChildAt(0);
        rootView.setFitsSystemWindows(isFitSystemWindow());
        int bgColor = getBackgroundResource();
        // A subclass returns -1 to keep the layout's own background.
        if (bgColor != -1) {
            rootView.setBackgroundResource(bgColor);
        }
        // init runs last, after injection and root setup, so subclasses can rely on injected
        // views.
        init();
    }

    protected int getBackgroundResource() {
        return R.color.window_bg_color;
    }


    protected boolean isFitSystemWindow() {
        return true;
    }


    public void setToolbarTitle(int rid) {
        setToolbarTitle(getString(rid));
    }


    public void setToolbarTitle(String name) {
        // Requires an action_bar_title view in the layout.
        TextView title = findViewById(R.id.action_bar_title);
        title.setText(name);
    }

    public void setToolbarTitle(Spanned text) {
        TextView title = findViewById(R.id.action_bar_title);
        title.setText(text);
    }


    /**
     * 显示等待框
     */
    public void showWaitPopup() {
        // Only one wait popup exists at a time; calling again while one is showing does nothing.
        if (waitPopup == null) {
            if (isFinishing()) {
                return;
            }
            // Without window focus (e.g. early in onCreate) nothing is shown yet. The request is
            // recorded in isExistDialogTask and shown once the window gains focus.
            if (!hasWindowFocus()) {
                isExistDialogTask = true;
                return;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_wait, null);
            vWaitView = view.findViewById(R.id.dialog_figure);
            progressTv = view.findViewById(R.id.dialog_progres);
            // The percentage text stays hidden until setProgress is first called.
            progressTv.setVisibility(View.GONE);
            waitPopup = new PopupWindow(view);
            waitPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            waitPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // Not focusable, so the activity keeps input focus while the popup is up.
            waitPopup.setFocusable(false);
            waitPopup.setOutsideTouchable(false);
            waitPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            waitPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            waitPopup.setBackgroundDrawable(dw);
            waitPopup.setAnimationStyle(R.style.PopupWindow_Style);
            waitPopup.showAtLocation(view, Gravity.CENTER, 0, 0);

            // A dismissal from any source goes through dismissWaitDialog, so the fields are reset.
            waitPopup.setOnDismissListener(() -> BaseActivity.this.dismissWaitDialog());

        }
    }


    /**
     * progress is a fraction: 0.42 gives (int) 42.0 = 42 and shows "上传中 42%"; the cast truncates,
     * so 0.999 shows 99. Does nothing before the first popup has been built.
     */
    public synchronized void setProgress(double progress) {
        try {
            if (progressTv != null) {
                if (progressTv.getVisibility() == View.GONE) {
                    progressTv.setVisibility(View.VISIBLE);
                }
                int pro = (int) (progress * 100);
                progressTv.setText("上传中 " + pro + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭等待框
     */
    public synchronized void dismissWaitDialog() {
        // Clearing the flag first also cancels a show that is still waiting for focus.
        isExistDialogTask = false;
        if (vWaitView != null) {
            vWaitView.hide();
            vWaitView = null;
        }
        if (waitPopup != null && !isFinishing()) {
            waitPopup.dismiss();
            waitPopup = null;
        }
    }

    protected void init() {
    }


    /**
     * When the keyboard shows, customView is wrapped in the key_word_head1 container, whose space
     * view is sized to the keyboard height, and the container is added to the nearest FrameLayout
     * found from the content view. When the keyboard hides, these steps are undone. The caller's
     * listener is notified after each step.
     */
    public void registeredKeyWordHead(View customView, SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Inflated once per registration and reused for every show and hide, so customView
            // must be removed on hide before it can be added again.
            private ViewGroup headPackContainer = (ViewGroup) LayoutInflater.from(BaseActivity.this).inflate(R.layout.key_word_head1, null);
            private FrameLayout headContentContainer;
            private View rootContent;

            @Override
            public void keyBoardShow(int height) {
                try {
                    rootContent = getFrameLayout(findViewById(android.R.id.content));
                    if (rootContent instanceof FrameLayout) {
                        headContentContainer = headPackContainer.findViewById(R.id.headContent);
                        headContentContainer.addView(customView);
                        // The empty listener makes the head content consume its own clicks, so
                        // they do not reach headPackContainer's listener, which closes the
                        // keyboard.
                        headContentContainer.setOnClickListener(view -> {

                        });
                        View space = headPackContainer.findViewById(R.id.space);
                        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                        // The space matches the keyboard height.
                        layoutParams.height = height;
                        space.setLayoutParams(layoutParams);
                        FrameLayout frameLayout = ((FrameLayout) rootContent);
                        frameLayout.addView(headPackContainer);
                    }
                } catch (Exception e) {

                }
                // Tapping the container outside the head content closes the keyboard.
                headPackContainer.setOnClickListener(view -> SystemUtil.closeSoftInputWindow(BaseActivity.this));
                onSoftKeyBoardChangeListener.keyBoardShow(height);
            }

            @Override
            public void keyBoardHide(int height) {
                try {
                    // Only undoes the show when keyBoardShow found a FrameLayout.
                    if (rootContent instanceof FrameLayout) {
                        View space = headPackContainer.findViewById(R.id.space);
                        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                        layoutParams.height = 0;
                        space.setLayoutParams(layoutParams);
                        headContentContainer.removeView(customView);
                        FrameLayout frameLayout = ((FrameLayout) rootContent);
                        frameLayout.removeView(headPackContainer);
                    }
                    onSoftKeyBoardChangeListener.keyBoardHide(height);
                } catch (Exception e) {

                }
            }

            // Walks up through parents and stops at the first FrameLayout; if there is none, the
            // walk ends in an exception that is caught and gives null.
            private View getFrameLayout(View rootView) {
                try {
                    if (rootView instanceof FrameLayout) {
                        return rootView;
                    } else {
                        return getFrameLayout((View) rootView.getParent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed before the activity is popped from ActivityManager, undoing the
        // push made in onCreate.
        this.dismissWaitDialog();
        ActivityManager.getInstance().popOneActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Consumes the request deferred by showWaitPopup; the flag is cleared before the call so
        // showWaitPopup can set it again if focus is gone.
        if (hasFocus && isExistDialogTask) {
            isExistDialogTask = false;
            showWaitPopup();
        }
    }


    /**
     * Request code passed with permission requests, so results can be matched in
     * onRequestPermissionsResult.
     */
    protected final int REQUEST_PERMISSION = 1001;

    /**
     * Returns true when every listed permission is already granted, or when none are passed.
     * Otherwise it requests only the missing ones and returns false, so the caller must continue
     * once the result arrives.
     */
    public boolean requestPermissions(String... permission) {
        int length = permission.length;
        List<String> requestPermission = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            String s = permission[i];
            int code = ContextCompat.checkSelfPermission(this, s);
            if (code != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(s);
            }
        }
        if (!requestPermission.isEmpty()) {
            ActivityCompat.requestPermissions(this, requestPermission.toArray(new String[requestPermission.size()]), REQUEST_PERMISSION);
            return false;
        }
        return true;
    }

}
