/*
 * Shows a paged feed loaded from one of two endpoints, chosen by the "type" argument, above a
 * horizontal row of heads that filters the feed. The type read in init picks the endpoint in
 * getObservable, the item holder in onCreateHolder and which header views are visible. selectId
 * holds the current filter and is shared by the header clicks, the request parameters and the
 * highlight state. Each response restyles the "all" item, passes the feed list to processListData
 * and rebuilds the head row from the response's user list. Clicking a head or the "all" item
 * changes selectId, shows a wait popup and calls onRefresh.
 */
package com.dy.brush.ui.index.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.bean.AttentionBean
import com.dy.brush.databinding.FragmentFollowListBinding
import com.dy.brush.ui.index.adapter.IndexDynamicHolder
import com.dy.brush.variable.Config
import com.dy.dylib.mvp.http.HttpResponse
import com.dy.dylib.weight.CircleImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import io.reactivex.Observable

import org.xutils.view.annotation.ContentView

@ContentView(R.layout.fragment_follow_list)
class FollowListFragment : BaseEventFragment<AttentionBean>() {
    private lateinit var binding: FragmentFollowListBinding
    /**
     * Set from the "type" argument in init. A value of 1 picks the user feed, the user head view
     * and FollowUserHolder, and any other value picks the section versions.
     */
    private var type = 1

    //默认选择都筛选
    private var selectId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFollowListBinding.inflate(layoutInflater)
        // rootView is set to the binding's root before super runs, so the base class works with
        // this inflated view.
        rootView = binding.root
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun init() {
        super.init()
        arguments?.let {
            // type must be read before the onRefresh call below, because getObservable and
            // onCreateHolder branch on it.
            type = it.getInt("type")
        }
        onRefresh()

        if (type == 1) {
            binding.followAllUserHeadIv.visibility = View.VISIBLE
            binding.followAllSectionHeadAl.visibility = View.GONE
        } else {
            binding.followAllUserHeadIv.visibility = View.GONE
            binding.followAllSectionHeadAl.visibility = View.VISIBLE
        }
        binding.followAllLy.setOnClickListener {
            // Clicking "all" while the feed is already unfiltered does nothing, so no reload is
            // made.
            if (selectId.isEmpty()) return@setOnClickListener
            selectId = ""
            showWaitPopup()
            onRefresh()
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (type == 1) {
            IndexDynamicHolder(parent)
        } else {
            IndexDynamicHolder(parent,"follow_section")
        }
    }

    override fun getObservable(params: MutableMap<String, Any>?): Observable<HttpResponse<AttentionBean>> {
        return if (type == 1) {
            if (selectId.isNotEmpty()) {
                // This assumes the base class passes a non-null map. The filter key depends on
                // type: appoint_token carries a user token and data_id carries a section id.
                params!!.put("appoint_token", selectId)
            }
            Api.services.getRelationDongTaiList(params)
        } else {
            if (selectId.isNotEmpty()) {
                params!!.put("data_id", selectId)
            }
            Api.services.getRelationSection(params)
        }
    }

    /**
     * Runs for each response. It closes the wait dialog opened by a click. The "all" item gets an
     * orange border and text and a visible flag only when selectId is empty, otherwise a
     * transparent border and dark text. The feed and the head list are then handed on.
     */
    override fun onNotCollection(responseData: AttentionBean) {
        dismissWaitDialog()
        if (selectId.isEmpty()) {
            binding.followAllUserHeadIv.setBorderColor(Color.parseColor("#FF6A1B"))
            binding.followAllNameTv.setTextColor(Color.parseColor("#FF6A1B"))
            binding.followSectionAllFgIv.visibility = View.VISIBLE
        } else {
            binding.followAllUserHeadIv.setBorderColor(Color.parseColor("#00000000"))
            binding.followAllNameTv.setTextColor(Color.parseColor("#333333"))
            binding.followSectionAllFgIv.visibility = View.GONE
        }
        processListData(responseData.dongtai)
        showHead(responseData.user)
    }

    private fun showHead(headList: List<AttentionBean.User>) {
        // The head row's layout manager and adapter are rebuilt on every response. Each holder
        // copies selectId when it is created, so highlights reflect the filter at the time of the
        // last response.
        val headRv = view?.findViewById<View>(R.id.follow_head_rv) as RecyclerView
        headRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val headAdapter: RecyclerArrayAdapter<AttentionBean.User> =
            object : RecyclerArrayAdapter<AttentionBean.User>(context) {
                override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
                    return if (type == 1) FollowUserHolder(selectId, parent)
                    else FollowSectionHolder(selectId, parent)
                }
            }
        headAdapter.addAll(headList)
        headRv.adapter = headAdapter

        headAdapter.setOnItemClickListener { position ->
            val id = if (type == 1) headList[position].token else headList[position].id
            // Toggles the filter. Clicking the head that is already selected clears selectId to
            // "", and any other head replaces it; the feed then reloads.
            selectId = if (selectId == id) "" else id
            showWaitPopup()
            onRefresh()
        }
    }

    /**
     * Highlights the user whose token equals the selectId passed in at creation with an orange
     * border and name. Other users get a transparent border and dark text. The avatar load is
     * skipped when the thumbnail URL is null or empty.
     */
    class FollowUserHolder(var selectId: String, parent: ViewGroup) :
        BaseViewHolder<AttentionBean.User>(parent, R.layout.item_follow_user) {

        override fun setData(data: AttentionBean.User?) {
            super.setData(data)
            val headIv = itemView.findViewById<CircleImageView>(R.id.follow_user_head_iv)
            val nameTv = itemView.findViewById<TextView>(R.id.follow_user_name_tv)
            if (selectId == data?.token) {
                headIv.setBorderColor(Color.parseColor("#FF6A1B"))
                nameTv.setTextColor(Color.parseColor("#FF6A1B"))
            } else {
                headIv.setBorderColor(Color.parseColor("#00000000"))
                nameTv.setTextColor(Color.parseColor("#333333"))
            }
            nameTv.text = data?.nickname
            val avatarPath = Config.getImageThumbUrl(data?.avatar)
            if (avatarPath.isNullOrEmpty()) return
            // Loads the image at 100x100 and shows a 10% size thumbnail first. It uses the memory
            // cache and caches on disk, with no animation.
            Glide.with(context)
                .load(avatarPath)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100)
                .thumbnail(0.1f)
                .dontAnimate()
                .into(headIv)
        }
    }

    /**
     * Follows the same pattern as FollowUserHolder, but it matches on the section id, reads name
     * and picture, and marks the selected item with a flag overlay instead of a border.
     */
    class FollowSectionHolder(var selectId: String, parent: ViewGroup) :
        BaseViewHolder<AttentionBean.User>(parent, R.layout.item_follow_section) {

        override fun setData(data: AttentionBean.User?) {
            super.setData(data)
            val headIv = itemView.findViewById<ImageView>(R.id.follow_section_head_iv)
            val nameTv = itemView.findViewById<TextView>(R.id.follow_section_name_tv)
            val fgIv = itemView.findViewById<ImageView>(R.id.follow_section_fg_iv)
            if (selectId == data?.id) {
                fgIv.visibility = View.VISIBLE
                nameTv.setTextColor(Color.parseColor("#FF6A1B"))
            } else {
                fgIv.visibility = View.GONE
                nameTv.setTextColor(Color.parseColor("#333333"))
            }
            nameTv.text = data?.name
            val headPath = Config.getImageThumbUrl(data?.picture)
            if (headPath.isNullOrEmpty()) return
            Glide.with(context)
                .load(headPath)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100)
                .thumbnail(0.1f)
                .dontAnimate()
                .into(headIv)
        }
    }


    companion object {
        fun newInstance(type: Int): FollowListFragment {
            val fragment = FollowListFragment()
            val b = Bundle()
            // init reads this value back from the arguments.
            b.putInt("type", type)
            fragment.arguments = b
            return fragment
        }
    }
}
