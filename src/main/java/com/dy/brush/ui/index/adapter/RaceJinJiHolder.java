/*
 * Binds an EntireDynamicBean to a list row with a cover image, a title, a formatted creation time,
 * a series count and a collect count. The default constructor uses race_jinji_item, and the second
 * constructor takes any layout.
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

public class RaceJinJiHolder extends BaseViewHolder<EntireDynamicBean> {

    @ViewInject(R.id.jinJiCover)
    ArcImageView jinJiCover;

    @ViewInject(R.id.jinJiTitle)
    TextView jinJiTitle;

    @ViewInject(R.id.jinJiDate)
    TimeFormatTextView jinJiDate;

    @ViewInject(R.id.jinJiCount)
    TextView jinJiCount;

    @ViewInject(R.id.collectCount)
    TextView collectCount;

    public RaceJinJiHolder(ViewGroup parent) {
        this(parent, R.layout.race_jinji_item);
    }

    /**
     * Fields are injected by view id, so a layout passed in here must contain the same ids as
     * race_jinji_item.
     */
    public RaceJinJiHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        Glide.with(getContext()).load(Config.getImageUrl(data.pic_urls)).into(jinJiCover);
        jinJiTitle.setText(data.article_title);
        jinJiDate.setFormatText(data.create_time);
        // The counts are shown as the number followed by a fixed suffix, for example 12 and 3 give
        // "12集锦" and "3收藏".
        jinJiCount.setText(data.series_count + "集锦");
        collectCount.setText(data.collect_count + "收藏");
    }
}
