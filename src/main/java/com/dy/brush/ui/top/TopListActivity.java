/*
 * Lists topics through the ListActivity base, which supplies easyRecycler and adapter; rows come
 * from the topic-list API in getObservable and are built by TopListViewHolder. Tapping a row
 * stores the topic in the static IntentBean.topListBean and opens TopDetailActivity, which reads
 * it back. The search field cannot be typed into; touching it, like the search button, opens
 * SearchInputActivity.
 */
package com.dy.brush.ui.top;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.mine.SearchInputActivity;
import com.dy.brush.ui.top.adapter.TopListViewHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_top_list)
public class TopListActivity extends ListActivity<List<TopListBean>> implements RecyclerArrayAdapter.OnItemClickListener {
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.searchBtn)
    ImageView searchBtn;
    @ViewInject(R.id.searchEdit)
    EditText searchEdit;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the non-focusable state on each resume so the field cannot take text input. A
        // touch release on it opens the search screen, and returning false lets the touch continue
        // to other handlers.
        easyRecycler.requestFocus();
        easyRecycler.setVisibility(View.VISIBLE);
        searchEdit.clearFocus();
        searchEdit.setFocusable(false);
        searchEdit.setHint("请输入你想搜索的话题");
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                goToSearch();
            }
            return false;
        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.window_bg_color;
    }

    @Override
    protected void init() {
        super.init();
        // The click listener is registered before the first load in onRefresh.
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Event({R.id.action_bar_left, R.id.searchEdit, R.id.searchBtn})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.searchEdit:

                break;
            case R.id.searchBtn:
                goToSearch();
                break;
        }
    }

    private void goToSearch() {
        Intent intent = new Intent(this, SearchInputActivity.class);
        intent.putExtra("jumpTo", "话题");
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {

        // TopDetailActivity reads the topic from IntentBean, so it must be set before
        // startActivity. The id and name also travel as the "id" and "topicTitle" extras that the
        // detail screen reads.
        IntentBean.topListBean = (TopListBean) adapter.getItem(position);
        Intent intent = new Intent(this, TopDetailActivity.class);
        intent.putExtra("id", IntentBean.topListBean.getId());
        intent.putExtra("topicTitle", IntentBean.topListBean.getName());
        startActivity(intent);

    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopListViewHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<TopListBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getTopicList(params);
    }
}
