/*
 * Drives each feed of the home tab through Robolectric, with the data made on the server first:
 * users, posts, follows, replies and positions come from HomeTabSupport and AppTestSupport calls,
 * then the signed-in main screen is built and its tabs are tapped by their text. Each test picks
 * the fragment it checks by class and, where one class backs several lists, by an argument such as
 * type, order_type or sta. It then waits for rows to show the expected texts. Server calls made
 * after the screen is up check what the app sent back. The tall class-wide screen lets every row
 * be laid out, and the paging test shrinks it so the list has to scroll.
 */
package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.find;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.tapText;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.ui.index.HomeTabSupport.fragment;
import static com.dy.brush.ui.index.HomeTabSupport.mainOf;
import static com.dy.brush.ui.index.HomeTabSupport.newest;
import static com.dy.brush.ui.index.HomeTabSupport.post;
import static com.dy.brush.ui.index.HomeTabSupport.row;
import static com.dy.brush.ui.index.HomeTabSupport.rows;
import static com.dy.brush.ui.index.HomeTabSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.ui.index.fragment.FollowListFragment;
import com.dy.brush.ui.index.fragment.NearbyFragment;
import com.dy.brush.ui.index.fragment.NewestListFragment;
import com.dy.brush.ui.index.fragment.RecomendFragment;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dy.brush.ui.phase3.activity.RegionDetailActivity;
import com.dy.brush.ui.phase3.community.RegionDetailFragment;
import com.dy.brush.util.BaiDuUtil;
import com.dy.brush.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

/**
 * The home tab's feeds on the main screen, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h30000dp")
public class HomeFeedTest {

    /**
     * Runs before each test and ends the sign-in, so no token from an earlier test carries over;
     * each test then signs in through mainOf.
     */
    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    @Test
    public void recommendShowsHeadlinesPostsAndTheTopicAndUserBlocks() throws Exception {
        // Seven posts are more than the five the list needs before its user block, so rows exist
        // up to adapter position 7 and beyond.
        String author = user();
        for (int i = 0; i < 7; i++) {
            post(author, "推荐 " + i);
            user();
        }
        MainActivity main = mainOf(user());
        // The predicate accepts any fragment, so the first RecomendFragment the fragment manager
        // holds is taken.
        View feed = fragment(main, RecomendFragment.class, f -> true).getView();
        row(feed, "推荐 0");

        // The headlines are read from the server to know what the header must show; the test needs
        // at least three, since index 2 is looked up below.
        JSONArray headlines = call("StartImage", "type", "3").getJSONArray("result");
        // Adapter position 0 is the header, not a post.
        View header = rows(feed).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(headlines.getJSONObject(0).getString("title"),
                ((TextView) header.findViewById(R.id.headline_title1)).getText().toString());
        // The server places a topic block at 3 and a user block at 6: after 2 and 5 posts.
        waitUntil(() -> find(rows(feed).findViewHolderForAdapterPosition(3).itemView, "刷街日记") != null);
        // With the header at 0, adapter positions run as posts 1 and 2, the topic block at 3
        // (showing 刷街日记 with its ll_common_container hidden), posts 4 to 6, then the user block at
        // 7, whose rv_recomend list must be shown.
        assertFalse(rows(feed).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_common_container).isShown());
        waitUntil(() -> rows(feed).findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.rv_recomend).isShown());

        // The see-more link opens the full headline list, where the third headline must appear as
        // a row.
        tap(header.findViewById(R.id.headline_see_more));
        HeadLineActivity more = AppTestSupport.follow(main, HeadLineActivity.class).get();
        row(more.getWindow().getDecorView(), headlines.getJSONObject(2).getString("title"));
    }

    @Test
    public void followFeedShowsFollowedUsersAndSectionsPosts() throws Exception {
        // The two followed users have fixed nicknames so their head entries can be tapped by text;
        // the stranger's posts, one of them in area 101, must stay out of the user feed.
        String friend = user("关注好友");
        post(friend, "好友的动态");
        String other = user("另一好友");
        post(other, "另一好友的动态");
        String stranger = user();
        post(stranger, "路人的动态");
        post(stranger, "北京的动态", "data_id", "101", "section_type", "1");
        String me = user();
        call("FollowUser", "token", me, "user_token", friend);
        call("FollowUser", "token", me, "user_token", other);
        // Following area 101 is what brings the stranger's section post into the sections feed.
        call("followArea", "token", me, "area_id", "101");
        MainActivity main = mainOf(me);
        tapText(main.getWindow().getDecorView(), "关注");

        // type 1 selects the followed-users list opened by the 关注 tab; type 2 below selects the
        // followed-sections list under 版块.
        View users = fragment(main, FollowListFragment.class, f -> f.getArguments().getInt("type") == 1).getView();
        row(users, "好友的动态");
        row(users, "另一好友的动态");
        assertNull(find(rows(users), "路人的动态"));
        // A followed user's head shows only that user's posts.
        tapText(users.findViewById(R.id.follow_head_rv), "关注好友");
        // Waiting for the other friend's post to vanish, then checking the tapped friend's post is
        // still there, shows the list was filtered rather than emptied.
        waitUntil(() -> find(rows(users), "另一好友的动态") == null);
        assertNotNull(find(rows(users), "好友的动态"));

        tapText(main.getWindow().getDecorView(), "版块");
        View sections = fragment(main, FollowListFragment.class, f -> f.getArguments().getInt("type") == 2).getView();
        // Area 101 is expected to appear as 北京, both on the post's row and in the head list of
        // followed sections.
        assertNotNull(find(row(sections, "北京的动态"), "北京"));
        assertNotNull(find(sections.findViewById(R.id.follow_head_rv), "北京"));
    }

    @Test
    public void newestFeedShowsNewPostsOrNewReplies() throws Exception {
        String author = user();
        // The reply goes to the older post, so the two orders disagree: by post time 后发的 leads, by
        // reply time 先发的 does.
        String older = post(author, "先发的");
        post(author, "后发的");
        call("ReplyDongTai", "token", author, "dongtai_id", older, "content", "顶", "reply_id", "");
        MainActivity main = mainOf(user());
        tapText(main.getWindow().getDecorView(), "最新");

        // Both lists are looked up before the 最新回复 tab is tapped, so both fragments must already
        // be in the fragment manager once 最新 is open; otherwise fragment throws an AssertionError.
        View byPost = fragment(main, NewestListFragment.class, f -> f.getArguments().getInt("order_type") == 1).getView();
        View byReply = fragment(main, NewestListFragment.class, f -> f.getArguments().getInt("order_type") == 2).getView();
        row(byPost, "后发的");
        // row only finds the text somewhere on screen; checking adapter position 0 proves the
        // order.
        assertNotNull(find(rows(byPost).findViewHolderForAdapterPosition(0).itemView, "后发的"));
        tapText(main.getWindow().getDecorView(), "最新回复");
        row(byReply, "先发的");
        assertNotNull(find(rows(byReply).findViewHolderForAdapterPosition(0).itemView, "先发的"));
    }

    @Test
    public void nearbyListsUsersAroundTheUploadedPosition() throws Exception {
        String neighbour = user("附近邻居");
        // The neighbour's uploaded point and the simulated fix differ by 0.001 degrees on each
        // axis, roughly a hundred metres, and the test expects the server to count that as nearby.
        call("UserUploadPosition", "token", neighbour, "lat", "39.9", "lng", "116.4");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.901);
        here.setLongitude(116.401);
        // The permission and a simulated GPS fix are set up first, so the locator asked below has
        // a position to report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        // The splash asks for the position when the app starts (a locator left by an earlier
        // test's application is dropped first).
        BaiDuUtil.get().onDestroy();
        BaiDuUtil.get().obtainLocation(RuntimeEnvironment.getApplication());
        waitUntil(() -> true);
        // The viewer is registered only after the position was obtained, so the final check passes
        // only if the app sends that position for this user once its main screen opens.
        String me = user();
        MainActivity main = mainOf(me);
        tapText(main.getWindow().getDecorView(), "附近");

        View nearby = fragment(main, NearbyFragment.class, f -> true).getView();
        row(nearby, "附近邻居");
        // The neighbour's own nearby list, fetched straight from the server, must contain the
        // viewer's token.
        JSONArray near = call("GetNearUsers", "token", neighbour, "pageno", "0", "pagesize", "100").getJSONArray("result");
        assertTrue("my position reached the server", near.toJSONString().contains(me));
    }

    @Test
    public void regionFeedFromAPostsSectionInItsThreeOrdersAndFollow() throws Exception {
        String author = user();
        // Both posts go to area 102, and only the older one gets a reply and a commendation. That
        // makes it lead the replied list and be the only featured post, while 新帖 leads the newest
        // list.
        String first = post(author, "旧帖", "data_id", "102", "section_type", "1");
        post(author, "新帖", "data_id", "102", "section_type", "1");
        call("ReplyDongTai", "token", author, "dongtai_id", first, "content", "顶", "reply_id", "");
        call("CommendDongTai", "token", author, "dongtai_id", first);
        String me = user();
        call("followArea", "token", me, "area_id", "102");
        MainActivity main = mainOf(me);
        tapText(main.getWindow().getDecorView(), "关注");
        tapText(main.getWindow().getDecorView(), "版块");
        View sections = fragment(main, FollowListFragment.class, f -> f.getArguments().getInt("type") == 2).getView();
        // Tapping the section name on a post's row opens that area's detail screen, expected to be
        // titled 上海.
        tap(row(sections, "新帖").findViewById(R.id.headSectionName));

        RegionDetailActivity region = AppTestSupport.follow(main, RegionDetailActivity.class).get();
        assertEquals("上海", ((TextView) region.findViewById(R.id.action_bar_title)).getText().toString());
        // sta 1, 2 and 3 pick the newest, newly replied and featured lists, matching the tabs
        // tapped below.
        View newest = fragment(region, RegionDetailFragment.class, f -> f.getArguments().getInt("sta") == 1).getView();
        View replied = fragment(region, RegionDetailFragment.class, f -> f.getArguments().getInt("sta") == 2).getView();
        View featured = fragment(region, RegionDetailFragment.class, f -> f.getArguments().getInt("sta") == 3).getView();
        row(newest, "新帖");
        assertNotNull(find(rows(newest).findViewHolderForAdapterPosition(0).itemView, "新帖"));
        tapText(region.getWindow().getDecorView(), "新回复");
        row(replied, "旧帖");
        assertNotNull(find(rows(replied).findViewHolderForAdapterPosition(0).itemView, "旧帖"));
        tapText(region.getWindow().getDecorView(), "精华");
        row(featured, "旧帖");
        assertNull(find(rows(featured), "新帖"));

        // The popup's follow entry reads 取消关注 because the viewer already follows area 102. Tapping
        // it unfollows, after which the server's area_dongtai result lists nothing under user.
        tap(region.findViewById(R.id.action_bar_right));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView follow = popup.getContentView().findViewById(R.id.publishGz);
        assertEquals("取消关注", follow.getText().toString());
        tap(follow);
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, call("area_dongtai", "token", me).getJSONObject("result").getJSONArray("user").size());
    }

    /**
     * The shorter screen overrides the class's tall one, so only some of the eleven rows are laid
     * out and reaching the end needs scrolling. The first page holds ten posts, and the rest must
     * come from the next page.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void theNewestFeedLoadsItsNextPageAtTheEnd() throws Exception {
        String author = user();
        for (int i = 0; i < 11; i++) {
            post(author, "第" + i + "条");
        }
        // all is the server's own count in the newest order, the total the feed has to reach.
        int all = call("GetDongTaiList", "token", author, "order_type", "1").getJSONArray("result").size();
        RecyclerView list = rows(newest(mainOf(user())));
        RecyclerArrayAdapter<?> data = (RecyclerArrayAdapter<?>) list.getAdapter();
        waitUntil(() -> data.getCount() == 10);
        // Scrolling to the end asks for the following pages until the feed holds every post.
        waitUntil(() -> {
            // Scrolling again on each poll reaches the new last row after every page arrives; a
            // single scroll would stop at the first page's end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return data.getCount() == all;
        });
    }
}
