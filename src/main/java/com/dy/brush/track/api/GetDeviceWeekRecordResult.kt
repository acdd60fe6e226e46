/*
 * Reducer that merges a page of weekly device records into weekRecords and stores the Async in
 * weekRecordReq; the page of its GetDeviceWeekRecordState parent decides whether the list is
 * replaced or extended.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse
import kotlin.jvm.internal.Lambda

internal class GetDeviceWeekRecordResult(private val parent: GetDeviceWeekRecordState) : Lambda<TrackState>(2),
    Function2<TrackState, Async<HttpResponse<List<TrailListBean>>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<List<TrailListBean>>>): TrackState {
        var records: MutableList<TrailListBean> = mutableListOf()
        // the first page replaces the list, later pages are appended
        if (parent.page == 1) {
            // A first page replaces the list, and until Success the list is empty, because async()
            // returns null for Loading and Fail.
            records?.addAll(async()?.result ?: emptyList())
        } else {
            records?.addAll(state.weekRecords)
            records?.addAll(async()?.result ?: emptyList())
        }
        return state.copy(
            weekRecordReq = async,
            weekRecords = records
        )
    }
}
