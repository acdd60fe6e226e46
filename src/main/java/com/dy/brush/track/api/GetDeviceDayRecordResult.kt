/*
 * Reducer for GetDeviceDayRecordState's requests. It shares dayRecordReq and dayRecords with
 * GetDayRecordResult, and each Async update produces a new list.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse
import kotlin.jvm.internal.Lambda

internal class GetDeviceDayRecordResult(private val parent: GetDeviceDayRecordState) : Lambda<TrackState>(2),
    Function2<TrackState, Async<HttpResponse<List<TrailListBean>>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<List<TrailListBean>>>): TrackState {
        var records: MutableList<TrailListBean> = mutableListOf()
        // the first page replaces the list, later pages are appended
        if (parent.page == 1) {
            records?.addAll(async()?.result ?: emptyList())
        } else {
            // Later pages append to what's held: with 40 records and a page of 20 the result is
            // 60; a Fail keeps the 40 because async() is null.
            records?.addAll(state.dayRecords)
            records?.addAll(async()?.result ?: emptyList())
        }
        return state.copy(
            dayRecordReq = async,
            dayRecords = records
        )
    }
}
