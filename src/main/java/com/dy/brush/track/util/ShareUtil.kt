/*
 * Captures, saves and shares images of a record. getBitmapFromView draws a view onto a white
 * bitmap. doSaveImg writes a bitmap as a JPEG into the public Pictures folder and asks the media
 * scanner to index it. shareUMImage and shareUMWeb send media straight through a Umeng
 * ShareAction. shareWeb first gets a Qiniu upload token, then uploads the bitmap, then shares a
 * web link built from the given url plus the key of the uploaded file.
 */
package com.dy.brush.track.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.Toast

import com.dy.brush.AppApplication
import com.dy.brush.R
import com.dy.brush.api.Callback
import com.dy.brush.util.qiniu.QiNiuCall
import com.dy.brush.util.qiniu.QiNiuUtil
import com.dy.dylib.util.CLogger
import com.dy.dylib.util.ToastUtil
import com.qiniu.android.http.ResponseInfo
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONException

object ShareUtil {
    /**
     * Returns quietly on a null context or bitmap. Any failure while writing is printed and
     * swallowed, so the caller gets no signal, and the success toast appears only if every step
     * before it finished.
     */
    fun doSaveImg(context: Context?, resource: Bitmap?) {
        var outputStream: FileOutputStream? = null
        if (context == null || resource == null) {
            return
        }
        try {
            // The image goes into a "calligraphy" folder under the shared Pictures directory. The
            // result of mkdirs is not checked, so a folder that can't be made shows up only as an
            // exception from FileOutputStream.
            val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val appDir = File(file.absolutePath, "calligraphy")
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            // The millisecond timestamp keeps file names distinct between saves, giving names like
            // calligraphy<millis>.jpg.
            val fileName = "calligraphy${System.currentTimeMillis()}.jpg"
            val currentFile = File(appDir, fileName)
            outputStream = FileOutputStream(currentFile)
            // Quality 100 is the highest JPEG setting. The stream is flushed before the scan
            // request so the bytes have been handed off before the file is indexed.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            // Adds the file to the media store so gallery apps can list it. The completion
            // callback is empty.
            MediaScannerConnection.scanFile(context, arrayOf(currentFile.toString()),
                    arrayOf("image/jpeg")) { path, uri -> }
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing in finally frees the stream whether the write succeeded or threw.
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * When shareListener is given, results, cancels and errors go only to it and the default
     * toasts are skipped. onStart is ignored either way.
     */
    fun shareUMImage(activity: Activity, platform: SHARE_MEDIA, umImage: UMImage,
                     shareListener: UMShareListener? = null) {
        // Besides the image, every share carries the same fixed text and the literal follow and
        // subject values.
        ShareAction(activity).setPlatform(platform)
                .setCallback(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {}
                    override fun onResult(p0: SHARE_MEDIA?) {
                        if (shareListener != null) {
                            shareListener.onResult(p0)
                            return
                        }
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        if (shareListener != null) {
                            shareListener.onCancel(p0)
                            return
                        }
                        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        if (shareListener != null) {
                            shareListener.onError(p0, p1)
                            return
                        }
                        Toast.makeText(activity, "分享失败" + p1?.message, Toast.LENGTH_SHORT).show()
                    }
                })
                .withMedia(umImage)
                .withText("这是我的刷街记录，快来看看吧")
                .withFollow("follow")
                .withSubject("subject")
                .share()
    }

    /**
     * The two network steps are chained: the upload starts only from the token callback. A null
     * token is passed on as an empty string.
     */
    fun shareWeb(activity: Activity, platform: SHARE_MEDIA, bitmap: Bitmap, url: String) {
        QiNiuUtil.getInstance().getUploadToken(object : Callback<String> {
            override fun onSuccess(data: String?) {
                httpFileToQiNiu(data ?: "", platform, bitmap, activity, url)
            }
        })
    }

    private fun httpFileToQiNiu(token: String, platform: SHARE_MEDIA, bitmap: Bitmap, activity: Activity, url: String) {
        // Upload progress is ignored, and a failed upload only shows a toast.
        QiNiuUtil.getInstance().upload(bitmap, token, object : QiNiuCall {
            override fun progress(percent: Double) {}

            override fun onFail() {
                ToastUtil.show(activity, "上传资源失败")
            }

            override fun onSuccess(responseInfo: ResponseInfo) {
                try {
                    // The "key" field of the upload response is appended to url as is, so a url
                    // ending in "/" plus key k gives url/k. If the key is missing, a JSONException
                    // is thrown and logged, and nothing is shared.
                    val key = responseInfo.response.getString("key")
                    val web = UMWeb(url + key)
                    // The link thumbnail is the launcher icon, not the uploaded bitmap, scaled
                    // down by the SCALE style.
                    val image = UMImage(activity, R.drawable.ic_launcher)
                    image.compressStyle = UMImage.CompressStyle.SCALE
                    web.setThumb(image)
                    // WEIXIN and WEIXIN_CIRCLE get a short fixed title, and every other platform
                    // gets the record sentence as its title.
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                        web.setTitle("刷刷轮滑")
                    } else {
                        web.setTitle("这是我的刷街记录，快来看看吧")
                    }
                    web.setDescription("这是我的刷街记录，快来看看吧")
                    // Only a successful share finishes the activity. The toasts use the
                    // application context, so they can still show once the activity is gone.
                    shareUMWeb(activity, platform, web, object : UMShareListener {
                        override fun onResult(p0: SHARE_MEDIA?) {
                            ToastUtil.show(AppApplication.get(), "分享成功")
                            activity.finish()
                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {
                            ToastUtil.show(AppApplication.get(), "分享已取消")
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                            ToastUtil.show(AppApplication.get(), "分享失败: ${p1?.message}")
                        }

                        override fun onStart(p0: SHARE_MEDIA?) {}
                    })
                } catch (e: JSONException) {
                    CLogger.w(e)
                }
            }

        })
    }

    /**
     * The view must already be laid out, because a width or height of zero makes createBitmap
     * throw. The white fill makes transparent parts of the view come out white.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Uses the same listener forwarding as shareUMImage. Its default error toast leaves out the
     * Throwable message.
     */
    fun shareUMWeb(activity: Activity, platform: SHARE_MEDIA, umWeb: UMWeb, shareListener: UMShareListener? = null) {
        ShareAction(activity).setPlatform(platform)
                .setCallback(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {}
                    override fun onResult(p0: SHARE_MEDIA?) {
                        if (shareListener != null) {
                            shareListener.onResult(p0)
                            return
                        }
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        if (shareListener != null) {
                            shareListener.onCancel(p0)
                            return
                        }
                        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show()
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        if (shareListener != null) {
                            shareListener.onError(p0, p1)
                            return
                        }
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show()
                    }
                })
                .withMedia(umWeb)
                .share()
    }
}
