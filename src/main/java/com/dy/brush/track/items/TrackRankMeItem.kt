/*
 * Ranking row for the current user, filled from the same TrailRankBean type as the other rows but
 * without a like count, a like icon or any click hook. setData sets the avatar, rank, name and
 * two-decimal distance, then picks the badge the same way the other rows do, and it can be called
 * again to refill the row.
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
import com.dy.brush.track.bean.TrailRankBean
import com.dy.brush.variable.Config
import com.dy.dylib.weight.CircleImageView

class TrackRankMeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.track_rank_me_item, this, true)

    }


    fun setData(data: TrailRankBean) {
        Glide.with(this)
            .load(Config.getImageUrl(data.avatar))
            .into(findViewById<CircleImageView>(R.id.avatar_iv))
        findViewById<TextView>(R.id.rank_tv).setText(data.rank.toString())
        findViewById<TextView>(R.id.name_tv).setText(data.nickname)
        // A null mileage shows "0", and otherwise two decimals are shown, so 12.5 becomes "12.50".
        findViewById<TextView>(R.id.distance_tv).setText(data.all_mileage?.let { String.format("%.2f", it.toDouble()) } ?: "0")


        //认证类型：0普通，1达人，2明星
        val auth_type = data.auth_type ?: ""
        if ("0".equals(auth_type)) {
            findViewById<ImageView>(R.id.iv_is_auth).setVisibility(View.GONE)
        } else if ("1".equals(auth_type)) {
            findViewById<ImageView>(R.id.iv_is_auth).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.iv_is_auth).setImageResource(R.mipmap.ic_shuashua_talent)
        } else if ("2".equals(auth_type)) {
            findViewById<ImageView>(R.id.iv_is_auth).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.iv_is_auth).setImageResource(R.mipmap.ic_shuashua_start)
        } else {
            findViewById<ImageView>(R.id.iv_is_auth).setVisibility(View.GONE)
        }
    }

}
