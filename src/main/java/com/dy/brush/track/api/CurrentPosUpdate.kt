package com.dy.brush.track.api

class CurrentPosUpdate(private val pos: Int) : (TrackState) -> TrackState {
    override fun invoke(state: TrackState): TrackState {
        // Only currentPos changes; every other field is carried over by copy.
        return state.copy(currentPos = pos)
    }
}
