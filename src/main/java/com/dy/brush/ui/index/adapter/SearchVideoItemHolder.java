/*
 * Reuses the RaceZxHolder row and its injected fields to show search results. The row takes either
 * series fields or video fields, depending on searchtype.
 */
package com.dy.brush.ui.index.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.variable.Config;

public class SearchVideoItemHolder extends RaceZxHolder {

    public SearchVideoItemHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        // Series results read pic_urls, article_title, series_count and collect_count. Every other
        // searchtype reads pic, name, video_count and collection_count instead.
        if ("jijinzhuanji".equals(data.searchtype)) {
            Glide.with(getContext()).load(Config.getImageUrl(data.pic_urls)).into(raceZxCover);
            raceZxTitle.setText(data.article_title);
            // setText replaces the formatted time with the count text, so this row never shows a
            // date.
            raceZxTime.setText(data.series_count + "集锦");
            raceZxReadCount.setText(data.collect_count + "收藏");
        } else {
            Glide.with(getContext()).load(Config.getImageUrl(data.pic)).into(raceZxCover);
            raceZxTitle.setText(data.name);
            raceZxTime.setText(data.video_count + "集锦");
            raceZxReadCount.setText(data.collection_count + "收藏");
        }
    }
}
