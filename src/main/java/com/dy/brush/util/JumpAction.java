package com.dy.brush.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.WebActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.race.JinJiDetailActivity;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.dy.brush.ui.race.ZxDetailActivity;
import com.dy.brush.ui.top.TopDetailActivity;

/**
 * Opens what a banner, launch ad or headline points at. obj_type names the kind of object (the
 * names search results use: "dongtai", "zixun", "topic", "jijinzhuanji", "jiaoxiezhuanji",
 * "user") and obj_id which one; an item of no known kind opens its link, if any, in the web page.
 */
public class JumpAction {

    public static void smartImgStart(Context context, SmartImageBean bean) {
        start(context, bean, false);
    }

    /**
     * Like smartImgStart, but a post's obj_id is its unique_id rather than its id.
     */
    public static void smartImgStartUniqueId(Context context, SmartImageBean bean) {
        start(context, bean, true);
    }

    private static void start(Context context, SmartImageBean bean, boolean useUniqueId) {
        // A headline row without an item has no bean.
        if (context == null || bean == null) {
            return;
        }
        Intent intent;
        String type = bean.obj_type == null ? "" : bean.obj_type;
        switch (type) {
            case "dongtai":
                intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("id", bean.obj_id);
                intent.putExtra("useUniqueId", useUniqueId);
                break;
            case "zixun":
                // Cleared so the screen loads the item by id instead of showing a stale one.
                IntentBean.listToZxDetail = null;
                intent = new Intent(context, ZxDetailActivity.class);
                intent.putExtra("id", bean.obj_id);
                break;
            case "topic":
                // The topic screen reads the topic's id from IntentBean as soon as it opens.
                TopListBean topic = new TopListBean();
                topic.setId(bean.obj_id);
                topic.setName(bean.title);
                IntentBean.topListBean = topic;
                intent = new Intent(context, TopDetailActivity.class);
                intent.putExtra("id", bean.obj_id);
                intent.putExtra("topicTitle", bean.title);
                break;
            case "jijinzhuanji":
                intent = new Intent(context, JinJiDetailActivity.class);
                intent.putExtra("id", bean.obj_id);
                break;
            case "jiaoxiezhuanji":
                intent = new Intent(context, VideoCourseActivity.class);
                intent.putExtra("id", bean.obj_id);
                break;
            case "user":
                intent = new Intent(context, HomePageActivity.class);
                intent.putExtra("token", bean.obj_id);
                break;
            default:
                if (TextUtils.isEmpty(bean.link)) {
                    return;
                }
                intent = new Intent(context, WebActivity.class);
                intent.putExtra(WebActivity.TITLE, bean.title);
                intent.putExtra(WebActivity.URL, bean.link);
                break;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
