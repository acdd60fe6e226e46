/*
 * Binds a collected video row with its title, a thumbnail taken from the video URL and the
 * collection header. A tap converts the item into the detail bean the player screen uses and
 * starts VideoActionActivity.
 */
package com.dy.brush.ui.mine.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.variable.Config;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @description: 收藏-视频
 */

public class MyCollectVideoHolder extends BaseViewHolder<EntireDynamicBean> {
    @ViewInject(R.id.videoPlayerView)
    ImageView videoPlayerView;
    @ViewInject(R.id.videoTitle)
    TextView videoTitle;

    private int viewType;

    public MyCollectVideoHolder(ViewGroup parent, int type) {
        super(parent, R.layout.video_student_item);
        x.view().inject(this, itemView);
        viewType = type;
    }

    @Override
    public void setData(EntireDynamicBean data) {
        super.setData(data);
        MyCollectHeadView myCollectHeadView = new MyCollectHeadView(itemView);
        myCollectHeadView.setTypeCode(data,getContext());
        videoTitle.setText(data.name);
        Glide.with(getContext()).load(Config.getVideoThumbImage(data.video_url)).into(videoPlayerView);
        itemView.setOnClickListener(view -> {
            // These writes change the bound item itself, so after the first tap its id already
            // equals obj_id, and the id extra carries the collected object's id.
            data.is_collection = true;
            data.id=data.obj_id;
            // Serialising to JSON and parsing it back with fastjson copies the fields whose names
            // match between the two bean types, and any field VideoCourseDetailBean.DataBean lacks
            // is dropped.
            VideoCourseDetailBean.DataBean dataBean = JSONObject.parseObject(JSONObject.toJSONString(data), VideoCourseDetailBean.DataBean.class);
            IntentBean.videoActionBean=dataBean;
            Intent intent = new Intent(getContext(), VideoActionActivity.class);
            intent.putExtra("id", data.id);
            intent.putExtra("type", data.type_code);
            // Type code 3 takes the album id from jijin_id and any other code takes it from
            // parent_id; a type 5 item, for example, passes its parent_id.
            if (data.type_code==3){
                intent.putExtra("zhuanji_id", data.jijin_id);
            }else {
                intent.putExtra("zhuanji_id", data.parent_id);
            }
            getContext().startActivity(intent);
        });
    }
}
