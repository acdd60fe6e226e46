/*
 * Row in the track ranking list for another user, showing avatar, rank, name, distance, like
 * count, like state and an optional verification badge. setData rewrites every field from a
 * TrailRankBean on each call, so one row can be refilled with a new bean. setZanClickListener only
 * hooks the like icon, and the icon's colour changes only when setData runs again.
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
import com.dy.brush.util.UserManager
import com.dy.brush.variable.Config
import com.dy.dylib.weight.CircleImageView

class TrackRankItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.track_rank_item, this, true)

    }


    fun setData(data: TrailRankBean) {
        // Glide.with(this) ties the avatar request to the lifecycle of whatever hosts this view.
        Glide.with(this)
            .load(Config.getImageUrl(data.avatar))
            .into(findViewById<CircleImageView>(R.id.avatar_iv))
        findViewById<TextView>(R.id.rank_tv).setText(data.rank.toString())
        findViewById<TextView>(R.id.name_tv).setText(
            if (data.user_token.equals(UserManager.getInstance().token, false)) {
                data.nickname.toString()
            } else {
                data.nickname
            }
        )
        findViewById<TextView>(R.id.distance_tv).setText(data.all_mileage?.let { String.format("%.2f", it.toDouble()) } ?: "0")
        findViewById<TextView>(R.id.like_tv).setText(data.zan.toString())

        // Only the value 1 counts as liked and gets the orange icon, and any other value shows the
        // plain one.
        if (data.isZanUser == 1) {
            findViewById<ImageView>(R.id.like_iv).setImageResource(R.mipmap.like_icon_orange)
        } else {
            findViewById<ImageView>(R.id.like_iv).setImageResource(R.mipmap.like_icon)
        }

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

    fun setZanClickListener(listener: OnClickListener?) {
        findViewById<ImageView>(R.id.like_iv).setOnClickListener(listener)
    }
}
