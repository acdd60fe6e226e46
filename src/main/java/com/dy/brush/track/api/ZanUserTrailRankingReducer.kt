package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.dylib.mvp.http.HttpResponse

/**
 * Stores the request's Async status unchanged in zanUserTrailRankReq and leaves every other field as it was.
 */
internal object ZanUserTrailRankingReducer : Function2<TrackState, Async<HttpResponse<Any>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<Any>>): TrackState {
        return state.copy(zanUserTrailRankReq = async)
    }

}
