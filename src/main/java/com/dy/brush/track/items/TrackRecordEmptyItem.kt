/*
 * Placeholder row that only inflates its layout; setData shares the other rows' signature but
 * changes nothing.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dy.brush.R
import com.dy.brush.track.bean.UserTrailDetailBean

class TrackRecordEmptyItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the layout as a child right away, so nothing else must be called.
        LayoutInflater.from(context)
            .inflate(R.layout.track_record_empty_item, this, true)
    }

    // The empty placeholder shows no data.
    fun setData(data: UserTrailDetailBean) {

    }

}
