package com.dy.brush.track.util

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.trace.model.SortType

/**
 * Draws a track on the map given to init(); clear() lets the map go.
 */
object MapUtil {

    private var baiduMap: BaiduMap? = null

    fun init(mapView: TextureMapView) {
        baiduMap = mapView.map
    }

    /** Trace points are already in the map's bd09ll coordinates. */
    fun convertTrace2Map(location: com.baidu.trace.model.LatLng?): LatLng? =
        location?.let { LatLng(it.latitude, it.longitude) }

    /**
     * Replaces the drawn track by a line through [points] and centres the map on the latest point,
     * the last one for SortType.asc, the first for desc. The points are copied, as callers refill
     * their list.
     */
    fun drawHistoryTrack(points: List<LatLng>, sortType: SortType) {
        val map = baiduMap ?: return
        map.clear()
        if (points.isEmpty()) {
            return
        }
        if (points.size > 1) {
            map.addOverlay(PolylineOptions().width(10).color(0xFFFF7F24.toInt()).points(points.toList()))
        }
        val latest = if (sortType == SortType.asc) points.last() else points.first()
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(latest).zoom(17f).build()))
    }

    fun clear() {
        baiduMap?.clear()
        baiduMap = null
    }
}
