package com.dy.brush.track.bean

/**里程列表
 */
data class TrailListBean(
    val all_count: String?,//累计里程（m）
    val all_use_time: String?,//累计时间(格式化完 - -)
    val day: String?,//荀（2022.12.12）
    val all_mileage: String?,//累计里程（km）
    val all_kilocalorie: String?,//累计卡路里
    val year: String?,//荀（2022）
    val month: String?,//荀（12）
    val format_all_time: String?,//格式化好的时间 30分钟
    val format_day: String?,//格式化好的日期 12.12
    val listData: List<UserTrailDetailBean>?//里程集合

)
