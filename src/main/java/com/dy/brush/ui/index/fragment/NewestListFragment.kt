/*
 * Shows a refreshable list of dynamic entries, drawing each row with IndexDynamicHolder and
 * fetching the data through Api.services.getDongTaiList. The order type arrives through the
 * fragment arguments that newInstance sets. It is read in init before the first onRefresh, then
 * sent with the user token on every request.
 */
package com.dy.brush.ui.index.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.bean.EntireDynamicBean
import com.dy.brush.ui.index.adapter.IndexDynamicHolder
import com.dy.brush.util.UserManager
import com.dy.dylib.mvp.http.HttpResponse
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import io.reactivex.Observable
import org.xutils.view.annotation.ContentView

@ContentView(R.layout.common_easy_list_view)
class NewestListFragment : BaseEventFragment<List<EntireDynamicBean?>?>() {
    private var orderType = 0
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return IndexDynamicHolder(parent)
    }

    override fun init() {
        super.init()
        // A fragment created without newInstance has no arguments, so orderType keeps its default
        // of 0.
        if (arguments != null) {
            orderType = arguments!!.getInt("order_type")
        }
        // This runs after orderType is read, so the first request already carries it.
        onRefresh()
    }

    override fun getObservable(params: MutableMap<String, Any?>): Observable<HttpResponse<List<EntireDynamicBean?>?>?>? {
        val token: String = UserManager.getInstance().token
        // The base class supplies the map, and both keys are written into it in place.
        params["token"] = token
        params["order_type"] = orderType
        return Api.services.getDongTaiList(params)
    }

    companion object {
        fun newInstance(order_type: Int): NewestListFragment {
            val newestListFragment = NewestListFragment()
            val bundle = Bundle()
            bundle.putInt("order_type", order_type)
            newestListFragment.arguments = bundle
            return newestListFragment
        }
    }
}
