/*
 * Resets saveTrackReq to Uninitialized and copies every other TrackState field unchanged.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Uninitialized

object ResetSaveTrackReqUpdate : (TrackState) -> TrackState{
    override fun invoke(state: TrackState): TrackState {
        return state.copy(saveTrackReq = Uninitialized)
    }

}
