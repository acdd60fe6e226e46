/*
 * Holds one trail record as an immutable data class: only id and user_token must be present, and
 * every other field is a nullable string.
 */
package com.dy.brush.track.bean

/**
 * Numeric values such as mileage, speed and kilocalorie are kept as text, so callers must parse
 * them and handle null.
 */
data class UserTrailDetailBean(
    val id: String,
    val user_token: String,
    val mileage: String?,
    val speed: String?,
    val use_time: String?,
    val kilocalorie: String?,
    val day: String?,
    val week_start: String?,
    val week_end: String?,
    val week: String?,
    val year: String?,
    val month: String?,
    val begin_time: String?,
    val trail_img: String?,
    val entityName: String?,
    val serviceId: String?,
    val endTime: String?,
    val startTime: String?,
    val chip_id: String?,
    val unionstr: String?
)
