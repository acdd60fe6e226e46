/*
 * A list screen of headline items, fetched from the server with type "3" and loaded as soon as the
 * screen starts. Tapping an item opens it through JumpAction, with the item taken from the adapter
 * by the tapped position.
 */
package com.dy.brush.ui.index

import android.view.ViewGroup

import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.base.ListActivity
import com.dy.brush.bean.SmartImageBean
import com.dy.brush.ui.index.adapter.HeadLineHolder
import com.dy.brush.util.JumpAction
import com.dy.dylib.mvp.http.HttpResponse
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import io.reactivex.Observable

import org.xutils.view.annotation.ContentView

@ContentView(R.layout.activity_headline)
class HeadLineActivity :ListActivity<List<SmartImageBean>>(){

    override fun init() {
        super.init()
        setToolbarTitle("头条")
        onRefresh()
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> = HeadLineHolder(parent).apply {
        // The listener is registered on the shared adapter each time a holder is created. It looks
        // the item up by position only when tapped, so it does not depend on the holder it was
        // created with.
        adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener{
            override fun onItemClick(i: Int) {
                val bean = adapter.getItem(i) as SmartImageBean
                JumpAction.smartImgStartUniqueId(this@HeadLineActivity, bean)
            }
        })
    }

    override fun getObservable(params: MutableMap<String, Any>?): Observable<HttpResponse<List<SmartImageBean>>> {
        // When params is null, no type is added and the request is sent without it.
        params?.put("type", "3")
        return Api.services.getHeadlinesList(params)
    }
}
