/*
 * Requests a page of twenty of the user's month records, sending no chip_id unlike the device
 * calls, unless a month fetch is loading.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

//查看某月行程
class MonthRecordRequest(val viewModel:TrackViewModel,val page:Int,val month:String):(TrackState)->Unit{
    override fun invoke(state:TrackState) {
        if(state.monthRecordReq is Loading){
            return
        }
        val request = viewModel.repository.getUserTrailList(mapOf("type" to "month", "limit" to "20", "page" to page.toString(), "month" to month))
        with(viewModel) { request.execute(MonthRecordReducer(this@MonthRecordRequest)) }
    }
}
