/*
 * Reuses the feed dynamic row for a collected item, adding the collection header and a tap that
 * opens the dynamic's detail screen.
 */
package com.dy.brush.ui.mine.adapter;

import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.MyCollectBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.adapter.DynamicHolder;
import com.dy.brush.variable.Config;

import org.xutils.x;

/**
 * @description: 收藏-动态
 */

public class MyCollectDynamicHolder extends DynamicHolder {

    public MyCollectDynamicHolder(ViewGroup parent) {
        super(parent, R.layout.collect_dynamic);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireDynamicBean data) {
        super.setData(data);
        // The cast requires the adapter to pass a MyCollectBean here, and any other
        // EntireDynamicBean throws ClassCastException.
        MyCollectBean myCollectBean = (MyCollectBean) data;
        if (myCollectBean.user_info!=null){
            // user_info holds the author as a JSON string, which fastjson parses into a
            // PeopleBean; when it is null, the inherited header views are not touched here.
            PeopleBean bean = JSONObject.parseObject(myCollectBean.user_info, PeopleBean.class);
            Glide.with(getContext()).load(Config.getImageUrl(bean.avatar
            )).override(100,100).into(headPicture);
            headNickName.setText(bean.nickname);
        }
        MyCollectHeadView myCollectHeadView = new MyCollectHeadView(itemView);
        myCollectHeadView.setTypeCode(data,getContext());
        itemView.setOnClickListener(view -> {
            // The item is parked in the static IntentBean.listToDetail before the activity starts,
            // alongside the id extra.
            IntentBean.listToDetail = data;
            Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
            intent.putExtra("id", data.id);
            getContext().startActivity(intent);
        });
    }
}
