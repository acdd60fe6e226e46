/*
 * On each tick, adds one second to the view model's total time only while tracking, then always
 * publishes that total to state.
 */
package com.dy.brush.track.api

import io.reactivex.functions.Consumer

internal class StartDevTrackConsumer(private val viewModel: TrackViewModel) : Consumer<Long> {
    override fun accept(_time: Long?) {
        if (viewModel.isTracking) {
            viewModel.mTotalTime += 1
        }
        viewModel.updateState { copy(totalTime = viewModel.mTotalTime) }
    }

}
