/*
 * Keeps a list of feed posts in step with follow, comment and like actions made elsewhere in the
 * app by listening on the default EventBus for as long as the fragment exists. Subclasses supply
 * the list. Each event walks every adapter item, patches the matching beans in place and redraws
 * the whole list. Video playback is released whenever the fragment pauses.
 */
package com.dy.brush.ui.index.fragment;

import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.event.FollowUserEvent;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEventFragment<T>extends ListFragment<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events keep arriving while
        // the fragment is stopped or in the back stack, and the list is already current when it is
        // shown again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFollowUser(FollowUserEvent event) {
        // The cast assumes every adapter item is an EntireDynamicBean. The flag is only ever set
        // to true: a bean whose token is not in IndexFragment.favoritesTokenList keeps its current
        // is_guanzhu.
        for (EntireDynamicBean bean : (List<EntireDynamicBean>) adapter.getAllData()) {
            if (IndexFragment.favoritesTokenList.contains(bean.user_token)) {
                bean.is_guanzhu = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe()
    public void onEvent(EventBusBean eventBusBean) {
        // Each case expects getData() to be a String post id and compares it with bean.id. Every
        // bean with that id is updated, not just the first. Codes other than 1, 2 and 3 cause no
        // change and no redraw.
        switch (eventBusBean.getCode()) {
            case 1:
                //评论
                String commentDynamicId = (String) eventBusBean.getData();
                for (EntireDynamicBean bean : (List<EntireDynamicBean>) adapter.getAllData()) {
                    if (bean.id.equals(commentDynamicId)) {
                        bean.comment_count++;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                //点赞
                String zanDynamicId = (String) eventBusBean.getData();
                for (EntireDynamicBean bean : (List<EntireDynamicBean>) adapter.getAllData()) {
                    if (bean.id.equals(zanDynamicId)) {
                        bean.love_count++;
                        bean.is_zan = true;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 3:
                //取消点赞
                String quxiaoZanDynamicId = (String) eventBusBean.getData();
                for (EntireDynamicBean bean : (List<EntireDynamicBean>) adapter.getAllData()) {
                    if (bean.id.equals(quxiaoZanDynamicId)) {
                        bean.love_count--;
                        bean.is_zan = false;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any Jzvd player in the list once the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
