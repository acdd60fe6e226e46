/*
 * Drives the mine-tab screens end to end under Robolectric against the test server. Each test
 * signs in, opens a screen from the mine tab or settings, fills its views and taps through its
 * dialogs and started activities. It then checks both the UI (toasts and texts) and what the
 * server now stores, through direct calls. Activities started by a tap are reached with follow,
 * while ones started for a result are built or answered by hand through their shadows. Every test
 * begins in setUp with the server up and no user signed in, and the shared helpers come from
 * AppTestSupport, MineTabTest and UserPageTest.
 */
package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.enterPhone;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.ui.mine.MineTabTest.assertStarts;
import static com.dy.brush.ui.mine.MineTabTest.mineTab;
import static com.dy.brush.ui.mine.MineTabTest.name;
import static com.dy.brush.ui.mine.MineTabTest.positive;
import static com.dy.brush.ui.mine.MineTabTest.signIn;
import static com.dy.brush.ui.mine.MineTabTest.started;
import static com.dy.brush.ui.mine.MineTabTest.text;
import static com.dy.brush.ui.mine.MineTabTest.user;
import static com.dy.brush.ui.mine.UserPageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.ui.index.AccountActivity;
import com.dy.brush.ui.index.LaunchActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.WebActivity;
import com.dy.brush.util.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Editing the profile, certification, settings and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSettingsTest {

    @Before
    public void setUp() {
        // server() runs first so the test server is ready for the calls below; endLogin then drops
        // any session held by the UserManager singleton, so each test signs in for itself.
        server();
        UserManager.getInstance().endLogin();
    }

    /**
     * Writes an 8x8 PNG into a new temp file and returns it, giving the picker and album results a
     * real image file to upload.
     */
    static File picture() throws Exception {
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static JSONObject me() throws Exception {
        // Reads the signed-in user's record straight from the server with the token UserManager
        // holds, so assertions see what was saved rather than what a screen shows.
        return call("GetMemberInfo", "token", UserManager.getInstance().getToken()).getJSONObject("result");
    }

    @Test
    public void editProfileFromOwnPageShowsOnMineTab() throws Exception {
        signIn(name("ed"));
        // One-slot array that mineTab fills with the MainActivity it starts, so the test can later
        // follow activities started from it.
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.myHome));
        HomePageActivity page = follow(main[0], HomePageActivity.class).get();
        View root = page.getWindow().getDecorView();
        // The page's action button appears only after the page loads, and on the user's own page
        // handle_fun_bar stays hidden.
        waitUntil(() -> root.findViewById(R.id.confirm) != null && root.findViewById(R.id.confirm).isShown());
        assertEquals(View.GONE, root.findViewById(R.id.handle_fun_bar).getVisibility());
        tap(root.findViewById(R.id.confirm));
        EditUserInfoActivity edit = follow(page, EditUserInfoActivity.class).get();
        View form = edit.getWindow().getDecorView();

        tap(form.findViewById(R.id.selectedPictureContainer));
        // The avatar tap starts the picture selector for a result; the test answers it with one
        // LocalMedia wrapping the temp PNG, in the intent shape PictureSelector itself produces.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(3333, pick.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(picture().getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        String nick = name("new");
        ((EditText) form.findViewById(R.id.nickName)).setText(nick);
        tap(form.findViewById(R.id.radioNv));
        // DatePickerDialog months are zero-based, so updateDate(1999, 11, 24) picks the twelfth
        // month, which the server later reports as 1999-12-24.
        tap(form.findViewById(R.id.birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        date.updateDate(1999, 11, 24);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.address));
        // The address picker opens three list dialogs in turn; each pass waits for the newest
        // dialog's rows to load, then taps the second row, and the three choices are joined with
        // dashes into the value checked next.
        for (int i = 0; i < 3; i++) {
            ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
            waitUntil(() -> list.getChildCount() > 1);
            tap(list.getChildAt(1));
        }
        assertEquals("浙江省-宁波市-江北区", text(form, R.id.address));
        ((EditText) form.findViewById(R.id.signature)).setText("new sign");
        tap(form.findViewById(R.id.confirm));
        // Confirm saves and finishes the form; the page behind it then shows the new nickname
        // without the test reloading it.
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(nick, text(root, R.id.mineHeadNickName));

        JSONObject info = me();
        assertEquals("1999-12-24", info.getString("birthday"));
        assertEquals("浙江省-宁波市-江北区", info.getString("citys"));
        // Tapping radioNv is expected to store gender 0.
        assertEquals(0, info.getIntValue("gender"));
        assertNotNull("the new avatar is stored", server().file(info.getString("avatar")));
        View tab = mineTab(main);
        assertEquals(nick, text(tab, R.id.mineHeadNickName));
        assertEquals("new sign", text(tab, R.id.mineHeadSignature));
    }

    @Test
    public void certificationShowsConditionsAndSendsTheForm() throws Exception {
        signIn(name("au"));
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.certifiedPerson));
        DarenAuthenticateActivity daren = follow(main[0], DarenAuthenticateActivity.class).get();
        View root = daren.getWindow().getDecorView();
        // The button text only appears once the certification status has loaded from the server.
        waitUntil(() -> "前往认证".equals(text(root, R.id.authenticate)));
        // The conditions with a target show the user's count against it.
        ArrayList<View> counts = new ArrayList<>();
        // findViewsWithText appends to the list, so the check simply retries until at least one
        // condition shows a 0/10 count.
        waitUntil(() -> {
            root.findViewsWithText(counts, "0/10", View.FIND_VIEWS_WITH_TEXT);
            return !counts.isEmpty();
        });

        // A new user meets none of the talent conditions.
        tap(root.findViewById(R.id.apply));
        assertEquals("认证失败,未达到认证条件", ShadowToast.getTextOfLatestToast());

        tap(root.findViewById(R.id.authenticate));
        // The certification button starts the form for a result with code 1011; Robolectric does
        // not launch it, so the test builds MxAuthenticateActivity from that same intent.
        ShadowActivity.IntentForResult request = shadowOf(daren).getNextStartedActivityForResult();
        assertEquals(1011, request.requestCode);
        MxAuthenticateActivity mx = Robolectric.buildActivity(MxAuthenticateActivity.class, request.intent).setup().get();
        View form = mx.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.introduction)).setText("十年轮滑");
        // Each attachment slot opens the system album with ACTION_GET_CONTENT and is answered with
        // a file URI to a fresh temp PNG.
        for (int slot : new int[]{R.id.attachmentContainer1, R.id.attachmentContainer2}) {
            tap(form.findViewById(slot));
            Intent album = shadowOf(mx).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
            shadowOf(mx).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        }
        tap(form.findViewById(R.id.confirm));
        waitUntil(mx::isFinishing);
        assertEquals("提交认证成功", ShadowToast.getTextOfLatestToast());
        // Hands the form's result code back to the certification screen by hand, which makes it
        // reload and show the under-review text.
        shadowOf(daren).receiveResult(request.intent, shadowOf(mx).getResultCode(), null);
        waitUntil(() -> "审核中".equals(text(root, R.id.authenticate)));
        assertEquals("2", me().getString("auth_type"));
    }

    @Test
    public void settingsRows() throws Exception {
        // signIn returns the token, used as me for direct server calls.
        String me = signIn(name("st"));
        String a = user(name("ba"));
        String b = user(name("bb"));
        // Two users are blacklisted through the server so the black list opens with exactly two
        // rows, and removing one must leave one.
        call("SetBlackUser", "token", me, "user_token", a);
        call("SetBlackUser", "token", me, "user_token", b);
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.action_bar_right));
        SettingActivity settings = follow(main[0], SettingActivity.class).get();

        // The black list: a tap asks, then removes.
        tap(settings.findViewById(R.id.blackList));
        BlackListActivity black = follow(settings, BlackListActivity.class).get();
        // Waits until both blacklisted users are in the adapter before tapping the first.
        RecyclerView list = rows(black.getWindow().getDecorView(), 2);
        tap(row(list, 0));
        positive();
        waitUntil(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray left = call("GetBlackUserList", "token", me).getJSONArray("result");
        assertEquals(1, left.size());

        // Deleting the account is a request to the operator.
        tap(settings.findViewById(R.id.delAccount));
        DelAccountActivity del = follow(settings, DelAccountActivity.class).get();
        // The delete-account form shows the signed-in user's own mobile number.
        assertEquals(me().getString("mobile"), text(del.getWindow().getDecorView(), R.id.phone));
        ((EditText) del.findViewById(R.id.content)).setText("不再使用");
        tap(del.findViewById(R.id.submit));
        waitUntil(del::isFinishing);
        // A delete-account request is stored as feedback with its own brief description, and it is
        // the first entry in the user's feedback list.
        JSONObject request = call("GetFeedBackList", "token", me).getJSONArray("result").getJSONObject(0);
        assertEquals("我要注销账号", request.getString("breif_desc"));

        // The version screen and its dialog are SharedPartsTest's.
        tap(settings.findViewById(R.id.updateVersion));
        follow(settings, VersionUpdateActivity.class);

        tap(settings.findViewById(R.id.protocol));
        Intent web = started(settings);
        assertStarts(WebActivity.class, web);
        // The protocol row opens WebActivity with the HTML passed in the htmlcontent extra.
        assertTrue(web.getStringExtra("htmlcontent").contains("Android"));

        tap(settings.findViewById(R.id.shieldSetting));
        follow(settings, ShieldHandleActivity.class);
        tap(settings.findViewById(R.id.updatePassword));
        follow(settings, UpdatePasswordActivity.class);
    }

    @Test
    public void signOutClearsTheTokenAndTheNextStartShowsAccount() throws Exception {
        signIn(name("so"));
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.action_bar_right));
        SettingActivity settings = follow(main[0], SettingActivity.class).get();
        tap(settings.findViewById(R.id.endLogin));
        positive();
        assertStarts(AccountActivity.class, started(settings));
        // After the confirm dialog, sign-out clears the stored token, starts AccountActivity and
        // finishes settings.
        assertEquals("", UserManager.getInstance().getToken());
        assertTrue(settings.isFinishing());

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // LaunchActivity moves on after a delay, so the main looper is idled five seconds of fake
        // time; with no token left it must start AccountActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertStarts(AccountActivity.class, started(launch));
    }

    @Test
    public void feedbackSendsAndListsOwnAndWorksSignedOut() throws Exception {
        String me = signIn(name("fb"));
        // One feedback goes straight to the server first, so the list later holds two entries,
        // with the form's submission as the newest.
        call("FeedBack", "token", me, "typecode", "opinion", "reason_name", "earlier", "breif_desc", "first",
                "phone", "13900000000");
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.feedback));
        FeedbackActivity feedback = follow(main[0], FeedbackActivity.class).get();
        ((EditText) feedback.findViewById(R.id.title)).setText("闪退");
        ((EditText) feedback.findViewById(R.id.phone)).setText("13900000001");
        ((EditText) feedback.findViewById(R.id.content)).setText("second");
        tap(feedback.findViewById(R.id.submit));
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // A fresh FeedbackActivity is built with fromSource 1 so its tab bar can be used; tab 1
        // holds the feedback list fragment.
        feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("fromSource", 1)).setup().get();
        tap(MineTabTest.tabAt(feedback.findViewById(R.id.navTab), 1));
        FeedbackActivity shown = feedback;
        View[] listView = new View[1];
        // The list fragment is created only after the tab tap, so the wait keeps its view once it
        // exists.
        waitUntil(() -> shown.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dy.brush.ui.mine.fragment.FanKuiListFragment && f.getView() != null)
                .findFirst().map(f -> listView[0] = f.getView()).isPresent());
        RecyclerView list = rows(listView[0], 2);
        // Row 0 is the form's submission and row 1 the earlier direct one, which still shows the
        // unprocessed status.
        assertEquals("second", text(row(list, 0), R.id.content));
        assertEquals("未处理", text(row(list, 1), R.id.status));

        // Signed out, the account screen's "no code received" opens the form alone.
        UserManager.getInstance().endLogin();
        AccountActivity account = enterPhone("13955500001");
        // The no-code link only shows after a phone number is entered on the account screen.
        waitUntil(() -> account.findViewById(R.id.notReceivedVerifyCode).isShown());
        tap(account.findViewById(R.id.notReceivedVerifyCode));
        FeedbackActivity form = follow(account, FeedbackActivity.class).get();
        ((EditText) form.findViewById(R.id.title)).setText("收不到验证码");
        ((EditText) form.findViewById(R.id.phone)).setText("13955500001");
        ((EditText) form.findViewById(R.id.content)).setText("no code");
        tap(form.findViewById(R.id.submit));
        waitUntil(form::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
