/*
 * Drives the main screen and the level screen under Robolectric against the AppTestSupport server,
 * checking the mine tab's profile, counts, new-fan badge, share popup and daily check-in. Static
 * helpers create users over the server API by registering, filling the profile with PerfectUser,
 * and signing in so UserManager holds the LoginBean. mineTab then builds MainActivity, waits for
 * the member info and for a visible MineFragment, and returns that fragment's view once the
 * nickname shows. setUp waits for in-flight OkHttp calls and a short pause, then ends the login,
 * so each test starts without the last one's user. MyContentTest reuses these helpers statically.
 */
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
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.fragment.MineFragment;
import com.dy.brush.util.UserManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The mine tab on the main screen, and the level screen with the check-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {


    /** A user with a profile, registered as another phone would; returns the token. */
    static String user(String nickname) throws Exception {
        // Delegates with a newly generated phone, so each call registers its own account.
        return user(nickname, AppTestSupport.newPhone());
    }

    static String user(String nickname, String phone) throws Exception {
        // Every account gets the password "secret1", which signIn depends on when it logs in by
        // phone.
        String token = AppTestSupport.registerUser(phone, "secret1");
        // The signature is "hi " followed by the nickname, and the first test compares it word for
        // word.
        call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png", "gender", "1",
                "birthday", "2000-01-01", "citys", "a-b-c", "sign", "hi " + nickname);
        return token;
    }

    /** A fresh nickname (nicknames are unique on the server). */
    static String name(String prefix) {
        // Keeps the generated phone from index 7 on, so the prefix tells the kinds of user apart
        // and the tail separates repeated calls.
        return prefix + AppTestSupport.newPhone().substring(7);
    }

    /** Signs the app in as a new user, as the account screen leaves it. */
    static String signIn(String nickname) throws Exception {
        // The phone is kept because SignIn logs in by mobile and password, not by token.
        String phone = AppTestSupport.newPhone();
        user(nickname, phone);
        JSONObject login = call("SignIn", "mobile", phone, "password", "secret1", "sign_type", "1").getJSONObject("result");
        // Giving the login result to UserManager is what makes the app act as this user; the
        // returned token is the one that later server calls act for.
        UserManager.getInstance().setLoginBean(login.toJavaObject(LoginBean.class));
        return login.getString("token");
    }

    /**
     * Creates a plain post of dongtai_type "1" and returns its id from the result object.
     */
    static String post(String token, String content) throws Exception {
        return call("CreateDongTai", "token", token, "content", content, "dongtai_type", "1")
                .getJSONObject("result").getString("dongtai_id");
    }

    /** Starts the main screen and opens its mine tab; returns the tab's view once the profile shows. */
    static View mineTab(MainActivity[] main) {
        // setup() takes the activity through create, start and resume before the tab is tapped.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab binds the member info once it arrives, so tapping earlier would show an empty
        // profile.
        waitUntil(() -> UserManager.getInstance().getMemberInfoBean() != null);
        tap(main[0].findViewById(R.id.funMy));
        View[] tab = new View[1];
        // Fragments can be attached before they are shown, so only a visible MineFragment counts;
        // its view is stored in the one-element array as a side effect of map.
        waitUntil(() -> main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && f.isVisible()).findFirst()
                .map(f -> tab[0] = f.getView()).isPresent());
        // A non-empty nickname shows the profile has reached the views.
        waitUntil(() -> text(tab[0], R.id.mineHeadNickName).length() > 0);
        return tab[0];
    }

    static String text(View root, int id) {
        // The cast is unchecked, so the id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent started(Activity from) {
        // Polls until some activity has been started, then takes it off the queue, so the next
        // call waits for the next start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static void assertStarts(Class<?> expected, Intent intent) {
        // Only the target class name is compared; callers check any extras themselves.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Confirms the latest dialog. */
    static void positive() {
        Object dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be either an AndroidX or a platform AlertDialog, so its positive
        // button is fetched through whichever type it is; any other dialog type fails the cast.
        tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The tab of a CommonTabLayout at this position, the view a person taps. */
    static View tabAt(com.flyco.tablayout.CommonTabLayout tabs, int position) {
        // Assumes the tab views sit in the layout's first child container.
        return ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(position);
    }

    /** The level screen's rule row at this position, as the list shows it. */
    static View rule(ListView rules, int position) {
        // getChildAt counts laid-out rows, so this waits for the adapter and enough children; the
        // position must be on screen.
        waitUntil(() -> rules.getAdapter() != null && rules.getChildCount() > position);
        return rules.getChildAt(position);
    }

    @Before
    public void setUp() {
        server();
        // Requests an earlier test left running answer first, so they can't fill in this test's member.
        OkHttpClient client = (OkHttpClient) Api.retrofitWrapper.getRetrofit().callFactory();
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        // The extra 100 ms gives callbacks of calls that have just finished time to run before the
        // login is ended.
        long settled = System.currentTimeMillis() + 100;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // Each test then begins without the previous test's login.
        UserManager.getInstance().endLogin();
    }

    @Test
    public void mineTabShowsProfileCountsAndNewFansAndShares() throws Exception {
        // The signed-in user gets two fans (a and b), follows one user (a), and has two posts,
        // giving the counts 2, 1 and 2 checked below; the two new follows also make the new-fan
        // badge read 2.
        String nick = name("me");
        String me = signIn(nick);
        String a = user(name("fa"));
        String b = user(name("fb"));
        call("FollowUser", "token", a, "user_token", me);
        call("FollowUser", "token", b, "user_token", me);
        call("FollowUser", "token", me, "user_token", a);
        post(me, "first");
        post(me, "second");

        MainActivity[] main = new MainActivity[1];
        View tab = mineTab(main);
        assertEquals(nick, text(tab, R.id.mineHeadNickName));
        assertEquals("hi " + nick, text(tab, R.id.mineHeadSignature));
        assertEquals("2", text(tab, R.id.fanNumber));
        assertEquals("1", text(tab, R.id.attentionNumber));
        assertEquals("2", text(tab, R.id.myDynamicNumber));
        // A user who has not checked in today sees the label 签到.
        assertEquals("签到", text(tab, R.id.mineHeadCheckIn));
        assertTrue(tab.findViewById(R.id.new_fan_msg).isShown());
        assertEquals("2", text(tab, R.id.new_fan_msg));

        // The other links are walked by the tests of the screens they open.
        tap(tab.findViewById(R.id.mineHeadPicture));
        assertStarts(EditUserInfoActivity.class, started(main[0]));

        // The left action-bar button opens the share popup, read back from the application shadow.
        tap(tab.findViewById(R.id.action_bar_left));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(share.getContentView().findViewById(R.id.wx_hy));
        // The shared web link is read from ShareAction.lastShare and must contain the app's
        // package name.
        assertTrue(((UMWeb) ShareAction.lastShare.media).url.contains("com.dy.brush"));
        // Choosing a share target also dismisses the popup.
        assertFalse(share.isShowing());
    }

    @Test
    public void checkInOnMineTabOnceADay() throws Exception {
        signIn(name("ci"));
        MainActivity[] main = new MainActivity[1];
        View tab = mineTab(main);
        TextView checkIn = tab.findViewById(R.id.mineHeadCheckIn);
        tap(checkIn);
        // The label changes to 已签到 only after the server answers.
        waitUntil(() -> "已签到".equals(checkIn.getText().toString()));
        assertEquals("签到成功,经验值+5", ShadowToast.getTextOfLatestToast());
        // Disabling the button keeps a second tap from checking in twice on the same day.
        assertFalse(checkIn.isEnabled());

        // The level screen shows it done, and a new start of the tab reads the state from the server.
        MyGradeActivity grade = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        // Row 0 of the level screen's rule list is the check-in rule.
        assertEquals("已签到", text(rule(grade.findViewById(R.id.list), 0), R.id.txt));
        // Rebuilding the main screen replaces main[0], so the label now comes from the server's
        // state and not from the old view.
        tab = mineTab(main);
        assertEquals("已签到", text(tab, R.id.mineHeadCheckIn));
    }

    @Test
    public void checkInOnMineTabBeforeSigningInDoesNothing() throws Exception {
        // A phone that has not checked in today (the flag outlives a sign-out).
        UserManager.getInstance().setToDayCheckedIn(false);
        // No user is signed in, because setUp ended the login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.funMy));
        // mineTab cannot be used here: it waits for member info, which a signed-out app does not
        // load.
        waitUntil(() -> main.findViewById(R.id.mineHeadCheckIn) != null);
        TextView checkIn = main.findViewById(R.id.mineHeadCheckIn);
        tap(checkIn);
        // One frame runs before the checks, so a change caused by the tap would have time to
        // appear.
        AppTestSupport.frame();
        assertEquals("签到", checkIn.getText().toString());
        assertTrue(checkIn.isEnabled());
    }

    /** Where the view with this id name lies in the window. */
    static Rect box(View root, String idName) {
        // The id is resolved from its name because the loop below builds names with a numeric
        // suffix.
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        int[] at = new int[2];
        // Window coordinates let boxes from different parent views be compared directly.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The qualifiers fix the window at 360 by 640 dp, so the layout checks below hold for that
     * phone size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void levelScreenChecksInAndLeadsToTheRulesScreens() throws Exception {
        // Only the nickname is set, so the "complete the profile" rule is still open.
        String token = AppTestSupport.registerUser(AppTestSupport.newPhone(), "secret1");
        // Only the nickname is sent, leaving the profile rule open.
        call("PerfectUser", "token", token, "nickname", name("lv"));
        // Only the token is set here, with no LoginBean, and the tab still loads the profile.
        UserManager.getInstance().setToken(token);
        MainActivity[] main = new MainActivity[1];
        View tab = mineTab(main);
        tap(tab.findViewById(R.id.myLevel));
        MyGradeActivity grade = AppTestSupport.follow(main[0], MyGradeActivity.class).get();
        ListView rules = grade.findViewById(R.id.list);
        View checkIn = rule(rules, 0);
        // Seven rules: row 0 checks in, row 1 leads back to the main screen, and row 6 leads to
        // profile editing.
        assertEquals(7, rules.getAdapter().getCount());
        // A new account starts at level Lv1.
        assertEquals("Lv1", text(grade.getWindow().getDecorView(), R.id.grade));

        assertEquals("签到", text(checkIn, R.id.txt));
        tap(checkIn);
        waitUntil(() -> "已签到".equals(text(checkIn, R.id.txt)));
        assertEquals("签到成功,经验值+5", ShadowToast.getTextOfLatestToast());
        // After the first check-in, the sign-day text contains 1.
        assertTrue(text(grade.getWindow().getDecorView(), R.id.signDay).contains("1"));
        // The week stands in one row: each "+n" on its circle, its date under it, the bar from the first circle to the last.
        AppTestSupport.frame();
        View week = grade.findViewById(R.id.checkInContainer);
        assertEquals("今天", text(week, R.id.tsCheckInLabel1));
        Rect first = box(week, "tsCheckInBg1");
        Rect previous = null;
        // For each of the 7 days, the day text's centre lies in its circle, the date sits below
        // the circle and is centred within 1 px, and every circle after the first shares the first
        // circle's top and starts at or after the previous circle's right edge.
        for (int i = 1; i <= 7; i++) {
            Rect circle = box(week, "tsCheckInBg" + i);
            Rect day = box(week, "tsCheckInDay" + i);
            Rect date = box(week, "tsCheckInLabel" + i);
            assertTrue(circle.contains(day.centerX(), day.centerY()));
            assertTrue(date.top >= circle.bottom && Math.abs(date.centerX() - circle.centerX()) <= 1);
            // && binds tighter than ||, so the row and order test is skipped only for the first
            // circle.
            assertTrue(previous == null || circle.top == first.top && circle.left >= previous.right);
            previous = circle;
        }
        Rect bar = box(week, "tsProgress");
        // The bar runs from the first circle's centre to the last circle's centre, within 1 px at
        // each end; previous is the seventh circle after the loop.
        assertTrue(Math.abs(bar.left - first.centerX()) <= 1 && Math.abs(bar.right - previous.centerX()) <= 1);
        // The bar's vertical centre also falls within the first circle, so it passes through the
        // circles.
        assertTrue(first.contains(first.centerX(), bar.centerY()));

        tap(rule(rules, 1));
        // The rule asks for confirmation before it navigates.
        positive();
        Intent home = started(grade);
        assertStarts(MainActivity.class, home);
        // The extra defaults to 0 when it is missing, so reading 1 shows the main screen is told
        // to open tab 1.
        assertEquals(1, home.getIntExtra("tab", 0));

        // A fresh level screen is built because the first one has already started another
        // activity.
        grade = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        // Row 6 is the profile rule, still open because only the nickname was set.
        tap(rule(grade.findViewById(R.id.list), 6));
        positive();
        assertStarts(EditUserInfoActivity.class, started(grade));
    }
}
