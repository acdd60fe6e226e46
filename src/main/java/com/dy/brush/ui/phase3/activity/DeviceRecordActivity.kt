/*
 * Shows the track record for one device in TrackRecordFragment and lets the user unbind that
 * device through two confirmation dialogs. The mac and remarks values come from intent extras.
 * Confirming in UnBindDialog opens UnBindDialog2, and confirming there calls unBind. unBind asks
 * the server through Api.untieEquipment. If the Bluetooth device held by BleManager has that
 * address, it also sends an unbind command, disconnects and removes the bond. It then finishes
 * with RESULT_OK.
 */
package com.dy.brush.ui.phase3.activity

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.track.fragment.TrackRecordFragment
import com.dy.brush.ui.phase3.ble.BleManager
import com.dy.brush.ui.phase3.ble.data.BleDevice
import com.dy.brush.ui.phase3.ble.utils.BleUtil
import com.dy.brush.ui.phase3.dialog.UnBindDialog
import com.dy.brush.ui.phase3.dialog.UnBindDialog2
import com.dy.dylib.base.BaseActivity

class DeviceRecordActivity : BaseActivity() {
    var mac = ""
    var remarks: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_device_record)

        // The !! throws if the activity was started without a "mac" extra, while remarks may be
        // null.
        mac = intent.getStringExtra("mac")!!
        remarks = intent.getStringExtra("remarks")

        findViewById<ImageView>(R.id.action_bar_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<ImageView>(R.id.action_bar_right).setOnClickListener { showUnBindDialog() }

        super.onCreate(savedInstanceState)
        // replace rather than add, so whatever sits in the container is swapped for a new
        // TrackRecordFragment.
        supportFragmentManager.beginTransaction().replace(R.id.device_record_content_fl, TrackRecordFragment())
            .commit()
    }

    var unBindDialog: UnBindDialog? = null

    /**
     * Created lazily and reused; while it is showing, further taps return early.
     */
    private fun showUnBindDialog() {
        if (unBindDialog == null) {
            unBindDialog = UnBindDialog(context)
        }
        if (unBindDialog!!.isShowing) {
            return
        }
        unBindDialog?.show()
        unBindDialog?.setOnUnBindHintListener(object : UnBindDialog.OnUnBindHintListener {
            override fun onUnBind() {
                showUnBindDialog2()
            }
        })
    }

    var unBindDialog2: UnBindDialog2? = null

    private fun showUnBindDialog2() {
        if (unBindDialog2 == null) {
            unBindDialog2 = UnBindDialog2(context)
        }
        if (unBindDialog2!!.isShowing) {
            return
        }
        unBindDialog2?.show()
        unBindDialog2?.setOnUnBindListener(object : UnBindDialog2.OnConfirmUnBindListener {
            override fun onConfirmUnBind() {
                showWaitPopup()
                unBind()
            }

        })
    }

    private fun unBind() {
        Api.untieEquipment(mac, object : Callback<String?> {
            override fun onSuccess(s: String?) {
                val device: BluetoothDevice? = BleManager.bleDevice
                // This is an exact string comparison, so the case and separators in mac must match
                // BluetoothDevice.address for the Bluetooth cleanup to run. Otherwise only the
                // server-side unbind happens.
                if (device?.address == mac) {
                    // The first entry of allConnectedDevice is used as the device to unbind, and
                    // it must exist or the indexing throws.
                    val mBleDevice: BleDevice = BleManager.getInstance().allConnectedDevice[0]
                    // Writes the BleUtil.unBind() payload to the given service and characteristic
                    // UUIDs; the null callback means the write result is not observed.
                    BleManager.getInstance().write(
                        mBleDevice
                        , "18424398-7cbc-11e9-8f9e-2a86e4ccbbaa"
                        , "772ae377-b3d2-4f8e-4042-5481d1ddbbaa",
                        BleUtil.unBind()
                        , null
                    )
                    // Each pause blocks the calling thread for 100 ms between the write, the
                    // disconnect and the bond removal.
                    Thread.sleep(100)
                    BleManager.getInstance().disconnectAllDevice()
                    Thread.sleep(100)
                    // removeBond is a hidden API, so it is called via reflection
                    mBleDevice.device.javaClass.getMethod("removeBond").invoke(mBleDevice.device)
                }
                // The toast and finish run whether or not the Bluetooth branch ran.
                Toast.makeText(this@DeviceRecordActivity, "解绑成功", Toast.LENGTH_SHORT).show()
                setResult(RESULT_OK)
                finish()
            }

        })
    }
}
