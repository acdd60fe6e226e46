/*
 * Prompts the user to upload a record. The upload button starts UploadRecordActivity from the
 * dialog's context, notifies the optional listener and then dismisses. The close icon only
 * dismisses and calls no listener.
 */
package com.dy.brush.ui.phase3.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dy.brush.R
import com.dy.brush.ui.phase3.activity.UploadRecordActivity

class UploadRecordHintDialog : Dialog {

    private var onUploadRecordHintListener: OnUploadRecordHintListener? = null

    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, R.style.AlertDialogStyle) {
        init()
    }

    fun init() {
        setContentView(R.layout.dialog_upload_hint)
        findViewById<ImageView>(R.id.upload_hint_close_iv).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.upload_hint_upload_tv).setOnClickListener {
            // The activity is started whether or not a listener is set, and the listener cannot
            // stop or replace this navigation.
            context.startActivity(Intent(context, UploadRecordActivity::class.java))
            onUploadRecordHintListener?.onGoUpload()
            dismiss()
        }
    }

    override fun show() {
        super.show()

    }

    fun setOnUploadRecordHintListener(listener: OnUploadRecordHintListener) {
        this.onUploadRecordHintListener = listener
    }

    interface OnUploadRecordHintListener {

        fun onGoUpload()
    }
}
