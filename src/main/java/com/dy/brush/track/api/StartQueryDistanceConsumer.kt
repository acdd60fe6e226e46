/*
 * A per-tick consumer that keeps the running time and periodically asks the trace service for
 * distance travelled. Each tick adds one to the view model's time counter, but only while
 * gathering has started and tracking is on, and always publishes the total. Every
 * queryDistanceInterval ticks it queries distance from startTime to now. The callback turns the
 * cumulative result into a new total and a delta since the previous answer.
 */
package com.dy.brush.track.api

import android.util.Log
import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.OnTrackListener
import com.dy.brush.track.util.CommonUtil
import com.dy.brush.track.util.TraceUtil
import io.reactivex.functions.Consumer

internal class StartQueryDistanceConsumer(private val viewModel: TrackViewModel) : Consumer<Long> {
    override fun accept(_time: Long?) {
        if (TraceUtil.isGatherStarted && viewModel.isTracking) {
            viewModel.mTotalTime += 1
        }
        viewModel.updateState { copy(totalTime = viewModel.mTotalTime) }


        // Tick 0 never queries; with an interval of 10, ticks 10, 20, 30 do, while gathering and
        // tracking hold.
        if (_time != 0L && _time!! % viewModel.queryDistanceInterval == 0L && TraceUtil.isGatherStarted && viewModel.isTracking) {
            //查询距离
            val lastQueryDistanceEndTime = viewModel.lastQueryDistanceEndTime
            val currentTime = CommonUtil.getCurrentTime()
            val startTime = viewModel.startTime
            TraceUtil.queryDistance(
                startTime, currentTime, object : OnTrackListener() {
                    override fun onDistanceCallback(response: DistanceResponse) {
                        super.onDistanceCallback(response)
                        Log.i(
                            "查询距离",
                            "start:$lastQueryDistanceEndTime---end:$currentTime---distance:${response.distance}"
                        )
                        // The response is cumulative from startTime, so the delta is taken against
                        // the stored total: 1500 then 2300 gives lastDistance 0.8 and distance 2.3
                        // after dividing by 1000.
                        val distance = response.distance - viewModel.totalDistance
                        viewModel.totalDistance = response.distance
                        try {
                            viewModel.updateState {
                                copy(
                                    distance = viewModel.totalDistance / 1000.0,
                                    lastDistance = distance / 1000.0
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
            // Set as soon as the query is issued, without waiting for the callback, and read only
            // for the log line.
            viewModel.lastQueryDistanceEndTime = currentTime
        }
    }

}
