package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.find;
import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.ui.index.fragment.NewestListFragment;
import com.dy.brush.util.UserManager;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDisplay;

import java.util.function.Predicate;

/**
 * What the home-tab tests share: users and posts made on the server as other phones would, the
 * signed-in main screen, finding rows and texts on screen, and the phone's keyboard.
 */
final class HomeTabSupport {

    private HomeTabSupport() {
    }

    /** A registered user with a completed profile under a nickname no one else has; returns the token. */
    static String user(String nickname) throws Exception {
        String phone = String.valueOf(13900000000L + nextNumber());
        String token = AppTestSupport.registerUser(phone, "secret1");
        assertEquals(8000, call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png",
                "gender", "1", "birthday", "2000-01-01", "citys", "a-b-c").getIntValue("code"));
        return token;
    }

    /** A user whose name does not matter. */
    static String user() throws Exception {
        return user("u" + nextNumber());
    }

    /** Numbers unique in the run (kept in a system property: the test classes may not share statics). */
    private static synchronized int nextNumber() {
        synchronized (System.class) {
            int n = Integer.getInteger("home.tests.number", 0) + 1;
            System.setProperty("home.tests.number", String.valueOf(n));
            return n;
        }
    }

    /** A picture post by the user, with extra CreateDongTai parameters; returns its id. */
    static String post(String token, String content, String... extra) throws Exception {
        String[] kv = new String[6 + extra.length];
        String[] base = {"token", token, "content", content, "pic_urls", "[\"p1.png\",\"p2.png\"]"};
        System.arraycopy(base, 0, kv, 0, 6);
        System.arraycopy(extra, 0, kv, 6, extra.length);
        return call("CreateDongTai", kv).getJSONObject("result").getString("dongtai_id");
    }

    /** The main screen of the signed-in user, as the account screen opens it. */
    static MainActivity mainOf(String token) {
        UserManager.getInstance().setToken(token);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The newest feed of the home tab, where a fresh post is the first row. */
    static View newest(MainActivity main) {
        AppTestSupport.tapText(main.getWindow().getDecorView(), "最新");
        return fragment(main, NewestListFragment.class, f -> f.getArguments().getInt("order_type") == 1).getView();
    }

    /** The list of a screen part (the tests' screen is tall, so all its rows are laid out). */
    static RecyclerView rows(View root) {
        waitUntil(() -> root.findViewById(R.id.easyRecycler) != null);
        return ((EasyRecyclerView) root.findViewById(R.id.easyRecycler)).getRecyclerView();
    }

    /** Waits until the list shows a row with the text; returns the row. */
    static View row(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            RecyclerView list = rows(root);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The phone's keyboard comes up over the bottom of the window (the screens listen for it). */
    static void openKeyboard(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        waitUntil(() -> true);
    }
}
