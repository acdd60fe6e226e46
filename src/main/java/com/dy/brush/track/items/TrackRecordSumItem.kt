/*
 * Shows a summary card of track totals: distance, count, time, calories and average speed. The
 * three-argument constructor, which the other constructors chain to, sets the number fonts and
 * hides the upload row. It then shows either a title header or an editable remark row, depending
 * on whether the context is a DeviceRecordActivity. setData fills the numbers and stores the bean,
 * and setTitle reads that bean with the type given to setType, so setType and setData must both
 * run before setTitle. Editing a remark goes through the dialog to modifyRemark, which on success
 * writes the new name to both the label and the activity.
 */
package com.dy.brush.track.items

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity
import com.dy.brush.ui.phase3.activity.UploadRecordActivity
import com.dy.brush.ui.phase3.ble.utils.BleUtil
import com.dy.brush.ui.phase3.dialog.PutRemarksDialog

class TrackRecordSumItem : FrameLayout {
    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {
    }

    /**
     * Set only when the context is a DeviceRecordActivity and null otherwise, so the safe calls
     * below do nothing while the remark methods using !! need it set.
     */
    private var deviceRecordActivity: DeviceRecordActivity? = null

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.track_record_sum_item, this, true)

        //设置全部外观数字的字体
        findViewById<TextView>(R.id.totalDistanceTv).typeface =
            Typeface.createFromAsset(
                this.context?.assets,
                "fonts/BarlowCondensed-Bold.ttf"
            )
        findViewById<TextView>(
            R.id.totalCalorieTv
        ).typeface =
            Typeface.createFromAsset(
                this.context?.assets,
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        findViewById<TextView>(R.id.avgSpeedTv).typeface =
            Typeface.createFromAsset(
                this.context?.assets,
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        findViewById<TextView>(R.id.totalCountTv).typeface =
            Typeface.createFromAsset(this.context?.assets, "fonts/BarlowCondensed-SemiBold.ttf")
        findViewById<TextView>(R.id.totalTimeTv).typeface =
            Typeface.createFromAsset(this.context?.assets, "fonts/BarlowCondensed-SemiBold.ttf")

        // Starts hidden, and setData shows it again only when the pending upload count is above
        // zero.
        findViewById<LinearLayout>(R.id.recordUploadLl).visibility = View.GONE

        if (context is DeviceRecordActivity) {
            this.deviceRecordActivity = context
            findViewById<TextView>(R.id.titleTv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.remarksLl).visibility = View.VISIBLE
            findViewById<TextView>(R.id.distanceTv).visibility = View.VISIBLE
            // isNullOrEmpty treats null and an empty string alike, so either one shows the
            // placeholder prompt instead of a blank label.
            if (deviceRecordActivity?.remarks.isNullOrEmpty()) {
                findViewById<TextView>(R.id.remarksTv).text = "点击设置备注名"
            } else {
                findViewById<TextView>(R.id.remarksTv).text = deviceRecordActivity?.remarks
            }
        } else {
            findViewById<TextView>(R.id.titleTv).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.remarksLl).visibility = View.GONE
            findViewById<TextView>(R.id.distanceTv).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.remarksEditIv).setOnClickListener {
            showModifyRemarksDialog()
        }

        // Both the intent's context and the mac extra come from the host activity; without one the
        // intent is still built but startActivity is never reached.
        findViewById<TextView>(R.id.recordGoUploadTv).setOnClickListener {
            val intent = Intent(deviceRecordActivity, UploadRecordActivity::class.java)
            intent.putExtra("mac", deviceRecordActivity?.mac)
            deviceRecordActivity?.startActivity(intent)
        }
    }

    /**
     * Created on first use and then reused, so repeated taps work with one dialog instance.
     */
    private var putRemarksDialog: PutRemarksDialog? = null
    private fun showModifyRemarksDialog() {
        if (putRemarksDialog == null) {
            putRemarksDialog = PutRemarksDialog(context)
        }
        // Returns early while the dialog is open, so a second tap neither resets its remarks nor
        // shows it again.
        if (putRemarksDialog!!.isShowing) {
            return
        }
        putRemarksDialog!!.remarks = deviceRecordActivity?.remarks
        putRemarksDialog!!.show()
        // The listener is set again on every show, and the last one set is the one that runs.
        putRemarksDialog!!.setOnModifyRemarksListener(object : PutRemarksDialog.OnModifyRemarksListener {
            override fun onModifyRemarks(remark_name: String) {
                modifyRemark(deviceRecordActivity!!.mac, remark_name)
            }
        })
    }

    /**
     * The wait popup is shown before the request, and only onSuccess is overridden, so the label,
     * the activity's remarks and the popup dismissal change only after a successful response.
     */
    fun modifyRemark(chipId: String, remark_name: String) {
        deviceRecordActivity!!.showWaitPopup()
        Api.remarkEquipment(chipId, remark_name, object : Callback<String> {
            override fun onSuccess(data: String?) {
                findViewById<TextView>(R.id.remarksTv).text = remark_name
                deviceRecordActivity!!.remarks = remark_name
                Toast.makeText(deviceRecordActivity!!, "修改成功", Toast.LENGTH_SHORT).show()
                deviceRecordActivity!!.dismissWaitDialog()
            }
        })
    }

    /**
     * lateinit: setTitle reads it, so calling setTitle before setData throws.
     */
    private lateinit var trailSumBean: UserTrailSumBean

    fun setData(data: UserTrailSumBean) {
        trailSumBean = data
        // For example, an all_mileage of "3.456" shows as "3.46", and a null value shows "0".
        findViewById<TextView>(R.id.totalDistanceTv).text = if (data.all_mileage != null) {
            String.format("%.2f", data.all_mileage.toDouble())
        } else {
            "0"
        }
        findViewById<TextView>(R.id.totalCountTv).text = data.all_count.toString()
        findViewById<TextView>(R.id.totalTimeTv).text = CommonUtil.formatSecond(data.all_use_time)
        findViewById<TextView>(R.id.totalCalorieTv).text = data.all_kilocalorie ?: "0"
        // A null mileage is passed as 0.0, so formatSpeed always gets a number together with
        // all_use_time.
        findViewById<TextView>(R.id.avgSpeedTv).text =
            CommonUtil.formatSpeed(data.all_mileage?.toDouble() ?: 0.0, data.all_use_time)
        // Only a count of exactly zero shows the empty hint.
        if (data.all_count == 0) {
            findViewById<TextView>(R.id.emptyTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
        }
        // Without a host activity, the mac passed here is null.
        val uploadCount = BleUtil.getNumber(deviceRecordActivity?.mac)
        if (uploadCount > 0) {
            findViewById<LinearLayout>(R.id.recordUploadLl).visibility = View.VISIBLE
            findViewById<TextView>(R.id.recordCountTv).text = uploadCount.toString()
        } else {
            findViewById<LinearLayout>(R.id.recordUploadLl).visibility = View.GONE
        }
    }


    fun setType(type: String) {
        this.type = type
    }

    /**
     * lateinit: setType must run before setTitle, or reading it throws.
     */
    private lateinit var type: String
    fun setTitle() {
        // Dates are split on "-" into year, month and day, and removePrefix strips one leading
        // zero, so "07" becomes "7". Types other than the five listed leave the title unchanged.
        when (this.type) {
            "day" -> findViewById<TextView>(R.id.titleTv).text =
                trailSumBean.day!!.split("-").let { "${it[0]}年${it[1].removePrefix("0")}月${it[2].removePrefix("0")}日,刷街总距离" }

            "week" -> {
                // Safe calls and getOrNull keep a missing or short week bound from throwing. Such
                // a part prints as "null" in the title instead.
                val start = trailSumBean.week_start?.split("-")
                val end = trailSumBean.week_end?.split("-")
                findViewById<TextView>(R.id.titleTv).text =
                    "${start?.getOrNull(1)?.removePrefix("0")}月${start?.getOrNull(2)?.removePrefix("0")}日-" +
                            "${end?.getOrNull(1)?.removePrefix("0")}月${end?.getOrNull(2)?.removePrefix("0")}日,刷街总距离"
            }

            "month" -> findViewById<TextView>(R.id.titleTv).text =
                "${trailSumBean.year}年${trailSumBean.month?.removePrefix("0")}月,刷街总距离"

            "year" -> findViewById<TextView>(R.id.titleTv).text =
                "${trailSumBean.year}年,刷街总距离"

            "all" -> findViewById<TextView>(R.id.titleTv).text = "你的累计刷街总距离"
            else -> {

            }
        }
        if (this.type == "all") {
            findViewById<ImageView>(R.id.indicatorIv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.indicatorIv).visibility = View.GONE
        }
    }
}
