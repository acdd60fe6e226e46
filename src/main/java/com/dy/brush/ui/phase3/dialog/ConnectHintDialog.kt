/*
 * Shows a connect-device prompt with close, cancel and confirm controls, and reports the user's
 * choice to one optional listener. The constructor inflates the layout and wires the buttons. Each
 * click reads the listener field at click time, so a listener set after construction is still
 * used.
 */
package com.dy.brush.ui.phase3.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dy.brush.R

class ConnectHintDialog : Dialog {

    private var onConnectDeviceHintListener: OnConnectDeviceHintListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, R.style.AlertDialogStyle) {
        init()
    }

    fun init() {
        setContentView(R.layout.dialog_connect_hint)
        // The close icon and the cancel text share one outcome: dismiss the dialog, then report
        // onCancel.
        findViewById<ImageView>(R.id.connect_close_iv).setOnClickListener {
            dismiss()
            onConnectDeviceHintListener?.onCancel()
        }
        findViewById<TextView>(R.id.connect_cancel_tv).setOnClickListener {
            dismiss()
            onConnectDeviceHintListener?.onCancel()
        }
        findViewById<TextView>(R.id.connect_confirm_tv).setOnClickListener {
            dismiss()
            onConnectDeviceHintListener?.onConnect()
        }
    }

    /**
     * Replaces any earlier listener. With none set, clicks still dismiss the dialog but report
     * nothing.
     */
    fun setOnUnBindHintListener(listener: ConnectHintDialog.OnConnectDeviceHintListener) {
        this.onConnectDeviceHintListener = listener
    }

    interface OnConnectDeviceHintListener {
        fun onConnect()
        fun onCancel()
    }
}
