/*
 * Builds and shows a styled dialog with a message, a close icon and stop and continue actions, and
 * returns it so callers can keep a reference or dismiss it. Each button dismisses the dialog
 * before running the caller's optional listener.
 */
package com.dy.brush.track.widget

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dy.brush.R

object TrackDialogUtil {

    fun showStopDialog(context: Context, msg: String, stopListener: View.OnClickListener?=null, continueListener: View.OnClickListener?=null): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.stop_dialog, null)
        // The dialog width is 85% of the system display width, so a 1080 px display gives (1080 *
        // 0.85).toInt() = 918 px.
        val dm = Resources.getSystem().displayMetrics
        var width = dm.widthPixels
        val count = 0.85.toDouble()
        width = (width * count).toInt()
        // Clearing the decor padding lets the content fill the width set below instead of being
        // inset by the window's default padding.
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = dialog.window!!.attributes
        attributes.width = width
        dialog.window!!.attributes = attributes
        dialog.setContentView(view)

        val closeImg = view.findViewById<ImageView>(R.id.close_iv)
        val msgTv = view.findViewById<TextView>(R.id.msg_tv)
        val stop = view.findViewById<TextView>(R.id.stop_tv)
        val continueS = view.findViewById<TextView>(R.id.continue_tv)
        msgTv.text = msg
        closeImg.setOnClickListener {
            dialog.dismiss()
        }
        stop.setOnClickListener {
            dialog.dismiss()
            // Dismissing first means the listener runs after the dialog is gone, and the view it
            // receives is the tapped button.
            stopListener?.onClick(it)
        }
        continueS.setOnClickListener {
            dialog.dismiss()
            continueListener?.onClick(it)
        }
        // Tapping outside or pressing back cancels the dialog without calling either listener.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

}
