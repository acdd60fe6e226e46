package com.dy.brush.base;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.ui.mine.BlackListActivity;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * List paging of ListActivity/ListHelper/ListHttp, through the blacklist screen: pages of ten, the end at a short page, the error footer and the error and empty views.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    private static final AtomicInteger PHONES = new AtomicInteger();

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    /** A user with the given number of blocked users, signed in on this phone. */
    private static String userBlocking(int count) throws Exception {
        String me = newUser();
        for (int i = 0; i < count; i++) {
            call("SetBlackUser", "token", me, "user_token", newUser());
        }
        UserManager.getInstance().setToken(me);
        return me;
    }

    private static String newUser() throws Exception {
        return AppTestSupport.newUser("拉黑" + PHONES.incrementAndGet());
    }

    /** The blacklist screen, as the settings' row opens it (that tap is ProfileAndSettingsTest's). */
    private static EasyRecyclerView openBlackList() {
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        return list.findViewById(R.id.easyRecycler);
    }

    /** Scrolls the list to its end, as a person would, and returns the footer shown there. */
    private static View footer(RecyclerView list) {
        RecyclerView.ViewHolder last = null;
        for (int frame = 0; last == null && frame < 60; frame++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            frame();
            last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        }
        return last.itemView;
    }

    private static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void pagesUntilShortPageAndResumesAfterError() throws Exception {
        String me = userBlocking(12);
        EasyRecyclerView easy = openBlackList();
        RecyclerView list = easy.getRecyclerView();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        waitUntil(() -> adapter.getCount() == 10);
        assertTrue(shows(list));

        // The session breaks while the next page loads: the loaded rows stay, the footer offers a retry.
        UserManager.getInstance().setToken("expired");
        footer(list);
        waitUntil(() -> footer(list).findViewById(R.id.listErrorMsg) != null);
        assertEquals(10, adapter.getCount());

        UserManager.getInstance().setToken(me);
        tap(footer(list));
        footer(list);
        waitUntil(() -> adapter.getCount() == 12);
        // A short page ends the list with the no-more footer.
        assertNotNull(footer(list).findViewById(R.id.llNoMoreRoot));
    }

    @Test
    public void firstPageErrorRetriesIntoEmptyView() throws Exception {
        String me = userBlocking(0);
        UserManager.getInstance().setToken("expired");
        EasyRecyclerView easy = openBlackList();
        waitUntil(() -> shows(easy.getErrorView()));
        assertFalse(shows(easy.getRecyclerView()));

        UserManager.getInstance().setToken(me);
        tap(easy.getErrorView());
        waitUntil(() -> shows(easy.getEmptyView()));
        assertFalse(shows(easy.getErrorView()));
    }
}
