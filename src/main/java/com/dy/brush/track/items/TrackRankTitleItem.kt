/*
 * Title row above the ranking list: it only inflates its layout and exposes one setter that
 * forwards clicks from the all-rank label to the caller.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dy.brush.R

class TrackRankTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.track_rank_title_item, this, true)
    }

    fun setClickListener(listener: OnClickListener?) {
        findViewById<TextView>(R.id.all_rank_tv).setOnClickListener(listener)
    }
}
