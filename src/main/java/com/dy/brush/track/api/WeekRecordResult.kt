/*
 * Stores the weekly fetch status and rebuilds weekRecords, reading the page from the
 * WeekRecordRequest that started the fetch.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse

class WeekRecordResult(
    private val outer: WeekRecordRequest
) : (TrackState, Async<HttpResponse<List<TrailListBean>>>) -> TrackState {
    override fun invoke(
        state: TrackState,
        it: Async<HttpResponse<List<TrailListBean>>>
    ) =
        state.copy(
            weekRecordReq = it,
            weekRecords = if (outer.page == 1) {
                // Page 1 replaces the list, and with no result yet, such as while loading, the
                // list is left empty.
                it()?.result ?: listOf()
            } else {
                // Later pages append, so 20 stored rows plus 20 from page 2 give 40.
                state.weekRecords + (it()?.result ?: listOf())
            }
        )
}
