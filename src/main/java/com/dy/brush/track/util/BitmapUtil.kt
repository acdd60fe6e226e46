package com.dy.brush.track.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.LruCache

/**
 * Bitmap helpers. Between init() and clear() the video frames made here are kept in a memory cache,
 * an eighth of the heap at most.
 */
object BitmapUtil {

    private var cache: LruCache<String, Bitmap>? = null

    fun init() {
        if (cache == null) {
            // sized in KB
            cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
                override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
            }
        }
    }

    fun clear() {
        cache?.evictAll()
        cache = null
    }

    /**
     * A frame of the video at [url], a file path or an http(s) url, in the size of [kind]:
     * MediaStore.Images.Thumbnails.MICRO_KIND gives 96 x 96, any other kind at most 512 px on the long
     * side. Null when no frame can be read. Reads the video, so not on the main thread.
     */
    @JvmStatic
    fun createVideoThumbnail(url: String, kind: Int): Bitmap? {
        val key = "$url#$kind"
        cache?.get(key)?.let { return it }
        val retriever = MediaMetadataRetriever()
        val frame = try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        } ?: return null

        val thumbnail = if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            ThumbnailUtils.extractThumbnail(frame, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        } else {
            val scale = 512f / maxOf(frame.width, frame.height)
            if (scale < 1) {
                Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt(), (frame.height * scale).toInt(), true)
            } else {
                frame
            }
        }
        cache?.put(key, thumbnail)
        return thumbnail
    }
}
