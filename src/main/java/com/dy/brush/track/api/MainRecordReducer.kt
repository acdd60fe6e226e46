package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse

object MainRecordReducer:Function2<TrackState,Async<HttpResponse<List<TrailListBean>>>,TrackState>{
    /**
     * Any result other than success, Loading included, resets records to empty; mainRecordReq
     * carries the status.
     */
    override fun invoke(old: TrackState, result: Async<HttpResponse<List<TrailListBean>>>):TrackState =
        old.copy(mainRecords = result.invoke()?.result?: emptyList(),mainRecordReq = result)


}
