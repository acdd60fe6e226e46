/*
 * Turns simple arguments into parameter maps for ITrackService calls. Each method starts from a
 * fresh newParams() map, adds its own keys, and passes the map to the matching service call. It
 * then applies subscribeOn(Schedulers.io()), so the network work runs on the io scheduler once
 * subscribed; the thread that receives results is left to the caller.
 */
package com.dy.brush.track.api

import android.content.Context
import android.text.TextUtils

import com.dy.brush.track.base.BaseRepository
import com.dy.brush.track.bean.TrailListBean
import com.dy.brush.track.bean.TrailRankResBean
import com.dy.brush.track.bean.UserTrailDetailBean
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.brush.util.UserManager
import com.dy.dylib.mvp.http.HttpResponse

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TrackRepository(context: Context) : BaseRepository<ITrackService>(context) {
    /**
     * Returns the interface class this repository's service calls are made on.
     */
    override fun getServiceClass(): Class<ITrackService> {
        return ITrackService::class.java
    }

    fun getUserTrailSum(type: String): Observable<HttpResponse<List<UserTrailSumBean>>> {
        return service.getUserTrailSum(newParams().apply {
            put("type", type)
        }).subscribeOn(Schedulers.io())
    }

    /**
     * The mac argument is sent under the "chip_id" key.
     */
    fun getEquipmentTrailSum(type: String,mac : String): Observable<HttpResponse<List<UserTrailSumBean>>> {
        return service.getEquipmentTrailSum(newParams().apply {
            put("type", type)
            put("chip_id",mac)
        }).subscribeOn(Schedulers.io())
    }

    /**
     * putAll runs after the defaults, so a caller map containing "v_num" or "token" replaces them;
     * for example {"v_num":"31"} sends v_num=31.
     */
    fun saveUserTrail(params: Map<String, String>): Observable<HttpResponse<Any>> {
        return service.saveUserTrail(newParams().apply { putAll(params) }).subscribeOn(Schedulers.io())
    }

    fun saveDeviceTrail(params: Map<String, String>): Observable<HttpResponse<Any>> {
        return service.saveDeviceTrail(newParams().apply { putAll(params) })
                .subscribeOn(Schedulers.io())
    }

    fun getUserTrailRanking(type: String): Observable<HttpResponse<TrailRankResBean>> {
        return service.getUserTrailRanking(newParams().apply { put("type", type) })
                .subscribeOn(Schedulers.io())
    }

    /**
     * Sends zan_token alongside type; both are put without any check for empty values.
     */
    fun zanUserTrailRanking(type: String,zan_token :String): Observable<HttpResponse<Any>> {
        return service.zanUserTrailRanking(newParams().apply { put("type", type)
        put("zan_token",zan_token)})
                .subscribeOn(Schedulers.io())
    }

    fun getUserTrailList(params: Map<String,String>):Observable<HttpResponse<List<TrailListBean>>>{
        return service.getUserTrailList(newParams().apply {
            putAll(params)
        }).subscribeOn(Schedulers.io())
    }

    fun getEquipmentTrailList(params: Map<String,String>)
            : Observable<HttpResponse<List<TrailListBean>>>{
        return service.getEquipmentTrailList(newParams().apply {
            putAll(params)
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Sends only the common defaults plus "id".
     */
    fun getUserTrailDetail(id: String): Observable<HttpResponse<List<UserTrailDetailBean>>> {
        return service.getUserTrailDetail(newParams().apply {
            put("id", id)
        }).subscribeOn(Schedulers.io())
    }

}

/**
 * Builds a new HashMap on every call, so requests never share or change one another's parameters.
 * v_num is always set to "30". The token is added only when TextUtils.isEmpty reports it
 * non-empty, so a null or empty token leaves the key out rather than sending a blank value.
 */
fun newParams(): MutableMap<String, String> {
    return HashMap<String, String>().apply {
        put("v_num", "30")
        val token = UserManager.getInstance().token
        if (!TextUtils.isEmpty(token))
            put("token", token)
    }
}
