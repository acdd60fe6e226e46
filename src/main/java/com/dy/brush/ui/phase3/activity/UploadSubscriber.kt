/*
 * Uploads bitmaps strictly in sequence: accept starts at index 0, and each successful upload
 * recurses to the next index, so keys reach the page in the list's order. The wait dialog closes
 * once the index reaches the list size, which happens at once for an empty list. It also closes on
 * the first failure, which stops all remaining uploads.
 */
package com.dy.brush.ui.phase3.activity

import android.graphics.Bitmap

import com.dy.brush.util.qiniu.QiNiuCall
import com.dy.brush.util.qiniu.QiNiuUtil
import com.dy.dylib.util.ToastUtil
import com.qiniu.android.http.ResponseInfo

import io.reactivex.functions.Consumer

/**
 * Uploads the compressed pictures one after another and hands each stored key to the editor page.
 */
internal class UploadSubscriber(private val activity: EditPostActivity, private val token: String) : Consumer<List<Bitmap>> {

    override fun accept(bitmaps: List<Bitmap>) {
        upload(bitmaps, 0)
    }

    private fun upload(bitmaps: List<Bitmap>, index: Int) {
        if (index == bitmaps.size) {
            activity.dismissWaitDialog()
            return
        }
        QiNiuUtil.getInstance().upload(bitmaps[index], token, object : QiNiuCall {
            override fun progress(percent: Double) {
                // The percent belongs to the picture currently uploading, not to the whole batch.
                activity.setProgress(percent)
            }

            override fun onSuccess(info: ResponseInfo) {
                activity.loadWeb(info.response.getString("key"), 1)
                upload(bitmaps, index + 1)
            }

            override fun onFail() {
                activity.dismissWaitDialog()
                ToastUtil.show(activity, "图片上传失败")
            }
        })
    }
}
