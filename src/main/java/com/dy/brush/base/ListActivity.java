/*
 * Base activity for a paged list. init creates a ListHelper with this activity as its IListAction,
 * sets up the injected EasyRecyclerView with refresh and load-more both enabled, and registers the
 * video-detach listener. Refresh and load-more events go to the helper's ListHttp, which builds
 * each request through getObservable and fills the shared adapter. Subclasses supply getObservable
 * and onCreateHolder, and videos are released whenever the activity pauses.
 */
package com.dy.brush.base;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.dylib.base.BaseActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.xutils.view.annotation.ViewInject;

/**
 * @description : 头部为 固定布局 的 列表 Activity 使用帮助类
 */
public abstract class ListActivity<T> extends BaseActivity implements IListAction<T> {

    @ViewInject(R.id.easyRecycler)
    protected EasyRecyclerView easyRecycler;

    protected RecyclerArrayAdapter adapter;

    private ListHelper listHelper;

    @Override
    protected void init() {
        // initRecyclerView must run first because the helper's adapter is only created inside
        // initEasyRecycleView; reading it earlier gives null.
        initRecyclerView();
        adapter = listHelper.getAdapter();
    }

    public ListHelper getListHelper() {
        return listHelper;
    }

    private void initRecyclerView() {
        listHelper = new ListHelper(context, this);
        if (listHelper == null) throw new NullPointerException("initListHelper init fail !!!!");
        //有默认参数的
        listHelper.initEasyRecycleView(easyRecycler, true, true);
        //监听 列表 item detach事件,releaseAllVideos, 适用于有列表嵌套视频的场景
        registerVideoDetachedListener();
    }

    /**
     * Changes the page number that refresh requests send and that ListHttp compares against to
     * recognise a first-page response.
     */
    public void setDefaultPageNo(int num) {
        listHelper.getListHttp().setDefaultPageNo(num);
    }

    protected void registerVideoDetachedListener() {
        listHelper.registerVideoDetachedListener();
    }

    @Override
    public void onRefresh() {
        listHelper.getListHttp().refresh();
    }

    @Override
    public void onMore() {
        listHelper.getListHttp().loadMore();
    }

    @Override
    public int getViewType(int viewType){
        return 0;
    }

    protected void processListData(Object response) {
        listHelper.getListHttp().processListData(response);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player on pause, not only the ones in this list.
        JzvdStd.releaseAllVideos();
    }
}
