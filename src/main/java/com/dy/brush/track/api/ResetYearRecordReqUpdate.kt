/*
 * Resets yearRecordReq to Uninitialized, while every other TrackState field is copied unchanged.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Uninitialized

object ResetYearRecordReqUpdate : (TrackState) -> TrackState{
    override fun invoke(state: TrackState): TrackState {
        return state.copy(yearRecordReq = Uninitialized)
    }

}
