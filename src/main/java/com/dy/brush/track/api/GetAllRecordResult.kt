/*
 * Reducer for one page of the all-records list. It stores each Async update in allRecordReq and
 * rebuilds allRecords, using the page number of the GetAllRecordState that started the request.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse
import kotlin.jvm.internal.Lambda

internal class GetAllRecordResult(private val parent: GetAllRecordState) : Lambda<TrackState>(2),
    Function2<TrackState, Async<HttpResponse<List<TrailListBean>>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<List<TrailListBean>>>): TrackState {
        var records: MutableList<TrailListBean> = mutableListOf()
        // the first page replaces the list, later pages are appended
        if (parent.page == 1) {
            // async() is null unless the request succeeded, so while page 1 is Loading or after it
            // fails the list reads empty.
            records?.addAll(async()?.result ?: emptyList())
        } else {
            records?.addAll(state.allRecords)
            records?.addAll(async()?.result ?: emptyList())
        }
        return state.copy(
            allRecordReq = async,
            allRecords = records
        )
    }
}
