package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.PublishSupport.count;
import static com.dy.brush.PublishSupport.pickedPictures;
import static com.dy.brush.PublishSupport.popupView;
import static com.dy.brush.PublishSupport.pressDialog;
import static com.dy.brush.PublishSupport.row;
import static com.dy.brush.PublishSupport.rows;
import static com.dy.brush.PublishSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The draft box, from the mine tab: both kinds of draft, reopened in their editors, deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftBoxActivityTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    @Test
    public void draftsOfBothKindsAreListedReopenedAndDeleted() throws Exception {
        signIn("存稿");
        EditDynamicActivity dynamic = Robolectric.buildActivity(EditDynamicActivity.class).setup().get();
        ((EditText) dynamic.findViewById(R.id.editDynamicContent)).setText("周末去哪刷");
        tap(((ViewGroup) dynamic.findViewById(R.id.editDynamicMediaContent)).getChildAt(0));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult album = shadowOf(dynamic).getNextStartedActivityForResult();
        shadowOf(dynamic).receiveResult(album.intent, Activity.RESULT_OK, pickedPictures(2));
        dynamic.onBackPressed();
        popupView(R.id.save).performClick();
        EditPostActivity article = Robolectric.buildActivity(EditPostActivity.class).setup().get();
        ((EditPostActivity.JsObj) shadowOf((WebView) article.findViewById(R.id.post_webview))
                .getJavascriptInterface("android"))
                .requestsaveInfoData("{\"title\":\"装备清单\",\"des\":\"<p>护具</p>\",\"remark\":\"\",\"poster\":\"\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.funMy));
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.draftBox));
        DraftBoxActivity box = follow(main, DraftBoxActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = rows(box.findViewById(R.id.easyRecycler), 2);
        assertEquals("装备清单", ((TextView) row(list, 0).findViewById(R.id.articleTitle)).getText().toString());
        assertEquals("周末去哪刷", ((TextView) row(list, 1).findViewById(R.id.speakContent)).getText().toString());

        row(list, 0).performClick();
        Intent reopen = shadowOf(box).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("装备清单", ((EditArticleBean) reopen.getSerializableExtra("bean")).title);
        row(list, 1).performClick();
        EditDynamicActivity again = follow(box, EditDynamicActivity.class).get();
        assertEquals("周末去哪刷", ((EditText) again.findViewById(R.id.editDynamicContent)).getText().toString());

        tap(box.findViewById(R.id.action_bar_right));
        rows(box.findViewById(R.id.easyRecycler), 2);
        View delete = row(list, 1).findViewById(R.id.deleteBtn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count(list));
        assertTrue(DynamicDraftHelp.getInstance().getAllBeanFromDraft(box, "edit_dynamic", EditDynamicBean.class).isEmpty());
    }
}
