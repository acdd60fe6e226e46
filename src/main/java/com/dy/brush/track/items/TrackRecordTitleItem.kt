/*
 * Inflates a title layout into this FrameLayout and drives its allRecordTv TextView: the text
 * reflects whether a record list is empty, and the click handler is supplied by the caller.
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

class TrackRecordTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    init {
        // Attaching the layout to this lets the later findViewById calls find allRecordTv.
        LayoutInflater.from(context).inflate(R.layout.track_record_title_item, this, true)
    }


    fun setData(data:List<TrailListBean>){
        // Only emptiness is read; the list's contents are ignored.
        if (data.isEmpty()){
            findViewById<TextView>(R.id.allRecordTv).setText("没有记录")
        }else{
            findViewById<TextView>(R.id.allRecordTv).setText("所有记录")
        }
    }


    fun setClickListener(listener:View.OnClickListener?){
        findViewById<TextView>(R.id.allRecordTv).setOnClickListener(listener)
    }



}
