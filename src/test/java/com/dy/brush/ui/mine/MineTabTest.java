package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.fragment.MineFragment;
import com.dy.brush.util.UserManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The mine tab on the main screen, and the level screen with the check-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {


    /** A user with a profile, registered as another phone would; returns the token. */
    static String user(String nickname) throws Exception {
        return user(nickname, AppTestSupport.newPhone());
    }

    static String user(String nickname, String phone) throws Exception {
        String token = AppTestSupport.registerUser(phone, "secret1");
        call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png", "gender", "1",
                "birthday", "2000-01-01", "citys", "a-b-c", "sign", "hi " + nickname);
        return token;
    }

    /** A fresh nickname (nicknames are unique on the server). */
    static String name(String prefix) {
        return prefix + AppTestSupport.newPhone().substring(7);
    }

    /** Signs the app in as a new user, as the account screen leaves it. */
    static String signIn(String nickname) throws Exception {
        String phone = AppTestSupport.newPhone();
        user(nickname, phone);
        JSONObject login = call("SignIn", "mobile", phone, "password", "secret1", "sign_type", "1").getJSONObject("result");
        UserManager.getInstance().setLoginBean(login.toJavaObject(LoginBean.class));
        return login.getString("token");
    }

    static String post(String token, String content) throws Exception {
        return call("CreateDongTai", "token", token, "content", content, "dongtai_type", "1")
                .getJSONObject("result").getString("dongtai_id");
    }

    /** Starts the main screen and opens its mine tab; returns the tab's view once the profile shows. */
    static View mineTab(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> UserManager.getInstance().getMemberInfoBean() != null);
        tap(main[0].findViewById(R.id.funMy));
        View[] tab = new View[1];
        waitUntil(() -> main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && f.isVisible()).findFirst()
                .map(f -> tab[0] = f.getView()).isPresent());
        waitUntil(() -> text(tab[0], R.id.mineHeadNickName).length() > 0);
        return tab[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static void assertStarts(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Confirms the latest dialog. */
    static void positive() {
        Object dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    @Test
    public void mineTabShowsProfileCountsAndUnreadAndLinks() throws Exception {
        String nick = name("me");
        String me = signIn(nick);
        String a = user(name("fa"));
        String b = user(name("fb"));
        call("FollowUser", "token", a, "user_token", me);
        call("FollowUser", "token", b, "user_token", me);
        call("FollowUser", "token", me, "user_token", a);
        String p = post(me, "first");
        post(me, "second");
        call("CommendDongTai", "token", b, "dongtai_id", p);

        MainActivity[] main = new MainActivity[1];
        View tab = mineTab(main);
        assertEquals(nick, text(tab, R.id.mineHeadNickName));
        assertEquals("hi " + nick, text(tab, R.id.mineHeadSignature));
        assertEquals("2", text(tab, R.id.fanNumber));
        assertEquals("1", text(tab, R.id.attentionNumber));
        assertEquals("2", text(tab, R.id.myDynamicNumber));
        assertEquals("签到", text(tab, R.id.mineHeadCheckIn));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.new_msg).getVisibility());
        assertEquals("1", text(tab, R.id.new_msg_num));
        assertEquals("2", text(tab, R.id.new_fan_msg));

        Object[][] links = {{R.id.certifiedPerson, DarenAuthenticateActivity.class}, {R.id.myLevel, MyGradeActivity.class},
                {R.id.feedback, FeedbackActivity.class}, {R.id.myCollect, MyCollectActivity.class},
                {R.id.myContainer, MyDynamicActivity.class}, {R.id.attentionContainer, V2MyAttentionActivity.class},
                {R.id.fanContainer, MyFenSiActivity.class}, {R.id.action_bar_right, SettingActivity.class},
                {R.id.mineHeadPicture, EditUserInfoActivity.class}, {R.id.myMessage, MyMessageActivity.class},
                {R.id.myHome, HomePageActivity.class}};
        for (Object[] link : links) {
            tap(tab.findViewById((Integer) link[0]));
            assertStarts((Class<?>) link[1], started(main[0]));
        }

        tap(tab.findViewById(R.id.action_bar_left));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.wx_hy).performClick();
        assertTrue(((UMWeb) ShareAction.lastShare.media).url.contains("com.dy.brush"));
        assertFalse(share.isShowing());
    }

    @Test
    public void checkInOnMineTabOnceADay() throws Exception {
        signIn(name("ci"));
        MainActivity[] main = new MainActivity[1];
        View tab = mineTab(main);
        TextView checkIn = tab.findViewById(R.id.mineHeadCheckIn);
        tap(checkIn);
        waitUntil(() -> "已签到".equals(checkIn.getText().toString()));
        assertEquals("签到成功,经验值+5", ShadowToast.getTextOfLatestToast());
        assertFalse(checkIn.isEnabled());

        // The server refuses a second check-in the same day, and the level screen shows it done.
        JSONObject again = call("QianDao", "token", UserManager.getInstance().getToken());
        assertEquals(8010, again.getIntValue("code"));
        MyGradeActivity grade = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        ListView rules = grade.findViewById(R.id.list);
        waitUntil(() -> rules.getAdapter() != null);
        View first = rules.getAdapter().getView(0, null, rules);
        assertEquals("已签到", text(first, R.id.txt));

        // A new start of the tab reads the state from the server.
        tab = mineTab(main);
        assertEquals("已签到", text(tab, R.id.mineHeadCheckIn));
    }

    @Test
    public void levelScreenChecksInAndLeadsToTheRulesScreens() throws Exception {
        // Only the nickname is set, so the "complete the profile" rule is still open.
        String token = AppTestSupport.registerUser(AppTestSupport.newPhone(), "secret1");
        call("PerfectUser", "token", token, "nickname", name("lv"));
        UserManager.getInstance().setToken(token);
        MainActivity[] main = new MainActivity[1];
        View tab = mineTab(main);
        tap(tab.findViewById(R.id.myLevel));
        MyGradeActivity grade = AppTestSupport.follow(main[0], MyGradeActivity.class).get();
        ListView rules = grade.findViewById(R.id.list);
        waitUntil(() -> rules.getAdapter() != null);
        assertEquals(7, rules.getAdapter().getCount());
        assertEquals("Lv1", text(grade.getWindow().getDecorView(), R.id.grade));

        View checkIn = rules.getAdapter().getView(0, null, rules);
        assertEquals("签到", text(checkIn, R.id.txt));
        checkIn.performClick();
        waitUntil(() -> "已签到".equals(text(checkIn, R.id.txt)));
        assertEquals("签到成功,经验值+5", ShadowToast.getTextOfLatestToast());
        assertTrue(text(grade.getWindow().getDecorView(), R.id.signDay).contains("1"));

        rules.getAdapter().getView(1, null, rules).performClick();
        positive();
        Intent home = started(grade);
        assertStarts(MainActivity.class, home);
        assertEquals(1, home.getIntExtra("tab", 0));

        grade = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        ListView rules2 = grade.findViewById(R.id.list);
        waitUntil(() -> rules2.getAdapter() != null);
        rules2.getAdapter().getView(6, null, rules2).performClick();
        positive();
        assertStarts(EditUserInfoActivity.class, started(grade));
    }
}
