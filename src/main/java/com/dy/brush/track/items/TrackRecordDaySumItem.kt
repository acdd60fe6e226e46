/*
 * Builds a list row for one day's summary from a TrailListBean: the constructor inflates the row
 * layout into this FrameLayout, setData fills the duration, calorie and date texts, and
 * setClickListener makes the whole row clickable.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dy.brush.R
import com.dy.brush.track.bean.TrailListBean
import com.dy.brush.track.util.CommonUtil

class TrackRecordDaySumItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.track_record_day_sum_item, this, true)
    }

    fun setData(data: TrailListBean) {
        findViewById<TextView>(R.id.duration_gray_tv).text =
            data.all_use_time?.toLong()?.let { CommonUtil.formatSecond(it) }
        findViewById<TextView>(R.id.calorie_gray_tv).text = data.all_kilocalorie
        findViewById<TextView>(R.id.date_tv).text = data.format_day
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
