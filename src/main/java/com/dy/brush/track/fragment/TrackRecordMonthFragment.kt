/*
 * Shows monthly track records: a scrollable chart of month summaries and, below it, an Epoxy list
 * of day groups and single tracks for the selected month. On each resume it requests the month
 * summaries, through the device calls when hosted by DeviceRecordActivity and through the user
 * calls otherwise. When summaries arrive, the last entry is selected and its first page of records
 * is requested. Picking another chart index restarts paging at page one, and load-more asks for
 * the next page of the selected month. trailSumBeans, lastPos, totalSize and pageNo are shared by
 * these callbacks, and invalidate rebuilds the list on every state change.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentTrackRecordMonthBinding
import com.dy.brush.track.activity.TrackDetailActivity
import com.dy.brush.track.api.TrackState
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.track.items.TrackRecordDaySumItemModel_
import com.dy.brush.track.items.TrackRecordItemModel_
import com.dy.brush.track.items.TrackRecordSumItemModel_
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity

class TrackRecordMonthFragment : BaseEpoxyFragment() {
    private val viewModel: TrackViewModel by fragmentViewModel()
    private lateinit var binding: FragmentTrackRecordMonthBinding

    private var trailSumBeans: List<UserTrailSumBean>? = null
    /**
     * Index of the selected month in trailSumBeans; -1 means no summary has arrived yet.
     */
    private var lastPos = -1
    private var totalSize = -1
    private var deviceRecordActivity: DeviceRecordActivity? = null
    private val type="month"
    /**
     * Pages loaded for the selected month; it goes back to 1 whenever the month changes and is
     * read by the controller to judge whether more pages may exist.
     */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceUtil.initTrace(context!!)
        // The binding is inflated here so that onCreateView only returns its root.
        binding = FragmentTrackRecordMonthBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        // The host type picks the request family; deviceRecordActivity stays null otherwise, and
        // later calls test it to choose device or user requests.
        if (context is DeviceRecordActivity) {
            deviceRecordActivity = context as DeviceRecordActivity
            viewModel.getEquipmentTrailSum(type, deviceRecordActivity!!.mac)
        } else {
            viewModel.getTrailSum(type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initSubscribe()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setController(epoxyController)
        // With no item animator, rebuilt models appear without change animations.
        binding.recyclerView.itemAnimator=null
        binding.recyclerView.hasFixedSize()
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Pull-to-refresh is off; the layout is used only for loading further pages.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

    }

    private fun loadMore() {
        // getOrNull yields null while lastPos is -1 or out of range, so the load-more spinner is
        // stopped and no request is sent.
        val yearMonth = trailSumBeans?.getOrNull(lastPos)?.year_month
        if (yearMonth == null) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        // pageNo is raised before the request, so the first load-more after selecting a month asks
        // for page 2.
        pageNo++
        if (deviceRecordActivity != null) {
            viewModel.getDeviceMonthRecord(
                pageNo,
                yearMonth,
                deviceRecordActivity!!.mac
            )
        } else {
            viewModel.getMonthRecord(pageNo, yearMonth)
        }
    }

    private fun initSubscribe() {
        viewModel.selectSubscribe(TrackState::trailSumBeans) {
            // An empty summary leaves lastPos and totalSize at -1, which keeps loadMore and the
            // chart listener from requesting records.
            if (it.isEmpty()) {
                return@selectSubscribe
            }
            totalSize = it.size
            // The last summary entry becomes the selected month.
            lastPos = totalSize - 1
            trailSumBeans = it
            val xValues = ArrayList<String>()
            for (i in 0 until totalSize) {
                // Leading zero is dropped for the label, so "03" becomes "3月".
                xValues.add(it[i].month?.removePrefix("0") + "月")
            }
            binding.scrollChartView.setTrailSumBean(xValues, type, it.toMutableList())
            binding.scrollChartView.smoothScrollTo(lastPos)
            // Keeps state.currentPos equal to lastPos, since the controller reads currentPos to
            // pick the summary item.
            viewModel.resetCurrentPos(lastPos)
            pageNo = 1
            if (deviceRecordActivity != null) {
                viewModel.getDeviceMonthRecord(
                    pageNo,
                    it.getOrNull(lastPos)?.year_month ?: "",
                    deviceRecordActivity!!.mac
                )
            } else {
                viewModel.getMonthRecord(1, it.getOrNull(lastPos)?.year_month ?: "")
            }
            // A month with zero tracks shows no-more-data and turns load-more off.
            if (it[lastPos].all_count == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)

            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }

        binding.scrollChartView.setMListener { i ->
            if (lastPos == -1 || totalSize == -1 || i == lastPos) {
                return@setMListener
            }
            lastPos = i
            pageNo = 1
            binding.refreshLayout.setNoMoreData(false)
            viewModel.resetCurrentPos(i)
            if (deviceRecordActivity != null) {
                viewModel.getDeviceMonthRecord(
                    pageNo,
                    trailSumBeans!![i].year_month!!,
                    deviceRecordActivity!!.mac
                )
            } else {
                viewModel.getMonthRecord(1, trailSumBeans!![i].year_month!!)
            }
            if (trailSumBeans!![i].all_count == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }
    }

    override fun getShareData(): Bundle {
        // Every value is read from the summary at lastPos.
        shareBundle.putString("title", trailSumBeans?.getOrNull(lastPos)?.year+"年"+trailSumBeans?.getOrNull(lastPos)?.month+"月,月刷街总距离")
        shareBundle.putString("length", trailSumBeans?.getOrNull(lastPos)?.all_mileage.toString())
        // A missing use time is formatted as 0 seconds.
        shareBundle.putString("time", CommonUtil.formatSecond(trailSumBeans?.getOrNull(lastPos)?.all_use_time?:0L).toString())
        shareBundle.putString("count", trailSumBeans?.getOrNull(lastPos)?.all_count.toString())
        return shareBundle

    }

    override fun epoxyController() = simpleController(viewModel) { state ->
        if (state.trailSumBeans.isEmpty()) {
            return@simpleController
        }
        // The summary item shows the entry at currentPos, which the subscription and the chart
        // listener set through resetCurrentPos.
        TrackRecordSumItemModel_().id("trackRecordSumItem")
            .data(state.trailSumBeans[state.currentPos])
            .type(type)
            .addTo(this)
        if (state.monthRecords.isNotEmpty()) {
            state.monthRecords.forEachIndexed { index, it ->
                TrackRecordDaySumItemModel_().id("trackRecordDaySumItem${index}").data(it).addTo(this)
                it.listData?.forEachIndexed { index2, trailListBean ->
                    TrackRecordItemModel_().id("trackRecordItem${index}_$index2").data(trailListBean)
                        .clickListener { model, parentView, clickedView, position ->
                            TrackDetailActivity.launch(context!!, model.data().id)
                        }
                        .addTo(this)
                }
            }
            // The check treats 20 records as one page: with pageNo 2, 40 or more records keep
            // load-more open, while 35 marks the end.
            if (state.monthRecords.size >= pageNo * 20) {
                // The refresh layout is a view, so it is changed through runOnUiThread on the main
                // thread.
                activity?.runOnUiThread {
                 binding.refreshLayout.setNoMoreData(false)
                }

            } else {
                activity?.runOnUiThread {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

            }
        }
        viewModel.resetMonthRecordReq()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.trailSumReq is Loading) {
                showLoading()
            } else {
                hideLoading()
                binding.refreshLayout.finishLoadMore()
                binding.recyclerView.requestModelBuild()
            }
        }
    }

    companion object {
        fun newInstance(): TrackRecordMonthFragment {
            val fragment = TrackRecordMonthFragment()
            return fragment
        }
    }
}
