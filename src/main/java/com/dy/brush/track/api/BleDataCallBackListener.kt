package com.dy.brush.track.api

import com.baidu.mapapi.model.LatLng
import com.dy.brush.ui.phase3.ble.utils.BleUtil

class BleDataCallBackListener(val viewModel: TrackViewModel) : BleUtil.OnDataCallBackListener {

    override fun onData(array: Array<String>?) {

        if (array == null) {
            return
        }

        // array[3] and array[4] hold the point's latitude and longitude, array[6] the total distance
        viewModel.mTrackPoints.add(LatLng(array[3].toDouble(), array[4].toDouble()))
        viewModel.totalDistance = array[6].toDouble()

        // The state update comes after both fields are set, so BleDataCallBackListenerOnData reads
        // the new totalDistance.
        viewModel.updateState(BleDataCallBackListenerOnData(this))
    }
}
