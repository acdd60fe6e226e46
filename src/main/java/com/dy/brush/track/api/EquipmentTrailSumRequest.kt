/*
 * Fetches the device trail summary for the given type and mac into EquipmentTrailSumReducer.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

//刷牙设备时光轴
class EquipmentTrailSumRequest(val viewModel:TrackViewModel,val type:String,val mac:String):(TrackState)->Unit{
    override fun invoke(state:TrackState) {
        // trailSumReq is shared with TrailSumRequest, so a loading user summary also blocks this
        // call.
        if(state.trailSumReq is Loading){
            return
        }
        val request = viewModel.repository.getEquipmentTrailSum(type,mac)
        with(viewModel) { request.execute(EquipmentTrailSumReducer(this@EquipmentTrailSumRequest)) }
    }
}
