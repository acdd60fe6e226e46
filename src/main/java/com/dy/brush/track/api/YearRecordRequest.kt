/*
 * Requests one page of yearly user trails with a limit of 20, then hands the response to a
 * YearRecordResult tied to this request.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

class YearRecordRequest(
    private val model: TrackViewModel,
    val page: Int,
    private val year: String
) : (TrackState) -> Unit {
    /**
     * Ignores the call while an earlier yearly fetch is still loading.
     */
    override fun invoke(state: TrackState) {
        if (state.yearRecordReq is Loading) {
            return
        }
        val request = model.repository.getUserTrailList(mapOf("type" to "year", "limit" to "20", "page" to page.toString(), "year" to year))
        with(model) { request.execute(YearRecordResult(this@YearRecordRequest)) }
    }
}
