package com.dy.brush.track.bean

/**
 * Both lists are nullable, so callers must handle a missing ranking.
 */
data class TrailRankResBean(
        val list: List<TrailRankBean>?,//排行列表里程
        val self: List<TrailRankBean>?//用户自己的排行 返回1条
)
