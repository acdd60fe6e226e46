/*
 * Keeps the request status and the last entry of the summary list as trackMainTrailSumBean.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.dylib.mvp.http.HttpResponse

object UserEquipmentTrailSumReducer:Function2<TrackState,Async<HttpResponse<List<UserTrailSumBean>>>,TrackState>{
    /**
     * With four entries, the one at index 3 is kept.
     */
    override fun invoke(old: TrackState, result: Async<HttpResponse<List<UserTrailSumBean>>>):TrackState = old.copy(trackMainReq = result, trackMainTrailSumBean = result.invoke()?.result?.get((result.invoke()?.result?:throw NullPointerException()).size-1))
}
