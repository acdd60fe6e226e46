/*
 * Prompts for a chip MAC string and passes the typed text to a listener when the bind button is
 * pressed. The dialog is itself the click handler for all three buttons, and onClick routes by
 * view id. show clears the field each time, so text from an earlier showing never carries over.
 * Blank input keeps the dialog open and shows a toast.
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

class PutIdDialog : Dialog, View.OnClickListener {

    private var onPutIdListener: OnPutIdListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, R.style.AlertDialogStyle) {
        init()
    }

    fun init() {
        setContentView(R.layout.dialog_putid)
        findViewById<ImageView>(R.id.putid_close_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.putid_close_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.putid_bind_tv).setOnClickListener(this)
    }

    fun setOnPutIdListener(listener: OnPutIdListener) {
        this.onPutIdListener = listener
    }

    override fun show() {
        super.show()
        val editText = findViewById<EditText>(R.id.putid_edit)
        // Clearing after super.show() means every reopening starts with an empty field.
        editText.setText(null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.putid_close_iv, R.id.putid_close_tv -> {
                dismiss()
            }
            R.id.putid_bind_tv -> {
                val editText = findViewById<EditText>(R.id.putid_edit)
                val editable = editText.text
                // isBlank also covers empty text, so input of only spaces, such as three spaces,
                // is rejected here and the dialog stays open.
                if (editable.isNullOrEmpty() || editable.isBlank()) {
                    ToastUtil.show(context, "请输入芯片MAC")
                    return
                }
                dismiss()
                onPutIdListener?.onPutIdCallback(editable.toString())
            }
        }
    }

    interface OnPutIdListener {

        fun onPutIdCallback(mac: String)
    }
}
