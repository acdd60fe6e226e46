/*
 * Fetches one 20-item page of all records for the device whose chip_id is mac. A Loading
 * allRecordReq, started by this class or by GetAllRecordState, blocks the call.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda

internal class GetDeviceAllRecordState(private val viewModel: TrackViewModel, val page: Int, val mac: String) : Lambda<Unit>(1), Function1<TrackState, Unit> {
    override fun invoke(old: TrackState) {
        if (old.allRecordReq is Loading) return
        val request = viewModel.repository.getEquipmentTrailList(mapOf("type" to "all", "limit" to "20", "page" to page.toString(), "chip_id" to mac))
        with(viewModel) {
            request.execute(GetDeviceAllRecordResult(this@GetDeviceAllRecordState))
        }
    }
}
