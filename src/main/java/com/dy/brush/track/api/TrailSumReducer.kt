package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.dylib.mvp.http.HttpResponse

class TrailSumReducer(val request: TrailSumRequest):Function2<TrackState,Async<HttpResponse<List<UserTrailSumBean>>>,TrackState>{
    /**
     * currentPos is the last index of getDealData's list: 7 entries give 6, none give -1. While
     * loading the periods shown stay, so the pages do not ask for a placeholder period.
     */
    override fun invoke(old: TrackState, result: Async<HttpResponse<List<UserTrailSumBean>>>): TrackState = if (result is Loading) old.copy(trailSumReq = result) else old.copy(trailSumReq = result,trailSumBeans = request.viewModel.getDealData(result.invoke()?.result, request.type), currentPos = request.viewModel.getDealData(result.invoke()?.result, request.type).size -1)

}
