/*
 * Shows search results for one keyword and type as video rows. init reads keywords, title and type
 * from the intent extras, getObservable adds type and keywords to the request map, and
 * onNotCollection turns the raw JSON string into EntireDynamicBean items for processListData. The
 * static ViewHolder draws each row and, on tap, copies the item into the shared
 * IntentBean.videoActionBean before opening VideoActionActivity, whose extras tell which kind of
 * video it is.
 */
package com.dy.brush.ui.video;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.weight.ArcImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_video_list)
public class VideoListSearchActivity extends ListActivity<String> {
    private String keywords;
    private String type;


    @Override
    protected void init() {
        super.init();
        keywords = getIntent().getExtras().getString("keywords");
        String title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        setToolbarTitle(title + "-" +keywords);
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public Observable<HttpResponse<String>> getObservable(Map<String, Object> map) {
        map.put("type",type);
        map.put("keywords",keywords);
        return Api.services.getSearch(map);
    }

    @Override
    public void onNotCollection(String result) {
        List<EntireDynamicBean> list = JSON.parseArray(result, EntireDynamicBean.class);
        processListData(list);
    }

    /**
     * Being static, the holder keeps no reference to the activity and starts screens through its
     * row's own context.
     */
    public static class ViewHolder extends BaseViewHolder<EntireDynamicBean> {

        @ViewInject(R.id.raceZxCover)
        ArcImageView raceZxCover;
        @ViewInject(R.id.raceZxTitle)
        TextView raceZxTitle;
        @ViewInject(R.id.raceZxReadCount)
        TextView raceZxReadCount;
        @ViewInject(R.id.raceZxTime)
        TimeFormatTextView raceZxTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.race_zx_item);
            x.view().inject(this, itemView);
        }

        @Override
        public void setData(EntireDynamicBean bean) {
            // The cover is loaded at a fixed 300 by 300 pixel size for every item type.
            Glide.with(getContext()).load(Config.getImageUrl(bean.thumb_url)).override(300,300).into(raceZxCover);
            if("jijinshipin".equals(bean.searchtype)){
                raceZxTitle.setText(bean.jijin_title);
                itemView.setOnClickListener(v -> {
                    // Writing the search bean to JSON and reading it back as DataBean copies each
                    // field whose name matches, such as thumb_url and video_length; name is then
                    // replaced because highlight clips carry their title in jijin_title.
                    IntentBean.videoActionBean = JSONObject.parseObject(JSONObject.toJSONString(bean), VideoCourseDetailBean.DataBean.class);
                    IntentBean.videoActionBean.name = bean.jijin_title;
                    Intent intent = new Intent(getContext(),VideoActionActivity.class);
                    // Highlight clips pass obj_id as the id with type 5, and parent_id as the
                    // album id.
                    intent.putExtra("id",bean.obj_id);
                    intent.putExtra("type",5);
                    intent.putExtra("fromSource",5);
                    intent.putExtra("zhuanji_id",bean.parent_id);
                    getContext().startActivity(intent);
                });
            }else if("kechengshipin".equals(bean.searchtype)){
                raceZxTitle.setText(bean.name);
                itemView.setOnClickListener(v -> {
                    IntentBean.videoActionBean = JSONObject.parseObject(JSONObject.toJSONString(bean), VideoCourseDetailBean.DataBean.class);
                    Intent intent = new Intent(getContext(),VideoActionActivity.class);
                    // Course clips pass the item's own id with type 2 and no album id.
                    intent.putExtra("id",bean.id);
                    intent.putExtra("type",2);
                    intent.putExtra("fromSource",5);
                    getContext().startActivity(intent);
                });
            }else {
                // Rows are recycled, so other types reset both the title and the click listener; a
                // reused row would otherwise keep the previous item's title and open its video.
                raceZxTitle.setText("");
                itemView.setOnClickListener(v -> {

                });
            }
            raceZxTime.setText(bean.video_length);
            raceZxReadCount.setText(bean.look_count + "次观看");
        }
    }

}
