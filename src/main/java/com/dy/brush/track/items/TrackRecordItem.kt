/*
 * Builds a list row for one trail record: the constructor inflates the row layout, setData copies
 * a UserTrailDetailBean into its texts and loads the track image, and setClickListener makes the
 * whole row clickable.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dy.brush.R
import com.dy.brush.track.bean.UserTrailDetailBean
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.variable.Config

class TrackRecordItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.track_record_item, this, true)
    }

    fun setData(data: UserTrailDetailBean) {
        findViewById<TextView>(R.id.duration_black_tv).text =
            data.use_time?.toLong()?.let { CommonUtil.formatSecond(it) }
        // Speed and distance fall back to "0" when null, while calorie is shown as given.
        findViewById<TextView>(R.id.speed_tv).text = data.speed ?: "0"
        findViewById<TextView>(R.id.calorie_black_tv).text = data.kilocalorie
        findViewById<TextView>(R.id.distance_tv).text = data.mileage ?: "0"
        findViewById<TextView>(R.id.time_tv).text = data.begin_time + " 刷街"
        // Glide.with(this) binds the image load to this view's lifecycle.
        Glide.with(this)
            .load(Config.getImageUrl(data.trail_img))
            .into(findViewById<ImageView>(R.id.track_iv))
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
