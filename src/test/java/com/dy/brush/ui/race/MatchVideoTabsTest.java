/*
 * Drives the app's match, video and mine tabs end to end under Robolectric, each test starting
 * from a freshly made user whose token setUp installs. Tests tap through real screens, follow the
 * activity each tap starts, and wait for text to appear; they then check counts such as likes,
 * collects, views and comments against the server through ask, which sends the current token.
 * Expected counts are always a server reading taken before the action plus one, so no test relies
 * on fixed seed numbers. Shared helpers find rows by scrolling the on-screen EasyRecyclerView,
 * type comments by shrinking the display as a keyboard would, and share through a popup's wx_hy
 * button.
 */
package com.dy.brush.ui.race;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.tapText;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppApplication;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.ui.index.adapter.VideoHeaderPicture;
import com.dy.brush.ui.index.adapter.DynamicAttachPicture;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.mine.SearchActivity;
import com.dy.brush.ui.phase3.activity.VideoCacheActivity;
import com.dy.brush.ui.video.JiJinListSearchActivity;
import com.dy.brush.ui.video.VideoListActivity;
import com.dy.brush.ui.video.VideoListSearchActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.ui.index.fragment.HeadGrid1Fragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The match tab (news, highlight albums) and the video tab (teaching videos, the video screen,
 * search lists, the video cache), through the app's screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchVideoTabsTest {

    /**
     * Counter appended to the name given to AppTestSupport.newUser, so successive calls in one run
     * pass distinct names ("看视频1", "看视频2", ...) even when several tests share the same server.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /**
     * Token of the user set up for the current test; ask puts it in front of every request.
     */
    private String token;

    private static String newUser() throws Exception {
        return AppTestSupport.newUser("看视频" + PHONES.incrementAndGet());
    }

    @Before
    public void setUp() throws Exception {
        server();
        // endLogin clears any session an earlier test left behind before the fresh user's token is
        // set.
        UserManager.getInstance().endLogin();
        token = newUser();
        UserManager.getInstance().setToken(token);
    }

    /**
     * Builds MainActivity through its full lifecycle, then taps the bottom-bar view whose id is
     * given (R.id.funMatch, funVideo or funMy in these tests); mainContent then holds that tab's
     * page.
     */
    private static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(tab));
        waitUntil(() -> true);
        return main;
    }

    /** The list shown on screen under root (or null), once a frame has laid out its rows. */
    private static RecyclerView shownList(View root) {
        // A frame runs before the search, so rows that arrived with a response are laid out; only
        // the first list returned is used.
        frame();
        List<EasyRecyclerView> found = AppTestSupport.views(root, EasyRecyclerView.class);
        return found.isEmpty() ? null : found.get(0).getRecyclerView();
    }


    /**
     * Waits until the list under root shows a row with this text, scrolling through it as a person
     * would (back to the top at its end); returns that row.
     */
    private static View row(View root, String text) {
        // One-element array so the lambda can hand the matched row back out of waitUntil.
        View[] row = new View[1];
        waitUntil(() -> {
            RecyclerView list = shownList(root);
            // Only attached children are checked, which is why the list is scrolled between passes
            // instead of searching the adapter.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (AppTestSupport.find(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Each pass scrolls half a screen; at the bottom it jumps back to position 0, so a row
            // above the current position (a banner or header) is still found on a later pass.
            if (list != null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else if (list != null) {
                list.scrollToPosition(0);
            }
            return false;
        });
        return row[0];
    }

    /** Taps a video in an album's row of the list of albums; returns the row. */
    private static View tapVideo(View screen, String album, String video) {
        // found[0] is the album's row and found[1] the video title inside it.
        View[] found = new View[2];
        waitUntil(() -> {
            // The album row is looked up again on every pass, because scrolling can recycle the
            // view found on an earlier pass.
            found[0] = row(screen, album);
            // The video must sit inside that same album row; a same-named video under another
            // album does not satisfy the wait.
            return (found[1] = AppTestSupport.find(found[0], video)) != null;
        });
        // Tapping within the row, not the whole screen, keeps a same-titled entry elsewhere from
        // being hit.
        tapText(found[0], video);
        return found[0];
    }

    /** Waits, drawing frames, until the text shows under root: a list lays out what comes only in a frame. */
    private static void waitText(View root, String text) {
        waitUntil(() -> {
            frame();
            return AppTestSupport.find(root, text) != null;
        });
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Writes a comment as a person would: the keyboard opens (the window's visible height drops),
     * which brings up the comment box; the text goes in and is sent.
     */
    private static void comment(Activity activity, int edit, int send, String words) {
        // The default display's height stands in for the window's visible height; the saved value
        // is restored at the end, so every call starts from the same full height.
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        // A layout pass at full height first, then one 300 px shorter, so the screen sees a drop
        // in height between the two passes.
        decor(activity).getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(display).setHeight(height - 300);
        decor(activity).getViewTreeObserver().dispatchOnGlobalLayout();
        ((EditText) activity.findViewById(edit)).setText(words);
        tap(activity.findViewById(send));
        shadowOf(display).setHeight(height);
        decor(activity).getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static void share(Activity activity, int button) {
        // Cleared first so the assertion proves this tap produced a share, not one left by an
        // earlier step.
        ShareAction.lastShare = null;
        tap(activity.findViewById(button));
        // The share sheet is the most recently shown popup window; wx_hy is looked up inside its
        // content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wx_hy));
        assertNotNull(ShareAction.lastShare);
    }

    /**
     * Builds ["token", token, k1, v1, ...]: for example ask("GetInfoDetail", "zixun_id", "1")
     * becomes call("GetInfoDetail", "token", token, "zixun_id", "1").
     */
    private JSONObject ask(String method, String... keyValues) throws Exception {
        String[] all = new String[keyValues.length + 2];
        all[0] = "token";
        all[1] = token;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        return call(method, all);
    }

    @Test
    public void newsArticleFromMatchTab() throws Exception {
        MainActivity main = main(R.id.funMatch);
        View matchTab = main.findViewById(R.id.mainContent);
        // Waiting for this row first shows the news list has loaded before the article row is
        // sought.
        row(matchTab, "新手入门：如何正确摔倒");
        tap(row(matchTab, "城市轮滑公开赛本周末开赛"));
        ActivityController<ZxDetailActivity> opened = follow(main, ZxDetailActivity.class);
        ZxDetailActivity news = opened.get();
        View screen = decor(news);
        waitText(screen, "作者:赛事组委会");
        assertTrue(shadowOf((WebView) news.findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data.contains("欢迎报名"));
        String id = "1";
        // Server reading of the article before any action; like and comment totals below are this
        // plus one.
        JSONObject before = ask("GetInfoDetail", "zixun_id", id).getJSONObject("result");

        tap(news.findViewById(R.id.commitLike));
        // For example a love_count of 4 gives the text "赞5".
        String likes = "赞" + (before.getIntValue("love_count") + 1);
        waitText(screen, likes);
        comment(news, R.id.comment, R.id.sendComment, "周末见");
        waitText(screen, "评论" + (before.getIntValue("comment_count") + 1));
        // The new comment shows as a row in the screen's own list.
        row(screen, "周末见");
        tap(news.findViewById(R.id.checkProtocol));
        // Collecting shows no count on this screen, so the test polls the server's is_collected
        // flag instead.
        waitUntil(() -> {
            try {
                return ask("GetInfoDetail", "zixun_id", id).getJSONObject("result").getBooleanValue("is_collected");
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so failures from ask are rethrown
                // as assertion errors.
                throw new AssertionError(e);
            }
        });
        share(news, R.id.commitShare);
        // Tapping the like count opens the list of likers, which must include this user's
        // nickname.
        tapText(screen, likes);
        row(screen, ask("GetMemberInfo").getJSONObject("result").getString("nickname"));

        // The banner's article is opened by its id alone, and fetched with its pictures.
        opened.pause().stop().destroy();
        // The banner is found by content description; the list is scrolled back to its top because
        // earlier row lookups may have left it scrolled down.
        ArrayList<View> banner = new ArrayList<>();
        shownList(matchTab).scrollToPosition(0);
        shownList(matchTab).findViewsWithText(banner, "赛事资讯：速滑联赛积分榜", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The banner is tapped only after its picture has loaded.
        waitUntil(() -> ((ImageView) banner.get(0)).getDrawable() != null);
        tap(banner.get(0));
        opened = follow(main, ZxDetailActivity.class);
        ZxDetailActivity again = opened.get();
        // The reopened article reflects the collect and like made above, read back from the
        // server.
        waitUntil(() -> ((CheckBox) again.findViewById(R.id.checkProtocol)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.commitLike)).isChecked());
        AdapterView<?> pictures = again.findViewById(R.id.dynamicPicture);
        assertEquals(2, pictures.getAdapter().getCount());
        // Picture URLs are the server's base URL followed by the file path.
        assertEquals(server().baseUrl() + "file/op/news1.png", ((DynamicAttachPicture) pictures.getAdapter()).getData().get(0));
        opened.pause().stop().destroy();
    }

    @Test
    public void highlightAlbumFromMatchTab() throws Exception {
        MainActivity main = main(R.id.funMatch);
        View matchTab = main.findViewById(R.id.mainContent);
        // Switches the match tab to its highlights list.
        tapText(matchTab, "集锦");
        row(matchTab, "速滑联赛集锦");
        // Collect count before collecting; the album screen and the list behind it must both show
        // this plus one.
        int collects = ask("GetJiJinDetail", "jijin_id", "1").getJSONObject("result").getIntValue("collect_count");
        tap(row(matchTab, "城市公开赛集锦"));
        ActivityController<JinJiDetailActivity> opened = follow(main, JinJiDetailActivity.class);
        JinJiDetailActivity album = opened.get();
        View screen = decor(album);
        waitText(screen, "2024 城市公开赛精彩瞬间");
        tap(album.findViewById(R.id.checkProtocol));
        waitText(screen, (collects + 1) + "收藏");
        // The highlights list behind the album screen shows the new count too.
        row(matchTab, (collects + 1) + "收藏");
        share(album, R.id.action_bar_right);

        // Opens the album screen's tab that lists videos grouped by album.
        tapText(screen, "专辑");
        View heats = tapVideo(screen, "预赛", "预赛第一组");
        VideoActionActivity heat = follow(album, VideoActionActivity.class).get();
        waitText(decor(heat), "预赛第一组");
        // The strip's next entry shares a link that names the collection.
        tapText(decor(heat), "预赛第二组");
        VideoActionActivity next = follow(heat, VideoActionActivity.class).get();
        share(next, R.id.commitShare);
        // The shared link must not carry the text "null" anywhere in it.
        assertFalse(((UMWeb) ShareAction.lastShare.media).url.contains("null"));
        // The row's "更多" opens the full list for that album.
        tapText(heats, "更多");
        JinJiListActivity more = follow(album, JinJiListActivity.class).get();
        tap(row(decor(more), "预赛第二组"));
        waitText(decor(follow(more, VideoActionActivity.class).get()), "预赛第二组");
        // Turned, the album screen shows the same collection.
        opened.recreate();
        waitText(decor(opened.get()), "2024 城市公开赛精彩瞬间");
    }

    @Test
    public void teachingVideosFromVideoTab() throws Exception {
        // Another user's video post, made before the tab opens, so the feed the tab loads contains
        // it.
        call("CreateDongTai", "token", newUser(), "dongtai_type", "1", "content", "倒滑练习", "video_url", "v/back.mp4");
        MainActivity main = main(R.id.funVideo);
        View videoTab = main.findViewById(R.id.mainContent);
        // The categories come in their own answer: when the feed's comes first, they stand above
        // its first row, and a person scrolls up to them.
        row(videoTab, "进阶");
        AdapterView<?> categories = main.findViewById(R.id.videoCategory);
        // Category pictures come from the server's base URL plus the file path.
        assertEquals(server().baseUrl() + "file/op/cat1.png", ((VideoHeaderPicture) categories.getAdapter()).getData().get(0));
        tapText(videoTab, "入门");
        // Tapping a category starts VideoListActivity while the feed row stays findable on the tab
        // behind it.
        row(videoTab, "倒滑练习");
        ActivityController<VideoListActivity> list = follow(main, VideoListActivity.class);
        // Turned, the list shows the same category.
        list.recreate();
        VideoListActivity courses = list.get();
        row(decor(courses), "刹车全集");
        // Collection count before collecting; the course screen must show this plus one.
        int collects = ask("GetJiJinVideoList", "jijin_id", "1").getJSONObject("result").getIntValue("collection_count");
        tap(row(decor(courses), "零基础站立与滑行"));
        VideoCourseActivity course = follow(courses, VideoCourseActivity.class).get();
        View screen = decor(course);
        // Waits for the course's lesson count, so the course has loaded before it is collected.
        waitText(screen, "2课时");
        tap(course.findViewById(R.id.checkProtocol));
        waitText(screen, (collects + 1) + "收藏");
        share(course, R.id.action_bar_right);
        tapText(screen, "第一步滑行");
        ActivityController<VideoActionActivity> video = follow(course, VideoActionActivity.class);
        waitText(decor(video.get()), "重心与蹬地");
        // The video screen is recreated, as on a turn, and must still show the same video.
        video.recreate();
        waitText(decor(video.get()), "重心与蹬地");
    }

    @Test
    public void videoScreenFromCourse() throws Exception {
        // Opened straight from an intent carrying course id "1", with no tab in front of it.
        VideoCourseActivity course = Robolectric.buildActivity(VideoCourseActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // The strip of the course's other videos opens the next one.
        tapText(decor(course), "第一步滑行");
        ActivityController<VideoActionActivity> opened = follow(course, VideoActionActivity.class);
        VideoActionActivity first = opened.get();
        waitText(decor(first), "重心与蹬地");
        tapText(decor(first), "如何穿鞋与站立");
        ActivityController<VideoActionActivity> next = follow(first, VideoActionActivity.class);
        // The first screen goes once the next has started.
        opened.destroy();
        VideoActionActivity video = next.get();
        View screen = decor(video);
        // The first entry of collection 1's list is taken as the video now shown; its counts are
        // read before any action.
        JSONObject before = ask("GetJiJinVideoList", "jijin_id", "1").getJSONObject("result")
                .getJSONArray("data").getJSONObject(0);
        waitText(screen, before.getString("look_count") + "观看");

        // Tapping the player starts playback, which raises the view count by one.
        tap(video.findViewById(R.id.headVideo));
        waitText(screen, (before.getIntValue("look_count") + 1) + "观看");
        tap(video.findViewById(R.id.checkProtocol));
        waitText(screen, (before.getIntValue("collection_count") + 1) + "收藏");
        tap(video.findViewById(R.id.commitLike));
        String likes = "赞" + (before.getIntValue("love_count") + 1);
        waitText(screen, likes);
        comment(video, R.id.comment, R.id.sendComment, "膝盖要弯");
        waitText(screen, "评论" + (before.getIntValue("comment_count") + 1));
        // Tapping the comment's reply area opens the separate reply box that comment() then fills.
        tap(row(screen, "膝盖要弯").findViewById(R.id.commitLayout));
        comment(video, R.id.edit_simple_comment, R.id.tv_confirm, "收到");
        // The reply appears under the comment in its first reply line, ending with the reply's
        // text.
        waitUntil(() -> ((TextView) row(screen, "膝盖要弯").findViewById(R.id.commitMessage1)).getText().toString().endsWith("收到"));
        share(video, R.id.commitShare);
        // The shared link carries the collection id at its end.
        assertTrue(((UMWeb) ShareAction.lastShare.media).url.endsWith("&jijin_id=1"));
        tapText(screen, likes);
        row(screen, ask("GetMemberInfo").getJSONObject("result").getString("nickname"));

        // Read again after the actions, so liked, collected and viewed are checked on the server
        // and not only on screen.
        JSONObject after = ask("GetJiJinVideoList", "jijin_id", "1").getJSONObject("result")
                .getJSONArray("data").getJSONObject(0);
        assertTrue(after.getBooleanValue("is_zan") && after.getBooleanValue("is_collection"));
        assertEquals(before.getIntValue("look_count") + 1, after.getIntValue("look_count"));
        // Turned, the screen shows the same video.
        next.recreate();
        waitText(decor(next.get()), "如何穿鞋与站立");
    }

    /** Opens search's result tab for the word and follows its two "more" lists to their first hit. */
    private static void searchLists(String word, String tab, String video, Class<? extends Activity> albumScreen,
                                    String album, String albumText) {
        // Search opens straight onto the given result tab with the word already entered.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("searchTxt", word).putExtra("jumpTo", tab)).setup().get();
        // The tab's own page (the pager also holds its neighbour), once its header shows both bars:
        // the videos' and the albums' answers have come. The clock moves a frame each time, so the
        // list lays out what has come.
        View[] page = new View[1];
        waitUntil(() -> {
            // Each pass moves the main looper's clock by 20 ms, so delayed posts and responses are
            // handled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return search.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof HeadGrid1Fragment && f.getView() != null
                            && f.getArguments().getInt("fromSource") == ("集锦".equals(tab) ? 0 : 1))
                    .anyMatch(f -> (page[0] = f.getView()).findViewById(R.id.titleBar2) != null
                            && page[0].findViewById(R.id.titleBar1).isShown() && page[0].findViewById(R.id.titleBar2).isShown());
        });
        // titleBar1's right-hand text opens the full list of matching videos.
        tap(page[0].findViewById(R.id.titleBar1).findViewById(R.id.rightTxt));
        Activity videos = follow(search, VideoListSearchActivity.class).get();
        tap(row(decor(videos), video));
        VideoActionActivity player = follow(videos, VideoActionActivity.class).get();
        waitText(decor(player), video);
        // titleBar2's right-hand text opens the full list of matching albums.
        tap(page[0].findViewById(R.id.titleBar2).findViewById(R.id.rightTxt));
        Activity albums = follow(search, JiJinListSearchActivity.class).get();
        tap(row(decor(albums), album));
        waitText(decor(follow(albums, albumScreen).get()), albumText);
    }

    @Test
    public void videoAndAlbumSearchLists() {
        // Highlight results open JinJiDetailActivity, teaching results VideoCourseActivity.
        searchLists("赛", "集锦", "决赛冲线", JinJiDetailActivity.class, "速滑联赛集锦", "联赛第一站全程回顾");
        searchLists("刹", "教学", "T刹", VideoCourseActivity.class, "刹车全集", "T刹、八字刹与转体刹");
    }

    @Test
    public void videoCacheFromMineTab() throws Exception {
        File kept = new File(AppApplication.getVideoCacheFile(), "kept.mp4");
        File gone = new File(AppApplication.getVideoCacheFile(), "gone.mp4");
        // The cover is named after the video it belongs to; only the video to be deleted gets one.
        File cover = new File(AppApplication.getVideoCoverCachePath() + "gone.mp4");
        for (File file : new File[]{kept, gone, cover}) {
            // One-byte files are enough for the cache screen to list them.
            Files.write(file.toPath(), new byte[]{1});
        }
        MainActivity main = main(R.id.funMy);
        tap(main.findViewById(R.id.mine_video_cache_tv));
        VideoCacheActivity cache =
                follow(main, VideoCacheActivity.class).get();
        RecyclerView list = cache.findViewById(R.id.video_cache_rv);
        frame();
        // Only the two video files show as rows.
        assertEquals(2, list.getChildCount());
        tapText(decor(cache), "编辑");
        frame();
        // The row to pick is found by its player's url, not its position, since the list order is
        // not fixed here.
        for (int i = 0; i < 2; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (gone.getPath().equals(((JzvdStd) item.findViewById(R.id.video_cache_jzvdstd)).url)) {
                tap(item.findViewById(R.id.video_cache_edit_ll));
            }
        }
        tapText(decor(cache), "删除");
        frame();
        // Deleting removes the picked video and its cover and keeps the other video.
        assertTrue(kept.exists() && !gone.exists() && !cover.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // After the delete the screen leaves edit mode and its button reads 编辑 again.
        assertEquals("编辑", ((TextView) cache.findViewById(R.id.video_cache_edit_tv)).getText().toString());
    }

    @Test
    public void videoCacheEditedAgainAfterADeleteShowsNothingPicked() throws Exception {
        for (String name : new String[]{"one.mp4", "two.mp4", "three.mp4"}) {
            Files.write(new File(AppApplication.getVideoCacheFile(), name).toPath(), new byte[]{1});
        }
        VideoCacheActivity cache = Robolectric.buildActivity(VideoCacheActivity.class).setup().get();
        RecyclerView list = cache.findViewById(R.id.video_cache_rv);
        tapText(decor(cache), "编辑");
        frame();
        // Picks the first of the three videos.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_cache_edit_ll));
        tapText(decor(cache), "删除");
        frame();
        // Three files minus the one picked leaves two.
        assertEquals(2, list.getAdapter().getItemCount());
        tapText(decor(cache), "编辑");
        frame();
        // Re-entering edit mode must show no video_cache_edit_iv image in the list, so no pick
        // survives from before the delete.
        assertTrue("a video shows as picked",
                AppTestSupport.views(list, ImageView.class).stream().noneMatch(v -> v.getId() == R.id.video_cache_edit_iv));
    }

    /** Opens the video of the second highlight collection from its album screen. */
    private static VideoActionActivity highlightVideoScreen(JinJiDetailActivity album) {
        tapText(decor(album), "专辑");
        // Opens the "第一站全程" entry in the "第一站" album row.
        tapVideo(decor(album), "第一站", "第一站全程");
        return follow(album, VideoActionActivity.class).get();
    }

    private static JinJiDetailActivity secondCollection() {
        // Opens the album screen for collection id "2" directly.
        return Robolectric.buildActivity(JinJiDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
    }

    private JSONObject highlightVideo() throws Exception {
        // The tests treat the first entry of this list as the video that highlightVideoScreen
        // opens.
        return ask("GetJiJinZuanjiList", "jijin_id", "23").getJSONArray("result").getJSONObject(0);
    }

    @Test
    public void likeOnVideoTogglesOnce() throws Exception {
        VideoActionActivity video = highlightVideoScreen(secondCollection());
        int likes = highlightVideo().getIntValue("love_count");

        tap(video.findViewById(R.id.commitLike));
        waitText(decor(video), "赞" + (likes + 1));
        assertTrue(highlightVideo().getBooleanValue("is_zan"));
        tap(video.findViewById(R.id.commitLike));
        // With no likes the label is bare: likes 0 shows "赞1" after the first tap, then "赞" after
        // the second.
        waitText(decor(video), likes == 0 ? "赞" : "赞" + likes);
        assertEquals(likes, highlightVideo().getIntValue("love_count"));
    }

    @Test
    public void playCountRisesByOnePerPlay() throws Exception {
        int looks = highlightVideo().getIntValue("look_count");
        JinJiDetailActivity album = secondCollection();
        VideoActionActivity video = highlightVideoScreen(album);
        for (int play = 1; play <= 2; play++) {
            // Releasing every player first makes the next tap start a fresh play.
            Jzvd.releaseAllVideos();
            tap(video.findViewById(R.id.headVideo));
            // Play 1 expects looks + 1 and play 2 expects looks + 2.
            int expected = looks + play;
            waitUntil(() -> {
                try {
                    return highlightVideo().getIntValue("look_count") == expected;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        // The video screen shows looks + 1 while the album list behind it shows looks + 2 in its
        // "浏览" count.
        waitText(decor(video), (looks + 1) + "观看");
        row(decor(album), (looks + 2) + "浏览");
    }
}
