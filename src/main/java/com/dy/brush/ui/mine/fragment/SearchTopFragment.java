/*
 * Shows topics whose name matches the search text of the hosting SearchActivity, loading once in
 * init. It must be created through newInstance, because init calls requireNonNull on getArguments
 * and throws NullPointerException without them. It must also be hosted by SearchActivity, or the
 * cast in getObservable fails.
 */
package com.dy.brush.ui.mine.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.mine.SearchActivity;
import com.dy.brush.ui.top.SearchTopHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class SearchTopFragment extends ListFragment<List<TopListBean>> {
    private String searchType;

    @Override
    protected void init() {
        super.init();
        // The search type is read after the base init but before the first onRefresh.
        searchType = Objects.requireNonNull(getArguments()).getString("searchType");
        onRefresh();
    }

    public static SearchTopFragment newInstance(String searchType) {
        SearchTopFragment searchTopFragment = new SearchTopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchType", searchType);
        searchTopFragment.setArguments(bundle);
        return searchTopFragment;
    }

    @Override
    public Observable<HttpResponse<List<TopListBean>>> getObservable(Map<String, Object> params) {
        // The search text is fetched on every request, so a refresh picks up whatever text the
        // activity holds at that moment.
        params.put("name", ((SearchActivity) Objects.requireNonNull(getActivity())).getSearchTxt());
        return Api.services.getTopicSearchName(params);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchTopHolder(parent);
    }
}
