/*
 * Keeps the detail request status and the first entry of the response list, or null when there is
 * no body.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.UserTrailDetailBean
import com.dy.dylib.mvp.http.HttpResponse

object UserTrailDetailReducer:Function2<TrackState,Async<HttpResponse<List<UserTrailDetailBean>>>,TrackState>{
    override fun invoke(old: TrackState, result: Async<HttpResponse<List<UserTrailDetailBean>>>):TrackState {
        return old.copy(trailDetailReq = result, trailDetailBean = if (result.invoke()?.result != null) result.invoke()?.result?.get(0) else null)
    }
}
