package com.dy.brush.ui.phase3.activity

import android.view.View

import com.dy.brush.window.CustomPopup

/**
 * "Cancel" on the keep-a-draft popup: closes it and stays in the editor.
 */
internal class DraftCancelClickListener(private val popup: CustomPopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
