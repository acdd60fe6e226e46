/*
 * Checks where the launch screen leads and how its ad countdown runs, driving the main looper's
 * clock by hand instead of waiting in real time. The sign-in state in UserManager decides the
 * target screen. A launch ad is shown only after the main screen has cached it in shared
 * preferences.
 */
package com.dy.brush.ui.index;

import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dy.brush.AppTestSupport;
import com.dy.brush.R;
import com.dy.brush.util.UserManager;
import com.dy.dylib.mvp.http.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the splash, the cached launch ad, then the login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
    }

    /**
     * Idles the main looper for the splash's length, waits for the next started activity, then
     * takes it and returns its class name.
     */
    private static String launchAndWait(Duration splash) {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(splash);
        waitUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        return shadowOf(launch).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserGoesToAccountAndSignedInUserToMainScreen() throws Exception {
        // With no token the start leads to the account screen; once a registered user's token is
        // set, the same five-second wait leads to the main screen.
        assertEquals(AccountActivity.class.getName(), launchAndWait(Duration.ofSeconds(5)));

        UserManager.getInstance().setToken(AppTestSupport.registerUser(AppTestSupport.newPhone(), "secret1"));
        assertEquals(MainActivity.class.getName(), launchAndWait(Duration.ofSeconds(5)));
    }

    @Test
    public void mainScreenCachesLaunchAdThatTheNextStartShows() throws Exception {
        UserManager.getInstance().setToken(AppTestSupport.registerUser(AppTestSupport.newPhone(), "secret1"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the main screen once stores the ad under launch_page_json, which the next start
        // reads.
        waitUntil(() -> !SPUtils.getString(RuntimeEnvironment.getApplication(), "launch_page_json").isEmpty());

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // At 2.1 s after start the countdown is visible, reads 1秒, and nothing has started yet.
        // One more second ends it and opens the main screen, so the ad keeps the splash up past
        // the 2.1 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TextView countdown = launch.findViewById(R.id.advertShowTime);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("1秒", countdown.getText().toString());
        assertNull(shadowOf(launch).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
