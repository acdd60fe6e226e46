/*
 * Stores the yearly fetch status and rebuilds yearRecords, reading the page from the
 * YearRecordRequest that started the fetch.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse

class YearRecordResult(
    private val outer: YearRecordRequest
) : (TrackState, Async<HttpResponse<List<TrailListBean>>>) -> TrackState {
    override fun invoke(
        state: TrackState,
        it: Async<HttpResponse<List<TrailListBean>>>
    ) =
        state.copy(
            yearRecordReq = it,
            yearRecords = if (outer.page == 1) {
                // Page 1 replaces the list, and with no result yet, such as while loading, the
                // list is left empty.
                it()?.result ?: listOf()
            } else {
                // Later pages append, so 20 stored rows plus 20 from page 2 give 40.
                state.yearRecords + (it()?.result ?: listOf())
            }
        )
}
