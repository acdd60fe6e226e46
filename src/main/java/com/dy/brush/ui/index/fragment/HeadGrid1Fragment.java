/*
 * Shows search results inside a SearchActivity: a header grid of at most four video hits, with two
 * title bars, above a paged list of at most four album hits per response. init starts two
 * independent searches: addGridToListHeader fetches videos for the header, and onRefresh drives
 * the base class, which calls getObservable for the list and hands each page to onNotCollection.
 * Both share the keywords from the host activity and a type string chosen by fromSource. Taps on a
 * grid cell or a list row both go through prepStartToActivity, which picks the target screen from
 * the bean's searchtype.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.ui.index.adapter.GridHeadAdapter1;
import com.dy.brush.ui.index.adapter.SearchVideoItemHolder;
import com.dy.brush.ui.mine.SearchActivity;
import com.dy.brush.ui.race.JinJiDetailActivity;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.dy.brush.ui.video.JiJinListSearchActivity;
import com.dy.brush.ui.video.VideoListSearchActivity;
import com.dy.brush.ui.video.bean.VideoCourseDetailBean;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_attention)
public class HeadGrid1Fragment extends ListFragment<String> implements RecyclerArrayAdapter.OnItemClickListener
{
    /**
     * 0: 集锦，1：教学
     */
    private int fromSource = 0;

    /**
     * fromSource travels in the arguments and is read back in init, so a fragment built with the
     * plain constructor keeps the default 0.
     */
    public static HeadGrid1Fragment newInstance(int fromSource) {
        HeadGrid1Fragment fragment = new HeadGrid1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromSource", fromSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();

        // Without arguments fromSource stays 0.
        Bundle args = getArguments();
        if(args != null){
            fromSource = args.getInt("fromSource");
        }
        adapter.setOnItemClickListener(this);
        // The header request and the first list request run in parallel, and either may answer
        // first.
        addGridToListHeader();
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchVideoItemHolder(parent);
    }

    /**
     * 重写获取数据的方法，定制自己的接口
     */
    @Override
    public Observable<HttpResponse<String>> getObservable(Map<String, Object> pager) {
        // The host activity must be SearchActivity, otherwise this cast throws ClassCastException;
        // the same holds for every other getSearchTxt call here.
        pager.put("keywords", ((SearchActivity)getActivity()).getSearchTxt());

        // A fromSource other than 0 or 1 sends no type at all.
        if(fromSource == 0){
            pager.put("type", "jijinzhuanji");
        }
        else if(fromSource == 1) {
            pager.put("type", "jiaoxiezhuanji");
        }
        return Api.services.getSearch(pager);
    }

    @Override
    public void onItemClick(int position) {
        // Rows come from processListData(List<EntireDynamicBean>) in onNotCollection, so each item
        // is an EntireDynamicBean despite the String type parameter.
        EntireDynamicBean bean = (EntireDynamicBean) adapter.getItem(position);
        prepStartToActivity(bean);
    }

    /**
     * fromSource 0 handles "jijinshipin" and "jijinzhuanji"; every other value takes the else
     * branch with "kechengshipin" and "jiaoxiezhuanji". A searchtype that matches neither string
     * opens nothing.
     */
    private void prepStartToActivity(EntireDynamicBean bean) {
        if(fromSource == 0){
            if("jijinshipin".equals(bean.searchtype)){
                // The JSON round trip copies the fields whose names match into a
                // VideoCourseDetailBean.DataBean. The result goes through the static IntentBean,
                // not through the intent extras.
                IntentBean.videoActionBean = JSONObject.parseObject(JSONObject.toJSONString(bean), VideoCourseDetailBean.DataBean.class);
                IntentBean.videoActionBean.name = bean.jijin_title;
                Intent intent = new Intent(getContext(), VideoActionActivity.class);
                intent.putExtra("id", bean.obj_id);
                intent.putExtra("type", 5);
                intent.putExtra("fromSource", 5);
                intent.putExtra("zhuanji_id", bean.parent_id);
                getContext().startActivity(intent);
            } else if("jijinzhuanji".equals(bean.searchtype)){
                IntentBean.listToJinJiDetail = null;
                Intent intent = new Intent(getContext(), JinJiDetailActivity.class);
                intent.putExtra("id", bean.id);
                startActivity(intent);
            }
        } else {
            if("kechengshipin".equals(bean.searchtype)){

                IntentBean.videoActionBean = JSONObject.parseObject(JSONObject.toJSONString(bean), VideoCourseDetailBean.DataBean.class);
                Intent intent = new Intent(getContext(), VideoActionActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("zhuanji_id", bean.id);
                startActivity(intent);
            } else if("jiaoxiezhuanji".equals(bean.searchtype)){
                Intent intent = new Intent(getContext(), VideoCourseActivity.class);
                intent.putExtra("id", bean.id);
                startActivity(intent);
            }
        }
    }

    private void processListHeadOrList(final List<EntireDynamicBean> data){

        // Computed once and captured by the header, so later rebinds keep the state of this one
        // response.
        final boolean isHeadDataIsNull = data == null || data.size() == 0;

        // The header is added inside the response callback, so it appears only after the video
        // search answers.
        adapter.addHeader(new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getContext()).inflate(R.layout.head_grid1, null);
            }

            @Override
            public void onMyBindView(View headView) {

                View titleBar1 = headView.findViewById(R.id.titleBar1);
                titleBar1.findViewById(R.id.rightTxt).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), VideoListSearchActivity.class);
                    intent.putExtra("keywords", ((SearchActivity)getActivity()).getSearchTxt());
                    intent.putExtra("type", fromSource == 0 ? "jijinshipin" : "kechengshipin");
                    intent.putExtra("title", fromSource == 0 ? "集锦视频" : "课程视频");
                    startActivity(intent);
                });
                setTitleBarTxtAndListener(titleBar1, fromSource == 0 ? "集锦视频" : "课程视频", null);

                View titleBar2 = headView.findViewById(R.id.titleBar2);
                titleBar2.findViewById(R.id.rightTxt).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), JiJinListSearchActivity.class);
                    intent.putExtra("keywords", ((SearchActivity)getActivity()).getSearchTxt());
                    intent.putExtra("type", fromSource == 0 ? "jijinzhuanji" : "jiaoxiezhuanji");
                    intent.putExtra("title", fromSource == 0 ? "集锦专辑" : "教学专辑");
                    startActivity(intent);
                });
                setTitleBarTxtAndListener(titleBar2, fromSource == 0 ? "集锦专辑" : "教学专辑", null);

                GridView gridView = (GridView) headView.findViewById(R.id.head_grid1);
                gridView.setAdapter(new GridHeadAdapter1(getContext(), data));
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    // The grid adapter and this listener share the same list, so a grid position
                    // indexes data directly.
                    prepStartToActivity(data.get(position));
                });

                // With no videos, the video bar and the grid are hidden together; the album bar is
                // decided separately below.
                if(isHeadDataIsNull){
                    titleBar1.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                } else {
                    titleBar1.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.VISIBLE);
                }

                // The album title bar shows while the list has rows. The header is bound again when
                // the albums' first page comes, so the bar follows it whichever answer is first.
                if(adapter.getAllData() != null && adapter.getAllData().size() != 0){
                    titleBar2.setVisibility(View.VISIBLE);
                }else {
                    titleBar2.setVisibility(View.GONE);
                }
            }

            // Despite the parameter name, this serves both bars; passing null removes any click
            // handler from the left text.
            private void setTitleBarTxtAndListener(View titleBar1, String leftTxt, View.OnClickListener listener) {
                TextView leftTxtView = (TextView) titleBar1.findViewById(R.id.leftTxt);
                leftTxtView.setText(leftTxt);
                leftTxtView.setOnClickListener(listener);
            }
        });

        if(!isHeadDataIsNull){
            // The flag is set only for a non-empty header and is never reset to false here.
            getListHelper().getListHttp().isHeadViewHaveData = true;
        }
    }

    private void addGridToListHeader() {
        String keywords = ((SearchActivity)getActivity()).getSearchTxt();
        Map<String, Object> params = Api.newParams();
        params.put("keywords", keywords);
        // The header asks for the video type, while getObservable asks for the album type with the
        // same keywords.
        params.put("type", fromSource == 0 ? "jijinshipin" : "kechengshipin");
        Api.getSearch(activity(), params,(json) -> {
            final List<EntireDynamicBean> data = JSON.parseArray(json, EntireDynamicBean.class);

            // Walking backwards removes every index above 3 without shifting the ones still to
            // visit. For example, 7 items lose indices 6, 5 and 4 and keep 0 to 3; 4 or fewer are
            // left alone.
            if(data != null && data.size() > 4){
                for(int i = data.size() - 1; i >= 0; i --){
                    EntireDynamicBean bean = data.get(i);
                    if(i > 3){
                        data.remove(bean);
                    }
                }
            }

            processListHeadOrList(data);
        });
    }

    /**
     * 接口数据处理完成回调的回调 ,一般由于继承了基类 ，这里只需要调用基类的方法
     * @param value   当前页码返回的数据
     */
    @Override
    public void onNotCollection(String value) {

        // Each list response is cut to its first four rows in the same way before the base class
        // processes it.
        final List<EntireDynamicBean> data = JSON.parseArray(value, EntireDynamicBean.class);

        if(data != null && data.size() > 4){
            for(int i = data.size() - 1; i >= 0; i --){
                EntireDynamicBean bean = data.get(i);
                if(i > 3){
                    data.remove(bean);
                }
            }
        }

        processListData(data);
    }

}
