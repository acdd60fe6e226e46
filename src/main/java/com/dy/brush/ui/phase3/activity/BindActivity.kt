/*
 * Binds a device to the user's account using an ID that comes either from a scanned code or from
 * text typed into PutIdDialog. Scanning starts CaptureActivity for a result under
 * requestCodeScanDeviceId, and onActivityResult reads the "mac" extra from it. Both paths end in
 * bindDevice, which calls Api.addEquipment. On success it returns RESULT_OK to the caller and
 * finishes.
 */
package com.dy.brush.ui.phase3.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.ui.phase3.dialog.PutIdDialog
import com.dy.dylib.base.BaseActivity
import java.util.Locale

class BindActivity : BaseActivity(), View.OnClickListener {

    private val requestCodeScanDeviceId: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_bind)
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_scan_code_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_put_id_tv).setOnClickListener(this)
        super.onCreate(savedInstanceState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_iv -> {
                finish()
            }
            R.id.bind_scan_code_tv -> {
                startActivityForResult(Intent(this, CaptureActivity::class.java), requestCodeScanDeviceId)
            }
            R.id.bind_put_id_tv -> {
                showPutIdDialog()
            }
        }
    }

    /**
     * Created lazily on the first tap and reused after that.
     */
    private var putIdDialog: PutIdDialog? = null

    private fun showPutIdDialog() {
        if (putIdDialog == null) {
            putIdDialog = PutIdDialog(this)
        }
        // A second tap while the dialog is open returns early, so the dialog is not shown again
        // and its listener is not set again.
        if (putIdDialog!!.isShowing) {
            return
        }
        putIdDialog!!.show()
        putIdDialog!!.setOnPutIdListener(object : PutIdDialog.OnPutIdListener {
            override fun onPutIdCallback(mac: String) {
                showWaitPopup()
                bindDevice(mac)
            }
        })
    }

    private fun bindDevice(mac: String) {
        showWaitPopup()
        // Locale.ROOT keeps the upper-casing the same on every device locale; for example, Turkish
        // rules would turn "i" into a dotted capital.
        Api.addEquipment(mac.toUpperCase(Locale.ROOT), object : Callback<String?> {
            // Only the success path is handled here: it closes the wait popup, shows a toast and
            // finishes with RESULT_OK.
            override fun onSuccess(s: String?) {
                dismissWaitDialog()
                Toast.makeText(this@BindActivity, "绑定成功", Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled scans fall through and are ignored.
        if (requestCode == requestCodeScanDeviceId && resultCode == Activity.RESULT_OK) {
            val mac = data?.getStringExtra("mac")
            // isNullOrEmpty covers both a null result Intent and a missing extra, and the smart
            // cast lets the else branch pass mac as non-null.
            if (mac.isNullOrEmpty()) {
                Toast.makeText(this, "二维码错误", Toast.LENGTH_SHORT).show()
            } else {
                bindDevice(mac)
            }
        }
    }
}
