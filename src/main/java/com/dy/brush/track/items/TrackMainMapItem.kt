/*
 * Shows a Baidu map with the device's position and keeps it updated while the view is on screen.
 * Inflation happens at construction, but the map and a LocationClient are set up only in
 * onAttachedToWindow. The client's listener pushes each fix onto the map's location layer,
 * recentres the camera once and toggles the weak-signal label. onDetachedFromWindow stops and
 * drops the client, so each new attach builds and registers a fresh one, while the two listener
 * setters just forward clicks from layout children to the host.
 */
package com.dy.brush.track.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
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
import com.dy.brush.AppApplication
import com.dy.brush.R
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class TrackMainMapItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    private var mMapView: TextureMapView? = null
    private var mBaiduMap: BaiduMap? = null
    /**
     * Non-null only between attach and detach; a new client is created on every attach.
     */
    private var mLocClient: LocationClient? = null


    /**
     * Cleared after the first fix and never reset on detach, so the camera jumps to the user only
     * once per view instance, not once per attach.
     */
    private var isFirstLoc = true // 是否首次定位
    private var locData: MyLocationData? = null
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    private var mCurrentAccracy = 0f
    /**
     * Never assigned in this class, so every fix is drawn with direction 0.
     */
    private var mCurrentDirection = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.track_main_map_item, this, true)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 地图初始化
        mMapView = findViewById<TextureMapView>(R.id.bd_map_view)
        mMapView?.showZoomControls(false)
        mBaiduMap = mMapView?.map
        // 开启定位图层
        mBaiduMap?.setMyLocationEnabled(true)
        // 定位初始化
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Device_Sensors //设置定位模式
        option.setCoorType("bd09ll") //设置返回的定位结果坐标系
        option.setScanSpan(1000 * 60 * 5) //连续定位请求的间隔：5分钟
        option.isOpenGps = true // 使用gps
        // Built from the application object returned by AppApplication.get() rather than from this
        // view's context.
        mLocClient = LocationClient(AppApplication.get())
        mLocClient?.setLocOption(option)

        mLocClient?.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                ViseLog.d(location)
                // A null fix is dropped without touching the map marker or the signal label.
                if (location == null || mMapView == null) {
                    return
                }
                mCurrentLat = location.latitude
                mCurrentLon = location.longitude
                mCurrentAccracy = location.radius
                locData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(mCurrentDirection.toFloat()) // 此处设置开发者获取到的方向信息，顺时针 0-360
                    .latitude(location.latitude)
                    .longitude(location.longitude).build()
                mBaiduMap?.setMyLocationData(locData)
                // Example: a first fix at latitude 39.9, longitude 116.4 animates the camera to
                // that point at zoom 18, and later fixes only move the location marker.
                if (isFirstLoc) {
                    isFirstLoc = false
                    val ll = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(ll).zoom(18.0f)
                    mBaiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                }

                // Fewer than five satellites counts as a weak signal, so 3 satellites shows the
                // warning label and 5 or more hides it.
                if (location.satelliteNumber < 5) {
                    findViewById<TextView>(R.id.gps_signal_tv).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(R.id.gps_signal_tv).setVisibility(View.GONE)
                }
            }
        })

        mLocClient?.start()
    }

    /**
     * Stopping before super ends updates while the view is leaving, and nulling the field lets the
     * next attach create a new client.
     */
    override fun onDetachedFromWindow() {
        mLocClient?.stop()
        mLocClient = null
        super.onDetachedFromWindow()
    }

    fun setClickListener(listener: OnClickListener?) {
        findViewById<LinearLayout>(R.id.track_start_ll).setOnClickListener(listener)
    }

    fun locationClickListener(listener: OnClickListener?) {
        findViewById<FloatingActionButton>(R.id.location_iv).setOnClickListener(listener)
    }
}
