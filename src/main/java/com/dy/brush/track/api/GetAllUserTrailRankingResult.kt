/*
 * Reducer for the ranking request: it keeps the Async in allUserTrailRankingReq and rebuilds
 * allTrailRankResBean through getInitResData, which gets null while Loading or after Fail, since
 * async() returns a value only on Success.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailRankResBean
import com.dy.dylib.mvp.http.HttpResponse
import kotlin.jvm.internal.Lambda

internal object GetAllUserTrailRankingResult : Lambda<TrackState>(2),
    Function2<TrackState, Async<HttpResponse<TrailRankResBean>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<TrailRankResBean>>): TrackState {
        return state.copy(
            allUserTrailRankingReq = async,
            allTrailRankResBean = state.getInitResData(async()?.result)
        )
    }
}
