/*
 * Drives the home tab's post rows, and the screens they open, under Robolectric against a server
 * that is set up again before each test. Each action is checked in the app's views and also by
 * querying the server back. Each test creates users and posts through call, opens the main screen
 * as a different user, finds the post's row by its text, then taps views and waits on toasts, the
 * latest popup, started intents or server flags. The helpers detail, popup, openDetail, comment
 * and choose are the shared steps. The window is 400dp wide and 30000dp high, so long pages fit on
 * one screen.
 */
package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.find;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.tapText;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.ui.index.HomeTabSupport.fragment;
import static com.dy.brush.ui.index.HomeTabSupport.mainOf;
import static com.dy.brush.ui.index.HomeTabSupport.newest;
import static com.dy.brush.ui.index.HomeTabSupport.post;
import static com.dy.brush.ui.index.HomeTabSupport.row;
import static com.dy.brush.ui.index.HomeTabSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.index.fragment.DynamicUserFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Constant;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;

/**
 * What a post leads to from the home tab: its row, its detail, comments, likes and reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h30000dp")
public class PostActionsTest {

    @Before
    public void setUp() {
        // The server is set up again here and any login ends, because UserManager.getInstance() is
        // one object for the whole process and would otherwise carry one test's user into the
        // next.
        server();
        UserManager.getInstance().endLogin();
    }

    /** The post as the server tells it to the user. */
    private static JSONObject detail(String token, String id) {
        try {
            // The flags in this answer, such as is_collected, is_zan and love_count, are per
            // viewer, so the token picks whose view is read. The result field holds a JSON string,
            // so it is parsed a second time.
            return JSONObject.parseObject(call("GetDongTaiDetail", "token", token, "dongtai_id", id).getString("result"));
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an unchecked error so that detail can be called inside
            // waitUntil lambdas, which can't throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static PopupWindow popup() {
        // Only the most recent popup window is returned. A menu must therefore be opened by a tap
        // before it is read, or a popup left over from an earlier tap is read instead.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void rowFollowsTheAuthorCollectsAndReports() throws Exception {
        String author = user();
        String id = post(author, "可收藏");
        // The viewer is not the author, so the row offers the follow button and the report entry.
        String me = user();
        MainActivity main = mainOf(me);
        View row = row(newest(main), "可收藏");

        tap(row.findViewById(R.id.headCheckIn));
        // The toast is the first sign that the follow request has been answered. The hidden button
        // and the server's list are checked only after it appears.
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, row.findViewById(R.id.headCheckIn).getVisibility());
        // The follow is confirmed on the server as well: the viewer's GetFavoritesList answer must
        // mention the author's token.
        assertTrue(call("GetFavoritesList", "token", me).toJSONString().contains(author));

        tap(row.findViewById(R.id.forwardDynamic));
        // At first the post is not collected, so the menu offers 收藏.
        assertEquals("收藏", ((TextView) popup().getContentView().findViewById(R.id.tv_collect_status)).getText().toString());
        tap(popup().getContentView().findViewById(R.id.collect));
        // The next menu reads the row's post, which the app marks when the answer reaches it.
        EntireDynamicBean shown = (EntireDynamicBean) ((RecyclerArrayAdapter<?>) ((RecyclerView) row.getParent()).getAdapter())
                .getAllData().stream().filter(b -> id.equals(((EntireDynamicBean) b).id)).findFirst().get();
        // Both flags must hold before the menu is opened again. The bean flag is what the next
        // menu reads, and the server flag is what the request changed. Waiting on the server alone
        // could read the menu before the app has handled the answer.
        waitUntil(() -> shown.is_collected && detail(me, id).getBooleanValue("is_collected"));
        tap(row.findViewById(R.id.forwardDynamic));
        // Now that the post is collected, the same entry reads 取消收藏, and a second tap uncollects
        // it.
        assertEquals("取消收藏", ((TextView) popup().getContentView().findViewById(R.id.tv_collect_status)).getText().toString());
        tap(popup().getContentView().findViewById(R.id.collect));
        waitUntil(() -> !detail(me, id).getBooleanValue("is_collected"));

        tap(row.findViewById(R.id.forwardDynamic));
        // The reincarnation entry starts the report screen. Its intent carries the kind of item
        // reported and the post's id.
        tap(popup().getContentView().findViewById(R.id.reincarnation));
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("dongtai", report.getStringExtra("type_code"));
        assertEquals(id, report.getStringExtra("dongtai_id"));
    }

    @Test
    public void rowOpensThePostItsAuthorTopicAndPictures() throws Exception {
        String author = user();
        // Pictures the server holds, so the full view can load and save them.
        String id = call("CreateDongTai", "token", author, "content", "带话题", "topic_id", "1",
                "pic_urls", "[\"op/news1.png\",\"op/news2.png\"]").getJSONObject("result").getString("dongtai_id");
        // A fresh viewer with no relation to the author.
        MainActivity main = mainOf(user());
        View row = row(newest(main), "带话题");

        tap(row.findViewById(R.id.speakContent));
        // Tapping the text opens the post's detail, with the post id passed as the "id" extra.
        assertEquals(id, AppTestSupport.follow(main, DynamicDetailActivity.class).getIntent().getStringExtra("id"));
        tap(row.findViewById(R.id.headPicture));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The head picture opens the author's page, which is keyed by the author's token and not
        // by an id.
        assertEquals(author, home.getStringExtra("token"));
        // topic_id "1" in the create call is shown by its name, 刷街日记, and the topic container
        // opens that topic by the same id.
        assertEquals("刷街日记", ((TextView) row.findViewById(R.id.topNameTv)).getText().toString());
        tap(row.findViewById(R.id.attachTopicContainer));
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(TopDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("id"));

        GridView pictures = row.findViewById(R.id.dynamicPicture);
        // Child 1 is the second thumbnail, op/news2.png. The full view must open with both
        // pictures and start on page 1.
        tap(pictures.getChildAt(1));
        FullPictureActivity full = AppTestSupport.follow(main, FullPictureActivity.class).get();
        // The extra holds full URLs: each stored path gains the server's base URL and "file/".
        assertTrue(full.getIntent().getStringExtra("full_picture").contains(server().baseUrl() + "file/op/news2.png"));
        ViewPager pager = full.findViewById(R.id.fullPicture);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The save dialog comes once the picture has loaded; a long press before that does nothing.
        waitUntil(() -> {
            frame();
            // performLongClick returns false until a listener consumes the press, so the loop
            // keeps drawing frames until a page exists and takes the long press.
            return pager.getChildCount() > 0 && pager.getChildAt(0).performLongClick();
        });
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the save, and the picture is then written under
        // Pictures/brush.
        tap(save.getButton(DialogInterface.BUTTON_POSITIVE));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "brush");
        // Listing the folder returns null until the folder exists. The wait therefore checks for
        // null first and then for exactly one file.
        waitUntil(() -> saved.list() != null && saved.list().length == 1);
        tap(full.findViewById(R.id.breakPage));
        // The back control must finish the full view.
        assertTrue(full.isFinishing());
    }

    /** Opens the post's detail from its row's comment button, once its comments have come. */
    private static DynamicDetailActivity openDetail(MainActivity main, String content, String comment) {
        // The row is found on the newest list by the post's content, and its comment button opens
        // the detail.
        tap(row(newest(main), content).findViewById(R.id.commentDynamic));
        DynamicDetailActivity detail = AppTestSupport.follow(main, DynamicDetailActivity.class).get();
        // The returned view is not kept. The lookup is there so the detail is handed back only
        // after the named comment's row is in its window.
        row(detail.getWindow().getDecorView(), comment);
        return detail;
    }

    /** Comments on the post (or answers the comment) as its author; returns the comment's id. */
    private static String comment(String token, String post, String content, String replyTo) throws Exception {
        // An empty replyTo makes a top-level comment on the post. Otherwise the comment is an
        // answer under the comment with that id.
        call("ReplyDongTai", "token", token, "dongtai_id", post, "content", content, "reply_id", replyTo);
        // Top-level comments are listed per post, and answers are listed per parent comment. The
        // id must be looked up in the matching list.
        String list = replyTo.isEmpty() ? call("GetDongTaiReplyList", "token", token, "dongtai_id", post).toJSONString()
                : call("GetDongTaiReplyerList", "token", token, "reply_id", replyTo).toJSONString();
        for (Object c : JSONObject.parseObject(list).getJSONArray("result")) {
            // The match is by content, so the contents in one list must differ. If two entries are
            // the same, the first one's id is returned.
            if (content.equals(((JSONObject) c).getString("content"))) {
                return ((JSONObject) c).getString("id");
            }
        }
        // If no entry has the content, the comment never reached the list, and the content is
        // reported in the error.
        throw new AssertionError(content);
    }

    /** Picks an item of the list dialog shown last. */
    private static void choose(int item) {
        // The list menu is an androidx.appcompat dialog, so it is fetched as the latest dialog of
        // any kind and then cast.
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The list view creates its children only after layout. The wait needs at least item + 1
        // children, because child item is the one that gets tapped.
        waitUntil(() -> menu.getListView().getChildCount() > item);
        tap(menu.getListView().getChildAt(item));
        // The condition is already true, so this wait ends at its first check, which comes after
        // the tap.
        waitUntil(() -> true);
    }

    @Test
    public void detailLikersAndCommentsWithAMention() throws Exception {
        String author = user("点赞作者");
        String id = post(author, "详情页");
        // The author's own comment and like make the detail open with one comment and one like.
        call("ReplyDongTai", "token", author, "dongtai_id", id, "content", "第一条评论", "reply_id", "");
        call("CommendDongTai", "token", author, "dongtai_id", id);
        String friend = user("提及好友");
        String me = user();
        // The viewer follows the friend, so the friend appears in the list of followed users that
        // the mention button opens.
        call("FollowUser", "token", me, "user_token", friend);
        DynamicDetailActivity detail = openDetail(mainOf(me), "详情页", "第一条评论");
        View screen = detail.getWindow().getDecorView();
        assertNotNull(find(screen, "评论1"));

        // Tapping the like count switches to the page of likers, where the author is listed by
        // nickname.
        tapText(screen, "赞1");
        row(fragment(detail, DynamicUserFragment.class, f -> true).getView(), "点赞作者");
        HomeTabSupport.openKeyboard(detail);
        // The mention button is tapped after openKeyboard. Picking the friend's row returns to the
        // detail with "@提及好友" already in the box.
        tap(screen.findViewById(R.id.startToAiTeRoot));
        V2MyAttentionActivity pick = AppTestSupport.follow(detail, V2MyAttentionActivity.class).get();
        tap(row(pick.getWindow().getDecorView(), "提及好友").findViewById(R.id.rl_content_container));
        EditText box = screen.findViewById(R.id.comment);
        assertTrue(box.getText().toString().contains("@提及好友"));
        box.append("来看");
        tap(screen.findViewById(R.id.sendComment));
        // The comment count moves from 1 to 2 once the answer reaches the screen.
        waitUntil(() -> find(screen, "评论2") != null);
        // The mention reaches the friend on the server: their GetLetMe list holds the comment
        // text.
        assertTrue(call("GetLetMe", "token", friend).toJSONString().contains("来看"));
    }

    @Test
    public void detailMenuCollectsAndReports() throws Exception {
        String author = user();
        String id = post(author, "菜单");
        call("ReplyDongTai", "token", author, "dongtai_id", id, "content", "第一条评论", "reply_id", "");
        String me = user();
        DynamicDetailActivity detail = openDetail(mainOf(me), "菜单", "第一条评论");

        tap(detail.findViewById(R.id.action_bar_right));
        // The detail's own menu has the same collect and report entries as the feed row's menu.
        tap(popup().getContentView().findViewById(R.id.collect));
        waitUntil(() -> detail(me, id).getBooleanValue("is_collected"));
        // The menu reads the screen's own flag, which the app sets only when the answer reaches it.
        waitUntil(() -> {
            tap(detail.findViewById(R.id.action_bar_right));
            String label = ((TextView) popup().getContentView().findViewById(R.id.tv_collect_status)).getText().toString();
            // The popup is dismissed each time, so the next tap of the loop opens a new one and
            // popup() reads that new one.
            popup().dismiss();
            return label.equals("取消收藏");
        });

        tap(detail.findViewById(R.id.action_bar_right));
        tap(popup().getContentView().findViewById(R.id.reincarnation));
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getStringExtra("dongtai_id"));
    }

    @Test
    public void detailMenuOfAPostDeletedMeanwhileDoesNothing() throws Exception {
        String author = user();
        String id = post(author, "已删除");
        MainActivity main = mainOf(user());
        View row = row(newest(main), "已删除");
        // The author deletes the post while it is still in the feed; its detail can't load.
        call("DeleteDongTai", "token", author, "dongtai_id", id);
        tap(row.findViewById(R.id.speakContent));
        DynamicDetailActivity detail = AppTestSupport.follow(main, DynamicDetailActivity.class).get();

        tap(detail.findViewById(R.id.action_bar_right));
        // Both entries are tapped on the detail that never loaded. Only the report is asserted,
        // and no screen may be started.
        tap(popup().getContentView().findViewById(R.id.collect));
        tap(detail.findViewById(R.id.action_bar_right));
        tap(popup().getContentView().findViewById(R.id.reincarnation));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void commentLikeAndItsRepliesPage() throws Exception {
        String author = user();
        String id = post(author, "有回复");
        // This makes one top-level comment with three answers under it. The id of the first answer
        // is kept for the report check.
        String main = comment(author, id, "主评论", "");
        String first = comment(author, id, "回复一", main);
        comment(author, id, "回复二", main);
        comment(author, id, "回复三", main);
        String me = user();
        DynamicDetailActivity detail = openDetail(mainOf(me), "有回复", "主评论");
        View row = row(detail.getWindow().getDecorView(), "主评论");

        tap(row.findViewById(R.id.like));
        // The count goes from empty to 1 when the server answers, and the server marks the comment
        // as liked by this viewer.
        waitUntil(() -> "1".equals(((TextView) row.findViewById(R.id.likeCount)).getText().toString()));
        assertTrue(call("GetDongTaiReplyList", "token", me, "dongtai_id", id).getJSONArray("result")
                .getJSONObject(0).getBooleanValue("is_zan"));
        // A comment's share sends the link of the post it is on.
        tap(row.findViewById(R.id.share));
        tap(popup().getContentView().findViewById(R.id.wx_hy));
        // The share media's URL must equal the share link that Constant builds for the post's id.
        assertEquals(Constant.getShareUrl("dynamic", "dongtai_id", id), ((UMWeb) ShareAction.lastShare.media).url);

        // The comment row counts its three answers and opens a page of them.
        assertEquals("共3条回复>", ((TextView) row.findViewById(R.id.commitMessageMore)).getText().toString());
        tap(row.findViewById(R.id.commitMessageMore));
        ActivityController<CommentDetailsActivity> opened = AppTestSupport.follow(detail, CommentDetailsActivity.class);
        CommentDetailsActivity replies = opened.get();
        View screen = replies.getWindow().getDecorView();
        View reply = row(screen, "回复一");
        tap(reply);
        // In the answer's menu, item 1 copies the text to the clipboard and item 2 opens the
        // report screen, keyed by the answer's id in comment_id.
        choose(1);
        ClipboardManager clipboard = (ClipboardManager) replies.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("回复一", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(reply);
        choose(2);
        Intent report = shadowOf(replies).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(first, report.getStringExtra("comment_id"));

        // Position 0 on the replies page is the comment being answered. Item 0 of its menu starts
        // an answer that is typed into the page's own box.
        tap(HomeTabSupport.rows(screen).findViewHolderForAdapterPosition(0).itemView);
        choose(0);
        HomeTabSupport.openKeyboard(replies);
        ((EditText) screen.findViewById(R.id.comment)).setText("再回复");
        tap(screen.findViewById(R.id.sendComment));
        row(screen, "再回复");
        // Turned, the screen shows the same comment's replies.
        opened.recreate();
        row(opened.get().getWindow().getDecorView(), "回复一");
    }

    @Test
    public void articleShowsItsBodyAndTakesLikesAndComments() throws Exception {
        String author = user();
        // The post is of type 4 with article fields and empty content. The body is sent
        // URL-encoded and must reach the WebView decoded, as the plain HTML.
        String id = post(author, "", "dongtai_type", "4", "article_title", "帖子标题", "article_remark", "本站",
                "article_backgroud", "cover.png", "article_des", URLEncoder.encode("<p>帖子正文</p>", "utf-8"));
        String me = user();
        MainActivity main = mainOf(me);
        View feed = newest(main);
        // The row is found by the article's title, and its article container opens the article
        // screen.
        tap(row(feed, "帖子标题").findViewById(R.id.attachArticleContainer));

        ActivityController<ArticleDetailActivity> opened = AppTestSupport.follow(main, ArticleDetailActivity.class);
        ArticleDetailActivity article = opened.get();
        View screen = article.getWindow().getDecorView();
        assertEquals("贴子详情", ((TextView) article.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("帖子标题", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
        assertEquals("<p>帖子正文</p>", shadowOf((WebView) article.findViewById(R.id.article_detail_webview)).getLastLoadData().data);

        tap(article.findViewById(R.id.checkLike));
        // A like turns the label into 赞1, and the server sees is_zan for this viewer.
        waitUntil(() -> find(screen, "赞1") != null);
        assertTrue(detail(me, id).getBooleanValue("is_zan"));

        tap(article.findViewById(R.id.funBarComment));
        HomeTabSupport.openKeyboard(article);
        ((EditText) screen.findViewById(R.id.comment)).setText("好帖");
        tap(screen.findViewById(R.id.sendComment));
        // The comment shows first as a row and then in the count 评论1.
        row(screen, "好帖");
        waitUntil(() -> find(screen, "评论1") != null);
        // The feed row behind counts the comment and the like.
        View row = row(feed, "帖子标题");
        // The feed row is looked up again rather than kept from before, and both counts must read
        // 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.commentCount)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.loveCount)).getText().toString());
        // Turned, the screen shows the same post.
        opened.recreate();
        // After recreate, opened.get() is the new activity, and it must show the same title.
        assertEquals("帖子标题", ((TextView) opened.get().findViewById(R.id.article_title)).getText().toString());
    }

    @Test
    public void reportACommentWithTwoLevelsOfReasons() throws Exception {
        String author = user();
        String id = post(author, "被举报");
        String bad = comment(author, id, "不当评论", "");
        DynamicDetailActivity detail = openDetail(mainOf(user()), "被举报", "不当评论");
        // Tapping the comment row opens a popup, and its complaint entry opens the report screen
        // with the comment's id.
        tap(row(detail.getWindow().getDecorView(), "不当评论"));
        tap(popup().getContentView().findViewById(R.id.comment_complaint));
        ComplaintActivity report = AppTestSupport.follow(detail, ComplaintActivity.class).get();
        assertEquals(bad, report.getIntent().getStringExtra("comment_id"));

        // The expected reasons are read from the server: the first top reason, and the first
        // reason under it.
        JSONObject top = call("GetJuBaoReason").getJSONArray("result").getJSONObject(0);
        JSONObject lower = call("GetJuBaoReasonDetial", "topid", top.getString("id")).getJSONArray("result").getJSONObject(0);
        View screen = report.getWindow().getDecorView();
        // The first reason is taken at once; the second level must still be chosen.
        waitUntil(() -> find(screen, lower.getString("name")) != null);
        tap(report.findViewById(R.id.submit));
        // Submitting with only the top reason chosen is refused with 请完善原因, and the screen stays
        // open.
        assertEquals("请完善原因", ShadowToast.getTextOfLatestToast());
        tapText(screen, lower.getString("name"));
        tap(report.findViewById(R.id.submit));
        // With both levels chosen, submitting finishes the screen and shows 投诉成功.
        waitUntil(report::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenEditorEditsTheHeadersComment() throws Exception {
        String author = user();
        String id = post(author, "长评");
        comment(author, id, "第一条评论", "");
        DynamicDetailActivity detail = openDetail(mainOf(user()), "长评", "第一条评论");
        View screen = detail.getWindow().getDecorView();
        HomeTabSupport.openKeyboard(detail);
        EditText box = screen.findViewById(R.id.comment);
        // Text already in the box is what the full-screen editor should open with.
        box.setText("一段");

        tap(screen.findViewById(R.id.detailedComment));
        PingLunFullActivity full = AppTestSupport.follow(detail, PingLunFullActivity.class).get();
        EditText editor = full.findViewById(R.id.editComment);
        assertEquals("一段", editor.getText().toString());
        editor.append("很长的评论");
        // Finishing the full editor hands its text back to the box, so the box holds both parts in
        // order.
        full.finish();
        assertEquals("一段很长的评论", box.getText().toString());
        tap(screen.findViewById(R.id.sendComment));
        // Sending posts the combined text as one comment.
        row(screen, "一段很长的评论");
    }

    @Test
    public void aLikeMovesTheCountAndTheStateOnceWhereverItIsGiven() throws Exception {
        String id = post(user(), "点个赞");
        String me = user();
        MainActivity main = mainOf(me);
        View feed = newest(main);
        // The like control in the feed row is a CheckBox. Its checked state and its text both show
        // the like.
        CheckBox like = row(feed, "点个赞").findViewById(R.id.loveCount);

        tap(like);
        // The wait is on the server's count, and the box is checked only after it. One tap must
        // add exactly one like.
        waitUntil(() -> detail(me, id).getIntValue("love_count") == 1);
        assertTrue(like.isChecked());
        assertEquals("1", like.getText().toString());
        tap(like);
        waitUntil(() -> detail(me, id).getIntValue("love_count") == 0);
        // Unliking clears the box and the server's per-viewer flag together.
        assertFalse(like.isChecked() || detail(me, id).getBooleanValue("is_zan"));

        // From the detail, the row behind follows once.
        tap(row(feed, "点个赞").findViewById(R.id.speakContent));
        DynamicDetailActivity detail = AppTestSupport.follow(main, DynamicDetailActivity.class).get();
        // At zero likes, the detail shows 赞 with no number. Waiting for it means the detail has
        // loaded.
        waitUntil(() -> find(detail.getWindow().getDecorView(), "赞") != null);
        tap(detail.findViewById(R.id.checkLike));
        waitUntil(() -> find(detail.getWindow().getDecorView(), "赞1") != null);
        // The count is exactly 1 and not 2, so the like given in the detail is not also given a
        // second time through the feed row.
        assertEquals(1, detail(me, id).getIntValue("love_count"));
        // The row is looked up again, so the check reads whatever view now shows the post.
        CheckBox rowLike = row(feed, "点个赞").findViewById(R.id.loveCount);
        assertEquals("1", rowLike.getText().toString());
        assertTrue(rowLike.isChecked());
        tap(detail.findViewById(R.id.checkLike));
        waitUntil(() -> find(detail.getWindow().getDecorView(), "赞") != null);
        assertEquals(0, detail(me, id).getIntValue("love_count"));
        // When the count is back at zero, the feed row's label is 点赞 and shows no number.
        waitUntil(() -> "点赞".equals(((TextView) row(feed, "点个赞").findViewById(R.id.loveCount)).getText().toString()));
    }
}
