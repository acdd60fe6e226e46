package com.dy.brush.track.fragment

//时间限制
private const val TIME_LIMIT  = 3
