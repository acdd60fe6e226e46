/*
 * Requests one page of twenty year records for a device chip, then lets DeviceYearRecordReducer
 * store it.
 */
package com.dy.brush.track.api

import com.airbnb.mvrx.Loading

//查看某年行程
class DeviceYearRecordRequest(val viewModel:TrackViewModel,val page:Int,val year:String,val mac:String):(TrackState)->Unit{
    override fun invoke(state:TrackState) {
        // A call made while a year fetch is still loading is skipped.
        if(state.yearRecordReq is Loading){
            return
        }
        val request = viewModel.repository.getEquipmentTrailList(mapOf("type" to "year", "limit" to "20", "page" to page.toString(), "year" to year, "chip_id" to mac))
        with(viewModel) { request.execute(DeviceYearRecordReducer(this@DeviceYearRecordRequest)) }
    }

}
