/*
 * Requests one page of weekly user trails with a limit of 20, then hands the response to a
 * WeekRecordResult tied to this request.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

class WeekRecordRequest(
    private val model: TrackViewModel,
    val page: Int,
    private val week: String
) : (TrackState) -> Unit {
    override fun invoke(state: TrackState) {
        // Ignores the call while an earlier weekly fetch is still loading.
        if (state.weekRecordReq is Loading) {
            return
        }
        val request = model.repository.getUserTrailList(mapOf("type" to "week", "limit" to "20", "page" to page.toString(), "week" to week))
        with(model) { request.execute(WeekRecordResult(this@WeekRecordRequest)) }
    }
}
