/*
 * Shows the site-wide ranking list in an Epoxy RecyclerView and prepares share data from the
 * user's own entry. onCreate and each return to visibility ask TrackViewModel for the "all"
 * ranking. When state changes, invalidate shows the loading indicator or rebuilds the models.
 * epoxyController turns allTrailRankResBean into one self row plus one row per list entry, and
 * like clicks go back to the view model.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentAllRankBinding
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.MvRxEpoxyController
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.items.trackRankItem
import com.dy.brush.track.items.trackRankMeItem
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.getFormatTimeYearMonthDay

class AllRankFragment : BaseEpoxyFragment() {

    /**
     * Starts false and becomes true only once onHiddenChanged reports the fragment visible, so
     * only loads before that point show the loading indicator.
     */
    private var isShow = false
    companion object {
        @JvmStatic
        fun newInstance() =
            AllRankFragment()
    }
    internal val viewModel: TrackViewModel by fragmentViewModel()
    private lateinit var binding: FragmentAllRankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once per fragment instance, so onCreateView hands back this same root every
        // time it is called.
        binding = FragmentAllRankBinding.inflate(layoutInflater)
        viewModel.getAllUserTrailRanking("all")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This flag is read by invalidate to decide whether a Loading state shows the indicator.
        isShow = !hidden
        if (!hidden){
            viewModel.getAllUserTrailRanking("all")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initSubscribe()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setController(epoxyController)
        // With no item animator, rows change without animation when models are rebuilt after each
        // load or like.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.hasFixedSize()
    }

    private fun initSubscribe() {
    }

    override fun getShareData(): Bundle {
        return shareBundle
    }

    override fun epoxyController(): MvRxEpoxyController {
        return simpleController(viewModel) { state ->
            state.allTrailRankResBean?.self?.take(1)?.forEachIndexed { index, bean ->
                trackRankMeItem {
                    // Fill the share data from the user's own ranking entry
                    shareBundle.run {
                        putString("title","全站刷街排行榜")
                        putString("length",bean?.all_mileage.toString())
                        putString("time",CommonUtil.formatSecond(bean!!.all_use_time).toString())
                        putString("count",bean?.all_count.toString())
                        putString("rank","第${bean!!.rank!!}名")
                        val list = getFormatTimeYearMonthDay(System.currentTimeMillis()).split("-")
                        // A date string without a "-" has a single part, so the month falls back
                        // to 0.
                        putString("rankTime","${list.getOrNull(0) ?: 0}年${list.getOrNull(1) ?: 0}月")
                    }
                    id("trackRankItemme$index")
                    data(bean)
                }
            }
            state.allTrailRankResBean?.list?.forEachIndexed { index, bean ->
                trackRankItem {
                    id("trackRankItem$index")
                    data(bean)
                    zanClickListener { model, _, _, _ ->
                        viewModel.zanUserTrailRanking("favorites",model.data().user_token!!)
                        viewModel.onAllZanClick(index)
                    }
                }
            }
        }
    }

    override fun invalidate() {
        // Any state other than Loading hides the indicator and rebuilds the models from the
        // current state.
        withState(viewModel) { state ->
            if (state.allUserTrailRankingReq is Loading) {
                if (!isShow) {
                    showLoading()
                }
            } else {
                hideLoading()
                binding.recyclerView.requestModelBuild()
            }
        }
    }
}
