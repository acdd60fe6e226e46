/*
 * Shows search results for one keyword and search type as a list of highlight albums or courses.
 * init reads keywords, type and title from the launching intent's extras, sets the toolbar title
 * and starts the first load. getObservable adds type and keywords to the request map it is given,
 * and onNotCollection parses the raw JSON string reply into EntireDynamicBean items for
 * processListData. How a row is drawn depends on the activity's type, while the screen opened on
 * tap depends on each item's own searchtype.
 */
package com.dy.brush.ui.video;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.race.JinJiDetailActivity;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.dy.brush.variable.Config;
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
public class JiJinListSearchActivity extends ListActivity<String> {
    private String keywords;
    private String type;


    @Override
    protected void init() {
        super.init();
        // getExtras() is read without a null check, so the launching intent must carry the
        // keywords, type and title extras.
        keywords = getIntent().getExtras().getString("keywords");
        type = getIntent().getExtras().getString("type");
        // The title is the passed title, a dash, then the keywords, so title "A" with keywords "B"
        // reads "A-B".
        setToolbarTitle(getIntent().getExtras().getString("title") + "-" +keywords);
        onRefresh();
        adapter.setOnItemClickListener(i -> {
            EntireDynamicBean bean = (EntireDynamicBean) adapter.getItem(i);
            // Items whose searchtype is jijinzhuanji open JinJiDetailActivity; any other value,
            // null included, opens VideoCourseActivity, and both receive the item's id.
            if("jijinzhuanji".equals(bean.searchtype)){
                Intent intent = new Intent(context,JinJiDetailActivity.class);
                intent.putExtra("id",bean.id);
                startActivity(intent);
            }else {
                Intent intent = new Intent(context,VideoCourseActivity.class);
                intent.putExtra("id",bean.id);
                startActivity(intent);
            }
        });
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
        // The reply arrives as a JSON array string and becomes a bean list here before being
        // handed to the list.
        List<EntireDynamicBean> list = JSON.parseArray(result, EntireDynamicBean.class);
        processListData(list);
    }

    class ViewHolder extends BaseViewHolder<EntireDynamicBean> {

        @ViewInject(R.id.jinJiCover)
        ArcImageView jinJiCover;
        @ViewInject(R.id.jinJiTitle)
        TextView jinJiTitle;
        @ViewInject(R.id.jinJiCount)
        TextView jinJiCount;
        @ViewInject(R.id.collectCount)
        TextView collectCount;
        @ViewInject(R.id.jinJiDate)
        TextView jinJiDate;

        public ViewHolder(ViewGroup parent) {
            this(parent, R.layout.race_jinji_item);
        }

        public ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            x.view().inject(this, itemView);
        }

        @Override
        public void setData(EntireDynamicBean bean) {
            // This inner class reads the outer activity's type, not the item's searchtype, so
            // every row on one screen takes the same branch; the branches read different bean
            // fields, e.g. series_count "3" versus video_count "3" both show as "3" followed by
            // the same suffix.
            if("jijinzhuanji".equals(type)){
                Glide.with(getContext()).load(Config.getImageUrl(bean.pic_urls)).into(jinJiCover);
                jinJiTitle.setText(bean.article_title);
                jinJiDate.setVisibility(View.INVISIBLE);
                jinJiCount.setText(bean.series_count + "集锦");
                collectCount.setText(bean.collect_count + "收藏");
            }else {
                Glide.with(getContext()).load(Config.getImageUrl(bean.pic)).into(jinJiCover);
                jinJiTitle.setText(bean.name);
                jinJiDate.setText(bean.update_time);
                // The date view ends up hidden in both branches.
                jinJiDate.setVisibility(View.INVISIBLE);
                jinJiCount.setText(bean.video_count + "集锦");
                collectCount.setText(bean.collection_count + "收藏");
            }
        }
    }

}
