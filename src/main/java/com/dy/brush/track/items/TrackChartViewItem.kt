/*
 * Wraps a ScrollChartView in a FrameLayout list item: callers store the summary list and a type
 * with setData and setType, then setChartView builds axis labels and hands labels, type and data
 * to the chart before scrolling to the last entry. All three constructors lead to the
 * three-argument one, which inflates the layout into this view.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dy.brush.R
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.track.widget.ScrollChartView
import java.util.Random

class TrackChartViewItem : FrameLayout {

    private lateinit var trailSumBeans  : List<UserTrailSumBean>
    private lateinit var type  : String
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.track_chart_view_item, this, true)
    }

    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        set: AttributeSet?
    ) : this(context, set, 0)

    fun setData(data : List<UserTrailSumBean>){
        this.trailSumBeans = data
    }
    fun setType(type : String){
        this.type = type
    }
    /**
     * setData and setType must run first; both fields are lateinit and throw if read before being
     * set.
     */
    fun setChartView(){
        val count = trailSumBeans.size
        var labels = ArrayList<String>()
        for (i in 0 until count) {
            // Only "day" produces labels. For any other type labels stays empty while
            // trailSumBeans still has entries.
            when (type) {
                "day" -> {
                    var day = trailSumBeans.get(i).day!!;
                    var daySplit = day.split("-");
                    // A day string of the form year-month-day, split on "-", gives a label of the
                    // form month/day; fewer than three parts makes get(2) throw.
                    var label = daySplit.get(1) + "/" + daySplit.get(2);
                    labels.add(label)
                }
            }
        }
        var values = ArrayList<Double>()
        for (i in 0 until count) {
            values.add(Random().nextInt(100).toDouble())
        }

        findViewById<ScrollChartView>(R.id.scrollChartView).setTrailSumBean(labels,type, trailSumBeans.toMutableList());
        // Scrolls to index count - 1, the last entry in the list.
        findViewById<ScrollChartView>(R.id.scrollChartView).smoothScrollTo(count-1)

    }

    fun setClickListener(onClickListener: OnClickListener?){
        this.setOnClickListener(onClickListener)
    }
}
