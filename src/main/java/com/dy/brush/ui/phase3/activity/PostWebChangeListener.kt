package com.dy.brush.ui.phase3.activity

import com.dy.brush.api.Api
import com.dy.brush.ui.index.help.DynamicDraftHelp
import com.dy.brush.util.BaiDuUtil
import com.dy.dylib.util.PrefUtils
import com.dy.dylib.util.ToastUtil

import org.json.JSONObject

/**
 * What the editor page asks of the app through its `android` bridge: pictures or a video, saving
 * the article as a draft, creating the post (an article post, dongtai_type 4) and leaving.
 * The bridge calls come on the page's thread, so each is run on the main thread.
 */
internal class PostWebChangeListener(private val activity: EditPostActivity) : EditPostActivity.OnWebChangeListener {

    override fun selectPictures(type: String) {
        // "1" asks for the cover (one picture), otherwise pictures for the body.
        activity.runOnUiThread { activity.choosePhoneUtil.startToAlbum(if (type.contains("1")) 1 else 9) }
    }

    override fun selectVideo() {
        activity.runOnUiThread { activity.pickVideo() }
    }

    override fun saveData(jsonStr: String) {
        activity.runOnUiThread {
            val bean = activity.createEditArticleBean(JSONObject(jsonStr))
            DynamicDraftHelp.getInstance().saveBeanToDraft(activity, "edit_article", bean)
            ToastUtil.show(activity, "已保存到草稿箱")
            activity.finish()
        }
    }

    override fun next(jsonStr: String) {
        activity.runOnUiThread {
            val json = JSONObject(jsonStr)
            val bean = activity.createEditArticleBean(json)
            val location = BaiDuUtil.get().lastLocation
            val params = Api.newParams()
            params["lat"] = if (location == null) "" else location.latitude.toString()
            params["lng"] = if (location == null) "" else location.longitude.toString()
            params["city_name"] = if (location == null) "" else location.city
            params["dongtai_type"] = "4"
            params["content"] = json.optString("content")
            params["article_title"] = bean.title
            params["article_remark"] = bean.originate
            params["article_backgroud"] = bean.coverPath
            params["article_des"] = bean.articleDes
            params["data_id"] = bean.data_id
            params["section_type"] = bean.section_type
            params["topic_id"] = bean.topic_id
            activity.showWaitPopup()
            Api.createDongTai(activity, params) {
                activity.dismissWaitDialog()
                ToastUtil.show(activity, "贴子发布成功")
                PrefUtils.save(activity, "is_publish_refresh_home", true)
                activity.finish()
            }
        }
    }

    override fun cancel() {
        activity.runOnUiThread { activity.onBackPressed() }
    }
}
