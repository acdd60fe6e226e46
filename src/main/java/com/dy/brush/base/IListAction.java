/*
 * Callbacks a paged list screen supplies: ListHelper's adapter asks it for holders and view types,
 * ListHttp asks it for each page request and hands it non-collection responses, and the list's
 * refresh and load-more hooks call onRefresh and onMore.
 */
package com.dy.brush.base;

import android.view.ViewGroup;

import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.Map;

public interface IListAction<T> {
    void onRefresh();

    void onMore();

    Observable<HttpResponse<T>> getObservable(Map<String, Object> params);

    /**
     * 如果{@link com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter#getViewType(int)}默认返回0
     * 不是0 就写个这个方法  返回的值
     */
    int getViewType(int viewType);

    /**
     * 子类只要关注返回object是BaseViewHolder 的子类
     */
    BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);
    /*
     *不是列表就是空的
     */
    default void onNotCollection(T t){

    }
}
