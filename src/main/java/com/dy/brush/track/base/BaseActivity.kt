/*
 * Base activity that adds a full-screen, transparent-background loading popup and status bar
 * presets. showLoading builds the popup only when none exists, the activity is not finishing and
 * the window has focus. Without focus it records a pending request, which onWindowFocusChanged
 * replays once focus arrives. hideLoading drops any pending request, stops the indicator and
 * dismisses the popup. The popup's dismiss listener routes any dismissal back through hideLoading
 * so the fields are cleared.
 */
package com.dy.brush.track.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.dy.brush.R
import com.dy.dylib.util.CLogger
import com.wang.avi.AVLoadingIndicatorView

open class BaseActivity : AppCompatActivity(), IBaseLoadView {
    private var waitPopup: PopupWindow? = null
    private var vWaitView: AVLoadingIndicatorView? = null
    /**
     * True while a showLoading call is waiting for window focus; cleared by hideLoading so a hide
     * before focus cancels the deferred show.
     */
    private var isExistDialogTask = false

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        //log
        CLogger.d("Activity -------------- " + this.javaClass.simpleName)

    }

    override fun hideLoading() {
        //drop pending loading task
        isExistDialogTask = false

        //vanish loading view
        vWaitView?.let{
            it.hide()
            vWaitView = null
        }

        //dismiss dialog
        waitPopup?.run {
            // While finishing, the popup is left and its reference kept, so a later showLoading
            // returns at the first check.
            if (!isFinishing) {
                dismiss()
                waitPopup = null
            }
        }
    }

    override fun showLoading() {
        // At most one popup exists at a time; repeated calls while it is shown do nothing.
        if (waitPopup != null) {
            //already exist
            return
        }

        if (isFinishing) {
            //finishing dispose
            return
        }

        // Without window focus nothing is shown yet; the request is flagged in isExistDialogTask
        // and shown once the window gains focus.
        if (!hasWindowFocus()) {
            //has not window focus, record exist loading task
            isExistDialogTask = true
            return
        }

        //show loading dialog
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_wait, null)
        vWaitView = rootView.findViewById(R.id.dialog_figure)
        with(PopupWindow(rootView)) {
            // Stored before showing, so a showLoading call made during setup finds it and returns.
            waitPopup = this
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            isFocusable = false
            isOutsideTouchable = false
            //reset softInputMode
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            setBackgroundDrawable(colorDrawable)
            animationStyle = R.style.PopupWindow_Style
            showAtLocation(rootView, Gravity.CENTER, 0, 0)
            // Dismissals not started by hideLoading also reset the pending flag, indicator and
            // popup reference.
            setOnDismissListener {
                hideLoading()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag is cleared first; if focus is missing again, showLoading sets it anew.
        if (hasFocus && isExistDialogTask) {
            isExistDialogTask = false
            showLoading()
        }
    }

    fun setDefaultStatusBar() {
        setStatusBar(this, -1, 0f, true, true)
    }

    fun setFullScreenLightStatusBar() {
        setStatusBar(this, 0, 0f, false)
    }

    fun setFullScreenDarkStatusBar() {
        setStatusBar(this, 0, 0f, true)
    }
}
