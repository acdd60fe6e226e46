package com.dy.brush.track.bean

/**
 * One row of the ranking, or the user's own entry; isLocalAdd is false unless passed explicitly.
 */
data class TrailRankBean(
    val all_count: String?,//累计里程
    val user_token: String?,//用户id
    val nickname: String?,//昵称
    val all_mileage: String?,//累计里程
    val all_use_time: Long,//累计时间
    val avatar: String?, //头像
    val rank: Int,//名次
    val zan: Int,//点赞数
    val year: String?, //年
    val day: String?,//日
    val week: String?,//周
    val week_start: String?,//周开始时间
    val week_end: String?,//周结束时间
    val month: String?,//月
    val isZanUser: Int,//是否点赞了该用户
    val isLocalAdd :Boolean=false,
    val auth_type:String?//type 1:普通  2:微信 3:QQ
)
