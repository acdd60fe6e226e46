/*
 * Binds an EntireDynamicBean into the same four views as the category row: the cover through Glide
 * and Config.getImageUrl, the name, and both counts with their suffixes, while the caller chooses
 * the layout.
 */
package com.dy.brush.ui.video.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.variable.Config;
import com.dy.dylib.weight.ArcImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * A collected teaching album, shown as in the category list; layout needs the ids of
 * video_category_item.
 */
public class VideoCollectListHolder extends BaseViewHolder<EntireDynamicBean> {

    @ViewInject(R.id.coverPicture)
    ArcImageView coverPicture;

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.lessonCount)
    TextView lessonCount;

    @ViewInject(R.id.collectCount)
    TextView collectCount;

    public VideoCollectListHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        // Injection searches itemView for the four ids, so it must follow super, which inflates
        // the given layout.
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        Glide.with(getContext()).load(Config.getImageUrl(data.pic)).into(coverPicture);
        title.setText(data.name);
        // e.g. a video_count of 8 shows as 8课时; collection_count gets 收藏 the same way.
        lessonCount.setText(data.video_count + "课时");
        collectCount.setText(data.collection_count + "收藏");
    }
}
