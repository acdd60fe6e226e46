/*
 * Sets up other users, chats and notices through the server and the chat client, then acts as one
 * user on the message screen. The checks cover its three tabs, their rows and unread badges, the
 * main and mine tab badges, and the screens that push notifications lead to. user makes a complete
 * account, and its chat id is the account's id. signIn goes through the account screen, while
 * start sets the login directly and boots from LaunchActivity. rows taps a tab, waits for a number
 * of rows and draws frames, so that text and tab can read the laid-out view holders.
 */
package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.jpush.PushMessageReceiver;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.communicate.ChatActivity;
import com.dy.brush.ui.index.AccountActivity;
import com.dy.brush.ui.index.LaunchActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.fragment.MineFragment;
import com.dy.brush.util.UserManager;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.NotificationMessage;

import java.time.Duration;

/**
 * Messages, chat and push, through the app's own screens against the replacement server. Other
 * users act as other phones would: through the server, and through the chat service (the
 * in-process store) under their own chat login.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {


    @Before
    public void setUp() {
        server();
        // The server is set up again and any login ends, because UserManager is one object for the
        // whole process.
        UserManager.getInstance().endLogin();
    }

    /** A completed user on the server: {phone, token, id, nickname}. */
    private static String[] user() throws Exception {
        String phone = AppTestSupport.newPhone();
        String token = AppTestSupport.registerUser(phone, "secret1");
        // The nickname takes the phone's characters from index 7 on. Phones that differ there give
        // different nicknames, which the tests use to tell rows apart.
        String nickname = "m" + phone.substring(7);
        // PerfectUser completes the profile, and only then is the member's id read. Later that id
        // serves as the chat account name.
        call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png", "gender", "1",
                "birthday", "2000-01-01", "citys", "a-b-c");
        String id = call("GetMemberInfo", "token", token).getJSONObject("result").getString("id");
        return new String[]{phone, token, id, nickname};
    }

    /** Signs in on the account screen with phone and password; returns the main screen. */
    private static MainActivity signIn(String[] user) {
        AccountActivity account = AppTestSupport.enterPhone(user[0]);
        // The account screen asks for a password once it has found that the phone is registered,
        // and the title 密码 shows that step.
        waitUntil(() -> "密码".contentEquals(((TextView) account.findViewById(R.id.titleName)).getText()));
        ((EditText) account.findViewById(R.id.editContent)).setText("secret1");
        tap(account.findViewById(R.id.confirm));
        // peek leaves the started intent in place, so follow can still take it and build the main
        // screen.
        waitUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
        return follow(account, MainActivity.class).get();
    }

    /** Starts the app from its splash as a user who signed in before; returns the main screen. */
    private static ActivityController<MainActivity> start(String[] user) throws Exception {
        // The login is set from the server's own SignIn answer, so the account screens are skipped
        // entirely.
        UserManager.getInstance().setLoginBean(call("SignIn", "mobile", user[0], "password", "secret1",
                "sign_type", "1").getJSONObject("result").toJavaObject(LoginBean.class));
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ActivityController<MainActivity> main = follow(launch, MainActivity.class);
        // The main screen is handed back only once the member info has arrived, because badges and
        // tabs read it.
        waitUntil(() -> UserManager.getInstance().getMemberInfoBean() != null);
        return main;
    }

    /** A chat message from another phone: that phone's chat login, then the message as ChatActivity sends it. */
    private static void chat(String[] from, String[] to, String text) {
        // The chat client is one shared instance, and this login makes the sender its current
        // user, so the message goes out from the sender's id. A failed login fails the test
        // through the callback.
        EMClient.getInstance().login(from[2], "secret1", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
        EMMessage message = EMMessage.createTxtSendMessage(text, to[2]);
        // The nickname travels as a message attribute, which is where the lists read the sender's
        // name from.
        message.setAttribute("nickname", from[3]);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Moves the clock and draws frames until a tapped tab's page has slid in and laid out its rows. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor must already have a size, because createBitmap rejects a zero width or height.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // The loop runs a fixed 40 frames with no condition. Each pass moves the clock and draws
        // the whole window offscreen, so sliding pages and row layout move ahead.
        for (int i = 0; i < 40; i++) {
            frame();
            decor.draw(canvas);
        }
    }

    /** Main screen → mine tab → 消息. */
    private static ActivityController<MyMessageActivity> openMessages(MainActivity main) {
        tap(main.findViewById(R.id.funMy));
        // The message entry exists only after the mine tab has built its view.
        waitUntil(() -> main.findViewById(R.id.myMessage) != null);
        tap(main.findViewById(R.id.myMessage));
        return follow(main, MyMessageActivity.class);
    }

    /** The rows of a tab once it has count rows (any when count < 0), laid out. */
    private static RecyclerView rows(MyMessageActivity messages, int tab, int count) {
        tap(((TabLayout) messages.findViewById(R.id.navTab)).getTabAt(tab).view);
        // The activity keeps one fragment per tab, in tab order, so the tab index also picks the
        // fragment.
        waitUntil(() -> messages.fragments.get(tab).getView() != null);
        RecyclerView list = ((EasyRecyclerView) messages.fragments.get(tab).getView()
                .findViewById(R.id.easyRecycler)).getRecyclerView();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // A negative count waits for at least one row, and any other count waits for exactly that
        // many.
        waitUntil(() -> count < 0 ? adapter.getCount() > 0 : adapter.getCount() == count);
        layout(messages);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // A view holder exists only for positions that have been laid out, so callers read text
        // only through lists that rows has laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText()
                .toString();
    }

    /** A tab's unread badge, "" when hidden. */
    private static String tabBadge(MyMessageActivity messages, int tab) {
        // The badge lives in the tab's custom view, in the same new_msg views that badge reads.
        return badge(((TabLayout) messages.findViewById(R.id.navTab)).getTabAt(tab).getCustomView());
    }

    private static ViewGroup chatContent(ChatActivity chat) {
        // The chat screen's views are found by their position, not by id. Child 0 of the container
        // holds the content, which has the message list at index 1 and the input bar at index 2.
        return (ViewGroup) ((ViewGroup) chat.findViewById(R.id.container)).getChildAt(0);
    }

    private static void send(ChatActivity chat, String text) {
        // In the bar, child 0 is the text field and child 1 is the send button.
        ViewGroup bar = (ViewGroup) chatContent(chat).getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText(text);
        tap(bar.getChildAt(1));
    }

    private static ListView chatMessages(ChatActivity chat) {
        return (ListView) chatContent(chat).getChildAt(1);
    }

    /** A post by the user; returns its id. */
    private static String post(String[] user, String content) throws Exception {
        return call("CreateDongTai", "token", user[1], "content", content).getJSONObject("result")
                .getString("dongtai_id");
    }

    /** The first unread badge under root, "" when hidden. */
    private static String badge(View root) {
        // findViewById returns the first match under root, so the badge is whichever new_msg comes
        // first. Anything other than VISIBLE counts as hidden.
        return root.findViewById(R.id.new_msg).getVisibility() == View.VISIBLE
                ? ((TextView) root.findViewById(R.id.new_msg_num)).getText().toString() : "";
    }

    private static View mineTab(MainActivity main) {
        // The main screen hosts all its tabs as fragments, and the mine tab is told apart only by
        // its class.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Opens the list of a header row (0 @我的, 1 评论, 2 赞) of the friends tab, then its first row's post. */
    private static Intent openPostFromNotices(MyMessageActivity messages, int header, Class<? extends Activity> list) {
        // Rows 0 to 2 of the friends tab are the three notice rows, and header picks one of them.
        tap(rows(messages, 1, -1).findViewHolderForAdapterPosition(header).itemView);
        Activity notices = follow(messages, list).get();
        RecyclerView rows = ((EasyRecyclerView) notices.findViewById(R.id.easyRecycler)).getRecyclerView();
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        layout(notices);
        // In each notice list, the first row's post area starts the post's detail, which is
        // checked to be DynamicDetailActivity.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_dongtai));
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    @Test
    public void chatMessageShowsInOtherUsersListWithUnreadCount() throws Exception {
        String[] a = user();
        String[] b = user();
        // A follows B but not the other way, so B files A's chat among users B doesn't follow, on
        // tab 0.
        call("FollowUser", "token", a[1], "user_token", b[1]);

        // A writes to B from B's page.
        signIn(a);
        Activity home = Robolectric.buildActivity(HomePageActivity.class,
                new Intent().putExtra("token", b[1])).setup().get();
        waitUntil(() -> home.findViewById(R.id.sendMsg) != null);
        tap(home.findViewById(R.id.sendMsg));
        ChatActivity chat = follow(home, ChatActivity.class).get();
        send(chat, "你好");
        send(chat, "在吗");
        // Each send adds one message to A's list, and both are sent before B looks.
        assertEquals(2, chatMessages(chat).getCount());

        // B, on another phone, finds A's chat among the users B doesn't follow, with 2 unread.
        ActivityController<MyMessageActivity> screen = openMessages(start(b).get());
        MyMessageActivity messages = screen.get();
        RecyclerView others = rows(messages, 0, 1);
        assertEquals(a[3], text(others, 0, R.id.title2));
        assertEquals("在吗", text(others, 0, R.id.description));
        // The row counts two unread messages, and so does the tab's badge. The row's last line
        // shows the later message.
        assertEquals("2", text(others, 0, R.id.new_msg_num2));
        assertEquals("2", tabBadge(messages, 0));

        // Opening the row shows the chat and reads it; B answers.
        tap(others.findViewHolderForAdapterPosition(0).itemView);
        // The list screen is paused while the chat is in front. Its resume then stands in for
        // coming back to it, and that is when it refreshes.
        screen.pause();
        ActivityController<ChatActivity> bChat = follow(messages, ChatActivity.class);
        assertEquals(2, chatMessages(bChat.get()).getCount());
        send(bChat.get(), "在");
        assertEquals(3, chatMessages(bChat.get()).getCount());
        bChat.pause();
        screen.resume();
        // After B has read and answered, the tab's badge is cleared and the row shows B's answer
        // as the last message.
        waitUntil(() -> "".equals(tabBadge(messages, 0)) && "在".equals(text(rows(messages, 0, 1), 0, R.id.description)));
        View row = rows(messages, 0, 1).findViewHolderForAdapterPosition(0).itemView;
        // The row's own unread badge is hidden too.
        assertEquals(View.GONE, row.findViewById(R.id.new_msg2).getVisibility());
    }

    @Test
    public void messagesSplitFollowedUsersChatsAndShowSystemMessages() throws Exception {
        String[] b = user();
        String[] stranger = user();
        String[] friend = user();
        // Only the friend is followed by B, so the stranger's chat stays on tab 0 and the friend's
        // goes to tab 1.
        call("FollowUser", "token", b[1], "user_token", friend[1]);
        chat(stranger, b, "s1");
        chat(friend, b, "f1");
        chat(friend, b, "f2");
        // The friend's comment on B's post gives one comment notice on tab 1.
        call("ReplyDongTai", "token", friend[1], "dongtai_id", post(b, "我的动态"), "content", "赞一个");

        MyMessageActivity messages = openMessages(signIn(b)).get();
        RecyclerView others = rows(messages, 0, 1);
        assertEquals(stranger[3], text(others, 0, R.id.title2));
        // Tab 0 holds only the stranger's one message, so its badge is 1.
        assertEquals("1", tabBadge(messages, 0));

        // The followed user's chat goes to the friends tab, after the three notice rows; the tab's
        // badge adds the notices and the chat.
        RecyclerView friends = rows(messages, 1, 4);
        assertEquals("@我的", text(friends, 0, R.id.title1));
        // Row 1 is the comment notice, and row 3 is the friend's chat with its two messages.
        assertEquals("1", text(friends, 1, R.id.new_msg_num1));
        assertEquals(friend[3], text(friends, 3, R.id.title2));
        assertEquals("2", text(friends, 3, R.id.new_msg_num2));
        assertEquals("3", tabBadge(messages, 1));

        // Tab 2 lists system messages from the server, and the first one's text is checked as
        // sent.
        RecyclerView system = rows(messages, 2, 2);
        assertEquals("社区规范已更新，请文明发言。", text(system, 0, R.id.description));
    }

    @Test
    public void noticeListsShowMentionsCommentsAndLikesAndOpenThePost() throws Exception {
        String[] b = user();
        String[] c = user();
        String postId = post(b, "周末刷街");
        // This is a mention, a comment and a like from C on B's post, so each of the three notice
        // rows counts 1.
        call("SetLetMe", "from_token", c[1], "token", b[1], "dongtai_id", postId, "content", "@" + b[3] + " 一起");
        call("ReplyDongTai", "token", c[1], "dongtai_id", postId, "content", "带上我");
        call("CommendDongTai", "token", c[1], "dongtai_id", postId);

        ActivityController<MyMessageActivity> screen = openMessages(start(b).get());
        MyMessageActivity messages = screen.get();
        RecyclerView friends = rows(messages, 1, 3);
        for (int header = 0; header < 3; header++) {
            assertEquals("1", text(friends, header, R.id.new_msg_num1));
        }
        assertEquals(postId, openPostFromNotices(messages, 0, AtMeListActivity.class).getStringExtra("id"));
        Intent reply = openPostFromNotices(messages, 1, MyCommentListActivity.class);
        assertEquals(postId, reply.getStringExtra("id"));
        // Only the comment notice passes jumpReplyId, along with the post's id.
        assertTrue(reply.hasExtra("jumpReplyId"));
        assertEquals(postId, openPostFromNotices(messages, 2, PraiseListActivity.class).getStringExtra("id"));

        // Read on the server too: the counts stay cleared when the member info comes back.
        screen.pause().resume();
        waitUntil(() -> "".equals(tabBadge(messages, 1)));
        // The server's total of unseen notices is 0 as well, not just the badge.
        assertEquals(0, call("GetMemberInfo", "token", b[1]).getJSONObject("result")
                .getJSONObject("not_look_count").getIntValue("total"));
    }

    @Test
    public void badgeAddsChatUnreadAndNotices() throws Exception {
        String[] b = user();
        String[] c = user();
        chat(c, b, "c1");
        chat(c, b, "c2");
        String postId = post(b, "新轮子");
        call("ReplyDongTai", "token", c[1], "dongtai_id", postId, "content", "好看");
        call("CommendDongTai", "token", c[1], "dongtai_id", postId);

        MainActivity main = start(b).get();
        // The main screen's badge adds C's two chat messages, the one comment and the one like,
        // making 4.
        waitUntil(() -> "4".equals(badge(main.getWindow().getDecorView())));
        tap(main.findViewById(R.id.funMy));
        waitUntil(() -> main.findViewById(R.id.myMessage) != null);
        // The mine tab shows the same total of 4 once its view exists.
        assertEquals("4", badge(mineTab(main)));
    }

    private static NotificationMessage notice(String content, String extras) {
        NotificationMessage message = new NotificationMessage();
        // A notification's text and its JSON extras are the only fields the receiver is given
        // here.
        message.notificationContent = content;
        message.notificationExtras = extras;
        return message;
    }

    /** The host opens a notification of that type; returns the screen the app started over front. */
    private static Intent open(Activity front, String type) {
        // The extras hold only a type. The receiver is called as when the user opens a
        // notification, with the front screen as its context.
        new PushMessageReceiver().onNotifyMessageOpened(front, notice("", "{\"type\":\"" + type + "\"}"));
        // A second of looper time lets any delayed start happen before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(front).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pushRefreshesTheBadgeAndOpensItsScreen() throws Exception {
        String[] b = user();
        String[] c = user();
        ActivityController<MainActivity> screen = start(b);
        MainActivity main = screen.get();
        // The badge starts empty, and everything later is counted against it.
        waitUntil(() -> "".equals(badge(main.getWindow().getDecorView())));

        // A comment arrives with its notification: the badge counts it.
        call("ReplyDongTai", "token", c[1], "dongtai_id", post(b, "夜刷"), "content", "同去");
        // The comment is on the server before the notification arrives, so the refresh triggered
        // by arrival finds it.
        new PushMessageReceiver().onNotifyMessageArrived(main, notice("同去", "{\"type\":\"user_dongtai_reply\"}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil(() -> "1".equals(badge(main.getWindow().getDecorView())));

        // Opened while the app is in front: each type opens its screen.
        assertOpens(MyCommentListActivity.class, open(main, "user_dongtai_reply"));
        assertOpens(PraiseListActivity.class, open(main, "user_dongtai_zan"));
        assertOpens(AtMeListActivity.class, open(main, "user_dongtai_letme"));
        assertOpens(MyFenSiActivity.class, open(main, "user_fans"));
        open(main, "user_level");
        // user_level starts no screen and instead selects the mine tab on the main screen.
        assertTrue(main.findViewById(R.id.funMy).isSelected());
        open(main, "user_auth");
        // user_auth shows a dialog. It is dismissed, so the last check has to be met by a new
        // dialog and not by this one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A plain notice without extras opens nothing, and the app keeps running.
        new PushMessageReceiver().onNotifyMessageOpened(main, notice("周末活动开始报名", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Opened when no screen is open: the app starts at its splash, and the main screen shows the dialog.
        screen.pause().stop().destroy();
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), notice("恭喜您通过明星认证！", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other screens may have been started before the splash, so started intents are skipped
        // until LaunchActivity's. If none were started, the loop fails on a null intent.
        while (!LaunchActivity.class.getName().equals(launch.getComponent().getClassName())) {
            launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Going from the splash to the main screen must show the dialog for this notice's text.
        follow(Robolectric.buildActivity(LaunchActivity.class, launch).setup().get(), MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userWhoJustRegisteredReceivesAChatMessage() throws Exception {
        String phone = AppTestSupport.newPhone();
        AccountActivity account = AppTestSupport.enterPhone(phone);
        // The title 验证码 shows that the phone is new, so the screen asks for a code and a new
        // password.
        waitUntil(() -> "验证码".contentEquals(((TextView) account.findViewById(R.id.titleName)).getText()));
        ((EditText) account.findViewById(R.id.editContent)).setText(server().sentCode(phone, "1"));
        ((EditText) account.findViewById(R.id.editContent)).setText("secret1");
        ((EditText) account.findViewById(R.id.confirmPassword)).setText("secret1");
        tap(account.findViewById(R.id.confirm));
        waitUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
        // The token comes from the app's login after registering, not from a call made here.
        String token = UserManager.getInstance().getToken();
        call("PerfectUser", "token", token, "nickname", "r" + phone.substring(7), "photo_key", "avatar.png",
                "gender", "1", "birthday", "2000-01-01", "citys", "a-b-c");

        String id = call("GetMemberInfo", "token", token).getJSONObject("result").getString("id");
        // The app logs the chat client in as the new member once the profile is complete. The wait
        // ends when its current user is the member's id.
        waitUntil(() -> id.equals(EMClient.getInstance().getCurrentUser()));

        // Another phone writes to the new user; the main screen's badge counts it.
        String[] c = user();
        EMMessage message = EMMessage.createTxtSendMessage("欢迎", id);
        // The sender is set with setFrom instead of logging C in, so the client stays logged in as
        // the new user.
        message.setFrom(c[2]);
        EMClient.getInstance().chatManager().sendMessage(message);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "1".equals(badge(main.getWindow().getDecorView())));
    }

    @Test
    public void commentRowCountsACommentThatArrivedWhileTheScreenWasOpen() throws Exception {
        String[] b = user();
        String[] c = user();
        String postId = post(b, "晚风");
        // start sets B's login and boots the main screen. Its controller is not kept, and the
        // message screen is built directly.
        start(b);
        ActivityController<MyMessageActivity> screen = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity messages = screen.get();
        // The friends tab's three notice rows are loaded before the comment is posted, so the
        // count must come from a later refresh.
        rows(messages, 1, 3);
        call("ReplyDongTai", "token", c[1], "dongtai_id", postId, "content", "一起");
        // Pausing and resuming the open screen stands in for coming back to it. Row 1, the comment
        // notice, must then count the new comment.
        screen.pause().resume();
        waitUntil(() -> "1".equals(text(rows(messages, 1, 3), 1, R.id.new_msg_num1)));
    }
}
