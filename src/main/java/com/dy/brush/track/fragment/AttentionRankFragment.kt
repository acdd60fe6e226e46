/*
 * Shows the "favorites" trail ranking in an Epoxy recycler view driven by TrackViewModel state.
 * The ranking is requested on creation and again each time the fragment is unhidden. invalidate
 * hides the loading indicator and rebuilds models once the request is no longer Loading. The model
 * build also fills shareBundle from the first entry of the state's self list, and getShareData
 * returns that bundle.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentAttentionRankBinding
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.MvRxEpoxyController
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.items.trackRankItem
import com.dy.brush.track.items.trackRankMeItem
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.getFormatTimeYearMonthDay

class AttentionRankFragment : BaseEpoxyFragment() {
    val viewModel by fragmentViewModel(TrackViewModel::class)
    private lateinit var binding: FragmentAttentionRankBinding
    /**
     * Only onHiddenChanged changes this, so it stays false until the fragment is first hidden or
     * shown.
     */
    private var isShow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here, before onCreateView, so that onCreateView can simply
        // return its root.
        binding = FragmentAttentionRankBinding.inflate(layoutInflater)
        viewModel.getAllUserTrailRanking("favorites")

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isShow = !hidden
        if(!hidden){
            viewModel.getAllUserTrailRanking("favorites")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initSubscribe()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setController(epoxyController)
        // With no animator, rebuilt rows change in place and do not animate.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.apply {
            hasFixedSize()
        }
    }


    override fun getShareData(): Bundle {
        return shareBundle
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->

        state.allTrailRankResBean?.apply {
            self?.apply {
                // Only the first entry is used; an empty self list leaves shareBundle unfilled and
                // draws no own-rank row.
                this.take(1).forEachIndexed { index, bean ->
                    shareBundle.putString("title", "关注刷街排行榜")
                    shareBundle.putString("length", "${bean?.all_mileage}")
                    // The !! throws if all_use_time is null; the same holds for rank below.
                    shareBundle.putString("time", "${CommonUtil.formatSecond(bean?.all_use_time!!)}")
                    shareBundle.putString("count", "${bean?.all_count}")
                    shareBundle.putString("rank", "第${bean?.rank!!}名")
                    // The formatted current date is split on dashes to get year and month, and 0
                    // is used for any missing part.
                    val formatTimeList = getFormatTimeYearMonthDay(System.currentTimeMillis()).split("-")
                    shareBundle.putString(
                        "rankTime", "${formatTimeList.getOrNull(0) ?: 0}年${formatTimeList.getOrNull(1) ?: 0}月"
                    )
                    trackRankMeItem {
                        id("trackRankItemme$index")
                        data(bean)
                    }
                }
            }
            list?.forEachIndexed { index, bean ->
                trackRankItem {
                    // Ids come from the list index, so each row's id is unique within one build.
                    id("trackRankItem$index")
                    data(bean)
                    zanClickListener { model, parentView, clickedView, position ->
                        viewModel.zanUserTrailRanking("favorites", model.data().user_token!!)
                        // After the like request for the row's user_token, the state entry at this
                        // index is updated.
                        viewModel.onAllZanClick(index)
                    }
                }
            }
        }

    }


    private fun initSubscribe() {

    }

    override fun invalidate() {
        withState(viewModel) {
            // While the ranking request is Loading, the view is not rebuilt.
            if (it.allUserTrailRankingReq is Loading) {
                if (!isShow) {
                    showLoading()
                }
                return@withState
            }
            hideLoading()
            // This rebuild runs the controller above against the current state.
            binding.recyclerView.requestModelBuild()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AttentionRankFragment()
    }
}
