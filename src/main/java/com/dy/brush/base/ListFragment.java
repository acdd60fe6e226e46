/*
 * Base fragment for a paged list that works like ListActivity but is configurable: subclasses set
 * paddingBottom, refreshEnable and loadMoreEnable before init reads them. init builds a ListHelper
 * around the host activity, wires the EasyRecyclerView, registers video-detach handling and
 * exposes the helper's adapter. Refresh and load-more requests, raw responses and empty results
 * all pass to the helper's ListHttp. Videos pause when the fragment is hidden and are released on
 * detach.
 */
package com.dy.brush.base;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.dylib.base.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.xutils.view.annotation.ViewInject;

/**
 * @description : 头部为 固定布局 的 列表 Fragment 使用帮助类
 */
public abstract class ListFragment<T> extends BaseFragment implements IListAction<T> {

    /**
     * Bottom padding for the no-more footer. It is copied to the helper once during init, so later
     * changes have no effect.
     */
    protected int paddingBottom = 0;

    //是否有下拉刷新功能  默认有
    protected boolean refreshEnable = true;
    //是否有下拉加载功能  默认有
    protected boolean loadMoreEnable = true;

    @ViewInject(R.id.easyRecycler)
    protected EasyRecyclerView easyRecycler;

    protected RecyclerArrayAdapter adapter;

    private ListHelper<T> listHelper;


    @Override
    protected void init() {
        initRecyclerView();
        //监听 列表 item detach事件,releaseAllVideos, 适用于有列表嵌套视频的场景
        registerVideoDetachedListener();
        if (listHelper != null) {
            adapter = listHelper.getAdapter();
        }
    }

    private void initRecyclerView() {
        listHelper = new ListHelper(activity(), this);
        // This must come before initEasyRecycleView, which inflates the no-more footer and applies
        // the padding to it.
        listHelper.setPaddingBottom(paddingBottom);
        if (listHelper == null) throw new NullPointerException("initListHelper init fail !!!!");
        // Falls back to a lookup in rootView when annotation injection left the field unset.
        if (easyRecycler == null) {
            easyRecycler = rootView.findViewById(R.id.easyRecycler);
        }
        listHelper.initEasyRecycleView(easyRecycler, refreshEnable, loadMoreEnable);
    }

    protected void registerVideoDetachedListener() {
        listHelper.registerVideoDetachedListener();
    }

    @Override
    public void onRefresh() {
        // Returns quietly if a refresh arrives before init has created the helper.
        if (listHelper == null) return;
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

    //设置从第几页开始联网 (有的页码从0开始 有的从1开始)
    public void setDefaultPageNo(int num) {
        listHelper.getListHttp().setDefaultPageNo(num);
    }

    /**
     * 返回的数据
     */
    protected void processListData(Object response) {
        listHelper.getListHttp().processListData(response);
    }

    protected void emptyData(){
        listHelper.getListHttp().emptyData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Only hiding pauses players; showing the fragment again does nothing here.
            Jzvd.pauseVideos();
        }
    }

    public ListHelper getListHelper() {
        return listHelper;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ViseLog.d(this);
        JzvdStd.releaseAllVideos();
    }


}
