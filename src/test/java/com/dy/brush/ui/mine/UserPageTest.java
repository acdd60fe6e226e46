/*
 * Exercises another user's home page, the fans list and the recommended-users list reached from
 * the home feed, under Robolectric against the test server. Each test sets up users, follows,
 * blacklists and posts through direct server calls, then drives the screens by taps. It reads the
 * server state back to confirm each action. It also holds static helpers shared with
 * ProfileAndSettingsTest: rows waits for a list to fill, popup and popupItem reach the newest
 * popup window, and follows checks a follow on the server.
 */
package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.views;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.ui.mine.MineTabTest.assertStarts;
import static com.dy.brush.ui.mine.MineTabTest.mineTab;
import static com.dy.brush.ui.mine.MineTabTest.name;
import static com.dy.brush.ui.mine.MineTabTest.positive;
import static com.dy.brush.ui.mine.MineTabTest.post;
import static com.dy.brush.ui.mine.MineTabTest.signIn;
import static com.dy.brush.ui.mine.MineTabTest.started;
import static com.dy.brush.ui.mine.MineTabTest.text;
import static com.dy.brush.ui.mine.MineTabTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.communicate.ChatActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.fragment.RecomendFragment;
import com.dy.brush.ui.recomend.RecomendListActivity;
import com.dy.brush.ui.mine.fragment.HomePageDynamicFragment;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's page, the fans list and the recommended users.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    /** The list once it holds at least n rows of data (a header or footer is no row). */
    static RecyclerView rows(View root, int n) {
        // Works only on screens whose list is an EasyRecyclerView with id easyRecycler; the wait
        // covers the async load, so a list that never reaches n rows fails inside waitUntil.
        RecyclerView list = ((EasyRecyclerView) root.findViewById(R.id.easyRecycler)).getRecyclerView();
        waitUntil(() -> list.getAdapter() != null && ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() >= n);
        return list;
    }

    static PopupWindow popup() {
        // Robolectric's shadow of the application records popup windows as they show, so this
        // returns the one opened by the latest tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the item of the latest CustomHighPopup with this text. */
    static void popupItem(String name) {
        View content = popup().getContentView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        content.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; if no view carries the text, get(0) throws.
        tap(found.get(0));
    }

    static boolean follows(String from, String to) throws Exception {
        // Asks for the target user's record as seen by from, passed as selft_token; a nonzero
        // is_guanzhu means from follows to.
        return call("GetMemberInfo", "token", to, "selft_token", from).getJSONObject("result").getIntValue("is_guanzhu") != 0;
    }

    @Test
    public void userPageFollowAliasBlackListReportPostsAndChat() throws Exception {
        String me = signIn(name("hp"));
        String nick = name("other");
        String other = user(nick);
        // The other user follows me so they appear in my fans list, and this one follow is the 1
        // later checked on their page.
        call("FollowUser", "token", other, "user_token", me);
        post(other, "post one");
        post(other, "post two");

        // From the mine tab's fans list, a row opens the user's page.
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.fanContainer));
        MyFenSiActivity fans = follow(main[0], MyFenSiActivity.class).get();
        tap(row(rows(fans.getWindow().getDecorView(), 1), 0));
        HomePageActivity page = follow(fans, HomePageActivity.class).get();
        View root = page.getWindow().getDecorView();
        // The page fills its header after a server load, so the nickname is awaited before it is
        // compared.
        waitUntil(() -> text(root, R.id.mineHeadNickName).length() > 0);
        assertEquals(nick, text(root, R.id.mineHeadNickName));
        assertEquals("1", text(root, R.id.attentionNumber));
        waitUntil(() -> root.findViewById(R.id.attach) != null && root.findViewById(R.id.attach).isShown());
        assertEquals("hi " + nick, text(root, R.id.signature));

        tap(root.findViewById(R.id.mineHeadPicture));
        follow(page, com.dy.brush.ui.FullPictureActivity.class);

        // Chat needs a follow first.
        tap(root.findViewById(R.id.sendMsg));
        // Before a follow, the message button only opens a dialog asking the user to follow first,
        // and starts no chat.
        assertEquals("请你先关注用户再发送消息",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        tap(root.findViewById(R.id.attach));
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows(me, other));
        assertEquals("已关注", text(root, R.id.attach));
        tap(root.findViewById(R.id.sendMsg));
        Intent chat = started(page);
        assertStarts(ChatActivity.class, chat);
        // Once followed, the chat is started with the other user's server id in the userId extra.
        assertEquals(call("GetMemberInfo", "token", other).getJSONObject("result").getString("id"), chat.getStringExtra("userId"));

        // A remark, then unfollow.
        tap(root.findViewById(R.id.attach));
        popupItem("修改备注");
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        views(remark.getWindow().getDecorView(), EditText.class).get(0).setText("小明");
        tap(remark.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The remark is saved as alias_name on the only entry in my favorites list.
        JSONObject list = call("GetFavoritesList", "token", me).getJSONObject("result");
        assertEquals("小明", list.getJSONArray("favorites_list").getJSONObject(0).getString("alias_name"));
        tap(root.findViewById(R.id.attach));
        popupItem("取消关注");
        waitUntil(() -> "取关成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(follows(me, other));

        // Black list and back, from the menu.
        tap(root.findViewById(R.id.action_bar_right));
        tap(popup().getContentView().findViewById(R.id.toBlacklist));
        positive();
        waitUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(call("GetMemberInfo", "token", other, "selft_token", me).getJSONObject("result").getBooleanValue("is_lahei"));
        tap(root.findViewById(R.id.action_bar_right));
        assertEquals("取消拉黑", ((android.widget.TextView) popup().getContentView().findViewById(R.id.toBlacklist)).getText().toString());
        tap(popup().getContentView().findViewById(R.id.toBlacklist));
        positive();
        waitUntil(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(call("GetMemberInfo", "token", other, "selft_token", me).getJSONObject("result").getBooleanValue("is_lahei"));

        // The menu leads to the report form (its submit is PostActionsTest's).
        tap(root.findViewById(R.id.action_bar_right));
        tap(popup().getContentView().findViewById(R.id.reincarnation));
        follow(page, ComplaintActivity.class);

        // The posts tab lists the user's two posts.
        tap(MineTabTest.tabAt(root.findViewById(R.id.navTab), 1));
        View[] posts = new View[1];
        waitUntil(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePageDynamicFragment && f.getView() != null).findFirst()
                .map(f -> posts[0] = f.getView()).isPresent());
        RecyclerView postList = rows(posts[0], 2);
        assertEquals(2, ((RecyclerArrayAdapter<?>) postList.getAdapter()).getCount());
        // The first row carries the post-count title formatted with the number of posts, here 2.
        assertEquals(page.getString(R.string.all_dynamic_title, 2), text(row(postList, 0), R.id.dynamicCount));
    }

    @Test
    public void fansListFollowsBackAndUnfollows() throws Exception {
        String me = signIn(name("fs"));
        String a = user(name("fa"));
        String b = user(name("fb"));
        call("FollowUser", "token", a, "user_token", me);
        call("FollowUser", "token", b, "user_token", me);
        call("FollowUser", "token", me, "user_token", a);

        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.fanContainer));
        MyFenSiActivity fans = follow(main[0], MyFenSiActivity.class).get();
        RecyclerView list = rows(fans.getWindow().getDecorView(), 2);
        View newest = row(list, 0);
        View mutual = row(list, 1);
        assertEquals("+ 关注", text(newest, R.id.headCheckIn));
        assertEquals("互相关注", text(mutual, R.id.headCheckIn));

        // Tapping a row's button toggles the follow on the server and changes the button text in
        // place.
        tap(newest.findViewById(R.id.headCheckIn));
        waitUntil(() -> "互相关注".equals(text(newest, R.id.headCheckIn)));
        assertTrue(follows(me, b));
        tap(mutual.findViewById(R.id.headCheckIn));
        waitUntil(() -> "+ 关注".equals(text(mutual, R.id.headCheckIn)));
        assertFalse(follows(me, a));
    }

    private static RecyclerView.ViewHolder scrolledTo(RecyclerView list, int position) {
        // The holder exists only once the row is laid out after the scroll, so this returns null
        // until then and callers retry.
        list.scrollToPosition(position);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void recommendedUsersFromTheHomeFeedFollow() throws Exception {
        String me = signIn(name("rc"));
        // Enough users and posts for the home feed to show the recommended-users block.
        for (int i = 0; i < 7; i++) {
            post(user(name("ru")), "feed " + i);
        }
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] feedView = new View[1];
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecomendFragment && f.getView() != null).findFirst()
                .map(f -> feedView[0] = f.getView()).isPresent());
        // Scrolls the feed to the block (below the headlines header), as a person would.
        RecyclerView feed = ((EasyRecyclerView) feedView[0].findViewById(R.id.easyRecycler)).getRecyclerView();
        RecyclerArrayAdapter<?> items = (RecyclerArrayAdapter<?>) feed.getAdapter();
        // The recommended-users block arrives as a data item with category user; its adapter
        // position is its data index plus one.
        waitUntil(() -> items.getAllData().stream().anyMatch(x -> "user".equals(((EntireDynamicBean) x).category)));
        int at = 1 + items.getAllData().indexOf(items.getAllData().stream()
                .filter(x -> "user".equals(((EntireDynamicBean) x).category)).findFirst().get());
        View[] block = new View[1];
        // Retries the scroll until the block's holder exists and its inner list is shown; block
        // keeps the item view for the tap.
        waitUntil(() -> scrolledTo(feed, at) != null
                && (block[0] = feed.findViewHolderForAdapterPosition(at).itemView).findViewById(R.id.rv_recomend).isShown());
        // The block's title opens the full recommended list, which is awaited until it holds seven
        // rows.
        tap(block[0].findViewById(R.id.ll_title));
        RecomendListActivity recommended = follow(main, RecomendListActivity.class).get();
        RecyclerView list = rows(recommended.getWindow().getDecorView(), 7);
        View firstRow = row(list, 0);
        String nick = text(firstRow, R.id.headNickName);
        tap(firstRow.findViewById(R.id.headCheckIn));
        // After the follow the row hides its button; as this is my only follow, it is the first
        // entry in the server's favorites list.
        waitUntil(() -> row(list, 0).findViewById(R.id.headCheckIn).getVisibility() == View.GONE);
        String followed = call("GetFavoritesList", "token", me).getJSONObject("result")
                .getJSONArray("favorites_list").getJSONObject(0).getString("nickname");
        assertEquals(nick, followed);

        // A tap elsewhere on the row opens that user's home page.
        tap(row(list, 0).findViewById(R.id.cons_root));
        assertStarts(HomePageActivity.class, started(recommended));
    }
}
