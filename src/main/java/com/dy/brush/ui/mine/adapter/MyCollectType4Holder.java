/*
 * Reuses the competition row for a collected album, adding the collection header and a tap that
 * opens JinJiDetailActivity.
 */
package com.dy.brush.ui.mine.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.ui.index.adapter.RaceJinJiHolder;
import com.dy.brush.ui.race.JinJiDetailActivity;

import org.xutils.x;

/**
 * @description: 收藏-竞技专辑
 */

public class MyCollectType4Holder extends RaceJinJiHolder {

    public MyCollectType4Holder(ViewGroup parent) {
        super(parent, R.layout.collect_type4);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        super.setData(data);
        MyCollectHeadView myCollectHeadView = new MyCollectHeadView(itemView);
        myCollectHeadView.setTypeCode(data,getContext());
        itemView.setOnClickListener(view -> {
            // The whole item is placed in the static IntentBean.listToJinJiDetail before the
            // activity starts, and only its id travels as an extra.
            IntentBean.listToJinJiDetail = data;
            Intent intent = new Intent(getContext(), JinJiDetailActivity.class);
            intent.putExtra("id", data.id);
            getContext().startActivity(intent);
        });
    }
}
