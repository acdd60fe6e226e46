/*
 * Stores a page of year records in TrackState: page 1 replaces yearRecords, and each later page
 * appends to it.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse

//查看某年行程
class DeviceYearRecordReducer(val request: DeviceYearRecordRequest):Function2<TrackState,Async<HttpResponse<List<TrailListBean>>>,TrackState>{
    override fun invoke(old: TrackState, result: Async<HttpResponse<List<TrailListBean>>>):TrackState =
        old.copy(yearRecordReq = result, yearRecords = if (request.page == 1) {
            // With no body, as while loading or on failure, page 1 empties the list and later
            // pages append nothing.
            result.invoke()?.result ?: emptyList()
        }else{
            old.yearRecords+ (result.invoke()?.result ?: emptyList())
        })
}
