/*
 * Shows the video tab: a recycler list of recommended dynamics, loaded through the base fragment
 * from Api.services.videoTui, topped by a grid header of video categories fetched separately. init
 * wires the search button and starts the category request. When that request succeeds, the header
 * is added and the list refreshed, and every onResume refreshes the list again. Tapping a category
 * stores it in IntentBean.videoCategory and opens VideoListActivity.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.VideoHeadCategory;
import com.dy.brush.ui.index.adapter.DynamicHolder;
import com.dy.brush.ui.index.adapter.VideoHeaderPicture;
import com.dy.brush.ui.mine.SearchInputActivity;
import com.dy.brush.ui.video.VideoListActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.AutoHeightGridView;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.util.statusBar.StatusBarCompat;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_video)
public class VideoFragment extends BaseEventFragment<List<EntireDynamicBean>> {

    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;

    /**
     * Factory used instead of the constructor; the arguments Bundle is empty but set, so
     * getArguments() returns a Bundle rather than null later.
     */
    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getRootViewPaddingTop() {
        return StatusBarCompat.getStatusBarHeight(getContext());
    }

    @Override
    protected void init() {
        super.init();
        // The left action-bar image is swapped for the search icon, and tapping it opens
        // SearchInputActivity.
        actionBarLeft.setImageResource(R.mipmap.icon_bar_search);
        setToolbarTitle("视频");
        actionBarLeft.setOnClickListener(view -> {
            ToastUtil.show(getContext(), "search");
            startActivity(new Intent(getContext(), SearchInputActivity.class));
        });
        // The category header is requested once per init; the list itself is loaded by the
        // onRefresh calls.
        httpHeadCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes, for example when coming back from
        // VideoListActivity or the search screen.
        onRefresh();
    }

    private void httpHeadCategory() {
        Map<String, Object> params = Api.newParams();
        // Only the user token is sent, and the reply goes straight to addListHeader, so the header
        // appears only after a successful response.
        params.put("token", UserManager.getInstance().getToken());
        Api.getVideoCatList(activity(), params, new Callback<List<VideoHeadCategory>>() {
            @Override
            public void onSuccess(List<VideoHeadCategory> categoryList) {
                VideoFragment.this.addListHeader(categoryList);
            }
        });
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        // Called by the base fragment with its paging parameters; every list page comes from the
        // videoTui endpoint.
        return Api.services.videoTui(params);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row is a DynamicHolder.
        return new DynamicHolder(parent);
    }

    private void addListHeader(final List<VideoHeadCategory> data) {
        // Each call adds one more header to the adapter.
        adapter.addHeader(new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.video_index_header, null);
                return view;
            }

            @Override
            public void onMyBindView(View view) {
                AutoHeightGridView videoCategory = view.findViewById(R.id.videoCategory);
                List<String> list = new ArrayList<>();
                List<String> listRes = new ArrayList<>();
                // Builds two parallel lists so that index i of the image URLs and of the names
                // describe the same category, which keeps grid positions equal to positions in
                // data.
                for (VideoHeadCategory category : data) {
                    list.add(Config.getImageUrl(category.cat_default_img));
                    listRes.add(category.cat_name);

                }
                videoCategory.setAdapter(new VideoHeaderPicture(getContext(), list, listRes));
                videoCategory.setOnItemClickListener((adapterView, itemView, position, l) -> {
                    // The chosen category travels through the static IntentBean.videoCategory
                    // field, and the intent carries no extras; tapping grid position 2 stores
                    // data.get(2).
                    IntentBean.videoCategory = data.get(position);
                    Intent intent = new Intent(getContext(), VideoListActivity.class);
                    Objects.requireNonNull(getContext()).startActivity(intent);
                });
            }
        });
        // Refreshes the list so the new header is laid out together with the current data.
        onRefresh();
    }
}
