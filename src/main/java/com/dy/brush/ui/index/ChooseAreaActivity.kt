/*
 * A list screen that offers a fixed set of dialing regions. Tapping a region strips its plus sign,
 * stores the choice and closes the screen, which returns the choice as the activity result. The
 * entries are not fetched from the network. getObservable wraps a hard-coded list in a successful
 * HttpResponse and emits it once, so it fits the same observable contract as the fetched lists.
 */
package com.dy.brush.ui.index

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.dy.brush.R
import com.dy.brush.base.ListActivity
import com.dy.brush.bean.ChooseAreaBean
import com.dy.dylib.mvp.http.HttpResponse
import com.jude.easyrecyclerview.adapter.BaseViewHolder

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

import org.xutils.view.annotation.ContentView
import org.xutils.view.annotation.ViewInject
import org.xutils.x

@ContentView(R.layout.activity_choose_area)
class ChooseAreaActivity : ListActivity<List<ChooseAreaBean>>() {
    companion object {
        @JvmStatic
        val initAreaBean by lazy {
            ChooseAreaBean().apply {
                name = "中国大陆"
                code = "+86"
                reginType = "0"
            }
        }
    }

    /**
     * This stays null until an item is tapped.
     */
    private var clickBean: ChooseAreaBean? = null

    override fun init() {
        super.init()
        setToolbarTitle("选择地区")
        onRefresh()
        adapter?.removeAllFooter()
    }

    /**
     * params is ignored. The result order is mainland, Macao, Taiwan, Hong Kong, so the reginType
     * values appear as 0, 2, 3, 1 rather than in list order.
     */
    override fun getObservable(params: MutableMap<String, Any>?): Observable<HttpResponse<List<ChooseAreaBean>>> {
        val httpResponse = HttpResponse<List<ChooseAreaBean>>()
        val c1 = ChooseAreaBean()
        val c2 = ChooseAreaBean()
        val c3 = ChooseAreaBean()
        val c4 = ChooseAreaBean()

        c1.name = "中国大陆"
        c1.code = "+86"
        c1.reginType = "0"

        c2.name = "中国澳门"
        c2.code = "+853"
        c2.reginType = "2"

        c3.name = "中国台湾"
        c3.code = "+886"
        c3.reginType = "3"

        c4.name = "中国香港"
        c4.code = "+852"
        c4.reginType = "1"

        val areaList: MutableList<ChooseAreaBean> = mutableListOf()

        areaList.add(c1)
        areaList.add(c2)
        areaList.add(c3)
        areaList.add(c4)

        httpResponse.result = areaList
        httpResponse.code = HttpResponse.RESULT_OK
        httpResponse.msg = ""
        val call = Observable.just(httpResponse)
        return call
    }

    /**
     * Every exit path sets result code 12345 with clickBean as the extra. This includes a back
     * press before any selection, in which case the extra is null.
     */
    override fun finish() {
        val intent = Intent(this, AccountActivity::class.java)
        intent.putExtra("ChooseAreaBean", clickBean)
        setResult(12345, intent)
        super.finish()
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        val holder = ViewHolder(parent)

        holder.SetListener(object : ViewHolder.OnItemClickListener {
            override fun onItemClick(bean: ChooseAreaBean) {
                clickBean = bean
                // 去掉加号
                clickBean?.code = clickBean?.code?.replace("+", "")
                finish()
            }
        })
        return holder
    }

    class ViewHolder(parent: ViewGroup?) : BaseViewHolder<ChooseAreaBean>(parent, R.layout.choose_area_list) {
        init {
            // This fills the @ViewInject fields from itemView so that setData can use them.
            x.view().inject(this, itemView)
        }

        @ViewInject(R.id.tv_name)
        var tvName: TextView? = null

        @ViewInject(R.id.tv_name_content)
        var tvNameContent: TextView? = null

        @ViewInject(R.id.ll_root)
        var llRoot: LinearLayout? = null

        private var onItemClckListener: OnItemClickListener? = null

        interface OnItemClickListener {
            fun onItemClick(bean: ChooseAreaBean)
        }

        fun SetListener(itemClckListener: OnItemClickListener) {
            onItemClckListener = itemClckListener
        }

        override fun setData(data: ChooseAreaBean) {
            tvName!!.text = data.name ?: ""
            // A null code shows "086" and a null name shows an empty string. The click listener is
            // set again on each bind, so it always carries the bean currently shown.
            tvNameContent!!.text = data.code ?: "086"
            llRoot?.setOnClickListener {
                onItemClckListener?.onItemClick(data)
            }
        }
    }

}
