package com.dy.brush.ui.phase3.activity

import com.dy.brush.util.BitmapUtil

import java.util.function.Consumer

internal class CompressImageConsumer(private val newUrlList: MutableList<String>) : Consumer<String> {
    override fun accept(path: String) {
        val compressImage = BitmapUtil.compressImage(path)
        newUrlList.add(compressImage)
    }
}
