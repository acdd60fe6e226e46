/*
 * Robolectric tests that drive the follows list against the test server that `server()` prepares
 * for each test, with a fresh user signed in for every test through `signIn`. The first test
 * follows three users through the API and opens the list from the mine tab. It then checks the
 * order and letter tags, the side bar, the search, a remark and an unfollow, and finally compares
 * the server's own count. The second test opens the same screen from a post's comment head and
 * checks that picking the one followed user leaves the screen and writes a mention into the
 * comment box.
 */
package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.views;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.PublishSupport.count;
import static com.dy.brush.PublishSupport.pressDialog;
import static com.dy.brush.PublishSupport.rows;
import static com.dy.brush.PublishSupport.signIn;
import static com.dy.brush.PublishSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.R;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.SideBar;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/**
 * The follows list: from the mine tab (sorted by name with the letter side bar, search, remark,
 * unfollow), and as the picker of someone to mention in a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class V2MyAttentionActivityTest {

    @Before
    public void setUp() {
        server();
        // UserManager is reached through getInstance, so it keeps its state across tests; ending
        // the login here makes each test start signed out until its own signIn.
        UserManager.getInstance().endLogin();
    }

    /**
     * Reads the nickname view of the row at position, as AppTestSupport.row returns it, so the
     * assertions compare displayed text rather than adapter data.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.nearbyPeopleNickName)).getText().toString();
    }

    /** Taps an item of the action sheet shown last. */
    private static void sheetItem(String text) {
        // The action sheet is the application's latest PopupWindow, so this only works right after
        // the tap that opened it; its content view is taken to be a ViewGroup so it can be
        // searched.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every descendant whose text contains the given text;
        // get(0) below throws, and the test fails, if no item matched.
        sheet.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    @Test
    public void followsAreSortedSearchedRemarkedAndUnfollowed() throws Exception {
        String me = signIn("关注者");
        // One Latin name and two Han names, so the sort has to place both scripts by a common
        // letter: 阿丙 under A, Bobby under B, 张三丰 under Z, as asserted below.
        for (String nickname : new String[]{"张三丰", "Bobby", "阿丙"}) {
            call("FollowUser", "token", me, "user_token", user(nickname));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.funMy));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.attentionContainer));
        V2MyAttentionActivity follows = follow(main, V2MyAttentionActivity.class).get();
        RecyclerView list = rows(follows.findViewById(R.id.easyRecycler), 3);
        assertEquals("阿丙 Bobby 张三丰", name(list, 0) + " " + name(list, 1) + " " + name(list, 2));
        // The tag view of a row carries its letter group; rows 0 and 2 give A and Z.
        assertEquals("A", ((TextView) row(list, 0).findViewById(R.id.tag)).getText().toString());
        assertEquals("Z", ((TextView) row(list, 2).findViewById(R.id.tag)).getText().toString());

        // The letter bar: touching Z shows the letter.
        SideBar bar = follows.findViewById(R.id.sideBar);
        long now = SystemClock.uptimeMillis();
        // The y of height × 25.5 / 27 falls in the middle of the 26th of 27 equal bands of the
        // bar, and the assertion below expects that band to be Z.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                bar.getWidth() / 2f, bar.getHeight() * 25.5f / 27, 0));
        // The dialog view is the big letter the activity shows while the bar is touched.
        assertEquals("Z", ((TextView) follows.findViewById(R.id.dialog)).getText().toString());

        // Search by pinyin initials, then all again.
        EditText search = follows.findViewById(R.id.searchEdit);
        // "zs" are the initials of 张三丰 alone, so exactly one row remains.
        search.setText("zs");
        tap(follows.findViewById(R.id.searchBtn));
        list = rows(follows.findViewById(R.id.easyRecycler), 1);
        assertEquals(1, count(list));
        assertEquals("张三丰", name(list, 0));
        // An empty search brings back all three rows, which the remark and unfollow steps below
        // rely on.
        search.setText("");
        tap(follows.findViewById(R.id.searchBtn));
        list = rows(follows.findViewById(R.id.easyRecycler), 3);

        // A remark for Bobby shows in place of the name.
        tap(row(list, 1).findViewById(R.id.headCheckIn));
        sheetItem("修改备注");
        // The remark dialog's first EditText takes the new name.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0).setText("鲍勃");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The save is answered asynchronously, so the test waits for the success toast before it
        // looks at the list.
        waitUntil(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerArrayAdapter<?> data = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The adapter is reloaded after the save; waiting on its items rather than on views avoids
        // reading rows bound before the reload.
        waitUntil(() -> data.getCount() == 3 && "鲍勃".equals(((PeopleBean) data.getItem(1)).alias_name));
        // Rows are fetched again because the list rebinds after the reload, and the earlier row
        // views may no longer hold the current data.
        RecyclerView remarked = rows(follows.findViewById(R.id.easyRecycler), 3);
        assertEquals("鲍勃", name(remarked, 1));

        // Unfollowing 张三丰 takes the row away.
        tap(row(remarked, 2).findViewById(R.id.headCheckIn));
        sheetItem("取消关注");
        // 张三丰 sat at position 2; after the unfollow two items remain and item 1 is no longer that
        // user.
        waitUntil(() -> data.getCount() == 2 && !"张三丰".equals(((PeopleBean) data.getItem(1)).nickname));
        // The server's favourites list for this user has shrunk to two as well, so the unfollow
        // reached the server and not only the list.
        assertEquals(2, call("GetFavoritesList", "token", me).getJSONObject("result").getIntValue("count"));
    }

    @Test
    public void someonePickedIsMentionedInAComment() throws Exception {
        String me = signIn("评论者");
        // A single followed user means the picker below shows one row, at position 0.
        call("FollowUser", "token", me, "user_token", user("阿友"));
        // The post belongs to another user, so the commenter is not its author.
        String postId = call("CreateDongTai", "token", user("作者"), "content", "今天的路线")
                .getJSONObject("result").getString("dongtai_id");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("id", postId)).setup().get();
        // The post's own view goes in after the comment head has been set up (a retitling answer
        // may come first).
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.dynamicDetailHead)).getChildCount() > 0);
        // The keyboard opens (the window's visible height drops): the comment head shows above it.
        View decor = detail.getWindow().getDecorView();
        // The first global layout pass records the full height; the display is then made 300
        // pixels shorter, so the second pass sees the drop as an open keyboard.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        // The mention button exists only once the comment head is shown, which happens after the
        // simulated keyboard opens.
        waitUntil(() -> detail.findViewById(R.id.startToAiTeRoot) != null);
        tap(detail.findViewById(R.id.startToAiTeRoot));
        V2MyAttentionActivity follows = follow(detail, V2MyAttentionActivity.class).get();
        // Tapping the content container of the only row picks that user, and the picker then
        // finishes.
        tap(row(rows(follows.findViewById(R.id.easyRecycler), 1), 0).findViewById(R.id.rl_content_container));
        assertTrue(follows.isFinishing());
        // The comment that carries the mention is sent and notified in PostActionsTest.
        assertEquals(" @阿友 ", ((EditText) detail.findViewById(R.id.comment)).getText().toString());
    }
}
