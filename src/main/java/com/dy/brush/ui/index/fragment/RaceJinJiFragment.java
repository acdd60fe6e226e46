/*
 * Lists competition entries from getJijinList and opens JinJiDetailActivity for a tapped entry. It
 * keeps collect counts in step through EventBus. The fragment registers with the default bus in
 * onCreate and unregisters in onDestroy, so onEvent only runs between those two calls. A tap
 * stores the whole entry in the static IntentBean.listToJinJiDetail and also passes its id as the
 * "id" extra.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.ui.index.adapter.RaceJinJiHolder;
import com.dy.brush.ui.race.JinJiDetailActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

/**
 * 竞技列表
 */

@ContentView(R.layout.common_easy_list_view)
public class RaceJinJiFragment extends ListFragment<List<EntireDynamicBean>>
        implements RecyclerArrayAdapter.OnItemClickListener {

    public static RaceJinJiFragment newInstance() {
        RaceJinJiFragment fragment = new RaceJinJiFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup p, int vt) {
        return new RaceJinJiHolder(p);
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getJijinList(params);
    }

    @Override
    public void onItemClick(int position) {
        IntentBean.listToJinJiDetail = (EntireDynamicBean) adapter.getItem(position);
        Intent intent = new Intent(getContext(), JinJiDetailActivity.class);
        intent.putExtra("id", ((EntireDynamicBean) adapter.getItem(position)).id);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // Only events with code 6 are handled. Their data is a string of the form "id,count": for
        // example, "42,7" sets collect_count to "7" on every loaded entry whose id is "42".
        if (event.getCode() == 6) {
            String data = (String) event.getData();
            String[] split = data.split(",");
            String id = split[0];
            String count = split[1];

            if (adapter != null) {
                boolean b = false;
                // The loop does not stop at the first match, so duplicate ids in the list are all
                // updated. The adapter is redrawn only when at least one entry changed.
                for (Object o : adapter.getAllData()) {
                    if (o instanceof EntireDynamicBean) {
                        EntireDynamicBean dynamic = (EntireDynamicBean) o;
                        if (dynamic.id.equals(id)) {
                            dynamic.collect_count = count;
                            b = true;
                        }
                    }
                }

                if (b) adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A registration failure is printed and ignored, and the fragment then gets no
            // collect-count updates.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped the same way, so an exception here is printed instead of
            // being thrown out of onDestroy.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
