/*
 * Binds a collected topic row: banner image, name, participant and post counts, and the collection
 * header. A tap rebuilds a TopListBean from the collected fields and opens the topic detail
 * screen.
 */
package com.dy.brush.ui.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.index.adapter.DynamicHolder;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.variable.Config;
import com.dy.dylib.util.CLogger;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @description: 收藏-话题
 */

public class MyCollectTopicHolder extends DynamicHolder {
    @ViewInject(R.id.cons_root)
    ConstraintLayout consRoot;
    @ViewInject(R.id.img)
    ImageView img;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.userNum)
    TextView userNum;
    @ViewInject(R.id.dongTaiNum)
    TextView dongTaiNum;

    public MyCollectTopicHolder(ViewGroup parent) {
        super(parent, R.layout.collect_topic);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(final EntireDynamicBean person) {
        super.setData(person);
        MyCollectHeadView myCollectHeadView = new MyCollectHeadView(itemView);
        myCollectHeadView.setTypeCode(person,getContext());
        // Image loading failures are caught and logged, so the row's text still binds.
        try {
            Glide.with(getContext())
                    .load(Config.getImageUrl(person.topic_bill))
                    .placeholder(R.mipmap.icon_def_avator).into(img);
        } catch (Exception e) {
            CLogger.e(e);
        }
        title.setText(person.name);
        title.requestLayout();
        // The counts go in through %s, so a null value prints as "null" instead of throwing.
        userNum.setText(String.format("%s用户参与话题", person.partake_number));
        dongTaiNum.setText(String.format("%s条动态", person.dongtai_number));
        consRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopListBean data = new TopListBean();
                // The topic's id is the collected obj_id, not the item's id, and its name comes
                // from topic_name even though the row displays name.
                data.setId(person.obj_id);
                data.setName(person.topic_name);
                data.setIs_collected(person.is_collected);
                data.setThumbnail_img(person.thumb_url);
                data.setUpdate_time(person.update_time);
                // topic_bill is filled from pic_urls, while the row itself displays topic_bill.
                data.setTopic_bill(person.pic_urls);
                // Sort, the two counts and the description are set to empty strings rather than
                // copied from the item.
                data.setSort("");
                data.setPartake_number("");
                data.setDongtai_number("");
                data.setDescribes("");
                data.setCreate_time(person.create_time);
                data.setLove_count(person.love_count);
                data.setIs_zan(person.is_zan);
                data.setType_code(person.type_code);
                // The bean is stored in the static IntentBean.topListBean, and the extras are read
                // back from it, so the id and title match what was stored.
                IntentBean.topListBean = data;
                Intent intent = new Intent(getContext(), TopDetailActivity.class);
                intent.putExtra("id", IntentBean.topListBean.getId());
                intent.putExtra("topicTitle", IntentBean.topListBean.getName());
                getContext().startActivity(intent);
            }
        });
    }
}
