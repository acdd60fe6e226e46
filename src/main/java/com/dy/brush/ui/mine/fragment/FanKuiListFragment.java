/*
 * Lists the logged-in user's past feedback entries. getObservable adds the user id and calls
 * getFeedBackList. onNotCollection parses the returned JSON string into FanKuiBean items, which
 * FanKuiHolder draws as rows.
 */
package com.dy.brush.ui.mine.fragment;

import android.util.Log;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.FanKuiBean;
import com.dy.brush.ui.mine.adapter.FanKuiHolder;
import com.dy.brush.util.UserManager;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class FanKuiListFragment extends ListFragment<String> implements RecyclerArrayAdapter.OnItemClickListener {

    @Override
    protected void init() {
        super.init();
        // The click listener is attached before the first refresh, so rows respond as soon as they
        // are loaded.
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FanKuiHolder(parent);
    }

    @Override
    public Observable<HttpResponse<String>> getObservable(Map<String, Object> params) {
        params.put("user_id", UserManager.getInstance().getMemberInfoBean().id);
        return Api.services.getFeedBackList(params);
    }

    @Override
    public void onNotCollection(String s) {
        try {
            List<FanKuiBean> list = JSON.parseArray(s, FanKuiBean.class);
            processListData(list);
        } catch (Exception ex) {
            emptyData();
        }
    }

    @Override
    public void onItemClick(int position) {
        // A click only logs the entry's breif_desc; nothing is opened.
        Log.e("1111", ((FanKuiBean) adapter.getItem(position)).breif_desc);
    }
}
