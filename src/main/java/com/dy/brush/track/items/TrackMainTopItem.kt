/*
 * Header card for the track screen that shows lifetime totals of distance, calories, days and
 * count. The constructor inflates the layout, applies condensed fonts from assets to the four
 * number fields and makes the device label open MyDeviceActivity. setData then fills the numbers
 * from a UserTrailSumBean and can be called again to refresh them.
 */
package com.dy.brush.track.items

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dy.brush.R
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.ui.phase3.activity.MyDeviceActivity

class TrackMainTopItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.track_main_top_item, this, true)

        // Distance uses the bold face while the other three totals use the semi-bold face, and
        // each call loads the font file from assets again.
        findViewById<TextView>(R.id.total_distance_tv).setTypeface(
            Typeface.createFromAsset(
                getContext()?.getAssets(),
                "fonts/BarlowCondensed-Bold.ttf"
            )
        )

        findViewById<TextView>(R.id.total_calorie_tv).setTypeface(
            Typeface.createFromAsset(
                getContext()?.getAssets(),
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        )

        findViewById<TextView>(R.id.total_days_tv).setTypeface(
            Typeface.createFromAsset(
                getContext()?.getAssets(),
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        )

        findViewById<TextView>(R.id.total_count_tv).setTypeface(
            Typeface.createFromAsset(
                getContext()?.getAssets(),
                "fonts/BarlowCondensed-SemiBold.ttf"
            )
        )


        findViewById<TextView>(R.id.track_main_device_tv).setOnClickListener {
            context.startActivity(Intent(context, MyDeviceActivity::class.java))
        }
    }


    fun setData(data: UserTrailSumBean) {
        // Mileage is shown with two decimals, so 3.14159 becomes "3.14", and a null mileage shows
        // "0"; String.format uses the default locale, so the decimal separator follows the device.
        findViewById<TextView>(R.id.total_distance_tv).setText(data.all_mileage?.let { String.format("%.2f", it.toDouble()) } ?: "0")
        findViewById<TextView>(R.id.total_count_tv).setText(data.all_count.toString())
        findViewById<TextView>(R.id.total_days_tv).setText(data.all_day.toString())
        // Calories are displayed exactly as given, with "0" when the value is null.
        findViewById<TextView>(R.id.total_calorie_tv).setText(data.all_kilocalorie ?: "0")
    }
}
