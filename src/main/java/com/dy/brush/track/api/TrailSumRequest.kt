/*
 * Fetches the user's trail summary for type; skipped while trailSumReq, which is shared with
 * EquipmentTrailSumRequest, is loading.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

//用户时光轴
class TrailSumRequest(val viewModel:TrackViewModel,val type:String):(TrackState)->Unit{
    override  fun invoke(state:TrackState) {
        if(state.trailSumReq is Loading){
            return
        }
        val request = viewModel.repository.getUserTrailSum(type)
        with(viewModel) { request.execute(TrailSumReducer(this@TrailSumRequest)) }
    }

}
