/*
 * Lists the albums of one collection, read from IntentBean.listToJinJiDetail, by requesting
 * getJiJinZhuanji with that collection's id as jijin_id. VideoHolder draws each item together with
 * its nested entry list. From onCreate to onDestroy the fragment is registered on the default
 * EventBus. A code-8 event carrying an entry id raises that entry's view count by one and redraws
 * the list.
 */
package com.dy.brush.ui.race.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ZhuanJiBean;
import com.dy.brush.ui.race.adapter.VideoHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class JinJiExpertFragment extends ListFragment<List<ZhuanJiBean>> {

    private EntireDynamicBean bean;

    @Override
    protected void init() {
        super.init();
        // bean has to be set before getObservable runs, since that method reads bean.id.
        bean = IntentBean.listToJinJiDetail;
        onRefresh();
    }

    /**
     * Flattens the parsed albums into one list, each album (viewType 0) followed by its entries
     * (viewType 1), and returns it as JSON; for example, albums A[a1,a2] and B[] give A, a1, a2,
     * B.
     */
    private String convertResultToListData(String result) {
        List<ZhuanJiBean> list = new ArrayList<>();
        for (ZhuanJiBean zhuanJiBean : JSONArray.parseArray(result, ZhuanJiBean.class)) {
            zhuanJiBean.viewType = 0;
            list.add(zhuanJiBean);
            if(zhuanJiBean.jijin_list != null) {
                for(ZhuanJiBean bean : zhuanJiBean.jijin_list) {
                    bean.viewType = 1;
                    list.add(bean);
                }
            }
        }
        return JSONArray.toJSONString(list);
    }

    @Override
    public int getViewType(int position) {
        // Assumes every adapter item is a ZhuanJiBean and returns its viewType field.
        return ((ZhuanJiBean) adapter.getItem(position)).viewType;
    }

    @Override
    public Observable<HttpResponse<List<ZhuanJiBean>>> getObservable(Map<String, Object> params) {
        params.put("jijin_id",bean.id);
        return Api.services.getJiJinZhuanji(params);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(parent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean){
        if(eventBusBean.getCode() == 8 && adapter != null){
            boolean isUpdate = false;
            // A non-numeric look_count ends the scan at that entry. Counts already raised stay
            // raised, and they are still redrawn if isUpdate was set.
            try{
                String id = (String) eventBusBean.getData();
                for(Object o : adapter.getAllData()){
                    if(o instanceof ZhuanJiBean && ((ZhuanJiBean) o).jijin_list != null){
                        for(ZhuanJiBean bean : ((ZhuanJiBean) o).jijin_list){
                            // The id is matched only against entries inside jijin_list, not
                            // against the albums themselves. look_count is kept as a string, so
                            // "12" becomes "13".
                            if(bean.id.equals(id)){
                                bean.look_count = Integer.parseInt(bean.look_count) + 1 +"";
                                isUpdate = true;
                            }
                        }
                    }
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            if(isUpdate){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
