/*
 * Placeholder row for a day with no track records, which only inflates its layout.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dy.brush.R
import com.dy.brush.track.bean.TrailListBean

class TrackRecordDaySumEmptyItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.track_record_day_sum_empty_item, this, true)

    }

    /**
     * Accepts a TrailListBean but ignores it, so the row looks the same for any input.
     */
    fun setData(data: TrailListBean) {
    }
}
