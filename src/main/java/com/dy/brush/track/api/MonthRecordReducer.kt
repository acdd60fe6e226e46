/*
 * Keeps month records in TrackState: page 1 replaces monthRecords, and any later page appends its
 * entries.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse

class MonthRecordReducer(val request: MonthRecordRequest):Function2<TrackState,Async<HttpResponse<List<TrailListBean>>>,TrackState>{
    override fun invoke(old: TrackState, result:Async<HttpResponse<List<TrailListBean>>>):TrackState =
        old.copy(monthRecordReq = result, monthRecords = if( request.page == 1){
            // With no body yet, page 1 empties the list before the data arrives.
            result.invoke()?.result ?: emptyList()
        }else{
            old.monthRecords + (result.invoke()?.result ?: emptyList())
        })
}
