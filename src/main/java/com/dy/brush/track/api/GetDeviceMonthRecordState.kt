/*
 * Fetches one 20-item page of a device's records for the given month and skips the call while
 * monthRecordReq is Loading. GetDeviceMonthRecordResult merges the reply, reading this object's
 * page.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda

internal class GetDeviceMonthRecordState(private val viewModel: TrackViewModel, val page: Int, val month: String, val mac: String) : Lambda<Unit>(1), Function1<TrackState, Unit> {
    override fun invoke(old: TrackState) {
        if (old.monthRecordReq is Loading) return
        val request = viewModel.repository.getEquipmentTrailList(mapOf("type" to "month", "limit" to "20", "page" to page.toString(), "month" to month, "chip_id" to mac))
        with(viewModel) {
            request.execute(GetDeviceMonthRecordResult(this@GetDeviceMonthRecordState))
        }
    }
}
