/*
 * Robolectric tests of the app's shared pieces, run against the replacement server that all tests
 * share. Each test makes its own users with fresh phones through the server, sets the signed-in
 * token in UserManager, then drives real screens or holders and checks both what they show and
 * what the server recorded. setUp must run first: it starts the server before Api is used and
 * signs out, so the token state left by an earlier test never carries over.
 */
package com.dy.brush;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.newPhone;
import static com.dy.brush.AppTestSupport.newUser;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.api.Api;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.WebActivity;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.mine.SettingActivity;
import com.dy.brush.ui.mine.VersionUpdateActivity;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.RecomendHolder;
import com.dy.brush.widget.SquareConversationHolder;
import com.dy.brush.widget.SquareLinksHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shared parts the screens rest on: Api's parameter rules and Callback's error message, the
 * popups with the share panels, DialogProvided's version dialog and the
 * feed's blocks of hot users, topics and links (placed as the feed's rows place them).
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {


    @Before
    public void setUp() {
        // The server is started here so its address is set before any test touches Api.
        server();
        // Clears any token left by an earlier test, so the first test can count on Api.newParams
        // leaving token out.
        UserManager.getInstance().endLogin();
    }

    /**
     * Returns the last popup shown anywhere in the app; comparing the returned instances tells the
     * post menu apart from the comment's share panel.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void apiSendsNullAsEmptyAndTokenOnlyWhenSignedIn() throws Exception {
        // The settings screen only serves as a live host activity for Api calls, which need one
        // for their callbacks and toasts.
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Map<String, Object> signedOut = Api.newParams();
        assertFalse(signedOut.containsKey("token"));
        // A refusal comes to the screen as the server's own message.
        Api.getMemberInfo(host, signedOut, info -> {
            // The success callback must not run while signed out; reaching it fails the test.
            throw new AssertionError("signed out");
        });
        // The failure shows as a toast carrying the server's own message, which waitUntil polls
        // for while running the main looper.
        waitUntil(() -> "缺少参数 token".equals(ShadowToast.getTextOfLatestToast()));

        // The account screen asks for a code with password null; it goes as "".
        String phone = newPhone();
        Map<String, Object> params = Api.newParams();
        params.put("mobile", phone);
        params.put("password", null);
        params.put("typeid", "1");
        AtomicBoolean sent = new AtomicBoolean();
        // The map itself is passed to Api, so its rewriting of null values can be read from params
        // afterwards.
        Api.sendVerifyCode(host, params, result -> sent.set(true));
        waitUntil(sent::get);
        // The null password was replaced by an empty string in the caller's own map before
        // sending.
        assertEquals("", params.get("password"));
        // The server recorded a code for this phone and type, so the request really reached it.
        assertNotNull(server().sentCode(phone, "1"));

        // Signing in after the signed-out check makes newParams carry the token, and the same call
        // now succeeds.
        UserManager.getInstance().setToken(newUser("签入"));
        AtomicReference<String> nickname = new AtomicReference<>();
        Api.getMemberInfo(host, Api.newParams(), info -> nickname.set(info.nickname));
        waitUntil(() -> nickname.get() != null);
        assertEquals("签入", nickname.get());
    }

    @Test
    public void postMenuAndCommentShareTheLink() throws Exception {
        String me = newUser("分享者");
        // The post is created straight on the server as its author would; its dongtai_id is what
        // the detail screen is opened with.
        String post = call("CreateDongTai", "token", me, "content", "刷街").getJSONObject("result").getString("dongtai_id");
        // A first-level reply gives the comment list a row at position 0 for the second half of
        // the test.
        call("ReplyDongTai", "token", me, "dongtai_id", post, "content", "第一", "reply_level", "1");
        UserManager.getInstance().setToken(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", post);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // The tab bar fills only after the detail has loaded, so its tab count serves as the load
        // signal.
        waitUntil(() -> ((CommonTabLayout) detail.findViewById(R.id.navTab)).getTabCount() > 0);

        // The right button of the action bar opens the post's menu popup.
        tap(detail.findViewById(com.dy.dylib.R.id.action_bar_right));
        PopupWindow menu = popup();
        assertTrue(menu.isShowing());
        tap(menu.getContentView().findViewById(R.id.wx_pyq));
        // Choosing a platform both starts the share and dismisses the menu.
        assertFalse(menu.isShowing());
        ShareAction share = ShareAction.lastShare;
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform);
        // The shared link is the share page for this post, keyed by its dongtai_id.
        assertEquals("http://share.example/dynamic?dongtai_id=" + post, ((UMWeb) share.media).url);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // A comment's share button opens the share panel of its own.
        waitUntil(() -> detail.findViewById(R.id.easyRecycler) != null);
        RecyclerView list = ((EasyRecyclerView) detail.findViewById(R.id.easyRecycler)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Up to 60 frames are run until the first row is laid out, since the adapter can hold
        // items before any view holder exists.
        for (int frame = 0; frame < 60 && list.findViewHolderForAdapterPosition(0) == null; frame++) {
            frame();
        }
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share));
        PopupWindow panel = popup();
        // A separate, newly shown popup proves that the comment opens a panel of its own rather
        // than reusing the post menu.
        assertTrue(panel != menu && panel.isShowing());
        tap(panel.getContentView().findViewById(R.id.qq));
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShare.platform);
        assertFalse(panel.isShowing());
    }

    @Test
    public void versionScreenOffersTheNewerVersionInADialog() {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The installed version code is pinned to 29 before the screen is built; the test then
        // expects v3.1.0 to be offered as newer.
        installed.versionCode = 29;
        // Opened as the settings' row opens it (that tap is ProfileAndSettingsTest's).
        VersionUpdateActivity version = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        TextView offer = version.findViewById(R.id.updateVersion);
        // The offer text arrives with the server's answer, so the test polls for it.
        waitUntil(() -> offer.getText().toString().contains("有最新版本v3.1.0"));

        tap(offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.versionContent);
        // The dialog's content opens with the version line, followed by a line break.
        assertTrue(content.getText().toString().startsWith("版本号:v3.1.0\n"));
        tap(dialog.findViewById(R.id.confirm));
        Intent download = shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming opens a view intent on the APK under the server's base address, so the
        // download comes from the same server.
        assertEquals(Uri.parse(server().baseUrl() + "file/op/app-3.1.0.apk"), download.getData());
    }
    @Test
    public void feedBlocksShowUsersTopicsAndLinks() throws Exception {
        for (int i = 0; i < 6; i++) {
            // Six other users exist on the shared server before the block of hot users loads; the
            // count asserted below is six.
            newUser("达人" + i);
        }
        // The viewing user is made last and follows no one yet.
        String me = newUser("看客");
        UserManager.getInstance().setToken(me);
        // The follows a main screen of this process read on sign-in; this user has none.
        IndexFragment.favoritesTokenList.clear();
        // The blocks stacked on a scrolling page, each added to its container as the feed adds it.
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A vertical row inside a ScrollView stacks the three blocks and lets each be scrolled
        // into sight when tapped.
        LinearLayout row = new LinearLayout(host);
        row.setOrientation(LinearLayout.VERTICAL);
        ScrollView page = new ScrollView(host);
        page.addView(row);
        host.setContentView(page);
        RecomendHolder users = new RecomendHolder(host, row);
        SquareConversationHolder topics = new SquareConversationHolder(host, row);
        SquareLinksHolder links = new SquareLinksHolder(host, row);
        row.addView(users.getRootView());
        row.addView(topics.getRootView());
        row.addView(links.getRootView());
        // Each refresh starts a background load; the blocks show only once their data arrives.
        users.refresh();
        topics.refresh();
        links.refresh();
        GridView topicGrid = topics.getRootView().findViewById(R.id.rv_conversation);
        GridView linkGrid = links.getRootView().findViewById(R.id.gview);
        // The user and topic blocks turn visible when loaded, and the link grid counts as ready
        // once its adapter has items.
        waitUntil(() -> users.getRootView().getVisibility() == View.VISIBLE
                && topics.getRootView().getVisibility() == View.VISIBLE && linkGrid.getAdapter().getCount() > 0);
        // One more frame lays out the grids, so getChildAt returns real cells.
        frame();

        // Six hot users, each with a follow button that follows on the server.
        RecyclerView people = users.getRootView().findViewById(R.id.rv_recomend);
        assertEquals(6, people.getAdapter().getItemCount());
        TextView follow = people.getChildAt(0).findViewById(R.id.headCheckIn);
        assertEquals("+ 关注", follow.getText().toString());
        tap(follow);
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow reached the server: the viewer's favorites list now holds exactly one user.
        assertEquals(1, call("GetFavoritesList", "token", me).getJSONObject("result").getIntValue("count"));

        tap(topicGrid.getChildAt(0));
        // A topic cell starts the topic detail screen and passes the topic's id.
        Intent topic = shadowOf(host).getNextStartedActivity();
        assertEquals(TopDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertNotNull(topic.getStringExtra("id"));

        // In a link cell the tap goes to its ll_root view, which opens the web screen with a link
        // that begins with http.
        tap(linkGrid.getChildAt(0).findViewById(R.id.ll_root));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http"));
    }
}
