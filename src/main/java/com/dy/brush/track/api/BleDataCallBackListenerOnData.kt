package com.dy.brush.track.api

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BleDataCallBackListenerOnData(private val listener: BleDataCallBackListener) : Lambda<TrackState>(1), Function1<TrackState, TrackState> {
    /**
     * stroke is totalDistance divided by 1000, e.g. 2500.0 gives 2.5; speed is always reset to
     * -1.0.
     */
    override fun invoke(it: TrackState) = it.copy(
        stroke = listener.viewModel.totalDistance / 1000,
        speed = -1.0
    )

}
