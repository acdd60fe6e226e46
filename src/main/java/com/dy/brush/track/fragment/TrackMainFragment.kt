/*
 * Shows the track home screen as an Epoxy list built from TrackViewModel state: a summary header,
 * a map entry, the first day of the user's records (or placeholder rows when there are none) and
 * up to three ranking rows. The fragment requests the summary, the ranking and the records in
 * onCreate and again in every onResume. Each state change reaches invalidate, which shows a
 * loading indicator while the main or like request is Loading and otherwise rebuilds the list.
 * initRecyclerView relies on the binding inflated in onCreateView, so it runs from onViewCreated.
 * The two hint dialogs are created lazily and reused, and cancelling the connect dialog leads on
 * to the upload dialog.
 */
package com.dy.brush.track.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.baidu.mapapi.map.TextureMapView
import com.dy.brush.R
import com.dy.brush.databinding.FragmentTrackMainBinding
import com.dy.brush.track.activity.RankActivity
import com.dy.brush.track.activity.TrackActivity
import com.dy.brush.track.activity.TrackDetailActivity
import com.dy.brush.track.activity.TrackRecordActivity
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseEpoxyFragment
import com.dy.brush.track.base.MvRxEpoxyController
import com.dy.brush.track.base.simpleController
import com.dy.brush.track.bean.TrailListBean
import com.dy.brush.track.bean.UserTrailDetailBean
import com.dy.brush.track.items.trackMainMapItem
import com.dy.brush.track.items.trackMainTopItem
import com.dy.brush.track.items.trackRankItem
import com.dy.brush.track.items.trackRankTitleItem
import com.dy.brush.track.items.trackRecordDaySumEmptyItem
import com.dy.brush.track.items.trackRecordDaySumItem
import com.dy.brush.track.items.trackRecordEmptyItem
import com.dy.brush.track.items.trackRecordItem
import com.dy.brush.track.items.trackRecordTitleItem
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.activity.MyDeviceActivity
import com.dy.brush.ui.phase3.ble.utils.BleUtil
import com.dy.brush.ui.phase3.dialog.ConnectHintDialog
import com.dy.brush.ui.phase3.dialog.UploadRecordHintDialog
import com.dy.dylib.util.statusBar.StatusBarCompat

class TrackMainFragment : BaseEpoxyFragment() {

    companion object {
        fun newInstance(): TrackMainFragment {
            return TrackMainFragment()
        }
    }

    /**
     * Scoped to this fragment; epoxyController reads its state to build rows, and invalidate reads
     * it to choose between loading and rebuilding.
     */
    val viewModel: TrackViewModel by fragmentViewModel()

    /**
     * Created on first use and kept afterwards, so later calls reuse one instance instead of
     * stacking new dialogs.
     */
    private var connectDeviceDialog: ConnectHintDialog? = null
    private var uploadRecordHintDialog: UploadRecordHintDialog? = null

    private lateinit var binding: FragmentTrackMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! throws if the fragment is not attached, which cannot happen during onCreate.
        TraceUtil.initTrace(context!!)
        // onResume sends the same three requests, so on first start each one is sent twice: once
        // here and once when the fragment resumes.
        viewModel.getUserTrailSum("all")
        viewModel.getMainUserTrailRanking("favorites")
        viewModel.getMainRecord()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated on every onCreateView call, so each view lifecycle gets a new
        // root view.
        binding = FragmentTrackMainBinding.inflate(inflater, container, false)
        val root = binding.root
        // Top padding equal to the status bar height keeps the list content below the status bar.
        root.setPadding(0, StatusBarCompat.getStatusBarHeight(context), 0, 0)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initSubscribe()
    }

    private fun initSubscribe() {
    }

    private fun initRecyclerView() {
        // Rows come from epoxyController(); with the item animator removed, rebuilds swap rows
        // without change animations.
        binding.recyclerView.setController(epoxyController)
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so data changed while another screen was in front is
        // loaded again.
        viewModel.getUserTrailSum("all")
        viewModel.getMainUserTrailRanking("favorites")
        viewModel.getMainRecord()
    }

    override fun getShareData(): Bundle {
        return shareBundle
    }

    private fun showConnectDeviceDialog() {
        if (connectDeviceDialog == null) {
            connectDeviceDialog = ConnectHintDialog(context!!)
        }
        // Returning here keeps the dialog from being shown twice and its listener from being set
        // again while it is open.
        if (connectDeviceDialog!!.isShowing) {
            return
        }
        connectDeviceDialog!!.setOnUnBindHintListener(object :
            ConnectHintDialog.OnConnectDeviceHintListener {
            override fun onConnect() {
                context?.startActivity(Intent(context, MyDeviceActivity::class.java))
            }

            override fun onCancel() {
                showUploadDialog()
            }

        })
        connectDeviceDialog!!.show()
    }

    private fun showUploadDialog() {
        // The upload hint appears only when BleUtil.getNumber(null) returns a non-zero value and
        // the fragment still has a context.
        val recodeData = BleUtil.getNumber(null)
        if (context == null || recodeData == 0) {
            return
        }
        if (uploadRecordHintDialog == null) {
            uploadRecordHintDialog = UploadRecordHintDialog(context!!)
        }
        if (uploadRecordHintDialog!!.isShowing) {
            return
        }
        uploadRecordHintDialog!!.show()
    }

    /**
     * Rows are added in the order this block calls the builders, so that order is the on-screen
     * order.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->

        if (state.trackMainTrailSumBean != null) {
            // The header is added only after the summary request has filled trackMainTrailSumBean.
            trackMainTopItem {
                id("trackMainTopItem")
                data(state.trackMainTrailSumBean)
            }
        }

        // The map row is added in every state; its location button opens TrackActivity with
        // isGoToSetting set to true.
        trackMainMapItem {
            id("trackMainMapItem")
            clickListener { model, parentView, clickedView, position ->
                TrackActivity.launch(context!!)
            }
            locationClickListener { model, parentView, clickedView, position ->
                val goMap = Intent(activity, TrackActivity::class.java)
                goMap.putExtra("isGoToSetting", true)
                startActivity(goMap)
            }
        }

        trackRecordTitleItem {
            id("trackRecordTitleItem")
            data(state.mainRecords)
            clickListener { model, parentView, clickedView, position ->
                TrackRecordActivity.launch(context!!)
            }
        }

        if (state.mainRecords.isNotEmpty()) {
            // take(1) keeps only the first group, so index is always 0 and a second detail row
            // gets the id "trackRecordItem01".
            state.mainRecords.take(1).forEachIndexed { index, trailListBean ->
                trackRecordDaySumItem {
                    id("trackRecordDaySumItem$index")
                    data(trailListBean)
                }

                // A group whose listData is null shows its day-sum row with no record rows under
                // it.
                trailListBean.listData?.forEachIndexed { dayIndex, userTrailDetailBean ->
                    trackRecordItem {
                        id("trackRecordItem$index$dayIndex")
                        data(userTrailDetailBean)
                        clickListener { model, parentView, clickedView, position ->
                            TrackDetailActivity.launch(context!!, model.data().id)
                        }
                    }
                }
            }
        } else {
            // Placeholder rows shown while there are no records
            listOf(
                TrailListBean(
                    "", "",
                    "", "", "", "", "",
                    "", "",
                    listOf(
                        UserTrailDetailBean("", "", "",
                            "", "", "", "",
                            "", "",
                            "", "", "",
                            "", "", "", "",
                            "", "", "", "")
                    )
                )
            ).take(1).forEachIndexed { index, trailListBean ->
                trackRecordDaySumEmptyItem {
                    id("trackRecordDaySumEmptyItem${index}")
                    data(trailListBean)
                }
                // The placeholder group holds a single detail entry, so this adds exactly one
                // empty record row under one empty day-sum row.
                trailListBean.listData?.forEachIndexed { dayIndex, userTrailDetailBean ->
                    trackRecordEmptyItem {
                        id("trackRecordEmptyItem$index$dayIndex")
                        data(userTrailDetailBean)
                    }
                }
            }
        }

        // The section appears only once the ranking bean exists; its title row is added even when
        // the list is empty.
        state.mainTrailRankResBean?.let {
            trackRankTitleItem {
                id("trackRankTitleItem")
                clickListener { model, parentView, clickedView, position ->
                    RankActivity.launch(context!!)
                }
            }

            // At most three ranking rows are shown; a null list leaves only the title.
            it.list?.take(3)?.forEachIndexed { index, trailRanKListBean ->
                trackRankItem {
                    id("trackRankItem$index")
                    data(trailRanKListBean)
                    // model.data().user_token!! throws if the row has no token; otherwise the like
                    // request goes out first.
                    zanClickListener { model, parentView, clickedView, position ->
                        viewModel.zanUserTrailRanking(
                            "favorites",
                            model.data().user_token!!
                        )
                        // The row's position in the shown list is passed on after the request
                        // call.
                        viewModel.onMainZanClick(index)
                    }
                }
            }
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        when {
            // While either request is Loading, no rebuild happens; the list refreshes on the next
            // state that is not Loading.
            state.trackMainReq is Loading || state.zanUserTrailRankReq is Loading -> {
                showLoading()
            }
            else -> {
                hideLoading()
                binding.recyclerView.requestModelBuild()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // If the view or the map is absent, the non-null cast throws, and the catch below
            // absorbs it so teardown goes on.
            val mapView = view?.findViewById<TextureMapView>(R.id.bd_map_view) as TextureMapView
            // The location layer is switched off before the map view is destroyed.
            mapView.map?.setMyLocationEnabled(false)
            mapView.onDestroy()
        }catch (e: Exception){

        }

    }
}
