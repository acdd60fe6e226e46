/*
 * Draws a view onto a white-backed bitmap, and separately saves a bitmap as a full-quality JPEG in
 * a folder under the public Pictures directory, then asks the media scanner to index the file.
 */
package com.dy.brush.track.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImgUtil {

     fun getBitmapFromView(view: View):Bitmap{
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888

        )
        val canvas = Canvas(bitmap)
        // Painting white first makes transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)

        return bitmap
    }

     fun doSaveImg(
        context: Context?,
        resource: Bitmap
    ): String {
        // An empty string means failure, both here and after any exception below.
        if (context == null) return ""
        var fos: FileOutputStream? = null
        try {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absoluteFile, "shuashua")
            if (!file.exists()) {
                file.mkdirs()
            }
            // The current millisecond in the name separates saves made in different milliseconds.
            val fileName = "shuashua" + System.currentTimeMillis() + ".jpg"
            val imageFile = File(file, fileName)
            fos = FileOutputStream(imageFile)
            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            // The listener is empty, so the path is returned without waiting for the scan to
            // finish.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(imageFile.toString()),
                arrayOf("image/jpeg"),
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {

                    }
                })
            return imageFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return ""
    }

}
