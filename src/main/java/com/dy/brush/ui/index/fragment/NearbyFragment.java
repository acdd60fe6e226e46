/*
 * Shows a list of nearby people. init starts a Baidu location request and triggers the first
 * refresh. Each list load then sends the most recent location as lat and lng with the getNearUsers
 * request. Rows are built by NearbyPeopleHolder, and the Baidu helper is torn down in onDestroy.
 */
package com.dy.brush.ui.index.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.index.adapter.NearbyPeopleHolder;
import com.dy.brush.util.BaiDuUtil;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_nearby)
public class NearbyFragment extends ListFragment<List<PeopleBean>> {

    public static NearbyFragment newInstance() {
        NearbyFragment fragment = new NearbyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();

        BaiDuUtil.get().obtainLocation(getContext());
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NearbyPeopleHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<PeopleBean>>> getObservable(Map<String, Object> params) {
        // If getLastLocation returns null or reading it throws, the exception is caught and
        // printed, and the request goes out without lat and lng.
        BDLocation location = BaiDuUtil.get().getLastLocation();
        try {
            params.put("lat", String.valueOf(location.getLatitude()));
            params.put("lng", String.valueOf(location.getLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Api.services.getNearUsers(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Baidu helper when this fragment is destroyed.
        BaiDuUtil.get().onDestroy();
    }
}
