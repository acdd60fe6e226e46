package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.dy.brush.track.bean.UserTrailSumBean
import com.dy.dylib.mvp.http.HttpResponse

class EquipmentTrailSumReducer(val request: EquipmentTrailSumRequest):Function2<TrackState,Async<HttpResponse<List<UserTrailSumBean>>>,TrackState>{
    override fun invoke(old: TrackState, result: Async<HttpResponse<List<UserTrailSumBean>>>):TrackState {
        // while loading the periods shown stay, so the pages do not ask for a placeholder period
        if (result is Loading) return old.copy(trailSumReq = result)

        val temp = request.viewModel.getDealData(result.invoke()?.result, request.type)
        // currentPos points at the last entry of the processed list: 5 items give 4, an empty list
        // gives -1.
        return old.copy(trailSumReq = result,trailSumBeans = temp,currentPos = request.viewModel.getDealData(result.invoke()?.result, request.type).size -1 )
    }

}
