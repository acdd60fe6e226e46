/*
 * Shows weekly track statistics as a horizontally scrolling chart above a paged list of the
 * selected week's records, loaded through TrackViewModel either for a device or for the user. On
 * resume the fragment requests the week sums. When they arrive in state, the subscription builds
 * chart labels, selects the newest week and requests page 1 of its records. Chart selections and
 * load-more gestures then request further pages using lastPos and pageNo, which the subscription,
 * the chart listener, loadMore and getShareData all share. Every state change reruns invalidate,
 * which rebuilds the Epoxy models from state.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentTrackRecordWeekBinding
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

class TrackRecordWeekFragment : BaseEpoxyFragment() {

    companion object {
        fun newInstance(): TrackRecordWeekFragment {
            return TrackRecordWeekFragment()
        }
    }

    /**
     * Period key sent with both sum requests and also handed to the chart and the summary item
     * model.
     */
    private val type = "week"


    private lateinit var binding: FragmentTrackRecordWeekBinding

    private val viewModel: TrackViewModel by fragmentViewModel()

    //上次选中的位置
    private var lastPos = -1

    /**
     * Number of week sums last received. It stays -1 until the first non-empty list arrives, and
     * the chart listener checks it before reacting.
     */
    private var totalSize = -1

    private var trailSumBeans: List<UserTrailSumBean>? = null

    /**
     * Set in onResume only when the hosting context is a DeviceRecordActivity. When it is
     * non-null, the device request variants are used, and they add its mac.
     */
    private var deviceRecordActivity: DeviceRecordActivity? = null

    /**
     * One-based page of the selected week's records. It is reset to 1 whenever a week is selected
     * and increased by loadMore, and the model build also reads it to decide whether more pages
     * may exist.
     */
    var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceUtil.initTrace(context!!)
        // The binding is inflated here rather than in onCreateView, so onCreateView returns this
        // same root.
        binding = FragmentTrackRecordWeekBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Sums are requested on every resume, so a changed result reselects the newest week through
     * the subscription in initSubscribe.
     */
    override fun onResume() {
        super.onResume()
        if (context is DeviceRecordActivity) {
            deviceRecordActivity = context as DeviceRecordActivity
            viewModel.getEquipmentTrailSum(type, deviceRecordActivity!!.mac)
        } else {
            viewModel.getTrailSum(type = type)
        }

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
        // Pull-to-refresh is off, so only load-more is used, to fetch the next page of the
        // selected week.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore() {
        // getOrNull covers lastPos still being -1 before any sums arrive. Finishing the load-more
        // without a request keeps the footer from spinning forever.
        val week = trailSumBeans?.getOrNull(lastPos)?.week
        if (week == null) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        pageNo++
        if (deviceRecordActivity != null) {
            viewModel.getDeviceWeekRecord(
                pageNo,
                week,
                deviceRecordActivity!!.mac
            )
        } else {
            viewModel.getWeekRecord(pageNo, week)
        }
    }

    /**
     * While the sums request is loading, only the loading view shows and no models are built.
     * Otherwise the load-more footer is stopped and the list is rebuilt from the current state.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.trailSumReq is Loading) {
            showLoading()
            return@withState
        }
        hideLoading()
        binding.refreshLayout.finishLoadMore()
        binding.recyclerView.requestModelBuild()
    }

    private fun initSubscribe() {
        viewModel.selectSubscribe(TrackState::trailSumBeans) { sumBean ->
            if (sumBean.isNullOrEmpty()) return@selectSubscribe
            totalSize = sumBean.size
            // The last entry is treated as the newest week and is selected by default.
            lastPos = totalSize - 1
            trailSumBeans = sumBean
            val tagList = ArrayList<String>()
            for (i in 0 until totalSize) {
                val sum = sumBean[i]
                // Labels take the second and third dash-separated parts of the start and end
                // fields with any leading zero dropped, so parts "03","09" and "03","15" give
                // "3/9-3/15".
                val startTimes = sum.week_start?.split("-")
                val endTimes = sum.week_end?.split("-")
                tagList.add(
                    "${startTimes?.getOrNull(1)?.removePrefix("0")}/${startTimes?.getOrNull(2)?.removePrefix("0")}" +
                            "-${
                                endTimes?.getOrNull(1)?.removePrefix("0")
                            }/${
                                endTimes?.getOrNull(2)?.removePrefix("0")
                            }"
                )
            }
            binding.scrollChartView.setTrailSumBean(tagList, type, sumBean.toMutableList())
            binding.scrollChartView.smoothScrollTo(lastPos)
            //向viewModel设置当前的位置，用来记住要请求哪一周的数据
            viewModel.resetCurrentPos(lastPos)
            //初始化请求这些数据
            pageNo = 1
            if (deviceRecordActivity != null) {
                viewModel.getDeviceWeekRecord(
                    pageNo,
                    sumBean[lastPos].week!!,
                    deviceRecordActivity!!.mac
                )
            } else {
                // Same request as the device branch, with the page fixed at 1.
                viewModel.getWeekRecord(1, sumBean[lastPos].week!!)
            }

            // A week with zero tracks disables load-more at once, so the footer shows no more data
            // without sending a request.
            if (sumBean[lastPos].all_count == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.setEnableLoadMore(true)
            }

        }

        binding.scrollChartView.setMListener {
            // Both sentinels must be set, which means sums have arrived. Reselecting the current
            // week is ignored so that it is not reloaded.
            if (lastPos != -1 && totalSize != -1) {
                if (it != lastPos) {
                    lastPos = it
                    //滚动加载
                    binding.refreshLayout.setNoMoreData(false)
                    viewModel.resetCurrentPos(it)
                    //请求当前选中周的数据
                    pageNo = 1
                    if (deviceRecordActivity != null) {
                        viewModel.getDeviceWeekRecord(
                            pageNo,
                            trailSumBeans!![it].week!!,
                            deviceRecordActivity!!.mac
                        )
                    } else {
                        viewModel.getWeekRecord(1, trailSumBeans!![it].week!!)
                    }
                    // Same zero-count rule as for the initial selection.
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
    }

    override fun getShareData(): Bundle {
        // The title uses the month and day parts of the selected week's bounds, with 0 in place of
        // any missing part.
        val startTime = trailSumBeans?.getOrNull(lastPos)?.week_start?.split("-")
        val endTime = trailSumBeans?.getOrNull(lastPos)?.week_end?.split("-")
        val tvTime =
            "${startTime?.getOrNull(1) ?: 0}月${startTime?.getOrNull(2) ?: 0}日" +
                    "-${endTime?.getOrNull(1) ?: 0}月${endTime?.getOrNull(2) ?: 0}日" +
                    ",周刷街总距离"
        shareBundle.putString("title", tvTime)

        shareBundle.putString(
            "length",
            trailSumBeans?.getOrNull(lastPos)?.all_mileage.toString()
        )

        // Use time is treated as seconds, defaults to 0 when no week is selected, and is formatted
        // by CommonUtil.formatSecond.
        val second = trailSumBeans?.getOrNull(lastPos)?.all_use_time ?: 0
        shareBundle.putString(
            "time",
            CommonUtil.formatSecond(second).toString()
        )
        shareBundle.putString(
            "count",
            trailSumBeans?.getOrNull(lastPos)?.all_count.toString()
        )
        return shareBundle
    }

    /**
     * Models are built only from state: a summary row for the selected week, then, for each week
     * record, a day summary followed by its track items.
     */
    override fun epoxyController() = simpleController(viewModel) { state ->

        //区间统计额
        state.trailSumBeans?.let {
            if (it.isEmpty()) return@let
            TrackRecordSumItemModel_()
                .id("trackRecordSumItem")
                .data(it[state.currentPos])
                .type(type)
                .addTo(this)
            if (!state.weekRecords.isNullOrEmpty()) {
                state.weekRecords.forEachIndexed { index, bean ->
                    TrackRecordDaySumItemModel_()
                        .id("trackRecordDaySumItem$index")
                        .data(bean)
                        .addTo(this)
                    bean.listData?.forEachIndexed { index1, it ->
                        TrackRecordItemModel_()
                            .id("trackRecordItem$index$index1")
                            .data(it)
                            .clickListener { model, _, _, _ ->
                                TrackDetailActivity.launch(context!!, model.data().id)
                            }
                            .addTo(this)
                    }

                }

                // A full page is assumed when the record count reaches pageNo times 20. With
                // pageNo 2, 40 records keep load-more open, while 35 mark no more data. The footer
                // calls are posted to the UI thread.
                if (state.weekRecords.size >= (pageNo * 20)) {
                    activity?.runOnUiThread {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                } else {
                    activity?.runOnUiThread {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            // Runs after every build that has a non-empty sums list. On an empty list, the return
            // skips it.
            viewModel.resetWeekRecordReq()
        }
    }

}
