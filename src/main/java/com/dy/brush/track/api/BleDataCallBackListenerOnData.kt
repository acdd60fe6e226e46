package com.dy.brush.track.api

import kotlin.jvm.internal.Lambda

internal class BleDataCallBackListenerOnData(private val listener: BleDataCallBackListener) : Lambda<TrackState>(1), Function1<TrackState, TrackState> {
    /**
     * distance is totalDistance divided by 1000, e.g. 2500.0 gives 2.5; lastDistance is always
     * -1.0, which tells TrackingFragment to show the average speed.
     */
    override fun invoke(it: TrackState) = it.copy(
        distance = listener.viewModel.totalDistance / 1000,
        lastDistance = -1.0
    )

}
