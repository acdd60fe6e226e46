/*
 * Tests EditPostActivity's WebView editor by taking the page's part. `loaded` fires the page's
 * progress of 100, which makes the app fill the page, and `bridge` returns the app object
 * registered as "android" so the tests call it the way page script would. `received` polls the
 * last evaluated script for calls to receivePicturesOrVideo and records each one in `handed`, so
 * later calls in the same test count only new hand-overs. The tests cover publishing with pictures
 * and a video, loading a draft or an existing post, saving a draft, cancelling, and storing a
 * cover URL as its file key.
 */
package com.dy.brush.ui.phase3.activity;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.PublishSupport.pickedPictures;
import static com.dy.brush.PublishSupport.popupView;
import static com.dy.brush.PublishSupport.pressDialog;
import static com.dy.brush.PublishSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.help.DynamicDraftHelp;
import com.dy.brush.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Publishing an article post (帖子) in the web editor. The editor page is outside the app: the
 * tests play its part by calling the app's `android` bridge and reading what the app hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPostActivityTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    private static WebView page(EditPostActivity editor) {
        // The editor's WebView, read through its Robolectric shadow below.
        return editor.findViewById(R.id.post_webview);
    }

    /** The page has loaded: the app fills it in. */
    private static ShadowWebView loaded(EditPostActivity editor) {
        WebView web = page(editor);
        // A progress of 100 is what the app treats as the page being loaded, so it then loads or
        // evaluates the script that fills the page.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        return shadowOf(web);
    }

    private static EditPostActivity.JsObj bridge(EditPostActivity editor) {
        // The app's JsObj registered under "android"; its methods are what the page would call.
        return (EditPostActivity.JsObj) shadowOf(page(editor)).getJavascriptInterface("android");
    }

    /**
     * Every hand-over already taken by received in this test, kept in order; since only the last
     * evaluated script is visible, this prevents one call from being counted twice.
     */
    private final Set<String> handed = new LinkedHashSet<>();

    /** The next count keys the app hands to the page. */
    private List<String> received(ShadowWebView web, int count) {
        Set<String> calls = new LinkedHashSet<>();
        // Polls until count new receivePicturesOrVideo calls have been seen as the last evaluated
        // script.
        waitUntil(() -> {
            String js = web.getLastEvaluatedJavascript();
            if (js != null && js.startsWith("receivePicturesOrVideo(") && handed.add(js)) {
                calls.add(js);
            }
            return calls.size() == count;
        });
        List<String> keys = new java.util.ArrayList<>();
        for (String js : calls) {
            // Index 23 is just past "receivePicturesOrVideo(", and the last two characters after
            // the argument are dropped; wrapping the argument as {"s": …} lets JSON parse the
            // string literal, whose content is itself JSON with a url array.
            String json = JSONObject.parseObject("{\"s\":" + js.substring(23, js.length() - 2) + "}").getString("s");
            keys.add(JSONObject.parseObject(json).getJSONArray("url").getString(0));
        }
        return keys;
    }

    @Test
    public void publishArticlePostWithPicturesAndVideoFromTheHomeTab() throws Exception {
        String me = signIn("写帖");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.addBar));
        // The home tab's add bar opens a popup whose publishTz item starts the editor.
        tap(popupView(R.id.publishTz));
        EditPostActivity editor = follow(main, EditPostActivity.class).get();
        // The editor loads the web editor page from the test server's base URL.
        assertEquals(server().baseUrl() + "webRitch/", shadowOf(page(editor)).getLastLoadedUrl());
        ShadowWebView web = loaded(editor);
        // With neither a draft nor a post id, the app clears the page once it has loaded.
        assertEquals("javascript: clearAllPageData();", web.getLastLoadedUrl());

        // Pictures for the body: two picked, uploaded, and their keys handed to the page.
        bridge(editor).requestPicturesOrVideo("3");
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(2));
        List<String> pictures = received(web, 2);
        // Each key handed to the page names a file the app uploaded to the server.
        assertTrue(server().file(pictures.get(1)) != null);

        // A video from the phone's videos.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge(editor).requestPicturesOrVideo("2");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult videos = shadowOf(editor).getNextStartedActivityForResult();
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4'});
        shadowOf(editor).receiveResult(videos.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        String videoKey = received(web, 1).get(0);
        assertTrue(web.getLastEvaluatedJavascript().contains("\\\"type\\\":2"));
        // The server holds all 11 bytes written to the video file.
        assertEquals(11, server().file(videoKey).length);

        JSONObject article = new JSONObject();
        article.put("title", "新手三周");
        article.put("des", "<p>从站稳到滑行</p><img src=\"" + pictures.get(0) + "\">");
        article.put("remark", "原创");
        article.put("poster", pictures.get(0));
        article.put("content", "从站稳到滑行");
        // The page's create call sends the article, and the editor finishes once the server has
        // accepted it.
        bridge(editor).requestCreateDontai(article.toJSONString());
        waitUntil(editor::isFinishing);

        JSONObject post = call("GetUserDongTaiList", "token", me, "type", "4").getJSONArray("result").getJSONObject(0);
        // Article posts are listed under type "4", and the picked picture becomes the background
        // and appears in the description.
        assertEquals("4", post.getString("dongtai_type"));
        assertEquals("新手三周", post.getString("article_title"));
        assertEquals(pictures.get(0), post.getString("article_backgroud"));
        assertTrue(post.getString("article_des").contains(pictures.get(0)));
    }

    @Test
    public void pageIsGivenTheDraftOrThePostToEditAndKeepsDrafts() throws Exception {
        signIn("草稿帖");
        EditArticleBean kept = new EditArticleBean();
        kept.title = "没写完";
        kept.articleDes = "<p>开头</p>";
        kept.create_time = "2024-01-01 10:00:00";
        // A draft passed as "bean" is sent to the page with initData once it has loaded, carrying
        // its title and body.
        EditPostActivity fromDraft = Robolectric.buildActivity(EditPostActivity.class,
                new Intent().putExtra("bean", kept)).setup().get();
        ShadowWebView web = loaded(fromDraft);
        String init = web.getLastEvaluatedJavascript();
        assertTrue(init, init.startsWith("initData(") && init.contains("没写完") && init.contains("开头"));

        // The page saves the draft: it replaces the one it came from.
        bridge(fromDraft).requestsaveInfoData("{\"title\":\"写完了\",\"des\":\"<p>开头</p>\",\"remark\":\"\",\"poster\":\"\"}");
        assertTrue(fromDraft.isFinishing());
        List<EditArticleBean> drafts = DynamicDraftHelp.getInstance()
                .getAllBeanFromDraft(fromDraft, "edit_article", EditArticleBean.class);
        assertEquals(1, drafts.size());
        assertEquals("写完了", drafts.get(0).title);
        assertEquals(4, drafts.get(0).type);

        // Editing one's own post: the page is asked to load it.
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        // With an "id" extra, the page is instead told to load that post.
        assertTrue(loaded(edit).getLastEvaluatedJavascript().startsWith("loadPostArtiId("));

        // Cancel on the page offers to keep a draft; not keeping it leaves.
        bridge(edit).cancel();
        assertFalse(edit.isFinishing());
        tap(popupView(R.id.noSave));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void coverPickedOnThisPhoneIsStoredAsItsKey() throws Exception {
        String me = signIn("封面帖");
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        ShadowWebView web = loaded(editor);
        bridge(editor).requestPicturesOrVideo("1");
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(1));
        String key = received(web, 1).get(0);

        // The page shows the cover from the file host and hands back that URL.
        JSONObject article = new JSONObject();
        article.put("title", "封面");
        article.put("des", "<p>正文</p>");
        // The page hands back the cover as the file host URL built from the base URL, "file/" and
        // the key.
        article.put("poster", server().baseUrl() + "file/" + key);
        article.put("content", "正文");
        bridge(editor).requestCreateDontai(article.toJSONString());
        waitUntil(editor::isFinishing);
        // The stored background is the bare key, not the URL the page handed back.
        assertEquals(key, call("GetUserDongTaiList", "token", me, "type", "4").getJSONArray("result")
                .getJSONObject(0).getString("article_backgroud"));
    }
}
