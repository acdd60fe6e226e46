/*
 * Drives the comment heads of a post's and of a comment's detail screen against the server that
 * server() starts, each test signed in as a fresh user. A test seeds posts and comments with
 * call(), opens the screen with Robolectric, fakes the keyboard by changing the display height and
 * firing a global layout, then taps the head's send control. Refused text is checked by its toast,
 * and accepted text by polling the server's comment and reply counts, so the server, not the
 * screen, proves whether a send went out.
 */
package com.dy.brush.common;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.newUser;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dy.brush.R;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.CommentDetailsActivity;
import com.dy.brush.ui.index.PingLunFullActivity;
import com.dy.brush.util.UserManager;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;



/**
 * The comment input heads as the detail screens use them: SimpleCommKeyWordHead on a post's
 * detail, CommKeyWordHead on a comment's detail. The head shows above the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentHeadTest {

    /**
     * 601 copies of one character, one past the 600 that the refusal helper names, made by
     * replacing every NUL of a zero-filled char array of that length.
     */
    private static final String LONG = new String(new char[601]).replace('\0', '字');

    @Before
    public void setUp() {
        server();
        // Clears any session a previous test left, so each test is signed in only through its own
        // setToken.
        UserManager.getInstance().endLogin();
    }

    /** Opens a post's detail screen, as a feed row does, and waits for it to load. */
    private static DynamicDetailActivity openPost(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", postId);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // Loaded means the tab bar has tabs and the comment list is inflated; tapping before that
        // would find no rows to reply to.
        waitUntil(() -> ((CommonTabLayout) detail.findViewById(R.id.navTab)).getTabCount() > 0
                && detail.findViewById(R.id.easyRecycler) != null);
        return detail;
    }

    /** The keyboard opens or closes: the window's visible height drops or comes back. */
    private static void keyboard(Activity activity, boolean shown) {
        View decor = activity.getWindow().getDecorView();
        // With shown=true the height goes from full to full−250, so the layout listener sees it
        // drop; with shown=false it goes the other way. Both dispatches are needed so the listener
        // sees a before and an after. The full height is the configuration's screenHeightDp as it
        // stands, e.g. 640 gives 640 and then 390.
        int full = RuntimeEnvironment.getApplication().getResources().getConfiguration().screenHeightDp;
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? full : full - 250);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? full - 250 : full);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static JSONArray comments(String postId) throws Exception {
        // The post's top-level comments as the server lists them.
        return call("GetDongTaiReplyList", "dongtai_id", postId).getJSONArray("result");
    }

    @Test
    public void postHeadRefusesEmptyAndLongTextAndOpensTheFullBox() throws Exception {
        String me = newUser("我");
        String post = call("CreateDongTai", "token", me, "content", "刷街").getJSONObject("result").getString("dongtai_id");
        UserManager.getInstance().setToken(me);
        DynamicDetailActivity detail = openPost(post);
        keyboard(detail, true);
        EditText box = detail.findViewById(R.id.comment);
        assertRefusesEmptyAndLong(detail.findViewById(R.id.sendComment), box);
        // The refused long text stays in the box; the head does not clear it.
        assertEquals(LONG, box.getText().toString());
        // No comment on the server shows that neither refused send reached it.
        assertEquals(0, comments(post).size());

        tap(detail.findViewById(R.id.detailedComment));
        follow(detail, PingLunFullActivity.class);
    }

    /** Sending the empty box and then over 600 characters each gives the head's refusal. */
    private static void assertRefusesEmptyAndLong(View send, EditText box) {
        tap(send);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        box.setText(LONG);
        tap(send);
        assertEquals("评论字数最多为300个", ShadowToast.getTextOfLatestToast());
    }

    private static int replies(String commentId) {
        try {
            // The count of replies under one comment; the checked exception is wrapped so the
            // method can be used inside waitUntil's lambda.
            return call("GetDongTaiReplyerList", "reply_id", commentId).getJSONArray("result").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void replyBoxAndCommentHeadRefuseEmptyAndLongTextAndSendReplies() throws Exception {
        String me = newUser("读者");
        String post = call("CreateDongTai", "token", me, "content", "刷街").getJSONObject("result").getString("dongtai_id");
        call("ReplyDongTai", "token", me, "dongtai_id", post, "content", "第一", "reply_level", "1");
        // The seeded comment's id, under which both replies sent later are counted.
        String first = comments(post).getJSONObject(0).getString("id");
        UserManager.getInstance().setToken(me);
        DynamicDetailActivity detail = openPost(post);
        RecyclerView list = ((EasyRecyclerView) detail.findViewById(R.id.easyRecycler)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The adapter can report items before row 0 has a view holder, so up to 60 frames are
        // drawn until it is bound.
        for (int frame = 0; frame < 60 && list.findViewHolderForAdapterPosition(0) == null; frame++) {
            frame();
        }
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        // Tapping a comment switches the post's head to its one-line reply box.
        tap(row.findViewById(R.id.commitLayout));
        keyboard(detail, true);
        View confirm = detail.findViewById(R.id.tv_confirm);
        EditText reply = detail.findViewById(R.id.edit_simple_comment);
        assertRefusesEmptyAndLong(confirm, reply);
        reply.setText("回复你");
        tap(confirm);
        // The reply box's send is proven by the server storing one reply under the first comment.
        waitUntil(() -> replies(first) == 1);

        // The comment's own screen has the full head, opened from the reply under the comment.
        waitUntil(() -> {
            frame();
            // The row is bound again after the reply; it is looked up anew each frame until its
            // reply container is on screen, since a tap on a hidden view would open nothing.
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(0);
            return shown != null && shown.itemView.findViewById(R.id.commitContentReplyContainer).isShown();
        });
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commitContentReplyContainer));
        CommentDetailsActivity comment = follow(detail, CommentDetailsActivity.class).get();
        keyboard(comment, true);
        View send = comment.findViewById(R.id.sendComment);
        EditText box = comment.findViewById(R.id.comment);
        assertRefusesEmptyAndLong(send, box);
        box.setText("同意");
        tap(send);
        // The comment screen's send adds a second reply under the same comment, bringing the
        // server's count to 2.
        waitUntil(() -> replies(first) == 2);

        tap(comment.findViewById(R.id.detailedComment));
        follow(comment, PingLunFullActivity.class);
        // The head goes when the keyboard closes.
        keyboard(comment, false);
        // With the keyboard closed the head's views are gone, so the send control is no longer
        // found.
        assertNull(comment.findViewById(R.id.sendComment));
    }
}
