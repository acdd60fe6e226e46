/*
 * Exercises the collections screen, the own-posts screen and search through the UI, starting from
 * the mine tab or the main screen and following each activity it starts. Data is created over the
 * server API with MineTabTest's helpers. Lists are read back through their RecyclerArrayAdapter's
 * data with items, while rows, row and popupItem reach on-screen rows and menu entries. Views of
 * fragments inside tabs and pagers are found by polling the fragment manager or the pager adapter
 * until the view exists.
 */
package com.dy.brush.ui.mine;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.row;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static com.dy.brush.ui.mine.MineTabTest.assertStarts;
import static com.dy.brush.ui.mine.MineTabTest.mineTab;
import static com.dy.brush.ui.mine.MineTabTest.name;
import static com.dy.brush.ui.mine.MineTabTest.post;
import static com.dy.brush.ui.mine.MineTabTest.signIn;
import static com.dy.brush.ui.mine.MineTabTest.started;
import static com.dy.brush.ui.mine.MineTabTest.text;
import static com.dy.brush.ui.mine.MineTabTest.user;
import static com.dy.brush.ui.mine.UserPageTest.popupItem;
import static com.dy.brush.ui.mine.UserPageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.fragment.MyDynamicItemFragment;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.ui.race.JinJiDetailActivity;
import com.dy.brush.ui.race.ZxDetailActivity;
import com.dy.brush.ui.top.TopDetailActivity;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.race.VideoCourseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Collections, one's own posts and search.
 */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        // The cast is unchecked: T is whatever the caller's target type is, and the tests cast
        // each element to EntireDynamicBean.
        return ((RecyclerArrayAdapter<T>) list.getAdapter()).getAllData();
    }

    @Test
    public void collectionsOfAllKindsOpenPinAndRemove() throws Exception {
        String me = signIn(name("co"));
        // Each pair is a type_code and an object id; type 1 uses a post created here, and the
        // other types pass fixed ids as they stand.
        String[][] kinds = {{"1", post(user(name("ca")), "collected post")}, {"2", "1"}, {"3", "101"}, {"4", "1"},
                {"5", "111"}, {"6", "1"}, {"7", "1"}};
        for (String[] kind : kinds) {
            // Collections are added in type order 1 to 7, so the newest-first list puts type 7 at
            // row 0 and type 1 at row 6.
            call("AddCollection", "token", me, "type_code", kind[0], "obj_id", kind[1]);
        }
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.myCollect));
        MyCollectActivity collect = follow(main[0], MyCollectActivity.class).get();
        View root = collect.getWindow().getDecorView();
        RecyclerView list = rows(root, 7);

        // Newest first: kinds 7 down to 1, each with its label, each opening its screen.
        String[] labels = {"话题", "资讯", "视频-集锦视频", "视频-集锦专辑", "视频-教学视频", "视频-教学专辑", "动态"};
        // Entry i in labels and in screens belongs to row i, which holds type 7 minus i; types 3
        // and 5 both open VideoActionActivity.
        Class<?>[] screens = {TopDetailActivity.class, ZxDetailActivity.class, VideoActionActivity.class,
                JinJiDetailActivity.class, VideoActionActivity.class, VideoCourseActivity.class, DynamicDetailActivity.class};
        for (int i = 0; i < 7; i++) {
            View item = row(list, i);
            assertEquals(labels[i], text(item, R.id.collectItemName));
            // Some rows handle taps on their cons_root child and others on the row itself, so the
            // tap goes to whichever exists.
            View open = item.findViewById(R.id.cons_root) != null ? item.findViewById(R.id.cons_root) : item;
            tap(open);
            // started consumes each intent, so every row's start is read fresh.
            Intent next = started(collect);
            assertStarts(screens[i], next);
        }

        // Pin the oldest, then unpin it; remove another.
        tap(row(list, 6).findViewById(R.id.collectItemMenu));
        popupItem("置顶");
        waitUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> ((EntireDynamicBean) items(list).get(0)).type_code == 1);
        tap(row(list, 0).findViewById(R.id.collectItemMenu));
        popupItem("取消置顶");
        waitUntil(() -> "取消置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        // After unpinning, type 1 falls back to the last index, 6.
        waitUntil(() -> ((EntireDynamicBean) items(list).get(6)).type_code == 1);
        // This deletes whatever is at the top again, which is type 7.
        tap(row(list, 0).findViewById(R.id.collectItemMenu));
        popupItem("删除");
        waitUntil(() -> items(list).size() == 6);
        // The server's collection list agrees with the six rows left on screen.
        assertEquals(6, call("GetCollectionList", "token", me).getJSONArray("result").size());
    }

    @Test
    public void myPostsTabsPinDeleteEditAndKeyword() throws Exception {
        String me = signIn(name("mp"));
        String plain = post(me, "alpha text");
        // Three posts: a plain one, one with a picture key in pic_urls, and an article of type 4
        // whose id is kept for the edit check.
        call("CreateDongTai", "token", me, "content", "beta pictures", "dongtai_type", "1", "pic_urls", "[\"k1\"]");
        String article = call("CreateDongTai", "token", me, "content", "gamma", "dongtai_type", "4",
                "article_title", "gamma title").getJSONObject("result").getString("dongtai_id");
        MainActivity[] main = new MainActivity[1];
        tap(mineTab(main).findViewById(R.id.myContainer));
        MyDynamicActivity mine = follow(main[0], MyDynamicActivity.class).get();
        // Tab 0 lists all three posts.
        RecyclerView all = rows(fragmentView(mine, 0), 3);
        assertEquals(3, items(all).size());

        // Pin the oldest post, then unpin it.
        tap(row(all, 2).findViewById(R.id.collectItemMenu));
        popupItem("置顶");
        waitUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> plain.equals(((EntireDynamicBean) items(all).get(0)).id));
        tap(row(all, 0).findViewById(R.id.collectItemMenu));
        popupItem("取消置顶");
        waitUntil(() -> "取消置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unpinning moves the plain post away from the top again.
        waitUntil(() -> !plain.equals(((EntireDynamicBean) items(all).get(0)).id));

        // The article opens in the web editor; the picture post is deleted.
        tap(row(all, 0).findViewById(R.id.collectItemMenu));
        popupItem("编辑");
        Intent edit = started(mine);
        assertStarts(EditPostActivity.class, edit);
        assertEquals(article, edit.getStringExtra("id"));
        // Row 1 is now the picture post, which is deleted.
        tap(row(all, 1).findViewById(R.id.collectItemMenu));
        popupItem("删除");
        waitUntil(() -> items(all).size() == 2);
        // The server's type "0" list holds the two remaining posts.
        assertEquals(2, call("GetUserDongTaiList", "token", me, "type", "0").getJSONArray("result").size());

        // The "帖子" tab holds the article only; the keyword narrows the list.
        tap(MineTabTest.tabAt(mine.findViewById(R.id.navTab), 2));
        RecyclerView posts = rows(fragmentView(mine, 2), 1);
        assertEquals(1, items(posts).size());
        tap(MineTabTest.tabAt(mine.findViewById(R.id.navTab), 0));
        ((EditText) mine.findViewById(R.id.searchEdit)).setText("alpha");
        tap(mine.findViewById(R.id.searchBtn));
        waitUntil(() -> items(all).size() == 1);
        assertEquals(plain, ((EntireDynamicBean) items(all).get(0)).id);
    }

    private static View fragmentView(MyDynamicActivity activity, int index) {
        // Tabs are counted in the fragment manager's order among MyDynamicItemFragment instances;
        // the wait holds until the index exists and that fragment has created its view.
        View[] view = new View[1];
        waitUntil(() -> {
            List<Fragment> tabs = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyDynamicItemFragment).collect(Collectors.toList());
            return tabs.size() > index && (view[0] = tabs.get(index).getView()) != null;
        });
        return view[0];
    }

    @Test
    public void searchFromTheTabsByTypeWithHistory() throws Exception {
        signIn(name("se"));
        // The key is one user's nickname and also a word in another user's post, so the
        // all-results page shows 2 rows and the users page shows 1.
        String key = name("zb");
        user(key);
        post(user(name("zp")), "about " + key);
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.searchBar) != null);
        tap(main.findViewById(R.id.searchBar));
        ActivityController<SearchInputActivity> back = follow(main, SearchInputActivity.class);
        SearchInputActivity input = back.get();
        ViewGroup hot = input.findViewById(R.id.hotSearchList);
        // The hot-search list fills to five entries.
        waitUntil(() -> hot.getChildCount() == 5);

        ((EditText) input.findViewById(R.id.searchEdit)).setText(key);
        tap(input.findViewById(R.id.searchBtn));
        SearchActivity search = follow(input, SearchActivity.class).get();
        assertEquals(key, ((EditText) search.findViewById(R.id.searchEdit)).getText().toString());
        RecyclerView all = rows(pageView(search, 0), 2);
        assertEquals(2, items(all).size());
        tap(searchTab(search, 2));
        RecyclerView users = rows(pageView(search, 2), 1);
        assertEquals(1, items(users).size());

        // Back on the input screen, the word is in the history; a hot word searches the albums too.
        input = back.pause().resume().get();
        ViewGroup history = input.findViewById(R.id.historySearch);
        assertEquals(key, text(history.getChildAt(0), R.id.searchTxt));
        // A frame has to run before the history has a laid-out height.
        frame();
        assertTrue("the history shows on the screen", history.getHeight() > 0);
        // The second hot word is 平花; searching it should find one teaching album on page 5.
        View word = ((ViewGroup) input.findViewById(R.id.hotSearchList)).getChildAt(1);
        assertEquals("平花", text(word, R.id.hotSearchTitle));
        tap(word);
        search = follow(input, SearchActivity.class).get();
        tap(searchTab(search, 5));
        RecyclerView albums = rows(pageView(search, 5), 1);
        assertEquals("teaching albums", 1, items(albums).size());

        // The match and video tabs have the same search box.
        tap(main.findViewById(R.id.funMatch));
        // The search box is only looked up once the match tab shows as selected.
        waitUntil(() -> main.findViewById(R.id.funMatch).isSelected());
        View[] box = new View[1];
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dy.brush.ui.index.fragment.RacingFragment && f.getView() != null)
                .findFirst().map(f -> box[0] = f.getView().findViewById(R.id.searchBar)).isPresent());
        tap(box[0]);
        assertStarts(SearchInputActivity.class, started(main));
        tap(main.findViewById(R.id.funVideo));
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dy.brush.ui.index.fragment.VideoFragment && f.getView() != null)
                .findFirst().map(f -> box[0] = f.getView().findViewById(R.id.action_bar_left)).isPresent());
        tap(box[0]);
        assertStarts(SearchInputActivity.class, started(main));
    }

    /** The search screen's tab at this position, the view a person taps. */
    private static View searchTab(SearchActivity search, int position) {
        // Tab.view is the public view field the tab layout draws for that tab.
        return ((TabLayout) search.findViewById(R.id.navTab)).getTabAt(position).view;
    }

    private static View pageView(SearchActivity search, int page) {
        ViewPager pager = search.findViewById(R.id.view_pager);
        View[] view = new View[1];
        waitUntil(() -> {
            // Asks the pager's adapter for the page's fragment and waits until that fragment has a
            // view.
            Object f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            return (view[0] = ((Fragment) f).getView()) != null;
        });
        return view[0];
    }
}
