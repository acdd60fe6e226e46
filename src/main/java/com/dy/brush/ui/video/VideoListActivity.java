/*
 * Lists the video albums of one category. The category comes from the static
 * IntentBean.videoCategory, which must be set before this screen starts; init titles the toolbar
 * with its cat_name, registers this activity as the row click handler and loads. Tapping a row
 * opens VideoCourseActivity with that album's id.
 */
package com.dy.brush.ui.video;

import android.content.Intent;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.VideoHeadCategory;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.ui.video.holder.VideoCategoryListHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_video_list)
public class VideoListActivity extends ListActivity<List<VideoCourseDetailBean>> implements RecyclerArrayAdapter.OnItemClickListener {
    private VideoHeadCategory bean;

    @Override
    protected void init() {
        super.init();
        bean = IntentBean.videoCategory;
        setToolbarTitle(bean.cat_name);
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VideoCategoryListHolder(parent);
    }

    @Override
    public Observable<HttpResponse<List<VideoCourseDetailBean>>> getObservable(Map<String, Object> map) {
        // The paging keys are removed, so the request carries cat_id and no pageno or pagesize.
        map.remove("pageno");
        map.remove("pagesize");
        map.put("cat_id",bean.id);
        return Api.services.getZhuanJiListByCat(map);
    }

    @Override
    public void onItemClick(int position) {
        VideoCourseDetailBean bean = (VideoCourseDetailBean) adapter.getItem(position);
        Intent intent = new Intent(context, VideoCourseActivity.class);
        intent.putExtra("id",bean.id);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared category is cleared only when the screen is really closing, so an activity
        // recreated without finishing can still read it in init.
        if (isFinishing()) {
            IntentBean.videoCategory = null;
        }
    }
}
