/*
 * Lists the user's bound devices fetched from the server and marks the one the shared BleManager
 * is currently connected to, with a battery bar. Tapping a row scans for that device's MAC and
 * hands a match to BleUtil.connect. ConnectState events from EventBus then close the wait popup
 * and redraw the rows. The mac and name fields carry the tapped row from onItemClick into scanBle.
 * The scanBle flag lets onActivityResult resume a scan once the user has enabled Bluetooth, and a
 * self-reposting runnable redraws the list every ten seconds.
 */
package com.dy.brush.ui.phase3.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.base.ListActivity
import com.dy.brush.ui.phase3.bean.MyDeviceBean
import com.dy.brush.ui.phase3.ble.BleManager
import com.dy.brush.ui.phase3.ble.ConnectState
import com.dy.brush.ui.phase3.ble.callback.BleScanCallback
import com.dy.brush.ui.phase3.ble.data.BleDevice
import com.dy.brush.ui.phase3.ble.scan.BleScanRuleConfig
import com.dy.brush.ui.phase3.ble.utils.BleUtil
import com.dy.brush.ui.phase3.ble.utils.FileTools
import com.dy.brush.ui.phase3.dialog.PutRemarksDialog
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.dylib.mvp.http.HttpResponse
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.luck.picture.lib.tools.ScreenUtils

import io.reactivex.Observable

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyDeviceActivity : ListActivity<List<MyDeviceBean>>(), View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener {


    /**
     * System Bluetooth service and adapter, both filled in by checkBle each time it runs.
     */
    private var bleManager: BluetoothManager? = null
    private var bleAdapter: BluetoothAdapter? = null

    var handler: Handler = Handler()
    private var putRemarksDialog: PutRemarksDialog? = null

    /**
     * Request codes tell onActivityResult which screen returned: enabling Bluetooth, binding, or
     * the record screen.
     */
    private val requestCodeOpenBluetooth: Int = 1
    private val requestCodeBindDevice: Int = 2
    private val requestCodeUnBindDevice: Int = 3
    private var scanBle: Boolean = false

    /**
     * Reposts itself before redrawing, so it keeps running every 10 s until onDestroy removes it.
     * This keeps the connection state and battery bar current even without a ConnectState event.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 10000)
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_mydevice)
        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        findViewById<TextView>(R.id.rightTv).setOnClickListener(this)


        checkBle()
        super.onCreate(savedInstanceState)
        adapter.setOnItemClickListener(this)
        onRefresh()

        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_device_empty, null)
        easyRecycler.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.device_empty_bind_tv).setOnClickListener(this)

        BleManager.getInstance().init(application)
        BleManager.getInstance()
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(50000);

        var filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)

        // The first redraw comes 500 ms after creation, then every 10 s from the runnable's own
        // repost.
        handler.postDelayed(runnable, 500)


        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onResume() {
        super.onResume()
        // Refetches whenever the screen returns to the foreground, so server-side changes show up.
        onRefresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv ->
                finish()
            // The header button and the empty-view button both open binding, and a RESULT_OK from
            // it triggers a refresh in onActivityResult.
            R.id.rightTv,
            R.id.device_empty_bind_tv ->
                startActivityForResult(Intent(this@MyDeviceActivity, BindActivity::class.java), requestCodeBindDevice)

        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*>? {
        val holder = MyDeviceViewHolder(parent)
        // Each holder gets its own listener: remark taps open the shared dialog and record taps
        // open DeviceRecordActivity.
        holder.onItemClickListener = object : OnItemClickListener {
            override fun onSetRemarks(bean: MyDeviceBean?) {
                showPutRemarksDialog(bean)
            }

            override fun onLookData(bean: MyDeviceBean?) {
                var p = Intent(this@MyDeviceActivity, DeviceRecordActivity::class.java)
                p.putExtra("mac", bean?.chip_id)
                p.putExtra("remarks", bean?.remarks_name)
                // Uses the unbind request code, so an OK result from the record screen reloads the
                // list.
                startActivityForResult(p, requestCodeUnBindDevice)
            }
        }

        return holder
    }

    override fun getObservable(maps: MutableMap<String, Any>): Observable<HttpResponse<List<MyDeviceBean>>> {
        return Api.services.getEquipmentList(maps)
    }


    inner class MyDeviceViewHolder(parent: ViewGroup?)
        : BaseViewHolder<MyDeviceBean>(parent, R.layout.item_device) {
        @SuppressLint("SetTextI18n")
        override fun setData(data: MyDeviceBean) {
            // Uppercases chip_id in the bean itself, so the address comparison below and later
            // uses such as modifyRemark and the record screen see the uppercase form.
            data.chip_id = data.chip_id.toUpperCase(Locale.ROOT)
            val stateTv = itemView.findViewById<TextView>(R.id.device_state_tv)
            itemView.findViewById<TextView>(R.id.device_id_tv).setText("芯片MAC:" + data.chip_id)
            // The row counts as connected only when BleManager's current device address equals
            // this chip id exactly.
            if (BleManager.bleDevice?.address == (data.chip_id)) {
                stateTv.setText("已连接")
                stateTv.setTextColor(Color.parseColor("#FF6A1B"))
                // A negative level hides the bar. For a level of 75 held as an Int, 75 / 10
                // truncates to 7, so the bar is 7 * 2.3 = 16.1 dp wide, and a level of 100 gives
                // 23 dp.
                if (BleManager.getInstance().batteryLevel >= 0) {
                    itemView.findViewById<RelativeLayout>(R.id.device_dl_rl).visibility = View.VISIBLE
                    val iv = itemView.findViewById<ImageView>(R.id.device_dl_iv)
                    val lp = iv.layoutParams
                    lp.width = ScreenUtils.dip2px(context, (BleManager.getInstance().batteryLevel / 10 * 2.3).toFloat())
                    iv.setLayoutParams(lp)
                } else
                    itemView.findViewById<RelativeLayout>(R.id.device_dl_rl).visibility = View.GONE
            } else {
                stateTv.setText("未连接")
                stateTv.setTextColor(Color.parseColor("#BBBBBB"))
                itemView.findViewById<RelativeLayout>(R.id.device_dl_rl).visibility = View.GONE
            }
            // An empty or null remark shows a prompt that the user can tap to set one.
            if (data.remarks_name.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.device_remarks_tv).setText("点击设置备注名")
            else
                itemView.findViewById<TextView>(R.id.device_remarks_tv).setText(data.remarks_name)
            itemView.findViewById<TextView>(R.id.device_record_tv).setText(BleUtil.getNumber(data.chip_id).toString() + "")
            itemView.findViewById<LinearLayout>(R.id.device_record_ll).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.device_bind_time_tv).setText(data.createtime)
            // Click listeners are replaced on every bind, so a recycled view acts on the bean it
            // currently shows.
            itemView.findViewById<TextView>(R.id.device_remarks_tv).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (onItemClickListener != null)
                        onItemClickListener?.onSetRemarks(data)
                }
            })
            itemView.findViewById<TextView>(R.id.device_look_tv).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (onItemClickListener != null)
                        onItemClickListener?.onLookData(data)
                }
            })
        }

        /**
         * Assigned in onCreateHolder right after construction, before any setData call.
         */
        var onItemClickListener: OnItemClickListener? = null
    }

    interface OnItemClickListener {
        fun onSetRemarks(bean: MyDeviceBean?)
        fun onLookData(bean: MyDeviceBean?)
    }


    /**
     * Returns true only when the service and adapter exist and Bluetooth is on. Otherwise it shows
     * a toast or asks the system to enable Bluetooth, and that answer comes back under
     * requestCodeOpenBluetooth.
     */
    fun checkBle(): Boolean {
        bleManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        if (bleManager == null) {
            var toast = Toast.makeText(this, "蓝牙异常", Toast.LENGTH_SHORT)
            toast.show();
            return false;
        }
        bleAdapter = bleManager!!.getAdapter();
        if (bleAdapter == null) {
            var toast = Toast.makeText(this, "蓝牙异常", Toast.LENGTH_SHORT)
            toast.show();
            return false;
        }
        if (!bleAdapter!!.isEnabled()) {
            // 蓝牙授权
            var p = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(p, requestCodeOpenBluetooth)
            return false;
        }
        return true
    }


    /**
     * With the default posting thread mode, the UI work here runs on whichever thread posts the
     * event.
     */
    @Subscribe
    fun onEvent(msg: ConnectState) {
        // Every connection event closes the popup opened in onItemClick and redraws the rows so
        // status and battery change. Only the three listed states also show a toast.
        dismissWaitDialog()
        adapter.notifyDataSetChanged()
        when (msg) {
            ConnectState.connectFail -> {
                var toast = Toast.makeText(this, "连接失败，请重试。", Toast.LENGTH_SHORT)
                toast.show();
            }
            ConnectState.disConnected -> {
                var toast = Toast.makeText(this, "连接已断开。", Toast.LENGTH_SHORT)
                toast.show();
            }
            ConnectState.connectSuccess -> {
                var toast = Toast.makeText(this, "连接成功", Toast.LENGTH_SHORT)
                toast.show();
            }

        }
    }

    /**
     * One dialog is reused, and a tap while it is open is ignored. The listener is set again on
     * each show, so it saves to the bean last passed in.
     */
    fun showPutRemarksDialog(bean: MyDeviceBean?) {
        if (putRemarksDialog == null)
            putRemarksDialog = PutRemarksDialog(this)
        if (putRemarksDialog!!.isShowing) {
            return
        }
        putRemarksDialog!!.remarks = bean?.remarks_name
        putRemarksDialog!!.show()
        putRemarksDialog!!.setOnModifyRemarksListener(object : PutRemarksDialog.OnModifyRemarksListener {
            override fun onModifyRemarks(remark_name: String) {
                // bean!! throws if the row passed a null bean.
                modifyRemark(bean!!.chip_id, remark_name)

            }

        })
    }

    /**
     * 修改设备备注
     * @param mac
     * @param remark_name
     */
    fun modifyRemark(mac: String, remark_name: String) {
        // Only success is handled here; the refresh reloads the list so the new name appears.
        Api.remarkEquipment(mac, remark_name, object : Callback<String> {
            override fun onSuccess(response: String?) {
                var toast = Toast.makeText(this@MyDeviceActivity, "修改成功", Toast.LENGTH_SHORT)
                toast.show();
                onRefresh()
            }

        })
    }

    /**
     * Remembered from the tapped row for scanBle and for the name given to the connection.
     */
    private var mac: String? = null
    private var name: String? = null
    override fun onItemClick(position: Int) {

        val data = adapter.getItem(position) as MyDeviceBean
        mac = data.chip_id
        name = data.remarks_name
        // Tapping the device that is already connected does nothing.
        if (BleManager.bleDevice?.address == (mac)) {
            return
        }
        // With Bluetooth off, the flag makes onActivityResult start the scan once the user enables
        // it.
        if (!checkBle()) {
            scanBle = true
            return
        }
        // Drops any current connection before looking for the new device, then shows the popup
        // that a ConnectState event or a failed scan closes.
        BleManager.getInstance().disconnectAllDevice();
        scanBle = true

        showWaitPopup()
        scanBle()
    }
    private var scanComplete = false
    /**
     * Scans only for the remembered MAC with a 15000 timeout. scanComplete records whether a match
     * arrived, so onScanFinished can tell success from timeout.
     */
    fun scanBle() {
        FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "开始搜索设备")
        var scanRuleConfig = BleScanRuleConfig.Builder()
                .setDeviceMac(mac)
                .setScanTimeOut(15000)
                .build()
        BleManager.getInstance().initScanRule(scanRuleConfig);
        scanComplete = false
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                ViseLog.d("onScanStarted" + success)
            }

            @SuppressLint("MissingPermission")
            override fun onScanning(bleDevice: BleDevice?) {
                // Stops at the first match and connects with the remembered name. The popup stays
                // up until a ConnectState event arrives.
                BleManager.getInstance().cancelScan()
                scanComplete = true

                if (bleDevice != null) {
                    BleUtil.connect(bleDevice.device, name)

                } else {
                    var toast = Toast.makeText(this@MyDeviceActivity, "未找到设备，请重试", Toast.LENGTH_SHORT)
                    toast.show();
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                // Reached only when onScanning never fired, so the popup is closed here and the
                // user is told to retry.
                if (!scanComplete) {
                    dismissWaitDialog()
                    FileTools.writeFile("/sdcard/lunhua/", "lunhuaLog.txt", "未找到设备")
                    var toast = Toast.makeText(this@MyDeviceActivity, "未找到设备，请重试", Toast.LENGTH_SHORT)
                    toast.show();
                    ViseLog.e("扫描结束,未找到设备")
                }

            }
        });
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so declining to enable Bluetooth starts no scan and
        // binding cancelled without a result does not refresh.
        if (resultCode != Activity.RESULT_OK)
            return
        if (requestCode == requestCodeOpenBluetooth) {
            // The scan resumes after Bluetooth is enabled only if a device was tapped earlier in
            // this activity; scanBle is never reset to false.
            if (scanBle)
                scanBle()
        } else if (requestCode == requestCodeBindDevice
                || requestCode == requestCodeUnBindDevice)
            onRefresh()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the periodic redraw and event delivery so neither touches the destroyed activity.
        handler.removeCallbacks(runnable)
        EventBus.getDefault().unregister(this)
    }

}
