/*
 * Top-level helpers turn epoch-millisecond timestamps into default-time-zone date strings, with or
 * without hours and minutes.
 */
package com.dy.brush.track.util

import java.text.SimpleDateFormat
import java.util.Date

 fun getFormatTime(
    timeStamp:Long
):String{
    return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timeStamp)) ;
}


fun getFormatTimeYearMonthDay(
    timeStamp:Long
):String{
    return SimpleDateFormat("yyyy-MM-dd").format(Date(timeStamp)) ;
}
