/*
 * Shows a riding track on a map with its distance, time, speed and calorie totals, and can save it
 * by capturing the screen, uploading the image and then posting the track data. Points come from
 * three places: a device-recorded group read from the local record table when groupId is set, the
 * view model's history query when there is neither a connected BLE device nor a group, or live
 * view-model state redrawn on stats changes and location fixes. initMap starts location updates,
 * and the map-loaded callback sets mapInitComplete and may start the history query or the save.
 * Saving runs toSaveTrail, saveTrail, httpFileToQiNiu, then uploadLatlng only when a mac is known,
 * and finally uploadTrack. Most state sits in the activity-scoped TrackViewModel, so it outlives
 * this fragment's view.
 */
package com.dy.brush.track.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.activityViewModel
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
import com.baidu.trace.model.SortType
import com.bumptech.glide.Glide
import com.dy.brush.AppApplication
import com.dy.brush.api.Api
import com.dy.brush.api.Callback
import com.dy.brush.databinding.FragmentTrackPathBinding
import com.dy.brush.track.activity.TrackPathShareActivity
import com.dy.brush.track.api.TrackState
import com.dy.brush.track.api.TrackViewModel
import com.dy.brush.track.base.BaseFragment
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.ImgUtil
import com.dy.brush.track.util.MapUtil
import com.dy.brush.track.util.TraceUtil
import com.dy.brush.track.util.getFormatTime
import com.dy.brush.ui.phase3.bean.LatlngBean
import com.dy.brush.ui.phase3.ble.BleManager
import com.dy.brush.ui.phase3.ble.utils.FileTools
import com.dy.brush.ui.phase3.db.DbHelper
import com.dy.brush.ui.phase3.util.DateStyle
import com.dy.brush.ui.phase3.util.DateUtil
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.brush.util.UserManager
import com.dy.brush.util.qiniu.QiNiuCall
import com.dy.brush.util.qiniu.QiNiuUtil
import com.dy.brush.variable.Config
import com.google.gson.Gson
import com.qiniu.android.http.ResponseInfo
import com.tarek360.instacapture.Instacapture
import io.reactivex.functions.Consumer
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.math.BigDecimal

class TrackPathFragment : BaseFragment() {

    companion object {
        /**
         * Both parameters are ignored and no arguments are set, so a fragment made here always has
         * an empty groupId.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                TrackPathFragment()
    }

    lateinit var binding: FragmentTrackPathBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here rather than in onCreateView and reused as the view root. A
        // missing groupId argument becomes an empty string, which selects live or history mode
        // instead of record-group mode.
        binding = FragmentTrackPathBinding.inflate(layoutInflater)
        groupId = arguments?.getString("groupId") ?: ""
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
        // initMap must run before the map-loaded callback is set, because it assigns mBaiduMap. If
        // any step throws, the exception is printed and the callback is not registered.
        try {
            initView()

            initMap()

            initSubscribe()

            mBaiduMap?.setOnMapLoadedCallback {
                mapInitComplete = true
                // History is queried only with no connected BLE device and no record group. Group
                // mode loads through the location listener instead, and device mode draws through
                // the subscription.
                if (BleManager.bleDevice == null && groupId.isEmpty()) {
                    queryHistoryTrack()
                }
                // For an ended ride, saving starts once the map has loaded, so the captured image
                // includes the drawn map.
                if (viewModel.isEnd) {
                    toSaveTrail()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read by the subscription so the live track is redrawn only while this fragment is resumed.
     */
    var isOnResume = false

    override fun onResume() {
        super.onResume()
        isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    private fun initView() {
        if (viewModel.isEnd) {
            // For an ended ride, a back press finishes the activity instead of popping the
            // navigation stack. The callback is bound to this fragment's lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                try {
                    activity?.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.backIv.setOnClickListener {
            // An ended ride or a record group closes the activity. Otherwise the back button
            // returns to the previous navigation destination.
            if (viewModel.isEnd || groupId.isNotEmpty()) {
                activity?.finish()
            } else {
                findNavController().navigateUp()
            }
        }
        binding.uploadTv.setOnClickListener {
            toSaveTrail()
        }

        val user = UserManager.getInstance().memberInfoBean
        Glide.with(this).load(Config.getImageUrl(user.avatar)).into(binding.avatarIv)
        binding.nameTv.text = user.nickname
        if (viewModel.isEnd) {
            binding.sumInfoLl.visibility = View.VISIBLE
            binding.dateTv.text = getFormatTime(viewModel.startTime * 1000)
            binding.shareIv.visibility = View.VISIBLE
            binding.shareIv.setOnClickListener {
                // Only the map is snapshotted, as a JPEG at quality 100. The application receives
                // the bytes through a WeakReference, which is why shareBytes also stores them.
                binding.mapView.map?.snapshot {
                    val baos = ByteArrayOutputStream()
                    it.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val bs = baos.toByteArray()
                    shareBytes = bs
                    AppApplication.setShareDataByte(WeakReference(bs))
                    TrackPathShareActivity.launch(context!!)
                }
            }
        } else {
            binding.sumInfoLl.visibility = View.GONE
            binding.shareIv.visibility = View.GONE
        }
    }

    /**
     * Set only by the map-loaded callback. Until then the stats subscription skips redrawing.
     */
    private var mapInitComplete = false

    var mCurrentDirection = 0

    private val viewModel: TrackViewModel by activityViewModel()

    var mMapView: TextureMapView? = null
    /**
     * Only the first fix recenters and zooms the map.
     */
    var isFirstLoc = true // 是否首次定位
    /**
     * This ascending order is passed to every drawHistoryTrack call in this fragment.
     */
    val sortType: SortType = SortType.asc

    private var mLocClient: LocationClient? = null
    var locData: MyLocationData? = null
    var mBaiduMap: BaiduMap? = null

    var groupId = ""

    // Keeps the shared snapshot bytes reachable while the share activity reads them.
    private var shareBytes: ByteArray? = null

    /**
     * Location fixes keep arriving, so this flag makes sure loadRecord is scheduled only once per
     * fragment.
     */
    private var recordLoadScheduled = false

    private fun initMap() {
        mMapView = binding.mapView
        MapUtil.init(mMapView!!)
        mMapView?.showZoomControls(false)
        mBaiduMap = mMapView?.map
        mBaiduMap?.isMyLocationEnabled = true
        // 定位初始化
        val option = LocationClientOption()
        // Fixes use the bd09ll coordinate type so they match the map's coordinates. The scan span
        // of 300000 ms asks for a fix every five minutes.
        option.locationMode = LocationClientOption.LocationMode.Device_Sensors
        option.setCoorType("bd09ll")
        option.setScanSpan(300000)
        option.setOpenGps(true)
        mLocClient = LocationClient(AppApplication.get())
        mLocClient?.locOption = option
        // The listener is registered before start, and onDestroyView unregisters it before
        // stopping the client.
        mLocClient?.registerLocationListener(bdLocationListener)
        mLocClient?.start()
    }

    private fun initSubscribe() {
        // Record groups do not subscribe. Their totals are filled once by loadRecord.
        if (groupId.isNotEmpty()) {
            return
        }
        // The block runs when distance or totalTime changes. The state's distance is formatted
        // unscaled here, while loadRecord divides its stored value by 1000 first.
        viewModel.selectSubscribe(TrackState::distance, TrackState::totalTime) { distance, totalTime ->
            binding.distanceTv.text = String.format("%.2f", distance)
            binding.timeTv.text = CommonUtil.formatSecond(totalTime)
            binding.speedTv.text = CommonUtil.formatSpeed(distance, totalTime)
            binding.calorieTv.text = CommonUtil.formatCalorieByDistance(distance)

            //更新轨迹
            if (BleManager.bleDevice != null && mapInitComplete && isOnResume) {
                FileTools.writeFile("/sdcard/lunhua/", "trackPath.txt", "轨迹 selectSubscribe")
                MapUtil.drawHistoryTrack(viewModel.mTrackPoints, sortType)
            }
        }
    }

    internal fun loadRecord() {
        // Column indexes are mac 0, time 1, latitude 2, longitude 3, distance 4, name 5, id 6.
        // Rows are ordered by time, so the first row sets startTime and the last row sets endTime.
        val list = DbHelper.getInstance()
            .selectList("select mac,time,latitude,longitude,distance,name,id from record where groupId=? order by time",
                arrayOf(groupId))

        val logBuilder = StringBuilder("轨迹 loadRecord ").append("\n")
        var str = "来自智能装备"
        list.forEachIndexed { index, strings ->
            logBuilder.append("\n")
            logBuilder.append(strings[6] + "  " + strings[3] + "," + strings[2] + " " + strings[4] + " $groupId")
            viewModel.endTime = strings[1].toLong()
            val point = LatLng(strings[2].toDouble(), strings[3].toDouble())
            viewModel.mTrackPoints.add(point)

            val temp = strings[4].toDouble()
            // totalDistance keeps the largest distance seen. For example, rows of 120, 450 and 430
            // leave it at 450.
            if (temp > viewModel.totalDistance) {
                viewModel.totalDistance = temp
            }
            // The last row with a non-empty name decides the device label, and mac is taken from
            // the last row.
            if (!strings[5].isNullOrEmpty()) {
                str = "来自“${strings[5]}”"
            }
            viewModel.mac = strings[0]
        }
        FileTools.writeFile("/sdcard/lunhua/", "trackPath.txt", logBuilder.toString())

        viewModel.startTime = list[0][1].toLong()
        // The total time is the gap between the first and last row times. For example, times 1000
        // and 1600 give 600, which is then passed to formatSecond.
        viewModel.mTotalTime = viewModel.endTime - viewModel.startTime
        // The stored distance is divided by 1000 for display. For example, 1500 becomes "1.50".
        val distance = viewModel.totalDistance / 1000
        MapUtil.drawHistoryTrack(viewModel.mTrackPoints, sortType)
        binding.distanceTv.text = String.format("%.2f", distance)
        binding.timeTv.text = CommonUtil.formatSecond(viewModel.mTotalTime)
        binding.speedTv.text = CommonUtil.formatSpeed(distance, viewModel.mTotalTime)
        binding.calorieTv.text = CommonUtil.formatCalorieByDistance(distance)
        binding.dateTv.text =
            DateUtil.getInstance().stamp2String(viewModel.endTime, DateStyle.YYYY_MM_DD_HH_MM.value)
        binding.dateTopTv.text =
            DateUtil.getInstance().stamp2String(viewModel.endTime, DateStyle.YYYY_MM_DD.value)
        binding.deviceNameTv.text = str

        // A record group shows the upload button and hides share, the reverse of an ended live
        // ride.
        binding.sumInfoLl.visibility = View.VISIBLE
        binding.deviceInfoLl.visibility = View.VISIBLE
        binding.uploadTv.visibility = View.VISIBLE
        binding.shareIv.visibility = View.GONE
    }

    private fun queryHistoryTrack() {
        // The block runs after the view model has filled mTrackPoints. Drawing errors are printed
        // and dropped.
        viewModel.queryHistoryTrack {
            try {
                FileTools.writeFile("/sdcard/lunhua/", "trackPath.txt", "轨迹 queryHistoryTrack")
                MapUtil.drawHistoryTrack(viewModel.mTrackPoints, sortType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun toSaveTrail() {
        // The loading popup is shown first, and the capture runs 1000 ms later on rootFl's queue.
        showLoading()
        binding.rootFl.postDelayed({
            saveTrail()
        }, 1000)
    }

    private fun saveTrail() {
        // The listed views are passed to Instacapture as views to leave out. The popup's content
        // view is added only when it exists, so the buttons and any popup stay out of the saved
        // image.
        val views = if (waitPopup?.contentView == null) {
            arrayOf<View>(binding.backIv, binding.shareIv, binding.uploadTv)
        } else {
            arrayOf<View>(binding.backIv, waitPopup!!.contentView, binding.shareIv, binding.uploadTv)
        }
        val act = activity ?: return
        Instacapture.captureRx(act, *views).subscribe(Consumer {
            // The saved file path goes through the view model before the token request, because
            // the token callback reads it from there.
            val path = ImgUtil.doSaveImg(act, it)
            viewModel.trailImgPath = path
            QiNiuUtil.getInstance().getUploadToken(object : Callback<String> {
                override fun onSuccess(qiNiuToken: String) {
                    httpFileToQiNiu(viewModel.trailImgPath, qiNiuToken)
                }
            })
        }, Consumer<Throwable> { e ->
            e.printStackTrace()
            hideLoading()
        })
    }

    internal fun httpFileToQiNiu(filePath: String, qiNiuToken: String) {
        QiNiuUtil.getInstance().upload(filePath, qiNiuToken, object : QiNiuCall {
            override fun onSuccess(info: ResponseInfo) {
                // The upload reply's key becomes the image name. An empty mac goes straight to a
                // user track with an empty union string, while a known mac posts coordinates
                // first.
                val trailImg: String = info.response!!.getString("key")
                if (viewModel.mac.isEmpty()) {
                    uploadTrack(trailImg, "")
                } else {
                    uploadLatlng(trailImg)
                }
            }

            // On a failed upload the loading popup is hidden and a toast is shown, so the user can
            // tap upload again.
            override fun onFail() {
                ViseLog.d("onFail")
                hideLoading()
                activity?.let {
                    Toast.makeText(it, "上传失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun progress(percent: Double) {
            }

        })
    }

    private fun uploadLatlng(trailImg: String) {
        // Each track point becomes a LatlngBean, and the list is sent as a JSON array together
        // with the mac. A non-empty reply is passed on as the union string.
        val latlngs: MutableList<LatlngBean> = ArrayList()
        for (item in viewModel.mTrackPoints) {
            val bean = LatlngBean(item.latitude, item.longitude)
            latlngs.add(bean)
        }
        val latlngstr = Gson().toJson(latlngs)

        Api.uploadLatlng(viewModel.mac, latlngstr, object : Callback<String> {
            override fun onSuccess(response: String?) {
                // An empty reply stops the upload, hides the loading popup and shows a toast.
                if (response.isNullOrEmpty()) {
                    hideLoading()
                    activity?.let {
                        Toast.makeText(it, "数据错误!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    uploadTrack(trailImg, response)
                }
            }
        })
    }

    private fun uploadTrack(trailImg: String, unionStr: String) {
        // The full image URL is kept in the view model and in the application for later sharing.
        viewModel.trailImgUrl = Config.getImageUrl(trailImg)
        AppApplication.setShareUrl(viewModel.trailImgUrl)
        val param: MutableMap<String, String> = HashMap()
        // Speed and calorie are read back from the on-screen labels, with the "/km" suffix removed
        // from speed. The labels must already have been filled by loadRecord or the subscription.
        param["mileage"] = dealDistance(viewModel.totalDistance)
        param["speed"] = binding.speedTv.text.toString().removeSuffix("/km")
        param["use_time"] = viewModel.mTotalTime.toString()
        param["kilocalorie"] = binding.calorieTv.text.toString()
        param["startTime"] = viewModel.startTime.toString()
        param["endTime"] = viewModel.endTime.toString()
        param["serviceId"] = TraceUtil.serviceId.toString()
        param["entityName"] = TraceUtil.entityName ?: ""
        param["trail_img"] = trailImg
        // A non-empty union string selects the device trail and adds unionstr and chip_id.
        // Otherwise the user trail is saved.
        if (unionStr.isNotEmpty()) {
            param["unionstr"] = unionStr
            param["chip_id"] = viewModel.mac
            viewModel.saveDeviceTrail(param)
        } else {
            viewModel.saveUserTrail(param)
        }
        // The loading popup is hidden as soon as the params are handed to the view model.
        hideLoading()
        if (unionStr.isNotEmpty()) {
            // Only the device path deletes this group's local rows, shows a success toast and
            // closes the activity.
            DbHelper.getInstance().dbExec("delete from record where groupId=?", arrayOf(groupId))
            activity?.let {
                Toast.makeText(it, "上传成功", Toast.LENGTH_SHORT).show()
            }
            activity?.finish()
        }
    }

    private fun dealDistance(distance: Double): String {
        val result = "0.00"
        if (distance < 0) return result
        val distance_new = distance / 1000
        try {
            return BigDecimal(distance_new).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                .toString() ?: result
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
    }

    private val bdLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // mapView 销毁后不在处理新接收的位置
            if (location != null && mMapView != null) {
                // 构造定位数据
                locData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(mCurrentDirection.toFloat()).latitude(location.latitude)
                    .longitude(location.longitude).build()
                mBaiduMap?.setMyLocationData(locData)
                // The first fix animates the map to that position at zoom 17.
                if (isFirstLoc) {
                    isFirstLoc = false
                    val ll = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(ll).zoom(17f)
                    mBaiduMap?.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            builder.build()
                        )
                    )
                }

                // For a record group, the first fix schedules loadRecord 300 ms later. Otherwise the
                // live track is redrawn.
                if (groupId.isNotEmpty()) {
                    if (!recordLoadScheduled) {
                        // The flag is set before posting, so fixes that arrive during the 300 ms
                        // wait do not post loadRecord again.
                        recordLoadScheduled = true
                        Handler().postDelayed({
                            loadRecord()
                        }, 300)
                    }
                } else {
                    // Outside record-group mode, the live track is redrawn on every fix, whether
                    // or not the map has finished loading.
                    FileTools.writeFile("/sdcard/lunhua/", "trackPath.txt", "轨迹 onReceiveLocation")
                    MapUtil.drawHistoryTrack(viewModel.mTrackPoints, sortType)
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's point timer is disposed and MapUtil is cleared before location updates
        // stop, so nothing keeps drawing after the view is gone.
        viewModel.disposePointTimeCountDisposable()
        MapUtil.clear()
        mLocClient?.unRegisterLocationListener(bdLocationListener)
        mLocClient?.stop()
    }
}
