/*
 * Requests one 20-item page of the user's records for the given day, skipping the call while
 * dayRecordReq is Loading so the same list isn't fetched twice at once.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda

internal class GetDayRecordState(private val viewModel: TrackViewModel, val page: Int, val day: String) : Lambda<Unit>(1), Function1<TrackState, Unit> {
    override fun invoke(old: TrackState) {
        if (old.dayRecordReq is Loading) return
        val request = viewModel.repository.getUserTrailList(mapOf("type" to "day", "limit" to "20", "page" to page.toString(), "day" to day))
        with(viewModel) {
            request.execute(GetDayRecordResult(this@GetDayRecordState))
        }
    }
}
