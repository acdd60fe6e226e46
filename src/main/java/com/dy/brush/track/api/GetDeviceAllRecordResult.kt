/*
 * Reducer for GetDeviceAllRecordState's device request. It writes to the same allRecordReq and
 * allRecords fields as GetAllRecordResult, so device and user record lists share one slot in
 * TrackState.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Async
import com.dy.brush.track.bean.TrailListBean
import com.dy.dylib.mvp.http.HttpResponse
import kotlin.jvm.internal.Lambda

internal class GetDeviceAllRecordResult(private val parent: GetDeviceAllRecordState) : Lambda<TrackState>(2),
    Function2<TrackState, Async<HttpResponse<List<TrailListBean>>>, TrackState> {
    override fun invoke(state: TrackState, async: Async<HttpResponse<List<TrailListBean>>>): TrackState {
        var records: MutableList<TrailListBean> = mutableListOf()
        // the first page replaces the list, later pages are appended
        if (parent.page == 1) {
            // On page 1 the old list is dropped; since async() is null until Success, the list
            // reads empty while the first page is Loading.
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
