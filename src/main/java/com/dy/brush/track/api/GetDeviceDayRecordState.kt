/*
 * Requests one 20-item page of a device's records for a day, keyed by chip_id. A pending day
 * request of either kind in dayRecordReq blocks it, and GetDeviceDayRecordResult merges the reply.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda

internal class GetDeviceDayRecordState(private val viewModel: TrackViewModel, val page: Int, val day: String, val mac: String) : Lambda<Unit>(1), Function1<TrackState, Unit> {
    override fun invoke(old: TrackState) {
        if (old.dayRecordReq is Loading) return
        val request = viewModel.repository.getEquipmentTrailList(mapOf("type" to "day", "limit" to "20", "page" to page.toString(), "day" to day, "chip_id" to mac))
        with(viewModel) {
            request.execute(GetDeviceDayRecordResult(this@GetDeviceDayRecordState))
        }
    }
}
