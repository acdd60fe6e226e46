/*
 * Stores the ranking request status and, through the state's getinitData, the response body, which
 * is null while loading or on failure.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailRankResBean
import com.dy.dylib.mvp.http.HttpResponse

object MainUserTrailRankingReducer:Function2<TrackState,Async<HttpResponse<TrailRankResBean>>,TrackState>{
    override fun invoke(old: TrackState, result: Async<HttpResponse<TrailRankResBean>>):TrackState = old.copy(mainUserTrailRankingReq = result,mainTrailRankResBean = old.getinitData(result.invoke()?.result))
}
