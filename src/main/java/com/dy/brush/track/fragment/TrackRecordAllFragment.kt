/*
 * Shows a paged list of the user's track records, scoped to one device when the host activity is a
 * DeviceRecordActivity. On each resume it asks the view model for the summary and for page 1 of
 * records. Each state change reaches invalidate, which toggles the loading view and asks for a new
 * Epoxy model build. The controller then draws the summary card, one day header per record group
 * and that day's records. It also fills the share bundle and sets the footer's "no more data"
 * state from how many records have loaded.
 */
package com.dy.brush.track.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dy.brush.databinding.FragmentTrackRecordAllBinding
import com.dy.brush.track.activity.TrackDetailActivity
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.MvRxEpoxyController
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.items.trackRecordDaySumItem
import com.dy.brush.track.items.trackRecordItem
import com.dy.brush.track.items.trackRecordSumItem
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.activity.DeviceRecordActivity

class TrackRecordAllFragment : BaseEpoxyFragment() {

    private lateinit var binding: FragmentTrackRecordAllBinding

    public val viewModel: TrackViewModel by fragmentViewModel()

    /**
     * Current page number, starting at 1. refresh resets it, loadMore raises it, and the
     * controller reads it to decide whether more pages may follow.
     */
    var pageNo = 1

    /**
     * Set only in onResume when the host context is a DeviceRecordActivity. While it stays null,
     * every request uses the non-device calls.
     */
    private var deviceRecordActivity: DeviceRecordActivity? = null

    companion object {
        fun newInstance(): TrackRecordAllFragment {
            return TrackRecordAllFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TraceUtil.initTrace(context!!)

        // The binding is inflated here instead of in onCreateView, so onCreateView only returns
        // the same root and the binding already exists before any view callback.
        binding = FragmentTrackRecordAllBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // In a device host the summary and the record list both use the activity's mac, so all
        // data is limited to that device.
        if (context is DeviceRecordActivity) {
            deviceRecordActivity = context as DeviceRecordActivity
            viewModel.getUserEquipmentTrailSum("all", deviceRecordActivity!!.mac)
        } else {
            viewModel.getUserTrailSum("all")
        }
        // Reloading from page 1 on every resume replaces any pages gathered by earlier load-mores.
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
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
        binding.recyclerView.apply {
            itemAnimator = null
            hasFixedSize()
        }
        // Refreshing by pull is turned off, so resume is the only reload path and the layout is
        // used only for loading more at the bottom.
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun refresh() {
        pageNo = 1
        if (deviceRecordActivity != null) {
            viewModel.getDeviceAllRecord(pageNo, deviceRecordActivity!!.mac)
        } else {
            viewModel.getAllRecord(pageNo)
        }
    }

    /**
     * Raises the page before the request, so the controller's page-size check compares against the
     * page just asked for.
     */
    private fun loadMore() {
        pageNo++
        if (deviceRecordActivity != null) {
            viewModel.getDeviceAllRecord(pageNo, deviceRecordActivity!!.mac)
        } else {
            viewModel.getAllRecord(pageNo)
        }
    }

    /**
     * Returns the bundle that the controller fills while it builds the summary item.
     */
    override fun getShareData(): Bundle {
        return shareBundle
    }

    /**
     * The share fields are written inside the summary item's builder, so they are updated only
     * when the summary bean is present.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (state.trackMainTrailSumBean != null) {
            trackRecordSumItem {
                id("trackMainTopItem")
                shareBundle.putString("title", "总刷街距离")
                shareBundle.putString("length", "${state.trackMainTrailSumBean?.all_mileage}")
                shareBundle.putString(
                    "time",
                    "${CommonUtil.formatSecond(state.trackMainTrailSumBean!!.all_use_time)}"
                )
                shareBundle.putString("count", "${state.trackMainTrailSumBean!!.all_count}")
                shareBundle.putString(
                    "rankTime",
                    "${state.trackMainTrailSumBean?.year}年${state.trackMainTrailSumBean?.month}月"
                )
                data(state.trackMainTrailSumBean)
                type("all")
            }
        }
        if (state.allRecords.isNotEmpty()) {
            state.allRecords.forEachIndexed { i, bean ->
                trackRecordDaySumItem {
                    // The group index and record index go into the ids, so every model id stays
                    // unique across all days.
                    id("trackRecordDaySumItem$i")
                    data(bean)
                }
                bean.listData?.forEachIndexed { i2, bean1 ->
                    trackRecordItem {
                        id("trackRecordItem${i}_$i2")
                        data(bean1)
                        // Opens the detail screen with the clicked record's id, read from the
                        // model bound to that row.
                        clickListener { model, parentView, clickedView, position ->
                            TrackDetailActivity.launch(
                                context!!, model.data().id
                            )
                        }
                    }
                }
            }
            // A full set of pages (20 records each) means more data may follow
            if (state.allRecords.size >= pageNo * 20) {
                activity?.runOnUiThread {
                    binding.refreshLayout.setNoMoreData(false)
                }
            } else {
                activity?.runOnUiThread {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // Called at the end of every model build, after the list and the footer state have been
        // set.
        viewModel.resetAllRecordReq()
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.allRecordReq is Loading && pageNo == 1) {
            showLoading()
        } else {
            hideLoading()
            binding.refreshLayout.finishLoadMore()
        }
        // Every state change leads to a rebuild, which runs epoxyController's builder again with
        // the latest state.
        binding.recyclerView.requestModelBuild()
    }

    private fun initSubscribe() {
    }

}
