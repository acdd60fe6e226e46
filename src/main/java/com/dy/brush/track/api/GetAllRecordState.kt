/*
 * Loads one 20-item page of all the user's records unless allRecordReq is already Loading;
 * GetAllRecordResult merges each reply into state.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda

internal class GetAllRecordState(private val viewModel: TrackViewModel, val page: Int) : Lambda<Unit>(1), Function1<TrackState, Unit> {
    override fun invoke(old: TrackState) {
        if (old.allRecordReq is Loading) return
        val request = viewModel.repository.getUserTrailList(mapOf("type" to "all", "limit" to "20", "page" to page.toString()))
        with(viewModel) {
            request.execute(GetAllRecordResult(this@GetAllRecordState))
        }
    }
}
