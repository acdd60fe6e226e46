/*
 * Binds one topic row in a topic list: a cached cover image, the topic name and two counters.
 * Tapping the row stores the bean in the static IntentBean.topListBean, then opens
 * TopDetailActivity with the topic id and name as extras. The detail screen can therefore reach
 * the topic through the extras or through that shared field.
 */
package com.dy.brush.ui.top;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dy.brush.R;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.variable.Config;
import com.dy.dylib.util.CLogger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SearchTopHolder extends BaseViewHolder<TopListBean> {

    @ViewInject(R.id.img)
    ImageView img;

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.userNum)
    TextView userNum;

    @ViewInject(R.id.dongTaiNum)
    TextView dongTaiNum;

    @ViewInject(R.id.cons_root)
    ConstraintLayout consRoot;

    public SearchTopHolder(ViewGroup parent) {
        super(parent, R.layout.top_list_item);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(TopListBean data) {
        // Glide keeps memory and disk caching for all versions, shows a tenth-size thumbnail first
        // and shows the image without an animation. Exceptions are logged, so the text fields
        // below are still bound if the image setup fails.
        try {
            Glide
                    .with(getContext())
                    .load(Config.getImageUrl(data.getTopic_bill()))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .placeholder(R.mipmap.icon_def_avator)
                    .into(img);
        } catch (Exception e) {
            CLogger.e(e);
        }
        title.setText(data.getName());
        // For example, a partake_number of 12 gives "12用户参与话题"; the dongtai count is formatted the
        // same way below.
        userNum.setText(String.format("%s用户参与话题", data.getPartake_number()));
        dongTaiNum.setText(String.format("%s条动态", data.getDongtai_number()));

        /**
         * 选择话题item的时候
         */
        consRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This static field is overwritten on each tap, so it always holds the most
                // recently tapped topic.
                IntentBean.topListBean = data;
                Intent intent = new Intent(getContext(), TopDetailActivity.class);
                intent.putExtra("id", IntentBean.topListBean.getId());
                intent.putExtra("topicTitle", IntentBean.topListBean.getName());
                getContext().startActivity(intent);

            }
        });

    }


}
