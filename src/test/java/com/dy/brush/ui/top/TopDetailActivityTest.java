/*
 * Walks the topic list and a topic's page under Robolectric against the test server, from a
 * signed-in user and another user who posts into topic 3. The signed-in user likes one of those
 * posts, so the hot tab orders it ahead of the newer one. The single test then opens the topic
 * from the list, reads its newest and hot tabs, collects, shares and reports through the
 * action-bar popup, uses one post's own sheet, and publishes a new post that must head the newest
 * tab with the post count raised by one.
 */
package com.dy.brush.ui.top;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.tapText;
import static com.dy.brush.AppTestSupport.touch;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.PublishSupport.popupView;
import static com.dy.brush.PublishSupport.rows;
import static com.dy.brush.PublishSupport.signIn;
import static com.dy.brush.PublishSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dy.brush.R;
import com.dy.brush.bean.TopDetailListBean;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.index.fragment.TopDetailNewFragment;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.ui.mine.SearchInputActivity;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics: the list, a topic's page with its newest and hot posts, collecting, sharing, reporting
 * and publishing into the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class TopDetailActivityTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    /**
     * Creates a post in topic 3 as the given user and returns its dongtai_id.
     */
    private static String post(String token, String content) throws Exception {
        return call("CreateDongTai", "token", token, "content", content, "topic_id", "3")
                .getJSONObject("result").getString("dongtai_id");
    }

    /**
     * Text of the post shown at that position in the list.
     */
    private static String speak(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.speakContent)).getText().toString();
    }

    /**
     * Reads the adapter's data, not the views, so rows that are not laid out are included too.
     */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData()) {
            out.add(((TopDetailListBean) item).getContent());
        }
        return out;
    }

    @Test
    public void topicPageListsCollectsSharesReportsAndTakesANewPost() throws Exception {
        String me = signIn("晒单");
        String other = user("老滑手");
        String liked = post(other, "新轮子到了");
        post(other, "护具一套");
        // The signed-in user likes the older post; the hot tab below must list it before the newer
        // one.
        call("CommendDongTai", "token", me, "dongtai_id", liked);

        TopListActivity topics = Robolectric.buildActivity(TopListActivity.class).setup().get();
        RecyclerView list = rows(topics.findViewById(R.id.easyRecycler), 3);
        // Touching the search box opens the search screen once.
        touch(topics.findViewById(R.id.searchEdit));
        assertEquals(SearchInputActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null proves the touch started only one activity.
        assertNull(shadowOf(topics).getNextStartedActivity());
        tap(row(list, 2));
        // The topic page is built from the intent the list tap started.
        ActivityController<TopDetailActivity> controller = Robolectric.buildActivity(TopDetailActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup();
        TopDetailActivity page = controller.get();
        TextView title = page.findViewById(R.id.titleTv);
        waitUntil(() -> "装备晒单".equals(title.getText().toString()));
        TextView postCount = page.findViewById(R.id.dongTaiTv);
        // The count label reads "N条动态", so for example "5条动态" gives 5.
        int posts = Integer.parseInt(postCount.getText().toString().replace("条动态", ""));

        List<Fragment> tabs = new ArrayList<>(page.getSupportFragmentManager().getFragments());
        // Only TopDetailNewFragment instances stay; the first is the newest tab and the second the
        // hot tab, in fragment manager order.
        tabs.removeIf(f -> !(f instanceof TopDetailNewFragment));
        Fragment newest = tabs.get(0);
        Fragment hot = tabs.get(1);
        RecyclerView newestRows = rows(newest.getView().findViewById(R.id.easyRecycler), 2);
        assertEquals("护具一套", speak(newestRows, 0));
        tapText(page.getWindow().getDecorView(), "热门");
        List<String> hotOrder = contents(rows(hot.getView().findViewById(R.id.easyRecycler), 2));
        assertTrue(hotOrder.indexOf("新轮子到了") < hotOrder.indexOf("护具一套"));

        tap(page.findViewById(R.id.action_bar_right));
        tap(popupView(R.id.collect));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((CheckBox) page.findViewById(R.id.loveCount)).isChecked());
        JSONArray collected = call("GetCollectionList", "token", me).getJSONArray("result");
        assertEquals(7, collected.getJSONObject(0).getIntValue("type_code"));
        tap(page.findViewById(R.id.action_bar_right));
        tap(popupView(R.id.wx_hy));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShare.platform);
        tap(page.findViewById(R.id.action_bar_right));
        tap(popupView(R.id.reincarnation));
        assertEquals(ComplaintActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A post's own sheet: once collected it offers to take it back, and its share names the topic.
        RecyclerArrayAdapter<?> newestItems = (RecyclerArrayAdapter<?>) newestRows.getAdapter();
        Object shown = newestItems.getItem(0);
        tapText(page.getWindow().getDecorView(), "最新");
        // A tab switch reloads its list.
        waitUntil(() -> newestItems.getCount() > 0 && newestItems.getItem(0) != shown);
        TopDetailListBean first = (TopDetailListBean) newestItems.getItem(0);
        tap(row(newestRows, 0).findViewById(R.id.forwardDynamic));
        tap(popupView(R.id.collect));
        // Waits for the post's own bean to be marked collected.
        waitUntil(first::isIs_collected);
        tap(row(newestRows, 0).findViewById(R.id.forwardDynamic));
        // Opened again, the sheet's collect label reads 取消收藏.
        assertEquals("取消收藏", ((TextView) popupView(R.id.tv_collect_status)).getText().toString());
        tap(popupView(R.id.wx_hy));
        assertEquals("分享一个有意思的话题给你：#装备晒单#", ((UMWeb) ShareAction.lastShare.media).description);

        // Publishing into the topic: the new post heads the newest list on return.
        tap(page.findViewById(R.id.bt_active_topic));
        tap(popupView(R.id.ll_publish_dongtai));
        // The page is paused while the editor is in front and resumed once the editor is
        // finishing, as it would be on return.
        controller.pause();
        EditDynamicActivity edit = follow(page, EditDynamicActivity.class).get();
        // The editor comes pre-filled with the topic it was opened from.
        assertEquals("装备晒单", ((TextView) edit.findViewById(R.id.choice_topic_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.editDynamicContent)).setText("我的第一双");
        tap(edit.findViewById(R.id.action_bar_right));
        waitUntil(edit::isFinishing);
        controller.resume();
        // Switching to 最新 reloads the list, so the new post is fetched from the server.
        tapText(page.getWindow().getDecorView(), "最新");
        waitUntil(() -> "我的第一双".equals(contents(newestRows).get(0)));
        assertEquals("我的第一双", speak(rows(newest.getView().findViewById(R.id.easyRecycler), 1), 0));
        // The page's post count rises by one from the figure read earlier.
        waitUntil(() -> ((posts + 1) + "条动态").equals(postCount.getText().toString()));
    }
}
