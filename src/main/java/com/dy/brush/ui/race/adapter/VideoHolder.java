/*
 * Binds one album row: its name, a "more" link that stores the album in IntentBean.toJinjiList and
 * opens JinJiListActivity, and an inner RecyclerView listing the album's entries from jijin_list.
 * The inner VideoAdapter renders each entry the way ExpertHolder.ExpertVideoListHolder does. On
 * click it copies the entry into IntentBean.videoActionBean before starting VideoActionActivity.
 * The inner adapter and its holders use the outer holder's getContext(), so they are tied to this
 * row.
 */
package com.dy.brush.ui.race.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ZhuanJiBean;
import com.dy.brush.ui.race.JinJiListActivity;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.ArcImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoHolder extends BaseViewHolder<ZhuanJiBean> {

    @ViewInject(R.id.name)
    TextView name;
    @ViewInject(R.id.more)
    TextView more;
    @ViewInject(R.id.video_recycler_view)
    RecyclerView videoRecycler;

    public VideoHolder(ViewGroup parent) {
        super(parent, R.layout.race_video_item);
        x.view().inject(this,itemView);
    }

    @Override
    public void setData(ZhuanJiBean data) {
        name.setText(data.name);
        more.setOnClickListener(v -> {
            IntentBean.toJinjiList = data;
            getContext().startActivity(new Intent(getContext(), JinJiListActivity.class));
        });
        // Vertical scrolling is turned off on the inner list so it does not take vertical scroll
        // gestures itself, and the entries scroll with the outer list.
        videoRecycler.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A fresh adapter on every bind, so a recycled row shows only the new album's entries.
        // A null jijin_list is shown as an empty list.
        videoRecycler.setAdapter(new VideoAdapter(data.jijin_list));
    }


    /**
     * Non-static so it can call the outer holder's getContext() for inflation, image loading and
     * starting activities.
     */
    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyVideoHolder> {

        /**
         * The entries of the album bound in setData, read by position in onBindViewHolder.
         */
        private List<ZhuanJiBean> data;
        public VideoAdapter(List<ZhuanJiBean> data){
            this.data = data;
        }

        @Override
        public MyVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.race_zx_item,null);
            return new MyVideoHolder(view);
        }

        @Override
        public void onBindViewHolder(MyVideoHolder holder, int position) {
            // Every field is read through data.get(position), so position has to lie in 0 ..
            // getItemCount()-1, which RecyclerView keeps for a bind.
            Glide.with(getContext()).load(Config.getImageUrl(data.get(position).thumb_url)).into(holder.raceZxCover);
            holder.raceZxTitle.setText(data.get(position).jijin_title);
            holder.raceZxTime.setText(data.get(position).video_length);
            // The handler reads data.get(position) with the position captured at this bind, and it
            // is replaced each time the holder is bound again.
            holder.itemView.setOnClickListener(v -> {
                // The hand-over matches ExpertVideoListHolder. A JSON copy of the entry goes into
                // the static IntentBean.videoActionBean, with is_collection, is_zan and name (from
                // jijin_title) set explicitly. The id, type 5, fromSource 5 and parent_id go as
                // extras.
                IntentBean.videoActionBean = JSONObject.parseObject(JSONObject.toJSONString(data.get(position)),VideoCourseDetailBean.DataBean.class);
                IntentBean.videoActionBean.is_collection = data.get(position).is_collection;
                IntentBean.videoActionBean.is_zan = data.get(position).is_zan;
                IntentBean.videoActionBean.name = data.get(position).jijin_title;
                Intent intent = new Intent(getContext(), VideoActionActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("type", 5);
                intent.putExtra("fromSource", 5);
                intent.putExtra("zhuanji_id", data.get(position).parent_id);
                getContext().startActivity(intent);
            });
            holder.raceZxReadCount.setText(data.get(position).look_count+"浏览");
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        /**
         * Holds the row views found by xUtils injection from the same race_zx_item ids used by
         * ExpertVideoListHolder.
         */
        private class MyVideoHolder extends RecyclerView.ViewHolder {

            @ViewInject(R.id.raceZxCover)
            ArcImageView raceZxCover;
            @ViewInject(R.id.raceZxTitle)
            TextView raceZxTitle;
            @ViewInject(R.id.raceZxTime)
            TimeFormatTextView raceZxTime;
            @ViewInject(R.id.raceZxReadCount)
            TextView raceZxReadCount;

            public MyVideoHolder(View itemView) {
                super(itemView);
                x.view().inject(this,itemView);
            }
        }

    }
}
