/*
 * Asks the repository for one page of a device's week records, twenty per page, and hands the
 * result to DeviceWeekRecordReducer.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

//查看某周行程
class DeviceWeekRecordRequest(val viewModel:TrackViewModel, val page:Int, val week:String, val mac:String):(TrackState)->Unit{


    override fun invoke(state:TrackState) {
        // A call made while a week fetch is still loading is dropped, not queued.
        if(state.weekRecordReq is Loading){
            return
        }
        val request = viewModel.repository.getEquipmentTrailList(mapOf("type" to "week", "limit" to "20", "page" to page.toString(), "week" to week, "chip_id" to mac))
        with(viewModel) { request.execute(DeviceWeekRecordReducer(this@DeviceWeekRecordRequest)) }
    }
}
