/*
 * Reuses the video collection row for a collected teaching album, adding the collection header and
 * a tap that opens VideoCourseActivity with the item's id.
 */
package com.dy.brush.ui.mine.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.dy.brush.ui.video.holder.VideoCollectListHolder;

import org.xutils.x;

/**
 * @description: 收藏-教学专辑
 */

public class MyCollectType2Holder extends VideoCollectListHolder {
    public MyCollectType2Holder(ViewGroup parent) {
        super(parent, R.layout.collect_type2);
        x.view().inject(this, itemView);
    }
    @Override
    public void setData(EntireDynamicBean data) {
        super.setData(data);
        MyCollectHeadView myCollectHeadView = new MyCollectHeadView(itemView);
        // A new header is built on every bind, so its menu captures the item currently bound.
        myCollectHeadView.setTypeCode(data,getContext());
        itemView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), VideoCourseActivity.class);
            intent.putExtra("id", data.id);
            getContext().startActivity(intent);
        });
    }
}
