/*
 * Shows a per-day track history: a scrolling chart of daily summaries on top and, below it, a
 * paged Epoxy list of the selected day's records, all driven by TrackViewModel state. On each
 * resume it requests the day summaries, for the hosting DeviceRecordActivity's device (by its mac)
 * when there is one, or otherwise for the user. When the summaries arrive it selects the last day,
 * fills the chart and requests page 1 of that day's records. Chart taps and load-more gestures
 * then request records using lastPos and pageNo, which the subscription, the chart listener,
 * loadMore and the controller all share, while invalidate rebuilds the models on every state
 * change.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentTrackRecordDayBinding
import com.dy.brush.track.activity.TrackDetailActivity
import com.dy.brush.track.api.TrackState
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.track.items.trackRecordDaySumItem
import com.dy.brush.track.items.trackRecordItem
import com.dy.brush.track.items.trackRecordSumItem
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity

class TrackRecordDayFragment : BaseEpoxyFragment() {

    /**
     * Inflated in onCreate rather than onCreateView, so onCreateView only returns this root and
     * the binding must exist before the view is requested.
     */
    private lateinit var binding: FragmentTrackRecordDayBinding
    private val viewModel : TrackViewModel by fragmentViewModel()
    /**
     * Non-null only while hosted by DeviceRecordActivity; every loader checks it to choose a
     * device request over a user request.
     */
    private var deviceRecordActivity: DeviceRecordActivity? = null
    private var trailSumBeans: List<UserTrailSumBean>? = null
    private val type = "day"
    /**
     * Index of the selected day in trailSumBeans; it stays -1 until a non-empty summary list
     * arrives, and the chart listener ignores taps while it is -1.
     */
    private var lastPos = -1
    private var totalSize = -1
    /**
     * Page of records last requested for the selected day; it is reset to 1 for each new day and
     * raised by loadMore.
     */
    private var pageNo = 1

    companion object {
        fun newInstance(): TrackRecordDayFragment {
            return TrackRecordDayFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceUtil.initTrace(context!!)
        binding = FragmentTrackRecordDayBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // The host is checked on every resume, so the summaries are fetched again each time the
        // fragment returns to the foreground.
        if (context is DeviceRecordActivity) {
            deviceRecordActivity = context as DeviceRecordActivity
            viewModel.getEquipmentTrailSum(type, deviceRecordActivity!!.mac)
        } else {
            deviceRecordActivity = null
            viewModel.getTrailSum(type)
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
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.hasFixedSize()
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore() {
        // getOrNull yields null while lastPos is -1, so a load-more before any summaries arrive
        // only stops the footer spinner.
        val day = trailSumBeans?.getOrNull(lastPos)?.day
        if (day == null) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        // The page is raised before the request, so after page 1 the next call asks for page 2.
        pageNo++
        if (deviceRecordActivity == null) {
            viewModel.getDayRecord(pageNo, day)
        } else {
            viewModel.getDeviceDayRecord(pageNo, day, deviceRecordActivity!!.mac)
        }
    }

    private fun initSubscribe() {
        viewModel.selectSubscribe(TrackState::trailSumBeans) { trailSumBeans ->
            if (trailSumBeans.isEmpty()) {
                // An empty list leaves the previous selection and chart unchanged.
                return@selectSubscribe
            }
            totalSize = trailSumBeans.size
            lastPos = trailSumBeans.size - 1
            this.trailSumBeans = trailSumBeans
            val dayList = ArrayList<String>()
            trailSumBeans.forEachIndexed { index, it ->
                val day = it.day!!.split("-")
                dayList.add(day[1] + "/" + day[2])
            }
            binding.scrollChartView.setTrailSumBean(dayList, type, trailSumBeans.toMutableList())
            binding.scrollChartView.smoothScrollTo(lastPos)
            // Keeps state.currentPos in step with lastPos, because epoxyController picks the
            // summary card by currentPos.
            viewModel.resetCurrentPos(lastPos)
            pageNo = 1
            if (deviceRecordActivity == null) {
                viewModel.getDayRecord(1, trailSumBeans[lastPos].day!!)
            } else {
                viewModel.getDeviceDayRecord(pageNo, trailSumBeans[lastPos].day!!, deviceRecordActivity!!.mac)
            }
            // A zero count means the day has no records, so load-more is switched off instead of
            // requesting empty pages.
            if (trailSumBeans[lastPos].all_count == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)

            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }

        binding.scrollChartView.setMListener {
            // Taps that come before data arrives, or that hit the day already selected, are
            // ignored to avoid a redundant reload.
            if (lastPos != -1 && totalSize != -1 && it != lastPos) {
                lastPos = it
                pageNo = 1
                binding.refreshLayout.setNoMoreData(false)
                viewModel.resetCurrentPos(it)
                if (deviceRecordActivity == null) {
                    viewModel.getDayRecord(1, trailSumBeans!![it].day!!)
                } else {
                    viewModel.getDeviceDayRecord(pageNo, trailSumBeans!![it].day!!, deviceRecordActivity!!.mac)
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
    }

    override fun getShareData(): Bundle {
        val day = trailSumBeans?.getOrNull(lastPos)?.day?.split("-")

        // Missing parts fall back to 0, so with no selection the title reads with 0 for year,
        // month and day.
        shareBundle.putString("title", "${day?.getOrNull(0) ?: 0}年${day?.getOrNull(1) ?: 0}月${day?.getOrNull(2) ?: 0}日,日刷街总距离")

        // When there is no selected summary, interpolating the null value puts the text "null" in
        // the bundle.
        shareBundle.putString("length", "${trailSumBeans?.getOrNull(lastPos)?.all_mileage}")

        shareBundle.putString("time", "${CommonUtil.formatSecond(trailSumBeans?.getOrNull(lastPos)?.all_use_time ?: 0)}")

        shareBundle.putString("count", "${trailSumBeans?.getOrNull(lastPos)?.all_count}")

        return shareBundle
    }

    override fun epoxyController() = simpleController(viewModel) { state ->
        if (state.trailSumBeans == null || state.trailSumBeans!!.isEmpty()) {
            return@simpleController
        }
        trackRecordSumItem {
            id("trackRecordSumItem")
            data(state.trailSumBeans!![state.currentPos])
            type(type)
        }

        if (state.dayRecords.isNotEmpty()) {
            state.dayRecords.forEachIndexed { index, bean ->
                trackRecordDaySumItem {
                    // The ids join the day index with the row index, so records of different days
                    // never share an Epoxy id.
                    id("trackRecordDaySumItem$index")
                    data(bean)
                }

                bean.listData?.forEachIndexed { index2, it ->
                    trackRecordItem {
                        id("trackRecordItem$index$index2")
                        data(it)
                        clickListener { model, _, _, _ ->
                            TrackDetailActivity.launch(context!!, model.data().id)
                        }
                    }
                }
            }

            // a full page of records means more may still be loaded
            if (state.dayRecords.size >= pageNo * 20) {
                // With pageNo 2, 40 or more entries keep the footer open and 35 mark the end; the
                // refresh-layout calls are posted to the UI thread.
                activity?.runOnUiThread {
                    binding.refreshLayout.setNoMoreData(false)
                }

            } else {
                activity?.runOnUiThread {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        viewModel.resetDayRecordReq()
    }

    override fun invalidate() = withState(viewModel) {
        // The full-screen loader is shown only for the first page; later pages rely on the footer
        // spinner, which the else branch finishes.
        if (it.trailSumReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            binding.refreshLayout.finishLoadMore()
        }
        // The models are rebuilt on every state change, so the list always reflects the latest
        // records.
        binding.recyclerView.requestModelBuild()
    }
}
