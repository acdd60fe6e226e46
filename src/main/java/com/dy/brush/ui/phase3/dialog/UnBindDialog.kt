/*
 * Asks the user to confirm an unbind, shown as a full-width panel anchored to the bottom of the
 * screen. Cancel only dismisses. Confirm dismisses the dialog and then calls the optional
 * listener.
 */
package com.dy.brush.ui.phase3.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dy.brush.R

class UnBindDialog : Dialog {

    private var onUnBindHintListener: OnUnBindHintListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, R.style.AlertDialogStyle) {
        init()
    }

    fun init() {
        setContentView(R.layout.dialog_unbind)
        // The window settings are applied in init, right after setContentView, so they are already
        // in place before the first show.
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
        window?.attributes?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        findViewById<TextView>(R.id.unbind_cancel_tv).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.unbind_confirm_tv).setOnClickListener {
            dismiss()
            onUnBindHintListener?.onUnBind()
        }
    }

    fun setOnUnBindHintListener(listener: UnBindDialog.OnUnBindHintListener) {
        this.onUnBindHintListener = listener
    }

    interface OnUnBindHintListener {
        fun onUnBind()
    }
}
