/*
 * Compresses each image path via BitmapUtil and appends the bitmap to the caller-supplied list, so
 * results build up in call order.
 */
package com.dy.brush.ui.phase3.activity

import android.graphics.Bitmap

import com.dy.brush.util.BitmapUtil

import java.util.function.Consumer

internal class CompressImageConsumer(private val bitmaps: MutableList<Bitmap>) : Consumer<String> {
    override fun accept(path: String) {
        val compressImage = BitmapUtil.compressImage(path)
        bitmaps.add(compressImage)
    }
}
