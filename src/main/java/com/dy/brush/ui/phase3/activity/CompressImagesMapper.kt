package com.dy.brush.ui.phase3.activity

import android.graphics.Bitmap

import io.reactivex.functions.Function

/**
 * Compresses the picked pictures, in their order, for upload.
 */
internal class CompressImagesMapper : Function<List<String>, List<Bitmap>> {
    override fun apply(paths: List<String>): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        paths.forEach(CompressImageConsumer(bitmaps))
        return bitmaps
    }
}
