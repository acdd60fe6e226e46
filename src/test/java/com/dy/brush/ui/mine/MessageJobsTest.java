package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.jpush.PushMessageReceiver;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.communicate.ChatActivity;
import com.dy.brush.ui.index.AccountActivity;
import com.dy.brush.ui.index.LaunchActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.util.UserManager;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jude.easyrecyclerview.EasyRecyclerView;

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
        UserManager.getInstance().endLogin();
    }

    /** A completed user on the server: {phone, token, id, nickname}. */
    private static String[] user() throws Exception {
        String phone = AppTestSupport.newPhone();
        String token = AppTestSupport.registerUser(phone, "secret1");
        String nickname = "m" + phone.substring(7);
        call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png", "gender", "1",
                "birthday", "2000-01-01", "citys", "a-b-c");
        String id = call("GetMemberInfo", "token", token).getJSONObject("result").getString("id");
        return new String[]{phone, token, id, nickname};
    }

    /** Signs in on the account screen with phone and password; returns the main screen. */
    private static MainActivity signIn(String[] user) {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.editContent)).setText(user[0]);
        ((CheckBox) account.findViewById(R.id.checkProtocol)).setChecked(true);
        tap(account.findViewById(R.id.confirm));
        waitUntil(() -> "密码".contentEquals(((TextView) account.findViewById(R.id.titleName)).getText()));
        ((EditText) account.findViewById(R.id.editContent)).setText("secret1");
        tap(account.findViewById(R.id.confirm));
        waitUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
        return follow(account, MainActivity.class).get();
    }

    /** Starts the app from its splash as a user who signed in before; returns the main screen. */
    private static ActivityController<MainActivity> start(String[] user) throws Exception {
        UserManager.getInstance().setLoginBean(call("SignIn", "mobile", user[0], "password", "secret1",
                "sign_type", "1").getJSONObject("result").toJavaObject(LoginBean.class));
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ActivityController<MainActivity> main = follow(launch, MainActivity.class);
        waitUntil(() -> UserManager.getInstance().getMemberInfoBean() != null);
        return main;
    }

    /** A chat message from another phone: that phone's chat login, then the message as ChatActivity sends it. */
    private static void chat(String[] from, String[] to, String text) {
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
        message.setAttribute("nickname", from[3]);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Main screen → mine tab → 消息. */
    private static ActivityController<MyMessageActivity> openMessages(MainActivity main) {
        tap(main.findViewById(R.id.funMy));
        waitUntil(() -> main.findViewById(R.id.myMessage) != null);
        tap(main.findViewById(R.id.myMessage));
        return follow(main, MyMessageActivity.class);
    }

    /** The rows of a tab once it has count rows, laid out. */
    private static RecyclerView rows(MyMessageActivity messages, int tab, int count) {
        ((ViewPager) messages.findViewById(R.id.view_pager)).setCurrentItem(tab);
        waitUntil(() -> messages.fragments.get(tab).getView() != null);
        RecyclerView list = ((EasyRecyclerView) messages.fragments.get(tab).getView()
                .findViewById(R.id.easyRecycler)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        layout(messages);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText()
                .toString();
    }

    /** A tab's unread badge, "" when hidden. */
    private static String tabBadge(MyMessageActivity messages, int tab) {
        View view = ((TabLayout) messages.findViewById(R.id.navTab)).getTabAt(tab).getCustomView();
        return view.findViewById(R.id.new_msg).getVisibility() == View.VISIBLE
                ? ((TextView) view.findViewById(R.id.new_msg_num)).getText().toString() : "";
    }

    private static ViewGroup chatContent(ChatActivity chat) {
        return (ViewGroup) ((ViewGroup) chat.findViewById(R.id.container)).getChildAt(0);
    }

    private static void send(ChatActivity chat, String text) {
        ViewGroup bar = (ViewGroup) chatContent(chat).getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    private static ListView chatMessages(ChatActivity chat) {
        return (ListView) chatContent(chat).getChildAt(1);
    }

    @Test
    public void chatMessageShowsInOtherUsersListWithUnreadCount() throws Exception {
        String[] a = user();
        String[] b = user();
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
        assertEquals(2, chatMessages(chat).getCount());

        // B, on another phone, finds A's chat among the users B doesn't follow, with 2 unread.
        ActivityController<MyMessageActivity> screen = openMessages(start(b).get());
        MyMessageActivity messages = screen.get();
        RecyclerView others = rows(messages, 0, 1);
        assertEquals(a[3], text(others, 0, R.id.title2));
        assertEquals("在吗", text(others, 0, R.id.description));
        assertEquals("2", text(others, 0, R.id.new_msg_num2));
        assertEquals("2", tabBadge(messages, 0));

        // Opening the row shows the chat and reads it; B's answer reaches A.
        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.pause();
        ActivityController<ChatActivity> bChat = follow(messages, ChatActivity.class);
        assertEquals(2, chatMessages(bChat.get()).getCount());
        send(bChat.get(), "在");
        assertEquals(3, chatMessages(bChat.get()).getCount());
        bChat.pause();
        screen.resume();
        waitUntil(() -> others.findViewHolderForAdapterPosition(0) != null
                && others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.new_msg2)
                .getVisibility() == View.GONE);
        assertEquals("在", text(others, 0, R.id.description));
        assertEquals("", tabBadge(messages, 0));
    }
}
