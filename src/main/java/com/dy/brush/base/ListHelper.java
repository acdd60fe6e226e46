/*
 * Builds and drives the adapter for a paged EasyRecyclerView on behalf of an IListAction. The
 * constructor creates a ListHttp and binds it back to this helper. initEasyRecycleView then
 * creates the adapter, delegates holder creation and view types to the IListAction, and attaches
 * the error, refresh, load-more and no-more hooks. ListHttp reads the adapter and easyRecycler
 * fields directly when responses arrive, and calls back through refreshPositionData,
 * refreshJumpData and resetMyAttentionData, which forward to optional listeners.
 * initEasyRecycleView has to run before getAdapter, clearMoreListener or
 * registerVideoDetachedListener, because they need the adapter or view it sets.
 */
package com.dy.brush.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.dylib.base.BaseActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/*
 *头部为 固定布局 的 列表 帮助类
 */
public class ListHelper<T> {

    /**
     * Bottom padding for the no-more footer. It must be set before initEasyRecycleView, which
     * reads it once.
     */
    private int paddingBottom = 0;

    private ListHttp<T> listHttp;
    /**
     * Package-visible so ListHttp can switch the view between the error, empty and list states.
     */
    EasyRecyclerView easyRecycler;
    //是否有下拉刷新功能  默认有
    private boolean refreshEnable = true;
    //是否有下拉加载功能  默认有
    private boolean loadMoreEnable = true;

    private IListAction iListAction;

    /**
     * Stays null until initEasyRecycleView runs; ListHttp adds items to it, removes them and stops
     * loading on it directly.
     */
    public RecyclerArrayAdapter adapter;

    private Activity activity;

    public ListHelper(BaseActivity mContext, IListAction iListAction) {
        activity = mContext;
        this.iListAction = iListAction;
        // The ListHttp keeps the activity and calls back into this helper and the same IListAction
        // for requests and results.
        listHttp = new ListHttp(mContext);
        listHttp.bindListHelper(this, iListAction);
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * 第一页数据加载成功后 回调跳转
     */
    private OnRefreshJumpDataListener onRefreshJumpDataListener;

    public interface OnRefreshJumpDataListener<T> {
        void onRefreshJump();
    }

    /**
     * 对合并后的列表数据重新处理 (例如 pageno  position 两个字段)
     */
    private OnRefreshPositionDataListener onRefreshPositionDataListener;

    /**
     * Receives the existing items and the new page merged into one list, and returns the list to
     * use; ListHttp then appends only the entries not already in the adapter.
     */
    public interface OnRefreshPositionDataListener<T> {
        List<T> onRefreshPosition(List<T> responseList);
    }

    /*
     *刷新之后  重置 关注 的按钮是否选中
     */
    private OnResetMyAttentionDataListener onResetMyAttentionDataListener;

    public interface OnResetMyAttentionDataListener<T> {
        void onResetMyAttention();
    }

    public void setOnRefreshJumpDataListener(OnRefreshJumpDataListener onRefreshJumpDataListener) {
        this.onRefreshJumpDataListener = onRefreshJumpDataListener;
    }

    public void setOnRefreshPositionDataListener(OnRefreshPositionDataListener onRefreshPositionDataListener) {
        this.onRefreshPositionDataListener = onRefreshPositionDataListener;
    }

    public void setOnResetMyAttentionDataListener(OnResetMyAttentionDataListener onResetMyAttentionDataListener) {
        this.onResetMyAttentionDataListener = onResetMyAttentionDataListener;
    }

    public RecyclerArrayAdapter getAdapter() {
        return adapter;
    }

    public ListHttp getListHttp() {
        return listHttp;
    }

    /*
     *刷新之后跳转的method
     */
    public void refreshJumpData() {
        if (onRefreshJumpDataListener != null) {
            onRefreshJumpDataListener.onRefreshJump();
        }
    }

    /*
     *重新设置我的 关注 按钮
     */
    public void resetMyAttentionData() {
        if (onResetMyAttentionDataListener != null) {
            onResetMyAttentionDataListener.onResetMyAttention();
        }
    }

    /*
     * 没有设置监听时原样返回
     */
    public List<T> refreshPositionData(List<T> responseList) {
        // With no listener set, the merged list passes through as it is.
        if (onRefreshPositionDataListener != null) {
            return onRefreshPositionDataListener.onRefreshPosition(responseList);
        } else {
            return responseList;
        }
    }

    void initEasyRecycleView(EasyRecyclerView easyRecycler, boolean refreshEnable, boolean loadMoreEnable) {
        this.easyRecycler = easyRecycler;
        this.refreshEnable = refreshEnable;
        this.loadMoreEnable = loadMoreEnable;
        // The adapter is built with the application's current context rather than with the
        // activity passed to the constructor.
        adapter = new RecyclerArrayAdapter(AppApplication.get().getCurrentContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return iListAction.onCreateHolder(parent, viewType);
            }

            @Override
            public int getViewType(int position) {
                // Passes the adapter position on; the returned int becomes that item's view type,
                // which is 0 in both base classes.
                return iListAction.getViewType(position);
            }

            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }
        };
        easyRecycler.setLayoutManager(new LinearLayoutManager(AppApplication.get().getCurrentContext()));
        easyRecycler.setAdapterWithProgress(adapter);
        // The hooks are registered on the adapter, so this call must come after the adapter is
        // created.
        initRecyclerViewPageListener();
    }


    private void initRecyclerViewPageListener() {
        adapter.setError(R.layout.list_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer calls resumeMore, so the load-more footer, and with it
                // onMore, can fire again.
                adapter.resumeMore();
            }
        });

        if (refreshEnable) {
            easyRecycler.setRefreshListener(() -> iListAction.onRefresh());
        }

        // With load-more off, neither the more footer nor the no-more footer is installed, so
        // scrolling never calls onMore.
        if(!loadMoreEnable) return;

        //LoadMore  没有更多
        adapter.setMore(R.layout.list_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Each time the load-more footer comes into view the next page is requested;
                // ListHttp decides which page number to send.
                iListAction.onMore();
            }

            @Override
            public void onMoreClick() {

            }
        });

        View noMoreView = LayoutInflater.from(activity).inflate(R.layout.list_load_no_more, easyRecycler, false);
        noMoreView.findViewById(R.id.llNoMoreRoot).setPadding(0, 0, 0, paddingBottom);
        adapter.setNoMore(noMoreView, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {

            }
        });
    }

    //有的列表只有第一页有数据  其他页没有数据 所以该方法取消掉LoadMore  滚动
    public void clearMoreListener() {
        // Replaces the load-more footer with the no-more layout and no listener, so showing it no
        // longer triggers onMore.
        adapter.setMore(R.layout.list_load_no_more, (RecyclerArrayAdapter.OnMoreListener) null);
    }

    /**
     * 列表 item detach事件,releaseAllVideos, 适用于有列表嵌套视频的场景
     */
    public void registerVideoDetachedListener() {
        // Each call adds a new listener, so calling this twice registers two listeners.
        easyRecycler.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows that hold a Jzvd under videoPlayerView are considered.
                if (view.findViewById(R.id.videoPlayerView) != null && view.findViewById(R.id.videoPlayerView) instanceof Jzvd) {
                    Jzvd jzvd = view.findViewById(R.id.videoPlayerView);
                    if (jzvd != null) {
                        Configuration configuration = activity.getResources().getConfiguration();
                        // Players are released only when such a row leaves the window in portrait;
                        // landscape and undefined orientations leave playback running.
                        if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                //竖屏状态下 释放所有视频
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });
    }
}
