package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.dylib.mvp.http.HttpResponse

object SaveDeviceTrailResult : (TrackState, Async<HttpResponse<Any>>) -> TrackState {
    override fun invoke(
        state: TrackState,
        it: Async<HttpResponse<Any>>
    ): TrackState {
        // Shares saveTrackReq with SaveUserTrailResult, so the later result overwrites the
        // earlier.
        return state.copy(saveTrackReq = it)
    }

}
