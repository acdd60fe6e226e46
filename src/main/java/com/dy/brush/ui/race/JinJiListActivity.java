/*
 * Lists the album items of one collection, whose ZhuanJiBean is handed over through the static
 * IntentBean.toJinjiList. ListActivity drives loading: init requests the first page with
 * onRefresh, getObservable supplies the request carrying the collection id, and onCreateHolder
 * supplies the rows. While it is registered, the activity also listens on EventBus for code-8
 * events carrying an item id and raises that item's view count locally.
 */
package com.dy.brush.ui.race;

import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ZhuanJiBean;
import com.dy.brush.bean.ZhuanJiItemBean;
import com.dy.brush.ui.race.adapter.ExpertHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_jin_ji_list)
public class JinJiListActivity extends ListActivity<List<ZhuanJiItemBean>> {

    private ZhuanJiBean bean;


    @Override
    protected void init() {
        super.init();
        // IntentBean.toJinjiList must be set before this activity starts, because bean.name here
        // and bean.id in getObservable are read without a null check.
        bean = IntentBean.toJinjiList;
        this.<String>setToolbarTitle(bean.name);
        try {
            // Registration is paired with unregister in onDestroy; exceptions from either call are
            // only printed.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        // This parameter hides the bean field. For code 8, the data is taken as an item id string,
        // and each matching item's look_count is raised by one, so "12" becomes "13".
        if (bean.getCode() == 8) {
            if (adapter == null) {
                return;
            }
            boolean needUpdate = false;
            try {
                String data = (String) bean.getData();
                for (Object o : adapter.getAllData()) {
                    if (o instanceof ZhuanJiItemBean) {
                        ZhuanJiItemBean item = (ZhuanJiItemBean) o;
                        if (item.id.equals(data)) {
                            item.look_count = "" + (Integer.parseInt(item.look_count) + 1);
                            needUpdate = true;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (needUpdate) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int position) {
        return new ExpertHolder.ExpertVideoListHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<ZhuanJiItemBean>>> getObservable(Map<String, Object> map) {
        // Every page request carries the collection id as jijin_id, on top of the paging
        // parameters ListActivity puts in the map.
        map.put("jijin_id", bean.id);
        return Api.services.getJiJinZuanjiList(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
