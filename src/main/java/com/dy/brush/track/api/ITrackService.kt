/*
 * Declares the Retrofit endpoints for trail data: sums, saving, ranking, likes, lists and detail.
 * Every call is a POST whose operation is chosen by the "method" value in its relative URL. All
 * other inputs travel as query parameters taken from the caller's map. Each reply comes back as an
 * RxJava Observable of HttpResponse, and these declarations set no threading.
 */
package com.dy.brush.track.api

import com.dy.brush.track.bean.TrailListBean
import com.dy.brush.track.bean.TrailRankResBean
import com.dy.brush.track.bean.UserTrailDetailBean
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.dylib.mvp.http.HttpResponse

import io.reactivex.Observable

import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ITrackService {

    @POST("?method=getUserTrailSum")
    fun getUserTrailSum(@QueryMap params: Map<String,String>)
            : Observable<HttpResponse<List<UserTrailSumBean>>>


    /**
     * Returns the same list type as getUserTrailSum; only the method value sent to the server
     * differs.
     */
    @POST("?method=getEquipmentTrailSum")
    fun getEquipmentTrailSum(@QueryMap params: Map<String,String>)
            : Observable<HttpResponse<List<UserTrailSumBean>>>

    @POST("?method=CreateUserTrail")
    fun saveUserTrail(@QueryMap params: Map<String,String>)
            : Observable<HttpResponse<Any>>

    /**
     * The Kotlin name and the server method differ here; the request uses the "uploadData" method
     * value.
     */
    @POST("?method=uploadData")
    fun saveDeviceTrail(@QueryMap params: Map<String,String>)
            : Observable<HttpResponse<Any>>

    /**
     * Unlike the list endpoints, this one yields a single TrailRankResBean object.
     */
    @POST("?method=getUserTrailRanking")
    fun getUserTrailRanking(@QueryMap params:Map<String,String>)
            : Observable<HttpResponse<TrailRankResBean>>


    @POST("?method=zanUserTrailRanking")
    fun zanUserTrailRanking(@QueryMap params:Map<String,String>)
            :Observable<HttpResponse<Any>>

    @POST("?method=getUserTrailList")
    fun getUserTrailList(@QueryMap params: Map<String,String>)
            : Observable<HttpResponse<List<TrailListBean>>>

    @POST("?method=getEquipmentTrailList")
    fun getEquipmentTrailList(@QueryMap params: Map<String,String>)
            : Observable<HttpResponse<List<TrailListBean>>>


    @POST("?method=getUserTrailDetail")
    fun getUserTrailDetail(@QueryMap params:Map<String,String>)
            : Observable<HttpResponse<List<UserTrailDetailBean>>>

}
