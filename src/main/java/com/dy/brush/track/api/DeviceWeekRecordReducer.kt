package com.dy.brush.track.api

// The device-week chain is written under two namings: its request is DeviceWeekRecordRequest, which
// GetDeviceWeekRecordResult knows as GetDeviceWeekRecordState, and its reducer is
// GetDeviceWeekRecordResult, which DeviceWeekRecordRequest knows as DeviceWeekRecordReducer.
internal typealias DeviceWeekRecordReducer = GetDeviceWeekRecordResult
internal typealias GetDeviceWeekRecordState = DeviceWeekRecordRequest
