/*
 * Shows a paged list of feed posts from the follow endpoint, each drawn by IndexDynamicHolder, and
 * keeps the loaded items in step with actions done elsewhere. init starts the first load through
 * the inherited onRefresh, and getObservable supplies the request that the inherited ListFragment
 * loads. EventBus subscriptions live from onCreate to onDestroy; each one patches follow flags or
 * counters on the items already in the adapter and then redraws the whole list. Pausing the
 * fragment releases all Jzvd video players.
 */
package com.dy.brush.ui.index.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.event.FollowUserEvent;
import com.dy.brush.ui.index.adapter.IndexDynamicHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_attention)
public class AttentionFragment extends ListFragment<List<EntireDynamicBean>> implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * 页面跳转判断是否刷新
     */
    protected boolean isNeedRefresh = true;

    /**
     * Read from the arguments in init; it stays false when there are no arguments or no such key.
     */
    private boolean isFromAttention = false;

    /**
     * Stores the flag under "isFromAttention", the same key init reads back, so the value survives
     * the system re-creating the fragment.
     */
    public static AttentionFragment newInstance(boolean isFromAttention) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromAttention", isFromAttention);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events keep updating the
        // adapter data while the fragment is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Re-reads follow state from IndexFragment.favoritesTokenList for every loaded item. It only
     * ever sets is_guanzhu to true, so an unfollow elsewhere is not reflected by this handler.
     */
    @Subscribe
    public void onFollowUser(FollowUserEvent event) {
        List<EntireDynamicBean> list = adapter.getAllData();
        for (EntireDynamicBean bean : list) {
            if (IndexFragment.favoritesTokenList.contains(bean.user_token)) {
                bean.is_guanzhu = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each code carries the post id as a String in getData, and every item whose id matches is
     * adjusted; other codes are ignored. Example: code 2 on an item with love_count 7 and is_zan
     * false leaves 8 and true, and code 3 then returns it to 7 and false.
     */
    @Subscribe
    public void onEvent(EventBusBean event) {
        switch (event.getCode()) {
            case 0: {//转发动态
                String id = (String) event.getData();
                List<EntireDynamicBean> list = adapter.getAllData();
                for (EntireDynamicBean bean : list) {
                    if (bean.id.equals(id)) {
                        int forward = bean.zhuan_count;
                        forward += 1;
                        bean.zhuan_count = forward;
                    }
                }
                // The whole list is redrawn even when no id matched.
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {//评论动态
                String id = (String) event.getData();
                List<EntireDynamicBean> list = adapter.getAllData();
                for (EntireDynamicBean bean : list) {
                    if (bean.id.equals(id)) {
                        int comment = bean.comment_count;
                        comment = comment + 1;
                        bean.comment_count = comment;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: { //点赞成功回传消息，刷新点赞数
                String id = (String) event.getData();
                List<EntireDynamicBean> list = adapter.getAllData();

                for (EntireDynamicBean bean : list) {
                    if (bean.id.equals(id)) {
                        int loveCount = bean.love_count;
                        loveCount = loveCount + 1;
                        bean.love_count = loveCount;
                        bean.is_zan = true;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {//取消点赞成功, 刷新点赞数
                String id = (String) event.getData();
                List<EntireDynamicBean> list = adapter.getAllData();
                for (EntireDynamicBean bean : list) {
                    if (bean.id.equals(id)) {
                        int loveCount = bean.love_count;
                        loveCount = loveCount - 1;
                        bean.love_count = loveCount;
                        bean.is_zan = false;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
        super.init();
        // Arguments may be absent, and getBoolean returns false for a missing key, so the flag
        // keeps its default in both cases.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromAttention = bundle.getBoolean("isFromAttention");
        }
        adapter.setOnItemClickListener(this);
        // isNeedRefresh starts true and nothing here changes it, so the first page is requested as
        // soon as init runs.
        if (isNeedRefresh) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(int index) {
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // SquareFragment overrides this to attach a check-in listener to the same holder type.
        return new IndexDynamicHolder(parent);
    }

    /**
     * The result wraps the post list in its dongtai field. The map copies code and msg into a new
     * HttpResponse and lifts that list out, so a null result passes on as a null list instead of
     * throwing.
     */
    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        // The follow feed now answers users and posts together; this list shows the posts.
        return Api.services.getRelationDongTaiList(params).map(response -> {
            HttpResponse<List<EntireDynamicBean>> posts = new HttpResponse<>();
            posts.code = response.code;
            posts.msg = response.msg;
            posts.result = response.result == null ? null : response.result.dongtai;
            return posts;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops any video still playing in a row once the fragment leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
