/*
 * Offers a second unbind confirmation with a close icon, a cancel button and a confirm button, all
 * handled by the dialog's own onClick by view id. Unlike UnBindDialog, confirm calls the listener
 * before dismissing, so the callback runs while the dialog is still showing.
 */
package com.dy.brush.ui.phase3.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dy.brush.R

class UnBindDialog2 : Dialog, View.OnClickListener {

    private var onConfirmUnBindListener: OnConfirmUnBindListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, R.style.AlertDialogStyle) {
        init()
    }

    fun init() {
        setContentView(R.layout.dialog_unbind2)
        findViewById<ImageView>(R.id.unbind2_close_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.unbind2_cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.unbind2_confirm_tv).setOnClickListener(this)
    }

    /**
     * Replaces any earlier listener. Without one, confirm only dismisses the dialog.
     */
    fun setOnUnBindListener(listener: OnConfirmUnBindListener) {
        this.onConfirmUnBindListener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.unbind2_close_iv, R.id.unbind2_cancel_tv -> {
                dismiss()
            }
            R.id.unbind2_confirm_tv->{
                onConfirmUnBindListener?.onConfirmUnBind()
                dismiss()
            }
        }
    }

    interface OnConfirmUnBindListener {
        fun onConfirmUnBind()
    }
}
