/*
 * Holds summed trail totals, with a default for every field so any of them can be left out when it
 * is built.
 */
package com.dy.brush.track.bean

/**
 * Defaults differ: all_kilocalorie starts as "0.00", other strings start empty, and the numeric
 * fields start at zero.
 */
data class UserTrailSumBean(
    val all_count: Int = 0,
    val isStar: Int = 0,
    val year: String? = "",
    val all_use_time: Long = 0L,
    val all_mileage: String? = "",
    val all_kilocalorie: String? = "0.00",
    val all_day: String? = "",
    val day:String?="",
    val week:String?="",
    val week_start:String?="",
    val week_end:String?="",
    val month:String?="",
    val year_month:String?=""
)
