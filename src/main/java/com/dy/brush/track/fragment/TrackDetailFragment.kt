/*
 * Shows one recorded track: it loads the record's detail through the activity-scoped
 * TrackViewModel, fills the summary text views and draws the route on a Baidu map. Route points
 * come from Api.getLatLng and, when the record has no unionstr, also from paged history-track
 * queries through TraceUtil. Both sources append to the shared trackPoints list and redraw it
 * through MapUtil. A separate LocationClient moves the camera to the device's first location fix.
 * Sharing takes a map snapshot, pastes the user-info strip along its bottom, encodes it as JPEG
 * and hands the bytes to TrackPathShareActivity through AppApplication.
 */
package com.dy.brush.track.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.HistoryTrackResponse
import com.baidu.trace.api.track.LatestPointResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.SortType
import com.bumptech.glide.Glide
import com.dy.brush.AppApplication
import com.dy.brush.R
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.databinding.FragmentTrackDetailBinding
import com.dy.brush.track.activity.TrackPathShareActivity
import com.dy.brush.track.api.TrackState
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.ImgUtil
import com.dy.brush.track.util.MapUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.ui.phase3.bean.LatlngBean
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.brush.util.UserManager
import com.dy.brush.variable.Config
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

class TrackDetailFragment :
    BaseFragment() {
    /**
     * Scoped to the hosting activity, so trailDetailReq and trailImgUrl are shared with anything
     * else in that activity that uses the same model.
     */
    private val viewModel: TrackViewModel by activityViewModel()
    private lateinit var binding: FragmentTrackDetailBinding

    private var mMapView: TextureMapView? = null
    private var mBaiduMap: BaiduMap? = null
    private var mLocClient: LocationClient? = null

    private var locData: MyLocationData? = null
    private var mCurrentDirection = 0
    /**
     * When this stays empty, onViewCreated sets up the view and map but requests no detail.
     */
    private var recordId: String = ""
    /**
     * startTime and endTime come from the detail bean and bound every history-track query.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Assigned only in initListener, so queryHistoryTrack must not run before it.
     */
    private lateinit var mTrackListener: OnTrackListener
    /**
     * One-based page number for the history query, raised by one for each extra page of 5000
     * points.
     */
    private var pageIndex = 1

    /**
     * Only the first location fix moves the camera.
     */
    private var isFirstLoc = true

    // Keeps the shared image bytes reachable while the share screen reads them.
    private var shareBytes: ByteArray? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated once in onCreate, so each onCreateView call for this instance returns the same
        // view tree.
        binding = FragmentTrackDetailBinding.inflate(layoutInflater)
        TraceUtil.initTrace(context!!)
        arguments?.let {
            recordId = it.getString("recordId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initMap()
        // Without a recordId nothing is queried, and the map shows only the device location.
        if (TextUtils.isEmpty(recordId)) {
            return
        }
        viewModel.getUserTrailDetail(recordId)
        viewModel.asyncSubscribe(TrackState::trailDetailReq) {
            if (it.isSuccess){
                // Only the first entry of the result is used, and the result must be non-null and
                // non-empty.
                val bean=it.result!![0]
                this.startTime=bean.startTime!!.toLong()
                this.endTime=bean.endTime!!.toLong()
                val unionStr:String?=bean.unionstr
               // History-service points are loaded only when unionstr is null or empty, but
               // getLatLng below still runs in every case.
               if (unionStr==null||unionStr.isEmpty()) {
                   initListener()
                   queryHistoryTrack()
               }
                viewModel.resetTrailDetailReq()
                binding.timeTv.text = bean.use_time?.let { useTime -> CommonUtil.formatSecond(useTime.toLong()) }
                binding.calorieTv.text = bean.kilocalorie
                // A null speed shows as "0/km".
                binding.speedTv.text = (bean.speed ?: "0") + "/km"
                binding.distanceTv.text = bean.mileage ?: "0"
                binding.dateTv.text = bean.day + " " + bean.begin_time
                // trail_img must be non-null here.
                viewModel.trailImgUrl = Config.getImageUrl(bean.trail_img!!)
                Api.getLatLng(bean.chip_id,bean.unionstr,object : Callback<List<LatlngBean>> {
                    override fun onSuccess(data: List<LatlngBean>?) {
                        // A null or empty list leaves the map unchanged.
                        if (data!=null&&data.isNotEmpty()){
                            data.forEach { bean ->
                                trackPoints.add(LatLng(bean.lat,bean.lng))
                            }
                            // This draws the whole list, so it includes any points the history
                            // query has already added.
                            MapUtil.drawHistoryTrack(trackPoints, sortType)
                        }
                    }

                })
            }

        }
    }

    private fun initView() {
        binding.backIv.setOnClickListener { activity?.finish() }
        val memberInfoBean = UserManager.getInstance().memberInfoBean
        Glide.with(this).load(Config.getImageUrl(memberInfoBean.avatar))
            .into(binding.avatarIv)
        binding.nameTv.text = memberInfoBean.nickname
        binding.sumInfoLl.visibility = View.VISIBLE
        binding.shareIv.setOnClickListener {
            val mapView = binding.mapView
            val map = mapView.map
            // snapshot returns asynchronously, and its callback receives the map image as it.
            map?.snapshot {
                val llUserInfo =
                    view!!.findViewById<LinearLayout>(R.id.ll_user_info)
                val bitmap = ImgUtil.getBitmapFromView(llUserInfo)
                // If the snapshot is null, combineBitmap returns null, nothing is compressed and
                // an empty byte array is shared.
                val newBmt = combineBitmap(it, bitmap)

                val baos = ByteArrayOutputStream()
                // JPEG at quality 100, the maximum.
                newBmt?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val bis = baos.toByteArray()
                shareBytes = bis
                AppApplication.setShareDataByte(WeakReference(bis))
                TrackPathShareActivity.launch(context!!)
            }
        }
    }

    private fun initMap() {
        mMapView = binding.mapView
        MapUtil.init(mMapView!!)
        mMapView!!.showZoomControls(false)
        mBaiduMap = mMapView!!.map
        // The my-location layer stays off, so the location data set in the listener is not drawn
        // as a marker.
        mBaiduMap?.setMyLocationEnabled(false)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Device_Sensors
        // bd09ll gives coordinates in the same system the Baidu map uses for LatLng.
        option.setCoorType("bd09ll")
        // 5 × 60 × 1000 = 300000 ms, one update every five minutes.
        option.scanSpan = 5 * 60 * 1000
        option.isOpenGps = true
        // The application context keeps the client from holding a reference to this fragment.
        mLocClient = LocationClient(AppApplication.get())
        mLocClient!!.locOption = option
        mLocClient!!.registerLocationListener(bdLocationListener)
        mLocClient!!.start()
    }

    private val bdLocationListener: BDAbstractLocationListener =
        object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Fixes that arrive before initMap has assigned the map view are ignored.
                if (location == null || mMapView == null) {
                    return
                }
                locData = MyLocationData.Builder().accuracy(location.radius)
                    .direction(mCurrentDirection.toFloat()).latitude(location.latitude)
                    .longitude(location.longitude).build()
                mBaiduMap?.setMyLocationData(locData)
                if (isFirstLoc) {
                    isFirstLoc = false
                    val llLatLng = LatLng(location.latitude, location.longitude)
                    // Zoom 18 is a close street-level view centered on the fix.
                    val builder = MapStatus.Builder().target(llLatLng).zoom(18.0f)
                    mBaiduMap?.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            builder.build()
                        )
                    )
                }
            }
        }

    internal fun initListener() {
        mTrackListener = object : OnTrackListener() {
            override fun onHistoryTrackCallback(response: HistoryTrackResponse) {
                // total is the point count over all pages, not just this response.
                val total = response.total
                response.trackPoints?.forEach { point ->
                    if (!CommonUtil.isZeroPoint(
                            point.location.latitude,
                            point.location.longitude
                        )
                    ) {
                        // The converted point must be non-null.
                        trackPoints += MapUtil.convertTrace2Map(point.location)!!
                    }
                }
                // Results are paged 5000 points at a time; keep querying until all are loaded
                if (total > pageIndex * 5000) {
                    // With a total of 12000, page 1 (5000 < 12000) and page 2 (10000 < 12000) each
                    // trigger another query, and after page 3 (15000 ≥ 12000) the route is drawn
                    // once.
                    pageIndex++
                    queryHistoryTrack()
                } else {
                    ViseLog.d("画图2")

                    MapUtil.drawHistoryTrack(trackPoints, sortType)
                }
            }

            // These two overrides add nothing beyond the base behaviour.
            override fun onDistanceCallback(response: DistanceResponse) {
                super.onDistanceCallback(response)
            }

            override fun onLatestPointCallback(response: LatestPointResponse) {
                super.onLatestPointCallback(response)
            }
        }
    }

    internal fun queryHistoryTrack() {
        // Passes the current pageIndex, so callers change pageIndex first to fetch the next page.
        TraceUtil.queryHistoryTrack(startTime, endTime, pageIndex, mTrackListener)
    }

    private val sortType = SortType.asc
    /**
     * Never cleared, so points from getLatLng and from the history pages build up in this one
     * list.
     */
    private val trackPoints: MutableList<LatLng> = mutableListOf()

    /**
     * MvRx calls this on each state change, and the loading indicator is shown only while the
     * detail request is in Loading.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.trailDetailReq is Loading) {
            showLoading()
        }else{
            hideLoading()
        }
    }

    /**
     * Location updates follow the view's lifetime, and initMap builds a new client when the view
     * is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mLocClient?.unRegisterLocationListener(bdLocationListener)
        mLocClient?.stop()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = TrackDetailFragment()
    }

    /**
     * 图片合成，返回合成后的 bitmap：topBitmap 为背景并决定结果尺寸，bottomBitmap 绘制在其底部居中位置
     */
    fun combineBitmap(
        topBitmap: Bitmap?,
        bottomBitmap: Bitmap
    ): Bitmap? {
        // A missing snapshot produces no combined image.
        if (topBitmap == null) {
            return null
        }
        val topBitmapWidth = topBitmap.width
        val topBitmapHeight = topBitmap.height
        val bottomBitmapWidth = bottomBitmap.width
        val bottomBitmapHeight = bottomBitmap.height
        // RGB_565 has no alpha channel and uses 16 bits per pixel, and the size follows the top
        // bitmap.
        val newBitmap =
            Bitmap.createBitmap(topBitmapWidth, topBitmapHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(
            topBitmap,
            0f,
            0f,
            null
        )
        //底部图片位置
        val left: Float = (topBitmapWidth - bottomBitmapWidth).toFloat() / 2
        val top: Float = (topBitmapHeight - bottomBitmapHeight).toFloat()
        canvas.drawBitmap(
            bottomBitmap,
            left,
            top,
            null
        )
        canvas.save()
        canvas.restore()
        return newBitmap
    }
}
