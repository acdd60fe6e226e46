/*
 * Checks the draft box that opens from the mine tab. Two drafts are written straight into the
 * draft store under their two keys, then the box must list both kinds, reopen each in its own
 * editor and delete one. The test signs in, saves the drafts, opens the box through the main
 * screen, reads the list's rows and then follows the started intents.
 */
package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.PublishSupport.count;
import static com.dy.brush.PublishSupport.pressDialog;
import static com.dy.brush.PublishSupport.rows;
import static com.dy.brush.PublishSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.EditDynamicBean;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.help.DynamicDraftHelp;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The draft box, from the mine tab: both kinds of draft listed, reopened in their editors, deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxActivityTest {

    @Before
    public void setUp() {
        server();
        // The server is set up again and any login ends, because UserManager is one shared object
        // that would otherwise keep the last test's user.
        UserManager.getInstance().endLogin();
    }

    /** Drafts as the editors leave them (their saving is tested with the editors). */
    private static void keepDrafts() {
        Context app = RuntimeEnvironment.getApplication();
        EditDynamicBean dynamic = new EditDynamicBean();
        // Type 1 with content and an empty picture list is a plain draft saved under
        // "edit_dynamic". Type 4 with a title and an HTML body is an article draft saved under
        // "edit_article".
        dynamic.type = 1;
        dynamic.content = "周末去哪刷";
        dynamic.pictures = new ArrayList<>();
        DynamicDraftHelp.getInstance().saveBeanToDraft(app, "edit_dynamic", dynamic);
        EditArticleBean article = new EditArticleBean();
        article.type = 4;
        article.title = "装备清单";
        article.articleDes = "<p>护具</p>";
        DynamicDraftHelp.getInstance().saveBeanToDraft(app, "edit_article", article);
    }

    @Test
    public void draftsOfBothKindsAreListedReopenedAndDeleted() throws Exception {
        // The drafts are saved only after signing in, and the main screen is built after both.
        signIn("存稿");
        keepDrafts();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.funMy));
        // Idling the main looper lets the mine tab finish switching before its draft box entry is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.draftBox));
        DraftBoxActivity box = follow(main, DraftBoxActivity.class).get();
        // Half a second of looper time lets the box's loading finish, then rows waits for exactly
        // two rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = rows(box.findViewById(R.id.easyRecycler), 2);
        // The article draft is listed first and shows its title. The plain draft is listed second
        // and shows its content.
        assertEquals("装备清单", ((TextView) row(list, 0).findViewById(R.id.articleTitle)).getText().toString());
        assertEquals("周末去哪刷", ((TextView) row(list, 1).findViewById(R.id.speakContent)).getText().toString());
        // One's own drafts offer no follow button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.headCheckIn).getVisibility());

        // Each kind reopens in its own editor with the draft (the editors' restoring is theirs).
        tap(row(list, 0));
        Intent reopen = shadowOf(box).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), reopen.getComponent().getClassName());
        // Each started intent carries the draft itself under "bean", and the bean's type matches
        // the editor that is started.
        assertEquals("装备清单", ((EditArticleBean) reopen.getSerializableExtra("bean")).title);
        tap(row(list, 1));
        reopen = shadowOf(box).getNextStartedActivity();
        assertEquals(EditDynamicActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("周末去哪刷", ((EditDynamicBean) reopen.getSerializableExtra("bean")).content);

        // The action bar's right button is tapped first, and only then is the second row's delete
        // button tapped.
        tap(box.findViewById(R.id.action_bar_right));
        tap(row(list, 1).findViewById(R.id.deleteBtn));
        // Deletion needs the dialog's positive answer before it happens.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count(list));
        // Only the plain draft is gone: one row is left, and the "edit_dynamic" store is empty.
        assertTrue(DynamicDraftHelp.getInstance().getAllBeanFromDraft(box, "edit_dynamic", EditDynamicBean.class).isEmpty());
    }
}
