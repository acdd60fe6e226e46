/*
 * Shows a year-by-year summary of track records: a scrolling chart of years, a summary card for
 * the selected year, and that year's records grouped by day, loaded page by page. On resume it
 * asks the view model for yearly sums, for one device when hosted by DeviceRecordActivity. The
 * trailSumBeans subscription then selects the last entry, resets paging and requests page 1. Chart
 * taps switch the selected index and request page 1 again, and pull-up loads later pages. The
 * epoxy controller rebuilds from TrackState on each invalidate, while lastPos, pageNo and
 * trailSumBeans are shared by the listeners, loadMore and getShareData.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentTrackRecordYearBinding
import com.dy.brush.track.api.TrackState
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.activity.TrackDetailActivity
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.MvRxEpoxyController
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.track.items.trackRecordDaySumItem
import com.dy.brush.track.items.trackRecordItem
import com.dy.brush.track.items.trackRecordSumItem
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity

class TrackRecordYearFragment : BaseEpoxyFragment() {
    private lateinit var binding: FragmentTrackRecordYearBinding
    private var deviceRecordActivity: DeviceRecordActivity? = null

    private val viewModel: TrackViewModel by fragmentViewModel()
    private val type = "year"
    /**
     * Both stay -1 until a non-empty sums list arrives, and the chart listener ignores taps until
     * then.
     */
    private var lastPos = -1
    private var totalSize = -1
    private var trailSumBeans: List<UserTrailSumBean>? = null

    /**
     * Reset to 1 whenever the selected year changes and raised by loadMore; the controller also
     * uses it to judge whether the last page was full.
     */
    var pageNo = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceUtil.initTrace(context!!)
        binding = FragmentTrackRecordYearBinding.inflate(layoutInflater)
    }


    override fun onResume() {
        super.onResume()
        // Device mode returns early, so only one of the two sums requests is sent.
        if (context is DeviceRecordActivity) {
            deviceRecordActivity = context as DeviceRecordActivity
            viewModel.getEquipmentTrailSum(type, deviceRecordActivity!!.mac)
            return
        }
        viewModel.getTrailSum(type)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initSubscribe()
    }


    private fun initRecyclerView() {
        binding.recyclerView.setController(epoxyController)
        binding.recyclerView.apply {
            itemAnimator = null
            hasFixedSize()
        }
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Pull-to-refresh is off, so only the load-more footer triggers paging.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

    }

    private fun loadMore() {
        // getOrNull gives null while lastPos is still -1, so the footer is just closed and pageNo
        // is left unchanged.
        val title = trailSumBeans?.getOrNull(lastPos)?.year
        if (title == null) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        pageNo++
        if (deviceRecordActivity != null) {
            viewModel.getDeviceYearRecord(pageNo, title, deviceRecordActivity!!.mac)
        } else {
            viewModel.getYearRecord(pageNo, title)
        }
    }


    private fun initSubscribe() {
        viewModel.selectSubscribe(TrackState::trailSumBeans) {
            // An empty list is ignored, so the chart and records keep their previous content.
            if (it.isEmpty()) {
                return@selectSubscribe
            }
            totalSize = it.size
            lastPos = totalSize - 1
            trailSumBeans = it
            val datas = mutableListOf<String>()
            for (index in 0 until totalSize) {
                datas.add("" + it[index].year.toString())
            }
            binding.scrollChartView.setTrailSumBean(datas, type, it.toMutableList())
            binding.scrollChartView.smoothScrollTo(lastPos)
            // Keeps state.currentPos on the same index as the chart, so the summary card shows the
            // year the chart is scrolled to.
            viewModel.resetCurrentPos(lastPos)
            pageNo = 1
            val title = it[lastPos].year!!
            if (deviceRecordActivity != null) {
                viewModel.getDeviceYearRecord(pageNo, title, deviceRecordActivity!!.mac)
            } else {
                viewModel.getYearRecord(1, title)
            }

            // A year with no records closes the footer as finished and disables load-more, so no
            // empty page is requested.
            if (it[lastPos].all_count == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }
        binding.scrollChartView.setMListener {
            // Skips taps before data arrives and repeated taps on the selected year, so page 1 is
            // not fetched twice.
            if (lastPos == -1 || totalSize == -1 || it == lastPos) return@setMListener
            lastPos = it
            pageNo = 1
            binding.refreshLayout.setNoMoreData(false)
            viewModel.resetCurrentPos(it)
            val title = trailSumBeans!![it].year!!
            if (deviceRecordActivity != null) {
                viewModel.getDeviceYearRecord(pageNo, title, deviceRecordActivity!!.mac)
            } else {
                viewModel.getYearRecord(1, title)
            }
            if (trailSumBeans!![it].all_count == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Every value comes from the selected year; the string templates put "null" for missing
     * fields, while the time falls back to 0 seconds.
     */
    override fun getShareData(): Bundle {
        shareBundle.putString(
            "title",
            "${trailSumBeans?.getOrNull(lastPos)?.year}年,年刷街总距离"
        )
        shareBundle.putString("length", "${trailSumBeans?.getOrNull(lastPos)?.all_mileage}")
        shareBundle.putString(
            "time",
            "${CommonUtil.formatSecond(trailSumBeans?.getOrNull(lastPos)?.all_use_time ?: 0L)}"
        )
        shareBundle.putString("count", "${trailSumBeans?.getOrNull(lastPos)?.all_count}")
        return shareBundle
    }


    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (state.trailSumBeans.isNullOrEmpty()) {
            return@simpleController
        }
        trackRecordSumItem {
            id("trackRecordSumItem")
            // currentPos is the index set through resetCurrentPos, so the card follows the chart
            // selection.
            data(state.trailSumBeans[state.currentPos])
            type(type)
        }
        if (state.yearRecords!!.isNotEmpty()) {
            for ((day, dayBean) in state.yearRecords!!.withIndex()) {
                trackRecordDaySumItem {
                    id("trackRecordDaySumItem$day")
                    data(dayBean)
                }
                dayBean.listData?.withIndex()?.forEach { (i, bean) ->
                    trackRecordItem {
                        // Ids join the day index and item index, for example "trackRecordItem2_0",
                        // so records under different days never share an id.
                        id("trackRecordItem${day}_$i")
                        data(bean)
                        clickListener { model, parentView, clickedView, position ->
                            TrackDetailActivity.launch(context!!, model.data().id)
                        }
                    }
                }
            }
            // A full page suggests that more records may follow
            if (state.yearRecords!!.size >= pageNo * 20) {
                // With 20 per page, on page 2 a list of 40 or more day groups keeps load-more
                // open, and 39 marks it finished.
                activity?.runOnUiThread {
                    binding.refreshLayout.setNoMoreData(false)
                }
            } else {
                activity?.runOnUiThread {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Called after every model build, including builds that add no records.
        viewModel.resetYearRecordReq()
    }

    override fun invalidate() =
        withState(viewModel) { state ->
            if (state.trailSumReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                binding.refreshLayout.finishLoadMore()
                binding.recyclerView.requestModelBuild()
            }
        }

    companion object {
        /**
         * Takes no arguments; the year list and the device come at runtime from the view model and
         * the host activity.
         */
        fun newInstance(): TrackRecordYearFragment {
            return TrackRecordYearFragment()
        }
    }
}
