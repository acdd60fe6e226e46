/*
 * Binds one VideoCourseDetailBean to a video_category_item row: xUtils injection fills the four
 * view fields, then setData loads the cover through Glide from the URL Config.getImageUrl builds
 * and writes the name and the two counts.
 */
package com.dy.brush.ui.video.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.variable.Config;
import com.dy.dylib.weight.ArcImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * One teaching album of a video category: cover, name, lesson and collection counts.
 */
public class VideoCategoryListHolder extends BaseViewHolder<VideoCourseDetailBean> {

    @ViewInject(R.id.coverPicture)
    ArcImageView coverPicture;

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.lessonCount)
    TextView lessonCount;

    @ViewInject(R.id.collectCount)
    TextView collectCount;

    public VideoCategoryListHolder(ViewGroup parent) {
        super(parent, R.layout.video_category_item);
        // Runs after super, which creates itemView; the view fields stay null until then.
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(VideoCourseDetailBean data) {
        Glide.with(getContext()).load(Config.getImageUrl(data.pic)).into(coverPicture);
        title.setText(data.name);
        // The count is concatenated with its suffix, e.g. 12 shows as 12课时.
        lessonCount.setText(data.video_count + "课时");
        collectCount.setText(data.collection_count + "收藏");
    }
}
