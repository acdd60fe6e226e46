/*
 * Binds album rows for a list built on the easyrecyclerview adapter. ExpertVideoListHolder shows
 * one video entry with its cover, title, length and view count, and TitleHolder shows an album's
 * name with a "more" link. Both pass their item to the next screen through static fields on
 * IntentBean rather than through Intent extras alone, so each click overwrites what the previous
 * click stored. Each constructor binds the views by xUtils injection, before any setData call.
 */
package com.dy.brush.ui.race.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ZhuanJiBean;
import com.dy.brush.bean.ZhuanJiItemBean;
import com.dy.brush.ui.race.JinJiListActivity;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.ArcImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ExpertHolder {

    public static class ExpertVideoListHolder extends BaseViewHolder<ZhuanJiItemBean> {

        @ViewInject(R.id.raceZxCover)
        ArcImageView raceZxCover;
        @ViewInject(R.id.raceZxTitle)
        TextView raceZxTitle;
        @ViewInject(R.id.raceZxTime)
        TimeFormatTextView raceZxTime;
        @ViewInject(R.id.raceZxReadCount)
        TextView raceZxReadCount;

        public ExpertVideoListHolder(ViewGroup parent) {
            super(parent, R.layout.race_zx_item);
            // Fills the @ViewInject fields from itemView; setData relies on them being non-null,
            // so this has to stay in the constructor.
            x.view().inject(this,itemView);
        }

        @Override
        public void setData(ZhuanJiItemBean data) {
            Glide.with(getContext()).load(Config.getImageUrl(data.thumb_url)).into(raceZxCover);
            raceZxTitle.setText(data.jijin_title);
            raceZxTime.setText(data.video_length);
            // The listener is replaced on every bind, so a recycled holder opens the item it
            // currently shows.
            itemView.setOnClickListener(v -> {
                // The JSON round trip copies the entry into a new VideoCourseDetailBean.DataBean,
                // carrying over fields whose JSON keys match; name is then taken from jijin_title.
                IntentBean.videoActionBean = JSONObject.parseObject(JSONObject.toJSONString(data),VideoCourseDetailBean.DataBean.class);
                IntentBean.videoActionBean.is_collection = data.is_collection;
                IntentBean.videoActionBean.is_zan = data.is_zan;
                IntentBean.videoActionBean.name = data.jijin_title;
                Intent intent = new Intent(getContext(), VideoActionActivity.class);
                // type and fromSource are both sent as 5, and zhuanji_id carries the entry's
                // parent_id.
                intent.putExtra("id", data.id);
                intent.putExtra("type", 5);
                intent.putExtra("fromSource", 5);
                intent.putExtra("zhuanji_id", data.parent_id);
                getContext().startActivity(intent);
            });
            raceZxReadCount.setText(data.look_count + "浏览");
        }
    }

    public static class TitleHolder extends BaseViewHolder<ZhuanJiBean> {

        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.more)
        TextView more;

        public TitleHolder(ViewGroup parent) {
            super(parent, R.layout.race_zx_title_item);
            x.view().inject(this,itemView);
        }

        @Override
        public void setData(ZhuanJiBean data) {
            name.setText(data.name);
            more.setOnClickListener(v -> {
                // The album object itself is stored, not a copy, before the list screen starts.
                IntentBean.toJinjiList = data;
                getContext().startActivity(new Intent(getContext(), JinJiListActivity.class));
            });
        }
    }
}
