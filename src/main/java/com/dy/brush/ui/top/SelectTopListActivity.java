/*
 * Topic picker that lists topics from getTopicList and returns the choice to the calling screen
 * through setResult and finish. Picking a row returns its TopListBean under "bean". The back
 * button or the no-topic entry returns an empty string under the same key, so the caller receives
 * either type. The search field never takes typing itself; touching it or the search button opens
 * SearchInputActivity in topic mode.
 */
package com.dy.brush.ui.top;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.index.EditDynamicActivity;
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

@ContentView(R.layout.activity_select_top_list)
public class SelectTopListActivity extends ListActivity<List<TopListBean>> implements RecyclerArrayAdapter.OnItemClickListener {
    @ViewInject(R.id.searchEdit)
    EditText searchEdit;

    public final static int CHOICE_TOPIC_REQUEST_CODE = 10010;

    @Override
    protected void onResume() {
        super.onResume();
        easyRecycler.requestFocus();
        easyRecycler.setVisibility(View.VISIBLE);
        searchEdit.clearFocus();
        searchEdit.setFocusable(false);
        searchEdit.setHint("请输入你想搜索的话题");
        searchEdit.setFocusableInTouchMode(false);
        // Acting only on ACTION_UP opens search once per tap rather than once per touch event.
        // Returning false leaves the touch unconsumed.
        searchEdit.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                goToSearch();
            }
            return false;
        });
    }

    @Override
    protected void init() {
        super.init();
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    /**
     * xUtils event injection binds these view ids to this method, so it can stay private.
     */
    @Event({R.id.action_bar_left, R.id.ll_not_active_topic, R.id.searchBtn, R.id.dongTaiNum})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
            case R.id.ll_not_active_topic:

                // The Intent names EditDynamicActivity, but setResult delivers it only to
                // whichever activity started this one for a result.
                Intent intent = new Intent(this, EditDynamicActivity.class);
                intent.putExtra("bean", "");
                setResult(RESULT_OK, intent);

                finish();
                break;
            case R.id.searchBtn:
                goToSearch();
                break;
        }
    }

    private void goToSearch() {
        // The search screen is started without expecting a result, so a topic chosen there does
        // not come back through this picker.
        Intent intent = new Intent(this, SearchInputActivity.class);
        intent.putExtra("jumpTo", "话题");
        startActivity(intent);
    }

    @Override
    public void onItemClick(int pos) {
        // Returns the tapped row's bean, read from the adapter at pos, and closes the picker
        // straight away.
        Intent intent = new Intent(this, EditDynamicActivity.class);
        intent.putExtra("bean", (TopListBean) adapter.getItem(pos));
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopListViewHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<TopListBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getTopicList(params);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.window_bg_color;
    }

}
