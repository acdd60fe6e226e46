/*
 * Shows one tab of search results in a list. The search type comes from the arguments set by
 * newInstance, and the keywords come from the hosting SearchActivity; both are sent through
 * Api.services.getSearch. The ListFragment base drives loading. The raw JSON string it returns is
 * split into JSONObject items, passed to processListData and drawn by ComprehensiveHolder. A
 * FollowUserEvent on the EventBus redraws the whole list so follow states in the rows update.
 */
package com.dy.brush.ui.mine.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.event.FollowUserEvent;
import com.dy.brush.ui.mine.SearchActivity;
import com.dy.brush.ui.mine.holder.ComprehensiveHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.CLogger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class ComprehensiveSearchFragment extends ListFragment<String> {

    private String searchType;

    /**
     * The type is stored in the arguments Bundle rather than a field, so it is kept if the
     * fragment is re-created; init reads it back.
     */
    public static ComprehensiveSearchFragment newInstance(String searchType) {
        ComprehensiveSearchFragment fragment = new ComprehensiveSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy pair up, so onFollowUser only
        // fires between them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFollowUser(FollowUserEvent followUserEvent) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void init() {
        super.init();
        // requireNonNull throws if the fragment was created without arguments, for example without
        // newInstance.
        searchType =
                Objects.requireNonNull(getArguments())
                        .getString("searchType");
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ComprehensiveHolder(parent);
    }

    @Override
    public Observable<HttpResponse<String>> getObservable(Map<String, Object> params) {
        // The cast ties this fragment to SearchActivity. The text is read on every request, so
        // each refresh sends the keywords current at that moment.
        String searchTxt = ((SearchActivity) Objects.requireNonNull(getActivity())).getSearchTxt();
        params.put("type", searchType);
        params.put("keywords", searchTxt);
        return Api.services.getSearch(params);
    }

    @Override
    public void onNotCollection(String s) {
        JSONArray jsonArray = JSON.parseArray(s);
        // This is a raw list because the items are JSONObject values, not the String type
        // parameter of the base class.
        List objects = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            objects.add(jsonArray.getJSONObject(i));
            CLogger.e(i + "---" + jsonArray.get(i));
        }
        processListData(objects);
    }
}
