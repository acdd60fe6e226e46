/*
 * Drives sign-up, sign-in, SMS sign-in, password reset, area choice and the terms page through the
 * app's real screens under Robolectric, and checks the results both on screen and by calling the
 * server directly. Each test calls openAccount first, which stores the activity in the account
 * field; the title, type, click, agree and enterPhone helpers all read that field. setUp signs the
 * user out before every test, so the page shown after a phone is entered depends only on what that
 * test did on the server. Tests that need an existing account create and complete it server-side
 * with completedUser before opening the screen.
 */
package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.bean.ChooseAreaBean;
import com.dy.brush.ui.mine.PerfectUserInfoActivity;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start and the account jobs, through the app's own screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private static String newPhone() {
        // Delegates to AppTestSupport, so every test in this class gets its numbers from the same
        // source.
        return AppTestSupport.newPhone();
    }

    @Before
    public void setUp() {
        // The shared server handle is touched before anything else, then endLogin clears any token
        // left by an earlier test; the wrong-password check depends on isLogin starting false.
        server();
        UserManager.getInstance().endLogin();
    }

    /**
     * Set by openAccount; every helper that reads it throws NullPointerException if called before
     * openAccount.
     */
    private AccountActivity account;

    private AccountActivity openAccount() {
        // The screen's window has focus, as on a phone; the wait popup shows only then.
        account = Robolectric.buildActivity(AccountActivity.class).setup().windowFocusChanged(true).get();
        return account;
    }

    private String title() {
        // The title bar text is how the tests tell which page of the multi-step flow is showing,
        // for example 验证码 for the code page and 密码 for the password page.
        return ((TextView) account.findViewById(R.id.titleName)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) account.findViewById(id)).setText(text);
    }

    private void click(int id) {
        tap(account.findViewById(id));
    }

    /** Types the phone on the first page, agrees to the terms and confirms. */
    private void enterPhone(String phone) {
        // Types, sets the box, then confirms, in that order; confirming before the box is ticked
        // brings up the agreement dialog instead.
        type(R.id.editContent, phone);
        agree(true);
        click(R.id.confirm);
    }

    /** Ticks or unticks the terms box; the app remembers it from the last time. */
    private void agree(boolean agreed) {
        // Clicks only when the state differs, because an unconditional click would untick a box
        // that is already ticked.
        if (((CheckBox) account.findViewById(R.id.checkProtocol)).isChecked() != agreed) {
            click(R.id.checkProtocol);
        }
    }

    private Intent waitForStart(Activity from) {
        // Peek leaves the intent queued while waiting, so the get that follows returns that same
        // intent; the start comes after a server reply, which is why the test waits instead of
        // reading it at once.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> expected, Intent intent) {
        // Compares class names taken from the intent's component; an intent with no component
        // would throw NullPointerException here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** A user registered and completed on the server, as another phone would have done. */
    private static String completedUser(String phone, String password) throws Exception {
        // The account is made through the server API, not the screens, so the app sees an already
        // registered phone.
        String token = AppTestSupport.registerUser(phone, password);
        // The nickname is "u" plus the phone from index 7 on, so "13800001234" gives "u1234"; a
        // phone shorter than 7 characters would throw StringIndexOutOfBoundsException.
        AppTestSupport.call("PerfectUser", "token", token, "nickname", "u" + phone.substring(7),
                "photo_key", "avatar.png", "gender", "1", "birthday", "2000-01-01", "citys", "a-b-c");
        // Returns the registration token, which the SMS sign-in test compares with the token the
        // app ends up holding.
        return token;
    }

    @Test
    public void registerWithCodeAndPasswordThenCompleteProfile() throws Exception {
        String phone = newPhone();
        openAccount();
        // Without the terms ticked, the agreement dialog asks first; agreeing ticks them and goes on.
        type(R.id.editContent, phone);
        // Unticks explicitly so the dialog path runs even if the box was left ticked.
        agree(false);
        click(R.id.confirm);
        // The latest dialog is the one the confirm click opened; tapping its own confirm view
        // ticks the box and continues.
        Dialog terms = ShadowDialog.getLatestDialog();
        tap(terms.findViewById(R.id.confirm));
        assertTrue(((CheckBox) account.findViewById(R.id.checkProtocol)).isChecked());
        // The move to the code page follows a server call, so the test waits for it.
        waitUntil(() -> "验证码".equals(title()));

        // A wrong code is refused and the page stays.
        type(R.id.editContent, "xxxx");
        // No click is made: the code is checked as soon as the text is set, and synchronously,
        // since the assertions follow with no wait.
        assertEquals("验证码输入错误", ((TextView) account.findViewById(R.id.tipMessage)).getText().toString());
        assertEquals("验证码", title());

        // sentCode reads back the code the server issued for this phone; its second argument
        // differs per flow, and this one is "1".
        type(R.id.editContent, server().sentCode(phone, "1"));
        assertEquals("密码", title());
        type(R.id.editContent, "secret1");
        type(R.id.confirmPassword, "secret1");
        click(R.id.confirm);
        // A new account goes to profile completion, not to the main screen, and is already signed
        // in.
        assertStarts(PerfectUserInfoActivity.class, waitForStart(account));
        assertTrue(UserManager.getInstance().isLogin());

        // Robolectric only records the started intent, so the profile screen is built here by
        // hand.
        PerfectUserInfoActivity perfect = Robolectric.buildActivity(PerfectUserInfoActivity.class).setup().get();
        tap(perfect.findViewById(R.id.chooseHeadPortrait));
        Intent pick = shadowOf(perfect).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker is answered by hand with a file Uri to a real PNG written by picture().
        shadowOf(perfect).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ((EditText) perfect.findViewById(R.id.nickName)).setText("小轮");
        tap(perfect.findViewById(R.id.nanRadio));
        tap(perfect.findViewById(R.id.chooseBirthday));
        DatePickerDialog date = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Months in updateDate are zero-based, so month 2 with day 5 is shown as 2000-03-05.
        date.updateDate(2000, 2, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TextView birthday = perfect.findViewById(R.id.birthdayDate);
        // The field is filled after the dialog's button is handled, so the test waits for text to
        // appear.
        waitUntil(() -> birthday.length() > 0);
        assertEquals("2000-03-05", birthday.getText().toString());
        tap(perfect.findViewById(R.id.chooseRegion));
        // Three list dialogs open one after another; each time the first row is tapped once the
        // rows have loaded.
        for (int i = 0; i < 3; i++) {
            ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
            waitUntil(() -> list.getChildCount() > 0);
            tap(list.getChildAt(0));
        }
        tap(perfect.findViewById(R.id.confirm));
        assertStarts(MainActivity.class, waitForStart(perfect));

        // The saved profile is read back from the server with the token the app holds; gender "1"
        // is what the tapped nanRadio saved.
        JSONObject info = AppTestSupport.call("GetMemberInfo", "token", UserManager.getInstance().getToken())
                .getJSONObject("result");
        assertEquals("小轮", info.getString("nickname"));
        assertEquals("2000-03-05", info.getString("birthday"));
        assertEquals("1", info.getString("gender"));
        assertTrue("the avatar is stored on the server", server().file(info.getString("avatar")) != null);
    }

    @Test
    public void codePageFollowsThePhoneEnteredAfterGoingBack() throws Exception {
        // Two numbers, so the code page can be checked for the second after the user goes back
        // from the first.
        String first = newPhone();
        String second = newPhone();
        openAccount();
        enterPhone(first);
        waitUntil(() -> "验证码".equals(title()));
        // A partial code is typed so the test can check that it does not carry over.
        type(R.id.editContent, "12");
        // The user goes back and corrects the number.
        click(R.id.action_bar_left);
        assertFalse("验证码".equals(title()));
        enterPhone(second);
        waitUntil(() -> "验证码".equals(title()));
        // The tip names the second phone, the input is empty and the resend countdown has
        // restarted, so nothing of the first attempt remains.
        assertEquals("已发送验证码到" + second, ((TextView) account.findViewById(R.id.tipMessage)).getText().toString());
        assertEquals("", ((EditText) account.findViewById(R.id.editContent)).getText().toString());
        assertTrue(((TextView) account.findViewById(R.id.confirm)).getText().toString().startsWith("重新发送("));
        type(R.id.editContent, server().sentCode(second, "1"));
        assertEquals("密码", title());
    }

    @Test
    public void registeredPhoneGoesToPasswordPageAndSignsIn() throws Exception {
        String phone = newPhone();
        // Registered and completed first, so entering this phone leads to the password page.
        completedUser(phone, "secret1");
        openAccount();
        enterPhone(phone);
        // The wait popup shows while the server is asked, and goes when the answer comes.
        PopupWindow wait = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(wait.isShowing());
        // The view id from the dylib layout shows that the popup is the wait indicator and not
        // some other popup.
        assertNotNull(wait.getContentView().findViewById(com.dy.dylib.R.id.dialog_figure));
        waitUntil(() -> "密码".equals(title()));
        assertFalse(wait.isShowing());

        type(R.id.editContent, "wrong12");
        click(R.id.confirm);
        // A wrong password shows a toast and leaves the user signed out.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());

        type(R.id.editContent, "secret1");
        click(R.id.confirm);
        assertStarts(MainActivity.class, waitForStart(account));
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void signInWithSmsCode() throws Exception {
        String phone = newPhone();
        String token = completedUser(phone, "secret1");
        openAccount();
        enterPhone(phone);
        waitUntil(() -> "密码".equals(title()));
        // From the password page, verifyCodeLogin switches to a code page; typing the right code
        // signs in without a click.
        click(R.id.verifyCodeLogin);
        waitUntil(() -> "验证码".equals(title()));
        type(R.id.editContent, server().sentCode(phone, "6"));
        assertStarts(MainActivity.class, waitForStart(account));
        // The app's token equals the registration token, so SMS sign-in reaches the same account.
        assertEquals(token, UserManager.getInstance().getToken());
    }

    @Test
    public void resetPasswordFromCanNotSignIn() throws Exception {
        String phone = newPhone();
        completedUser(phone, "secret1");
        openAccount();
        enterPhone(phone);
        waitUntil(() -> "密码".equals(title()));
        // canNotLogin opens a popup, and its retrievePassWord item starts the reset flow on the
        // code page.
        click(R.id.canNotLogin);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.retrievePassWord));
        waitUntil(() -> "验证码".equals(title()));
        type(R.id.editContent, server().sentCode(phone, "2"));
        // After the code is accepted, the same editContent field takes the new password.
        type(R.id.editContent, "newpass1");
        type(R.id.confirmPassword, "newpass1");
        click(R.id.confirm);
        waitUntil(() -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset returns to the password page instead of signing in; the new password
        // then signs in.
        assertEquals("密码", title());

        type(R.id.editContent, "newpass1");
        click(R.id.confirm);
        assertStarts(MainActivity.class, waitForStart(account));
    }

    @Test
    public void chooseAreaShowsOnPhonePage() {
        openAccount();
        click(R.id.loginTitleContainer);
        // The area screen is started for a result, built here from the recorded intent, and its
        // result is handed back to account by hand.
        ShadowActivity.IntentForResult request = shadowOf(account).getNextStartedActivityForResult();
        assertStarts(ChooseAreaActivity.class, request.intent);
        ChooseAreaActivity choose = Robolectric.buildActivity(ChooseAreaActivity.class, request.intent).setup().get();
        RecyclerView list = ((EasyRecyclerView) choose.findViewById(R.id.easyRecycler)).getRecyclerView();
        // At least four rows must load before position 1 is used, and frame() runs before a view
        // holder is looked up.
        waitUntil(() -> list.getAdapter().getItemCount() >= 4);
        frame();
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_root));
        Intent result = shadowOf(choose).getResultIntent();
        ChooseAreaBean bean = (ChooseAreaBean) result.getSerializableExtra("ChooseAreaBean");
        shadowOf(account).receiveResult(request.intent, shadowOf(choose).getResultCode(), result);
        // The chosen area's name becomes the title.
        assertEquals(bean.getName(), title());
    }

    @Test
    public void agreementOpensInWebPage() {
        openAccount();
        click(R.id.bottomContainer);
        Intent web = waitForStart(account);
        assertStarts(WebActivity.class, web);
        // The extra must carry markup; a '<' is the only check made on it.
        assertTrue(web.getStringExtra("htmlcontent").contains("<"));
        // The page shows the terms as sent, read as UTF-8 so the Chinese text comes out right.
        WebView page = Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(R.id.web_content);
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(page).getLastLoadDataWithBaseURL();
        assertNotNull(shown);
        // The web view gets exactly the HTML that was passed in, with the encoding named.
        assertEquals(web.getStringExtra("htmlcontent"), shown.data);
        assertEquals("UTF-8", shown.encoding);
    }

    private static File picture() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        // An 8×8 ARGB bitmap compressed as PNG at quality 100 gives the avatar upload real image
        // bytes; try-with-resources closes the stream before the file is returned.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
