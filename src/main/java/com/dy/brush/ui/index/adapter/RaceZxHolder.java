/*
 * Binds an EntireDynamicBean to a list row with a cover, a title, a formatted creation time and a
 * view count. SearchVideoItemHolder subclasses it and reuses these same fields.
 */
package com.dy.brush.ui.index.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.ArcImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RaceZxHolder extends BaseViewHolder<EntireDynamicBean> {

    @ViewInject(R.id.raceZxCover)
    ArcImageView raceZxCover;

    @ViewInject(R.id.raceZxTitle)
    TextView raceZxTitle;

    @ViewInject(R.id.raceZxTime)
    TimeFormatTextView raceZxTime;

    @ViewInject(R.id.raceZxReadCount)
    TextView raceZxReadCount;

    public RaceZxHolder(ViewGroup parent) {
        // Field injection follows the super call because the superclass creates itemView from this
        // layout.
        super(parent, R.layout.race_zx_item);
        x.view().inject(this, itemView);
    }

    /**
     * Unlike the one-argument constructor, this one does not inject the fields, so they stay unset
     * unless the caller binds them before setData runs.
     */
    public RaceZxHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        Glide.with(getContext()).load(Config.getImageUrl(data.pic_urls)).into(raceZxCover);
        raceZxTitle.setText(data.article_title);
        raceZxTime.setFormatText(data.create_time);
        // A see_count of 40 shows as "40次浏览".
        raceZxReadCount.setText(data.see_count + "次浏览");
    }
}
