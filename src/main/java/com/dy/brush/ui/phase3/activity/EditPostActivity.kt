/*
 * Hosts a server-served rich-text editor page in a WebView and connects it to native media picking
 * and Qiniu uploads. When the page first reports full progress, init pushes any passed-in article
 * into it, then asks it to load a post by id or clears it. The page calls back through JsObj into
 * an OnWebChangeListener. Media picked in onActivityResult first gets an upload token from
 * QiNiuUtil and is then uploaded, and an uploaded video's key reaches the page through loadWeb.
 * Back presses walk the WebView history before opening a draft prompt that answers the page
 * through initData.
 */
package com.dy.brush.ui.phase3.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.dy.brush.R
import com.dy.brush.api.Callback
import com.dy.brush.bean.EditArticleBean
import com.dy.brush.databinding.ActivityPostBinding
import com.dy.brush.ui.phase3.viselog.ViseLog
import com.dy.brush.ui.video.qiniu.VideoRecordActivity
import com.dy.brush.util.ChoosePhoneUtil
import com.dy.brush.util.FileUtils
import com.dy.brush.util.GlideLoadEngine
import com.dy.brush.util.qiniu.QiNiuCall
import com.dy.brush.util.qiniu.QiNiuUtil
import com.dy.brush.variable.Config
import com.dy.brush.window.CustomPopup
import com.dy.dylib.base.BaseActivity
import com.dy.dylib.util.DateUtil
import com.dy.dylib.util.ToastUtil
import com.qiniu.android.http.ResponseInfo
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class EditPostActivity : BaseActivity() {

    lateinit var binding: ActivityPostBinding

    /**
     * These come from Intent extras and are copied into every bean built by createEditArticleBean;
     * a non-empty id also makes the page load an existing post.
     */
    private var id: String? = null
    private var topicId: String? = null
    private var topicName: String? = null
    private var dataId: String? = null
    private var dataName: String? = null
    private var sectionType: String? = null

    val choosePhoneUtil: ChoosePhoneUtil = ChoosePhoneUtil()
    private var editArticleBean: EditArticleBean? = null
    /**
     * Guards the one-time injection in onProgressChanged, because a WebView can report progress
     * 100 more than once and the page would otherwise be re-initialized.
     */
    private var first = true

    /**
     * Each call returns a new bridge, so init calls it once and keeps that instance, letting the
     * listener set at the end reach the object the page was given.
     */
    @JavascriptInterface
    private fun getJsObj(): JsObj {
        return JsObj()
    }

    /**
     * The binding is assigned before super.onCreate, so it is ready if the base class runs init()
     * during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        // A missing extra yields null, which the nullable casts accept; an extra of another type
        // would throw ClassCastException.
        editArticleBean = intent.getSerializableExtra("bean") as EditArticleBean?
        dataId = intent.getSerializableExtra("data_id") as String?
        dataName = intent.getSerializableExtra("data_name") as String?
        topicId = intent.getSerializableExtra("topic_id") as String?
        topicName = intent.getSerializableExtra("topic_name") as String?
        sectionType = intent.getSerializableExtra("section_type") as String?
        id = intent.getSerializableExtra("id") as String?
        val `object` = getJsObj()
        // Caching is off so the editor page and its scripts are fetched from the server on every
        // load.
        binding.postWebview.settings.setAppCacheEnabled(false)
        val settings = binding.postWebview.settings
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The page reaches the bridge methods as window.android.
        binding.postWebview.addJavascriptInterface(`object`, "android")
        binding.postWebview.loadUrl(Config.getServerUrl() + "webRitch/")
        binding.postWebview.webViewClient = PostWebViewClient()
        binding.postWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Injection order is initData (only when a bean was passed), then either
                // loadPostArtiId or clearAllPageData.
                if (newProgress == 100) {
                    if (first) {
                        first = false
                        if (editArticleBean != null) {
                            val jsonObject = JSONObject()
                            // Type 1 carries the article fields under info; the draft popup sends
                            // types 3 and 2 to the same initData function.
                            jsonObject.put("type", 1)
                            val info = JSONObject()
                            info.put("title", editArticleBean?.title)
                            info.put("des", editArticleBean?.articleDes)
                            info.put("remark", editArticleBean?.originate)
                            info.put("poster", editArticleBean?.coverPath)
                            jsonObject.put("info", info)
                            val s = jsonObject.toString()
                            ViseLog.d(s)
                            // Quote the JSON as a JavaScript string literal before handing it to the page
                            binding.postWebview.evaluateJavascript("initData(${JSONObject.quote(s)});", null)
                        }

                        if (!id.isNullOrEmpty()) {
                            val jsonObject = JSONObject()
                            jsonObject.put("id", id)
                            jsonObject.put("token", "QINIU_UPLOAD_TOKEN")

                            val s = jsonObject.toString()
                            binding.postWebview.evaluateJavascript("loadPostArtiId(${JSONObject.quote(s)});", null)
                        } else {
                            binding.postWebview.loadUrl("javascript: clearAllPageData();")
                        }
                    }
                }
            }
        }
        // Until this listener is set, requestPicturesOrVideo ignores calls from the page.
        `object`.setOnWebChangeListener(PostWebChangeListener(this@EditPostActivity))

    }

    /**
     * "Yes" picks a stored video and needs storage permission. "No" records one in
     * VideoRecordActivity under request 501 and needs camera, audio and storage permission.
     */
    internal fun pickVideo() {
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("是否选择本地视频")
            .setPositiveButton("是") { dialog, which ->
                        if (requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            selectVideo()
                        }
            }.setNegativeButton("否") { dialog, which ->
                if (requestPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    startActivityForResult(
                        Intent(
                            this,
                            VideoRecordActivity::class.java
                        ), 501
                    )
                }
            }
        .show()
    }

    private fun selectVideo() {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        i.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        // If no app handles the pick intent, the Matisse picker is used instead; the two report
        // back under request codes 1245 and 23.
        if (context != null && i.resolveActivity(packageManager) != null) {
            startActivityForResult(i, 1245)
        } else {
            openVideoSelector()
        }
    }

    private fun openVideoSelector() {
        // Allows a single video, locks the picker to portrait and loads thumbnails with Glide.
        Matisse.from(this)
            .choose(MimeType.ofVideo()).showSingleMediaType(true)
            .countable(true).maxSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f).theme(R.style.Matisse_Zhihu).imageEngine(GlideLoadEngine())
            .forResult(23)
    }

    /**
     * Missing keys become empty strings through optString.
     */
    internal fun createEditArticleBean(jsonObject: JSONObject): EditArticleBean {
        val title = jsonObject.optString("title")
        val des = jsonObject.optString("des")
        val remark = jsonObject.optString("remark")
        var poster = jsonObject.optString("poster")
        // The server's file prefix is stripped so the bean stores a relative path, e.g.
        // "<server>file/a.jpg" becomes "a.jpg".
        poster = poster.replace(Config.getServerUrl() + "file/", "")


        val editArticleBean = EditArticleBean()
        editArticleBean.title = title
        editArticleBean.originate = remark
        editArticleBean.articleDes = des
        editArticleBean.coverPath = poster
        editArticleBean.type = 4
        editArticleBean.data_id = dataId
        editArticleBean.data_name = dataName
        editArticleBean.topic_id = topicId
        editArticleBean.topic_name = topicName
        editArticleBean.section_type = sectionType
        // When editing, the original creation time is kept; only a new post gets the current time.
        editArticleBean.create_time =
            if (this.editArticleBean != null) this.editArticleBean?.create_time else DateUtil.getCurrentYMDHMS()

        return editArticleBean
    }


    /**
     * Photo lists use the image token, while the single-path overload below uses the video token.
     */
    private fun httpGetToken(paths: List<String>) {
        QiNiuUtil.getInstance().getUploadToken(object : Callback<String> {
            override fun onSuccess(s: String) {
                httpFileToQiNiu(s, paths)
            }
        })
    }

    private fun httpGetToken(path: String) {
        QiNiuUtil.getInstance().getVideoUploadToken(object : Callback<String> {
            override fun onSuccess(s: String) {
                uploadVideo(s, path)
            }
        })
    }

    private fun httpFileToQiNiu(token: String, paths: List<String>) {
        showWaitPopup()
        // Observable.just emits the whole list as one item, so all paths are compressed together
        // on the io thread before the subscriber receives them on the main thread.
        Observable.just(paths)
            .map(CompressImagesMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UploadSubscriber(this, token))
    }


    private fun uploadVideo(token: String, videoPath: String) {
        showWaitPopup()
        QiNiuUtil.getInstance().upload(videoPath, token, object : QiNiuCall {
            override fun progress(i: Double) {
                setProgress(i.toDouble())
            }

            override fun onSuccess(responseInfo: ResponseInfo) {
                dismissWaitDialog()
                // getString throws if the response has no "key"; the key, not a full URL, is what
                // goes to the page.
                val url = responseInfo.response.getString("key")
                loadWeb(url, 2)
            }

            override fun onFail() {
                dismissWaitDialog()
                ToastUtil.show(context, "视频上传失败")
            }
        })
    }

    /**
     * Builds the payload as a one-element array, e.g. loadWeb("v.mp4", 2) sends
     * {"type":2,"url":["v.mp4"]}.
     */
    internal fun loadWeb(url: String, type: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        val jsonArray = JSONArray()
        jsonArray.put(url)
        jsonObject.put("url", jsonArray)
        val s = jsonObject.toString()
        // The JSON is passed to the page as a quoted JavaScript string literal
        ViseLog.d(s)
        // evaluateJavascript must run on the UI thread, and callers such as upload callbacks may
        // run elsewhere.
        runOnUiThread {
            binding.postWebview.evaluateJavascript("receivePicturesOrVideo(${JSONObject.quote(s)});", null)
        }
    }

    /**
     * Always returns true, so onBackPressed leaves the activity only through the noSave button.
     */
    private fun showSaveDraftPopupWindow(): Boolean {
        val root = LayoutInflater.from(this).inflate(R.layout.pop_is_save_draft, null)
        val popup = CustomPopup(root)
        root.findViewById<View>(R.id.save).setOnClickListener {
            binding.postWebview.loadUrl("javascript:initData('{\"type\":3}');")
            popup.dismiss()
        }
        root.findViewById<View>(R.id.noSave).setOnClickListener {
            binding.postWebview.loadUrl("javascript:initData('{\"type\":2}');")
            popup.dismiss()
            // This calls Activity's default back handling rather than this class's override, so
            // the popup is not shown again.
            super@EditPostActivity.onBackPressed()
        }
        root.findViewById<View>(R.id.cancel).setOnClickListener(DraftCancelClickListener(popup))
        popup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        return true
    }

    override fun onBackPressed() {
        // In-page navigation is undone first; the draft prompt appears only once the WebView has
        // no history left.
        if (binding.postWebview.canGoBack()) {
            binding.postWebview.goBack()
        } else {
            if (!showSaveDraftPopupWindow()) {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                23 -> {
                    val selected = Matisse.obtainResult(data)
                    // An empty selection from Matisse aborts without uploading.
                    if (selected == null || selected.isEmpty()) return
                    val path = FileUtils.getPath(this, selected[0])
                    httpGetToken(path)
                }
                1245 -> {
                    val selectedVideo = data.data
                    val cursor = contentResolver.query(
                        selectedVideo!!,
                        null, null, null, null
                    ) ?: return
                    if (cursor.moveToFirst()) {
                        // The Images DATA constant is the same "_data" column that video rows
                        // carry, so it still yields the file path.
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        val videoPath = cursor.getString(columnIndex)
                        httpGetToken(videoPath)
                    }
                    cursor.close()
                }
                501 -> {
                    val videoPath = data.getStringExtra("path")
                    httpGetToken(videoPath!!)
                }
                else -> {
                    // Any other request code is handed to ChoosePhoneUtil, and its photo list is
                    // uploaded only when non-empty.
                    choosePhoneUtil.onActivityResult(requestCode, resultCode, data, object : ChoosePhoneUtil.CallBackPhones {
                        override fun onCall(photoUrls: MutableList<String>?) {
                            if (!photoUrls.isNullOrEmpty()) {
                                httpGetToken(photoUrls)
                            }
                        }

                    })
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    // Zero is PackageManager.PERMISSION_GRANTED, so a single denial stops here and
                    // shows the hint.
                    if (grantResults[i] != 0) {
                        ToastUtil.show(context, "请打开文件读写权限")
                        return
                    }
                }
                // Once every permission is granted, the video choice dialog is shown again so the
                // user can proceed.
                pickVideo()
            } else {
                // An empty result array means the request was interrupted, and it gets the same
                // hint.
                ToastUtil.show(context, "请打开文件读写权限")

            }
        }
    }


    /**
     * WebView calls these annotated methods on its own bridge thread, not the main thread, so
     * listener work that touches views has to switch threads.
     */
    class JsObj {
        private var onWebChangeListener: OnWebChangeListener? = null

        fun setOnWebChangeListener(onWebChangeListener: OnWebChangeListener?) {
            this.onWebChangeListener = onWebChangeListener
        }

        @JavascriptInterface
        fun requestPicturesOrVideo(type: String) {
            if (onWebChangeListener == null) return

            // Routing works by substring. An empty type, or one containing "1" or "3", goes to
            // selectPictures. Otherwise a "2" selects a video, so "2" picks video, "1,2" picks
            // pictures and "4" does nothing.
            if (!TextUtils.isEmpty(type)&&!type.contains("1")&&!type.contains("3")) {
                if (type.contains("2")) {
                    onWebChangeListener!!.selectVideo()
                }
            }else{
                onWebChangeListener!!.selectPictures(type)
            }
        }

        @JavascriptInterface
        fun requestCreateDontai(jsonStr: String) {
            ViseLog.d(jsonStr)
            // The raw page JSON is passed through unparsed.
            onWebChangeListener!!.next(jsonStr)
        }

        @JavascriptInterface
        fun requestsaveInfoData(jsonStr: String) {
            ViseLog.d(jsonStr)
            onWebChangeListener!!.saveData(jsonStr)
        }

        @JavascriptInterface
        fun cancel() {
            onWebChangeListener!!.cancel()
        }
    }

    /**
     * The bridge calls these methods with the page's raw strings; the implementation decides how
     * to parse them and which thread handles them.
     */
    interface OnWebChangeListener {
        fun selectPictures(type: String)

        fun next(jsonStr: String)

        fun saveData(jsonStr: String)

        fun selectVideo()

        fun cancel()
    }
}
