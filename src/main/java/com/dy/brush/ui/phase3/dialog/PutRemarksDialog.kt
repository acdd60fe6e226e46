/*
 * Edits a remark name. show fills the field from the public remarks property, and confirm sends
 * the entered text to a listener. Set remarks before calling show, because the field is filled
 * only there; a null remarks leaves the field empty. The close controls only dismiss, and all
 * clicks are routed through the dialog's own onClick by view id.
 */
package com.dy.brush.ui.phase3.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dy.brush.R
import com.dy.dylib.util.ToastUtil

class PutRemarksDialog : Dialog, View.OnClickListener {

    private var onModifyRemarksListener: OnModifyRemarksListener? = null
    /**
     * Read only in show, so changing it while the dialog is open has no effect until the next
     * show.
     */
    var remarks: String? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, R.style.AlertDialogStyle) {
        init()
    }

    fun init() {
        setContentView(R.layout.dialog_put_remarks)
        findViewById<TextView>(R.id.putremark_close_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.putremark_close_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.putremark_confirm_tv).setOnClickListener(this)
    }

    override fun show() {
        super.show()
        findViewById<EditText>(R.id.putremark_edit).setText(remarks)
    }

    fun setOnModifyRemarksListener(listener: OnModifyRemarksListener) {
        this.onModifyRemarksListener = listener
    }

    interface OnModifyRemarksListener {

        fun onModifyRemarks(remark_name: String)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.putremark_close_iv, R.id.putremark_close_tv -> {
                dismiss()
            }
            R.id.putremark_confirm_tv -> {
                val editText = findViewById<EditText>(R.id.putremark_edit)
                val editable = editText.text
                // Text of only spaces is rejected with a toast and the dialog stays open.
                // Otherwise the dialog is dismissed and the raw text, surrounding spaces included,
                // is passed on.
                if (editable.isNullOrEmpty() || editable.isBlank()) {
                    ToastUtil.show(context, "请输入备注名")
                    return
                }
                dismiss()
                onModifyRemarksListener?.onModifyRemarks(editable.toString())
            }
        }
    }
}
