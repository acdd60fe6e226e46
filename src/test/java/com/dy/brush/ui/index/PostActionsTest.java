package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.ui.index.HomeTabSupport.fragment;
import static com.dy.brush.ui.index.HomeTabSupport.mainOf;
import static com.dy.brush.ui.index.HomeTabSupport.post;
import static com.dy.brush.ui.index.HomeTabSupport.row;
import static com.dy.brush.ui.index.HomeTabSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.index.fragment.NewestListFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * What a post leads to from the home tab: its row, its detail, comments, likes and reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h30000dp")
public class PostActionsTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    /** The post as the server tells it to the user. */
    private static JSONObject detail(String token, String id) {
        try {
            return JSONObject.parseObject(call("GetDongTaiDetail", "token", token, "dongtai_id", id).getString("result"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest feed, where a fresh post is the first row. */
    private static View newest(MainActivity main) {
        HomeTabSupport.tapText(main.getWindow().getDecorView(), "最新");
        return fragment(main, NewestListFragment.class, f -> f.getArguments().getInt("order_type") == 1).getView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void rowFollowsTheAuthorCollectsAndReports() throws Exception {
        String author = user("作者");
        String id = post(author, "可收藏");
        String me = user("我");
        MainActivity main = mainOf(me);
        View row = row(newest(main), "可收藏");

        tap(row.findViewById(R.id.headCheckIn));
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, row.findViewById(R.id.headCheckIn).getVisibility());
        assertTrue(call("GetFavoritesList", "token", me).toJSONString().contains(author));

        tap(row.findViewById(R.id.forwardDynamic));
        assertEquals("收藏", ((TextView) popup().getContentView().findViewById(R.id.tv_collect_status)).getText().toString());
        tap(popup().getContentView().findViewById(R.id.collect));
        waitUntil(() -> detail(me, id).getBooleanValue("is_collected"));
        tap(row.findViewById(R.id.forwardDynamic));
        assertEquals("取消收藏", ((TextView) popup().getContentView().findViewById(R.id.tv_collect_status)).getText().toString());
        tap(popup().getContentView().findViewById(R.id.collect));
        waitUntil(() -> !detail(me, id).getBooleanValue("is_collected"));

        tap(row.findViewById(R.id.forwardDynamic));
        tap(popup().getContentView().findViewById(R.id.reincarnation));
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("dongtai", report.getStringExtra("type_code"));
        assertEquals(id, report.getStringExtra("dongtai_id"));
    }

    @Test
    public void rowOpensThePostItsAuthorTopicAndPictures() throws Exception {
        String author = user("作者");
        String id = post(author, "带话题", "topic_id", "1");
        MainActivity main = mainOf(user("我"));
        View row = row(newest(main), "带话题");

        tap(row.findViewById(R.id.speakContent));
        assertEquals(id, AppTestSupport.follow(main, DynamicDetailActivity.class).getIntent().getStringExtra("id"));
        tap(row.findViewById(R.id.headPicture));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(author, home.getStringExtra("token"));
        assertEquals("刷街日记", ((TextView) row.findViewById(R.id.topNameTv)).getText().toString());
        tap(row.findViewById(R.id.attachTopicContainer));
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(TopDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("id"));

        GridView pictures = row.findViewById(R.id.dynamicPicture);
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        FullPictureActivity full = AppTestSupport.follow(main, FullPictureActivity.class).get();
        ViewPager pager = full.findViewById(R.id.fullPicture);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performLongClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "brush");
        waitUntil(() -> saved.list() != null && saved.list().length == 1);
        tap(full.findViewById(R.id.breakPage));
        assertTrue(full.isFinishing());
    }
}
