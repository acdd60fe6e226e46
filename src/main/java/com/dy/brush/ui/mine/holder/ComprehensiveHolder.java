/*
 * Turns one search result JSON object into a row by picking a holder from its "searchtype" value.
 * Each holder is built with itemRootView as its parent and fed a bean converted from the same
 * JSON. Its itemView then replaces the container's children. Several types attach a click listener
 * that stores the bean in a static IntentBean field and starts a detail screen with the item's id.
 * The overridable holderView hook runs last.
 */
package com.dy.brush.ui.mine.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.adapter.DynamicHolder;
import com.dy.brush.ui.index.adapter.NearbyPeopleHolder;
import com.dy.brush.ui.index.adapter.RaceZxHolder;
import com.dy.brush.ui.index.adapter.SearchVideoItemHolder;
import com.dy.brush.ui.race.JinJiDetailActivity;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.dy.brush.ui.race.ZxDetailActivity;
import com.dy.brush.ui.top.SearchTopHolder;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.ui.video.VideoListSearchActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Search result item that shows the holder matching the item's "searchtype".
 */
public class ComprehensiveHolder extends BaseViewHolder<JSONObject> {
    /**
     * Container that receives the view of whichever holder setData picks.
     */
    @ViewInject(R.id.content) FrameLayout itemRootView;

    public ComprehensiveHolder(ViewGroup parent) {
        super(parent, R.layout.item_comprehensive);
        // Injection must run before setData, which reads itemRootView.
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(JSONObject bean) {
        // Stays null when "searchtype" is missing or matches no branch; the container is then left
        // untouched.
        BaseViewHolder holder = null;
        String searchtype = bean.getString("searchtype");
        if ("dongtai".equals(searchtype)) {
            // A new holder is created on every bind, so no inner holder state carries over from an
            // earlier row.
            DynamicHolder holder1 = new DynamicHolder(itemRootView);
            holder = holder1;
            holder1.setUseThumb(true);
            EntireDynamicBean entireDynamicBean = bean.toJavaObject(EntireDynamicBean.class);
            holder1.setData(entireDynamicBean);
            holder1.itemView.setOnClickListener(v -> {
                // The full bean goes into a static IntentBean field just before the detail screen
                // starts, while the intent carries only the id.
                IntentBean.listToDetail = entireDynamicBean;
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("id", entireDynamicBean.id);
                getContext().startActivity(intent);
            });
        } else if ("user".equals(searchtype)) {
            // "user" rows get no click listener here.
            NearbyPeopleHolder holder1 = new NearbyPeopleHolder(itemRootView);
            holder = holder1;
            holder1.setData(bean.toJavaObject(PeopleBean.class));
        } else if ("zixun".equals(searchtype)) {
            RaceZxHolder holder1 = new RaceZxHolder(itemRootView);
            holder = holder1;
            EntireDynamicBean entireDynamicBean = bean.toJavaObject(EntireDynamicBean.class);
            holder1.setData(entireDynamicBean);
            holder1.itemView.setOnClickListener(v -> {
                IntentBean.listToZxDetail = entireDynamicBean;
                Intent intent = new Intent(getContext(), ZxDetailActivity.class);
                intent.putExtra("id", entireDynamicBean.id);
                getContext().startActivity(intent);
            });
        } else if ("kechengshipin".equals(searchtype)) {
            // "kechengshipin" and "jijinshipin" rows share this holder and get no click listener
            // here.
            VideoListSearchActivity.ViewHolder holder1 = new VideoListSearchActivity.ViewHolder(itemRootView);
            holder = holder1;
            holder1.setData(bean.toJavaObject(EntireDynamicBean.class));
        } else if ("jiaoxiezhuanji".equals(searchtype)) {
            SearchVideoItemHolder holder1 = new SearchVideoItemHolder(itemRootView);
            holder = holder1;
            EntireDynamicBean entireDynamicBean = bean.toJavaObject(EntireDynamicBean.class);
            holder1.setData(entireDynamicBean);
            holder1.itemView.setOnClickListener(v -> {
                // Uses the same IntentBean field as the "jijinzhuanji" branch but opens
                // VideoCourseActivity instead of JinJiDetailActivity.
                IntentBean.listToJinJiDetail = entireDynamicBean;
                Intent intent = new Intent(getContext(), VideoCourseActivity.class);
                intent.putExtra("id", entireDynamicBean.id);
                getContext().startActivity(intent);
            });
        } else if ("jijinshipin".equals(searchtype)) {
            VideoListSearchActivity.ViewHolder holder1 = new VideoListSearchActivity.ViewHolder(itemRootView);
            holder = holder1;
            holder1.setData(bean.toJavaObject(EntireDynamicBean.class));
        } else if ("jijinzhuanji".equals(searchtype)) {
            SearchVideoItemHolder holder1 = new SearchVideoItemHolder(itemRootView);
            holder = holder1;
            EntireDynamicBean entireDynamicBean = bean.toJavaObject(EntireDynamicBean.class);
            holder1.setData(entireDynamicBean);
            holder1.itemView.setOnClickListener(v -> {
                IntentBean.listToJinJiDetail = entireDynamicBean;
                Intent intent = new Intent(getContext(), JinJiDetailActivity.class);
                intent.putExtra("id", entireDynamicBean.id);
                getContext().startActivity(intent);
            });
        } else if ("topic".equals(searchtype)) {
            SearchTopHolder holder1 = new SearchTopHolder(itemRootView);
            holder = holder1;
            TopListBean topListBean = bean.toJavaObject(TopListBean.class);
            // The field is also set at bind time, so it ends up holding the last topic bound; the
            // click handler sets it again so it matches the tapped row.
            IntentBean.topListBean = topListBean;
            holder1.setData(topListBean);
            holder1.itemView.setOnClickListener(v -> {
                IntentBean.topListBean = topListBean;
                Intent intent = new Intent(getContext(), TopDetailActivity.class);
                intent.putExtra("id", topListBean.getId());
                intent.putExtra("topicTitle", topListBean.getName());
                getContext().startActivity(intent);
            });
        }
        if (null != holder) {
            // Clearing first keeps exactly one child in the container across rebinds of a recycled
            // row.
            itemRootView.removeAllViews();
            itemRootView.addView(holder.itemView);
        }
        // Runs for every item, even when no holder matched.
        holderView(itemView, bean);
    }

    /**
     * Empty by default; it receives the outer itemView and the raw JSON after the inner holder is
     * in place.
     */
    public void holderView(View itemView, JSONObject bean) {}
}
