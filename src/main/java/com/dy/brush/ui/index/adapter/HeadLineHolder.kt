/*
 * Binds one SmartImageBean to a headline list row. The constructor inflates item_headline under
 * the given parent and injects the three annotated views. setData then copies the title and
 * created_at text into the text views and loads the cover image through Glide with a placeholder.
 */
package com.dy.brush.ui.index.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dy.brush.R
import com.dy.brush.bean.SmartImageBean
import com.dy.brush.variable.Config
import com.dy.brush.widget.ScaleImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder

import org.xutils.view.annotation.ViewInject
import org.xutils.x

class HeadLineHolder(parent: ViewGroup?) :
    BaseViewHolder<SmartImageBean?>(parent, R.layout.item_headline) {

    @ViewInject(R.id.headline_item_cover)
    var cover: ScaleImageView? = null


    @ViewInject(R.id.headline_item_time)
    var time: TextView? = null

    @ViewInject(R.id.headline_item_title)
    var title: TextView? = null


    /**
     * Injection must run here, before setData, because the view fields stay null until it does.
     */
    init {
        x.view().inject(this, itemView)
    }

    override fun setData(data: SmartImageBean?) {
        super.setData(data)
        title?.text = data?.title
        time?.text = data?.created_at
        // cover!! throws if injection found no cover view; a null bean or image passes null to
        // Config.getImageUrl.
        Glide.with(context)
            .load(Config.getImageUrl(data?.img))
            .placeholder(R.mipmap.default_load)
            .into(cover!!)
    }
}
