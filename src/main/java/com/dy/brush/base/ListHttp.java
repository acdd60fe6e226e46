/*
 * Runs paged list requests and feeds their results into the ListHelper's adapter. refresh and
 * loadMore record a direction, put the page number and size into a fresh Api parameter map, and
 * pass it to post. post gets an Observable from the IListAction and hands it, with the shared
 * callback, to Api.retrofitWrapper.execute. The callback sends failures to the error view or a
 * paused footer, and sends successes to processListData. That method replaces, appends or ends the
 * list depending on whether pageNumber equals the start page and how many items came back.
 */
package com.dy.brush.base;

import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.PrefUtils;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/*
 *联网请求列表 适配的数据
 */
public class ListHttp<T>{

    //如果有两个或以上分页 用到同一个ListHelper 不能 都用pageno  请定义 其他 的 pageno 写法
    public static final String KEY_PAGE_NO = "pageno";
    public static final String KEY_PAGE_SIZE = "pagesize";
    //包含 下拉刷新  和  上拉加载
    private enum Direction {
        refresh, load_more
    }

    /**
     * Set by the latest refresh or loadMore and read when a success arrives.
     */
    private Direction direction;
    //列表 数据 发起请求的 起始页码     0,1,2,3,4,5,6,7,8,9, or 1,2,3,4,5,6,7,8,9,10....
    private int DEFAULT_PAGE_NUM = 0;
    private final int DEFAULT_PAGE_SIZE = 10;
    //列表 分页请求数据时 递增的 页码 和 页码 容量
    private int pageNumber = 0, pageSize = 10;


    private ListHelper listHelper;
    /**
     * Held weakly so that pending requests don't keep the activity alive; get() returns null once
     * the activity is collected.
     */
    private WeakReference<BaseActivity> activity;

    public void setDefaultPageNo(int num) {
        DEFAULT_PAGE_NUM = num;
    }

    private IListAction listAction;
    //头布局是否有单独的数据
    public boolean isHeadViewHaveData = false;

    public ListHttp(BaseActivity mContext) {
        activity = new WeakReference<>(mContext);
    }

    void bindListHelper(ListHelper listHelper, IListAction listAction) {
        this.listHelper = listHelper;
        this.listAction = listAction;
    }

    //刷新
    void refresh() {
        direction = Direction.refresh;
        pageNumber = DEFAULT_PAGE_NUM;
        Map<String, Object> map = Api.newParams();
        map.put(KEY_PAGE_NO, DEFAULT_PAGE_NUM);
        map.put(KEY_PAGE_SIZE, pageSize);
        // Example with start page 0 and size 10: the map gets pageno 0 and pagesize 10, and
        // pageNumber is back at 0, so the response is handled as a first page.
        post(map);
    }

    void loadMore() {
        direction = Direction.load_more;
        Map<String, Object> map = Api.newParams();
        map.put(KEY_PAGE_NO, pageNumber);
        map.put(KEY_PAGE_SIZE, pageSize);
        post(map);
    }

    void post(Map<String, Object> map) {

        Observable observable = listAction.getObservable(map);
        Api.retrofitWrapper.execute(activity.get(), observable, callback);
    }

    private Callback<T> callback = new Callback<T>() {
        @Override
        public void onError(Throwable e) {
            // A failed first page replaces the list with the error view; a failed later page only
            // pauses the footer and keeps the items already loaded.
            if (pageNumber == DEFAULT_PAGE_NUM) {
                listHelper.easyRecycler.showError();
            } else {
                listHelper.adapter.pauseMore();
            }
        }

        @Override
        public void onSuccess(T data) {
            if (direction == Direction.refresh) {
                // Resets the counter again so a refresh response is handled as the first page,
                // even if a load-more success advanced it after the refresh was sent.
                pageNumber = DEFAULT_PAGE_NUM;
            }
            processListData(data);
            // The increment comes after processing, so processListData still sees the page that
            // was requested. With start page 0, a successful refresh leaves pageNumber at 1 for
            // the next loadMore.
            pageNumber += 1;
        }
    };

    /**
     * 返回的数据
     * 是{@link IResponse#getData()} 的返回值
     */
    protected void processListData(Object response) {
        if (response instanceof Collection) {
            Collection data = (Collection) response;

            if (pageNumber == DEFAULT_PAGE_NUM) {
                listHelper.adapter.removeAll();
                if (data.size() != 0) {
                    listHelper.adapter.removeAll();
                    List<T> list = new ArrayList<>();
                    list.addAll(data);

                    List<T> iFatherBeanList = listHelper.refreshPositionData(list);
                    listHelper.adapter.addAll(iFatherBeanList);
                    listHelper.refreshJumpData();
                    listHelper.resetMyAttentionData();

                    // A first page shorter than pageSize is also the last one; for example, with 6
                    // of 10 items, load-more is removed and the list is stopped.
                    if (data.size() < pageSize) {
                        listHelper.clearMoreListener();
                        listHelper.adapter.stopMore();
                        PrefUtils.save(activity.get(), "is_refresh_home", true);
                    }
                } else {// 如果联网刷新没有想要的数据
                    //有的头布局有单独数据的  有的没有  看组合数据就看数据
                    if (!isHeadViewHaveData) {
                        listHelper.easyRecycler.showEmpty();
                    } else {
                        listHelper.easyRecycler.showRecycler();
                    }
                    listHelper.adapter.stopMore();
                    PrefUtils.save(activity.get(), "is_refresh_home", true);
                }
            } else {
                //requestData :0,1,2,3,4,5,6,7,8,9, or 1,2,3,4,5,6,7,8,9,10....
                //每个接口 规定 获取的 值  容量为 pageSize
                if (data.size() == 0 || data.size() < pageSize) {
                    List<T> list = new ArrayList<T>();
                    list.addAll(listHelper.adapter.getAllData());
                    list.addAll(data);
                    List<T> iFatherBeanList = listHelper.refreshPositionData(list);
                    listHelper.refreshJumpData();
                    //页面原来有的数据
                    List<T> originalList = listHelper.adapter.getAllData();
                    //此处的每条数据要得到 和 原来列表 比较
                    List<T> newAddList = new ArrayList<>();
                    for (int i = 0; i < iFatherBeanList.size(); i++) {
                        // Adds only the items that are not equal to ones already in the adapter.
                        // For example, adapter A,B and page B,C merge to A,B,B,C, and only C is
                        // added.
                        if (!originalList.contains(iFatherBeanList.get(i))) {
                            newAddList.add(iFatherBeanList.get(i));
                        }
                    }
                    listHelper.adapter.addAll(newAddList);
                    listHelper.resetMyAttentionData();
                    listHelper.adapter.stopMore();
                    PrefUtils.save(activity.get(), "is_refresh_home", true);
                } else {// 如果联网加载更多 有  要的数据
                    List<T> list = new ArrayList<>();
                    list.addAll(listHelper.adapter.getAllData());
                    list.addAll(data);
                    List<T> iFatherBeanList = listHelper.refreshPositionData(list);
                    //页面原来有的数据
                    List<T> originalList = listHelper.adapter.getAllData();
                    //此处的每条数据要得到 和 原来列表 比较
                    List<T> newAddList = new ArrayList<>();
                    for (int i = 0; i < iFatherBeanList.size(); i++) {
                        if (!originalList.contains(iFatherBeanList.get(i))) {
                            newAddList.add(iFatherBeanList.get(i));
                        }
                    }
                    listHelper.adapter.addAll(newAddList);
                    listHelper.refreshJumpData();
                    listHelper.resetMyAttentionData();
                }
            }
        } else {
            // A non-collection response ends the list only on the first page; on later pages the
            // adapter is left as it is.
            if (pageNumber == DEFAULT_PAGE_NUM) {
                //有的头布局有单独数据的  有的没有  看组合数据就看数据
                if (!isHeadViewHaveData) {
                    listHelper.easyRecycler.showEmpty();
                } else {
                    listHelper.easyRecycler.showRecycler();
                }
                listHelper.adapter.stopMore();
                PrefUtils.save(activity.get(), "is_refresh_home", true);
            }
            // Called for a non-collection response on any page, after the first-page handling.
            this.listAction.onNotCollection(response);
        }
    }

    protected void emptyData(){
        // Matches the empty-first-page path of processListData but can be called directly; on
        // later pages it only stops load-more.
        if (pageNumber == DEFAULT_PAGE_NUM) {
            //有的头布局有单独数据的  有的没有  看组合数据就看数据
            if (!isHeadViewHaveData) {
                listHelper.easyRecycler.showEmpty();
            } else {
                listHelper.easyRecycler.showRecycler();
            }
            listHelper.adapter.stopMore();
        } else {
            listHelper.adapter.stopMore();
        }
        PrefUtils.save(activity.get(), "is_refresh_home", true);
    }
}
