/*
 * Shows and hides a full-screen wait spinner in a popup over the host activity, whose context is
 * cast to AppCompatActivity. showLoading creates the popup only once. If the window lacks focus,
 * it registers a one-shot focus listener that retries later. hideLoading clears the pending-retry
 * flag, stops the spinner and dismisses the popup. Dismissing the popup by any route calls
 * hideLoading again.
 */
package com.dy.brush.track.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.mvrx.BaseMvRxFragment
import com.wang.avi.AVLoadingIndicatorView
import com.dy.brush.R
import com.dy.dylib.util.CLogger

open class BaseFragment : BaseMvRxFragment(), IBaseLoadView {
    var waitPopup: PopupWindow? = null
    /**
     * True while a show request waits for window focus; hideLoading clears it so that the pending
     * retry is dropped.
     */
    private var isExistDialogTask = false
    private var vWaitView: AVLoadingIndicatorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CLogger.d("Activity -------------- ${javaClass.simpleName}")
    }

    override fun hideLoading() {
        isExistDialogTask = false
        if (vWaitView != null) {
            vWaitView?.hide()
            vWaitView = null
        }
        if (waitPopup != null) {
            // While the activity is finishing, the popup is neither dismissed nor cleared from the
            // field.
            if (!(context as AppCompatActivity).isFinishing) {
                waitPopup?.dismiss()
                waitPopup = null
            }
        }
    }

    override fun invalidate() {
    }

    override fun showLoading() {
        // A non-null popup means one is already up, so repeated calls do nothing.
        if (waitPopup == null) {
            val baseActivity = (context as AppCompatActivity)
            if (baseActivity.isFinishing) {
                return
            }

            // A popup is not shown without window focus; the flag records the deferred request,
            // which is shown once the window gains focus.
            if (!baseActivity.hasWindowFocus()) {
                // Only the first unfocused request adds a listener; later requests just return
                // while it waits.
                if (!isExistDialogTask) {
                    isExistDialogTask = true
                    val observer = baseActivity.window.decorView.viewTreeObserver
                    observer.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                        override fun onWindowFocusChanged(hasFocus: Boolean) {
                            // Focus-lost events are ignored, and the listener stays registered
                            // until focus returns.
                            if (!hasFocus) return
                            baseActivity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                            if (isExistDialogTask) {
                                isExistDialogTask = false
                                // Retries only if hideLoading has not cancelled the request in
                                // between and the fragment is still attached.
                                if (isAdded) showLoading()
                            }
                        }
                    })
                }
                return
            }

            val view = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_wait, null)
            vWaitView = view.findViewById<AVLoadingIndicatorView>(R.id.dialog_figure)
            waitPopup = PopupWindow(view)
            waitPopup?.width = ViewGroup.LayoutParams.MATCH_PARENT
            waitPopup?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // With MATCH_PARENT size the popup covers the whole activity, and as it is not
            // focusable the activity window keeps focus.
            waitPopup?.isFocusable = false
            waitPopup?.isOutsideTouchable = false

            waitPopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // This assignment replaces the previous one, so only SOFT_INPUT_STATE_UNCHANGED takes
            // effect.
            waitPopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED

            // Color 0 has zero alpha, so the popup background is transparent.
            val dw = ColorDrawable(0)
            waitPopup?.setBackgroundDrawable(dw)
            waitPopup?.showAtLocation(view, Gravity.CENTER, 0, 0)
            waitPopup?.setOnDismissListener {
                hideLoading()
            }

        }


    }
}
