/*
 * Reducer for one page of a day's records, fed by GetDayRecordState: it stores each Async update
 * in dayRecordReq and builds a new dayRecords list every time.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse
import kotlin.jvm.internal.Lambda

internal class GetDayRecordResult(private val parent: GetDayRecordState) : Lambda<TrackState>(2),
    Function2<TrackState, Async<HttpResponse<List<TrailListBean>>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<List<TrailListBean>>>): TrackState {
        var records: MutableList<TrailListBean> = mutableListOf()
        // the first page replaces the list, later pages are appended
        if (parent.page == 1) {
            records?.addAll(async()?.result ?: emptyList())
        } else {
            // Later pages copy the current dayRecords and add the new page, e.g. 20 held plus 20
            // fetched gives 40; while Loading the list is unchanged.
            records?.addAll(state.dayRecords)
            records?.addAll(async()?.result ?: emptyList())
        }
        return state.copy(
            dayRecordReq = async,
            dayRecords = records
        )
    }
}
