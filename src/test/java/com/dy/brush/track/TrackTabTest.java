/*
 * Runs the track tab's jobs from the main screen: the home's totals, rankings and latest rides,
 * recording a ride from simulated positions, the track settings, the records' periods and charts,
 * a ride's detail and path card, and the rankings screens. Rides and follows are seeded on the
 * server with call(); each test then signs in by token and opens the tab. setUp points Rx's
 * computation scheduler at a TestScheduler and runs io and new-thread work on the calling thread,
 * so seconds() moves the app's timers and the main looper in step and moveNorth() feeds each GPS
 * fix. tearDown resets the Rx hooks so the next test gets real schedulers again.
 */
package com.dy.brush.track;

import static com.dy.brush.AppTestSupport.call;
import static com.dy.brush.AppTestSupport.follow;
import static com.dy.brush.AppTestSupport.frame;
import static com.dy.brush.AppTestSupport.newUser;
import static com.dy.brush.AppTestSupport.server;
import static com.dy.brush.AppTestSupport.tap;
import static com.dy.brush.AppTestSupport.texts;
import static com.dy.brush.AppTestSupport.views;
import static com.dy.brush.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.dy.brush.R;
import com.dy.brush.track.activity.RankActivity;
import com.dy.brush.track.activity.TrackActivity;
import com.dy.brush.track.activity.TrackDetailActivity;
import com.dy.brush.track.activity.TrackPathShareActivity;
import com.dy.brush.track.activity.TrackRecordActivity;
import com.dy.brush.track.items.TrackRankItem;
import com.dy.brush.track.items.TrackRankMeItem;
import com.dy.brush.track.items.TrackRecordItem;
import com.dy.brush.track.util.CommonUtil;
import com.dy.brush.track.widget.ScrollChartView;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.phase3.activity.MyDeviceActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Constant;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The track tab's jobs from the main screen, against the replacement server. The app's one-second
 * timers run on a test clock, and the positions come through Android's LocationManager, which the
 * location and trace stand-ins read.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTabTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;

    /**
     * Moved only by seconds(); timers on the computation scheduler fire only when it is advanced.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Each media player the app creates, in order of creation; tests read the last one to see
     * whether the newest sound played.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private LocationManager locations;
    /**
     * Latitude of the next simulated fix, raised by moveNorth(); the longitude stays fixed.
     */
    private double latitude = 31.2304;
    /**
     * Kept so a test can pause and resume the main screen, which makes it reload the home.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() {
        server();
        UserManager.getInstance().endLogin();
        // the app's timers tick on the test clock; MvRx's state updates and the requests run in
        // turn on the calling thread, as MvRx's own test rule has them
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs each task at once on the thread that schedules it, so requests and state
        // updates finish before the triggering call returns.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted and GPS enabled before any screen starts, so the app
        // reads positions without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Every media source reports a 10,000 ms length with no preparation delay, so a player can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // A first fix at the start latitude, so the app has a position before any ride.
        moveNorth(0);
    }

    @After
    public void tearDown() {
        // Removes the scheduler hooks so the test clock and trampolines do not reach into the next
        // test.
        RxJavaPlugins.reset();
    }

    // ---- the people and their rides on the server -----------------------------------------------

    /** A ride saved as another phone of the user would have saved it. */
    private static String savedRide(String token, String km, int seconds, long startMs) throws IOException {
        // The server takes start and end in seconds: a startMs of 1,000,000 with 600 s gives
        // startTime 1000 and endTime 1600. The entity name is the token and the image is empty.
        // Returns the new ride's id.
        return call("CreateUserTrail", "token", token, "v_num", "30", "mileage", km, "speed", "5'00''",
                "use_time", String.valueOf(seconds), "kilocalorie", "10.00", "startTime", String.valueOf(startMs / 1000),
                "endTime", String.valueOf(startMs / 1000 + seconds), "serviceId", "221002", "entityName", token,
                "trail_img", "").getJSONObject("result").getString("id");
    }

    private static JSONArray rides(String token) throws IOException {
        // The first page of up to 20 of the user's rides of all types.
        return call("getUserTrailList", "token", token, "v_num", "30", "type", "all", "limit", "20", "page", "1")
                .getJSONArray("result");
    }

    // ---- the phone --------------------------------------------------------------------------------

    /** Signs in and opens the main screen's track tab. */
    private MainActivity trackTab(String token) {
        // The token is set before the activity is built so the main screen starts signed in.
        UserManager.getInstance().setToken(token);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        tap(main.findViewById(R.id.funTrack));
        return main;
    }

    private void moveNorth(double metres) {
        // Metres turn into degrees at 111,195 m per degree of latitude: 22 m adds about 0.000198°.
        latitude += metres / 111_195;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(121.4737);
        // A 5 m accuracy and the current time make each fix look like a fresh, precise GPS
        // reading.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    private void seconds(int count) {
        for (int i = 0; i < count; i++) {
            // The test clock and the main looper each move one second per step, so Rx timers and
            // posted main-thread work stay in step; seconds(3) gives three ticks, not one jump of
            // three.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Rides north for the given seconds at the given metres per second. */
    private void ride(int seconds, double speed) {
        for (int i = 0; i < seconds; i++) {
            // The position moves before each second, so ride(30, 22) covers 30 × 22 = 660 m north.
            moveNorth(speed);
            seconds(1);
        }
    }

    /** Holds a finger on the end button until the stop dialog opens; returns the dialog. */
    private Dialog holdEnd(Activity track) {
        View end = track.findViewById(R.id.end_fl);
        int[] at = new int[2];
        end.getLocationInWindow(at);
        // The touch point is the button's centre in window coordinates, since the events go to the
        // decor view.
        float x = at[0] + end.getWidth() / 2f, y = at[1] + end.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = track.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 55 steps of 50 ms hold the finger down for 2,750 ms of looper time before it is lifted.
        for (int i = 0; i < 55; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The stop dialog is whichever dialog opened last.
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the screen draw a frame. */
    /** Lets the screen load until it shows the text; returns all it shows. */
    private static String waitFor(View view, String text) {
        // Keeps the texts of the last poll, so a timeout names what the view showed instead of the
        // wanted text.
        String[] shown = {""};
        try {
            waitUntil(() -> {
                frame();
                // A frame is drawn before each read so views added by late answers are laid out.
                return (shown[0] = texts(view)).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + shown[0], e);
        }
        return shown[0];
    }

    private static String waitFor(Activity activity, String text) {
        return waitFor(activity.getWindow().getDecorView(), text);
    }

    private static <T extends View> T find(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Waits, drawing frames, until the id is in the window; findViewById alone would give null
        // while the screen still loads.
        waitUntil(() -> {
            frame();
            return root.findViewById(id) != null;
        });
        return root.findViewById(id);
    }

    /** The first view that matches, scrolling the screen's lists from the top down to it as a person would. */
    private static <T extends View> T reach(View root, Class<T> type, java.util.function.Predicate<T> match, String what) {
        // Tries for up to 30 seconds; each pass draws a frame, looks for a match, then scrolls.
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; System.currentTimeMillis() < end; i++) {
            frame();
            for (T view : views(root, type)) {
                // A match must have a visible rect on screen, so a view scrolled out of sight or
                // hidden does not count.
                if (match.test(view) && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                    return view;
                }
            }
            for (RecyclerView list : views(root, RecyclerView.class)) {
                // Lists that cannot scroll vertically, such as horizontal ones, are left alone.
                if (!list.getLayoutManager().canScrollVertically()) {
                    continue;
                }
                if (i == 0) {
                    // The first pass puts each list at its top; later passes move it down by a
                    // third of its height, so rows are passed over as a person would.
                    list.scrollToPosition(0);
                } else {
                    list.scrollBy(0, list.getHeight() / 3);
                }
            }
            try {
                // A short sleep lets background work add rows between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout the message names what was sought and lists the texts shown.
        throw new AssertionError("no " + what + " in " + texts(root));
    }

    /** The row of the type whose texts include the text, scrolled to. */
    private static <T extends View> T row(View root, Class<T> type, String text) {
        return reach(root, type, view -> texts(view).contains(text), type.getSimpleName() + " with " + text);
    }

    /** The view with the id in the activity, scrolled to. */
    private static View shown(Activity activity, int id) {
        return reach(activity.getWindow().getDecorView(), View.class, view -> view.getId() == id, "view " + id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity from, Class<?> expected) {
        // Takes the next started intent and checks its target class by name.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    // ---- the jobs ---------------------------------------------------------------------------------

    @Test
    public void trackHomeShowsTotalsTopThreeOfFollowedAndLatestRides() throws Exception {
        // Three followed users ride 4.00, 3.00 and 1.00 km, so with the user's own 3.50 the top
        // three are amy, me and bob and cat is left out.
        String me = newUser("me");
        String amy = newUser("amy");
        long now = System.currentTimeMillis();
        savedRide(me, "1.50", 600, now - 120_000);
        String latest = savedRide(me, "2.00", 900, now - 60_000);
        savedRide(amy, "4.00", 1200, now - 60_000);
        for (String[] other : new String[][]{{"bob", "3.00"}, {"cat", "1.00"}}) {
            String token = newUser(other[0]);
            savedRide(token, other[1], 900, now - 60_000);
            call("FollowUser", "token", me, "user_token", token);
        }
        call("FollowUser", "token", me, "user_token", amy);

        MainActivity main = trackTab(me);
        View home = main.findViewById(R.id.mainContent);
        // The totals add the user's two rides: 1.50 + 2.00 = 3.50 km, two rides on one day, and
        // 10.00 + 10.00 = 20.00 kcal.
        waitFor(home, "[3.50]");
        assertEquals("2", text(main, R.id.total_count_tv));
        assertEquals("1", text(main, R.id.total_days_tv));
        assertEquals("20.00", text(main, R.id.total_calorie_tv));
        row(home, TrackRecordItem.class, "[1.50]");
        row(home, TrackRecordItem.class, "[2.00]");
        row(home, TrackRankItem.class, "[bob]");
        List<TrackRankItem> ranks = views(home, TrackRankItem.class);
        assertEquals(3, ranks.size());
        assertTrue(texts(ranks.get(0)).contains("[amy]") && texts(ranks.get(0)).contains("[4.00]"));
        assertTrue(texts(ranks.get(1)).contains("[me]") && texts(ranks.get(2)).contains("[bob]"));

        // A like on amy's first-place row shows 1 there and is stored on the server as one like on
        // the first entry of the followed ranking.
        tap(ranks.get(0).findViewById(R.id.like_iv));
        waitFor(ranks.get(0), "[1]");
        assertEquals(1, call("getUserTrailRanking", "token", me, "type", "favorites").getJSONObject("result")
                .getJSONArray("list").getJSONObject(0).getIntValue("zan"));
    }

    @Test
    public void aRideFromPositionsIsSavedAndShowsOnTheHomeAndInTheRecords() throws Exception {
        String me = newUser("rider");
        MainActivity main = trackTab(me);
        tap(shown(main, R.id.track_start_ll));
        TrackActivity track = follow(main, TrackActivity.class).get();

        // One second in, the countdown shows 2 and a sound has started; three seconds more and the
        // countdown overlay is gone.
        seconds(1);
        assertEquals("2", text(track, R.id.count_tv));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        seconds(3);
        assertEquals(View.GONE, track.findViewById(R.id.count_fl).getVisibility());
        ride(30, 22);
        // 660 m of positions must give over 0.5 km.
        assertTrue(Double.parseDouble(text(track, R.id.distance_tv)) > 0.5);
        tap(track.findViewById(R.id.pause_fl));
        String paused = text(track, R.id.time_tv);
        // While paused, three seconds pass with no change to the shown time; after continuing, two
        // seconds change it.
        ride(3, 0);
        assertEquals(paused, text(track, R.id.time_tv));
        tap(track.findViewById(R.id.continue_fl));
        ride(2, 0);
        assertNotEquals(paused, text(track, R.id.time_tv));

        // holding end and then going on, locking and unlocking the screen shows only the pause button
        tap(track.findViewById(R.id.pause_fl));
        // Continuing from the end dialog and then locking leaves only the pause button after
        // unlocking.
        tap(holdEnd(track).findViewById(R.id.continue_tv));
        tap(track.findViewById(R.id.iv_lock_screen));
        View lock = find(track, R.id.lock_view);
        frame();
        long down = SystemClock.uptimeMillis();
        float y = lock.getHeight() / 2f;
        // A swipe across the lock view from near its left side to its full width, at half its
        // height, unlocks it.
        lock.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, y, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, lock.getWidth(), y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, lock.getWidth(), y, 0));
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(View.VISIBLE, track.findViewById(R.id.pause_fl).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.end_fl).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.continue_fl).getVisibility());

        tap(track.findViewById(R.id.pause_fl));
        Dialog stop = holdEnd(track);
        assertTrue(texts(stop.getWindow().getDecorView()).contains("确定结束刷街吗？"));
        tap(stop.findViewById(R.id.stop_tv));
        JSONArray[] saved = {null};
        // Saving takes timer ticks, so up to 30 seconds pass until the server lists the ride.
        for (int i = 0; i < 30 && (saved[0] = rides(me)).isEmpty(); i++) {
            seconds(1);
        }
        JSONObject ride = saved[0].getJSONObject(0).getJSONArray("listData").getJSONObject(0);
        double km = ride.getDoubleValue("mileage");
        // 660 m recorded gives a saved distance between 0.5 and 0.8 km.
        assertTrue(km > 0.5 && km < 0.8);
        // The saved time, calories and path picture match what the screen showed, and the path
        // line drawn on the map has at least ten points.
        assertEquals(CommonUtil.formatSecond(ride.getLongValue("use_time")), text(track, R.id.time_tv));
        assertEquals(text(track, R.id.calorie_tv), ride.getString("kilocalorie"));
        assertTrue(ride.getLongValue("endTime") >= ride.getLongValue("startTime"));
        assertNotNull(server().file(ride.getString("trail_img")));
        OverlayOptions path = ((TextureMapView) track.findViewById(R.id.mapView)).getMap().getOverlays().get(0);
        assertTrue(((PolylineOptions) path).getPoints().size() >= 10);

        // Formatted with two decimals in a US locale to match the home row's text, e.g. 0.66 km
        // gives "0.66".
        String distance = String.format(Locale.US, "%.2f", km);
        // Pausing and resuming the main screen makes the home reload and list the new ride.
        mainScreen.pause().resume();
        row(main.findViewById(R.id.mainContent), TrackRecordItem.class, "[" + distance + "]");
        tap(shown(main, R.id.allRecordTv));
        Activity records = follow(main, TrackRecordActivity.class).get();
        // A record row's title is the ride's begin_time followed by the ride word; tapping it
        // opens the detail, whose map gets the same line.
        tap(row(records.getWindow().getDecorView(), TrackRecordItem.class, ride.getString("begin_time") + " 刷街"));
        TextureMapView detailMap = find(follow(records, TrackDetailActivity.class).get(), R.id.mapView);
        waitUntil(() -> !detailMap.getMap().getOverlays().isEmpty());
        assertTrue(((PolylineOptions) detailMap.getMap().getOverlays().get(0)).getPoints().size() >= 10);
    }

    @Test
    public void leavingTheEndedRideAtOnceClosesItsScreen() throws Exception {
        MainActivity main = trackTab(newUser("leaver"));
        tap(shown(main, R.id.track_start_ll));
        ActivityController<TrackActivity> screen = follow(main, TrackActivity.class);
        TrackActivity track = screen.get();
        // Four seconds clear the countdown before the ride starts.
        seconds(4);
        ride(30, 22);
        tap(track.findViewById(R.id.pause_fl));
        frame();
        tap(holdEnd(track).findViewById(R.id.stop_tv));
        // the rider leaves the path screen before it has taken its picture
        tap(find(track, R.id.back_iv));
        // The back tap finishes the screen even while the ended ride is still taking its picture.
        assertTrue(track.isFinishing());
        screen.pause().stop().destroy();
        // Two more seconds let pending timers fire after the screen is destroyed, which the test
        // must survive.
        seconds(2);
    }

    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 × 30 PNG in the cache folder, used as the card's chosen background.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The shown page of the pager. */
    private static View page(ViewPager2 pager) {
        frame();
        // A ViewPager2's first child is its RecyclerView; the shown page is the holder at the
        // current item.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** A finger put down at x, fromY and lifted at x, toY. */
    private static void touch(View view, float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Down and up 50 ms apart with no move: equal ys give a tap, different ys a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Shares the card to WeChat friends; returns the shared link. */
    private static String shareCard(Activity activity) {
        // Cleared first so the wait sees only this share.
        ShareAction.lastShare = null;
        tap(activity.findViewById(R.id.wx_hy));
        waitUntil(() -> ShareAction.lastShare != null);
        return ((UMWeb) ShareAction.lastShare.media).url;
    }

    /** Saves the card; checks that one more picture is in the album folder. */
    private static void saveCard(Activity activity) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shuashua");
        // A missing folder counts as holding no pictures.
        int before = folder.exists() ? folder.list().length : 0;
        tap(activity.findViewById(R.id.save_ll));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, folder.list().length);
    }

    @Test
    public void trackSettingsAreKeptAcrossStarts() throws Exception {
        MainActivity main = trackTab(newUser("setter"));
        tap(shown(main, R.id.location_iv));
        TrackActivity settings = follow(main, TrackActivity.class).get();
        tap(find(settings, R.id.audio_iv));
        tap(settings.findViewById(R.id.screen_on_iv));
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        tap(settings.findViewById(R.id.back_iv));
        assertTrue(settings.isFinishing());

        tap(shown(main, R.id.track_start_ll));
        follow(main, TrackActivity.class).get();
        seconds(1);
        // With audio off, the newest player has not started one second into the ride.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

        tap(shown(main, R.id.location_iv));
        TrackActivity again = follow(main, TrackActivity.class).get();
        ImageView audio = find(again, R.id.audio_iv);
        // The gray checkbox means audio is off; the orange one means keep-screen-on is on, and the
        // window flag is set again.
        assertEquals(R.mipmap.checkbox_gray, shadowOf(audio.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.checkbox_orange,
                shadowOf(((ImageView) again.findViewById(R.id.screen_on_iv)).getDrawable()).getCreatedFromResId());
        assertTrue((again.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void recordsShowEachPeriodWithItsChartAndListAndShareTheCard() throws Exception {
        String me = newUser("recorder");
        long now = System.currentTimeMillis();
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // One ride now (2.00), one a year ago (1.25), and twenty about two years back at one per
        // day, the oldest being the only 0.75.
        savedRide(me, "2.00", 900, now);
        savedRide(me, "1.25", 600, yearAgo.getTimeInMillis());
        for (int day = 0; day < 20; day++) {
            savedRide(me, day < 19 ? "0.50" : "0.75", 300, yearAgo.getTimeInMillis() - (365 + day) * DAY);
        }
        MainActivity main = trackTab(me);
        tap(shown(main, R.id.allRecordTv));
        Activity records = follow(main, TrackRecordActivity.class).get();
        ViewPager2 pager = find(records, R.id.viewPager2);
        // The records open on item 4, the all-rides page.
        assertEquals(4, pager.getCurrentItem());
        View all = page(pager);
        row(all, TrackRecordItem.class, "[2.00]");
        row(all, TrackRecordItem.class, "[1.25]");
        RecyclerView list = views(all, RecyclerView.class).get(0);
        int count = list.getAdapter().getItemCount();
        list.scrollToPosition(count - 1);
        frame();
        // The oldest ride is not in the first page of the list.
        assertFalse(texts(all), texts(all).contains("[0.75]"));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // A swipe up from 80% to 20% of the list's height at its end loads the next page, which
        // holds the 0.75 ride.
        touch(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * 0.8f, at[1] + list.getHeight() * 0.2f);
        waitUntil(() -> list.getAdapter().getItemCount() > count);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(page(pager), "[0.75]");

        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat md = new SimpleDateFormat("M/d", Locale.US);
        // Each period tab: number of chart labels and the last label, which is the current day,
        // week (Monday to Sunday), month or year.
        String[][] periods = {
                {"30", new SimpleDateFormat("MM/dd", Locale.US).format(new Date(now))},
                {"12", md.format(monday.getTime()) + "-" + md.format(sunday.getTime())},
                {"12", new SimpleDateFormat("M", Locale.US).format(new Date(now)) + "月"},
                {"5", new SimpleDateFormat("yyyy", Locale.US).format(new Date(now))}};
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        ScrollChartView chart = null;
        for (int i = 0; i < periods.length; i++) {
            tap(tabs.getTabAt(i).view);
            seconds(1);
            View shown = page(pager);
            // Every period shows today's 2.00 ride and not last year's 1.25.
            row(shown, TrackRecordItem.class, "[2.00]");
            String period = texts(shown);
            assertFalse(period, period.contains("[1.25]"));
            chart = views(shown, ScrollChartView.class).get(0);
            assertEquals(Integer.parseInt(periods[i][0]), chart.getLabels().size());
            assertEquals(periods[i][1], chart.getLabels().get(chart.getLabels().size() - 1));
        }
        // x is 3.5 × 56 dp turned into pixels by density, less the chart's scroll: 196 px at
        // density 1 with no scroll. After the tap the year page shows last year.
        touch(chart, 3.5f * 56 * chart.getResources().getDisplayMetrics().density - chart.getScrollX(), 40, 40);
        View yearPage = page(pager);
        row(yearPage, TrackRecordItem.class, "[1.25]");
        String lastYear = texts(yearPage);
        assertFalse(lastYear, lastYear.contains("[2.00]"));

        tap(records.findViewById(R.id.share_iv));
        // The card shows last year's title, its distance 1.25 and one ride.
        assertEquals(yearAgo.get(Calendar.YEAR) + "年,年刷街总距离", ((TextView) find(records, R.id.tv_share_title)).getText().toString());
        assertEquals("1.25", text(records, R.id.tv_share_length));
        assertEquals("1", text(records, R.id.tv_share_count));
        tap(records.findViewById(R.id.ll_take_ohoto));
        Intent album = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album request is answered with the picture's file, which becomes the card's bitmap
        // background.
        shadowOf(records).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertTrue(records.findViewById(R.id.cons_info_container).getBackground() instanceof BitmapDrawable);
        saveCard(records);
        assertTrue(shareCard(records).startsWith(Constant.getTraceShareUrl()));
    }

    @Test
    public void aRidesDetailShowsItsPointsAndItsPathCardIsSharedAndSaved() throws Exception {
        String me = newUser("detailer");
        // Four points 0.001° of latitude apart, sent as the device's path; the returned union
        // string ties the upload to them.
        JSONArray points = new JSONArray();
        for (int i = 0; i < 4; i++) {
            points.add(new JSONObject().fluentPut("lat", 31.23 + i * 0.001).fluentPut("lng", 121.47));
        }
        String chip = "AA:BB:CC:DD:EE:05";
        String unionstr = call("updateData", "token", me, "equipment_id", chip, "latlngStr", points.toJSONString())
                .getString("result");
        // Start is 1,200 s before now in seconds, so the ride lasts 20 minutes, shown as 00:20:00.
        long start = System.currentTimeMillis() / 1000 - 1200;
        call("uploadData", "token", me, "mileage", "3.00", "speed", "6'40''", "use_time", "1200", "kilocalorie", "186.48",
                "startTime", String.valueOf(start), "endTime", String.valueOf(start + 1200), "serviceId", "221002",
                "entityName", me, "trail_img", "", "unionstr", unionstr, "chip_id", chip);

        MainActivity main = trackTab(me);
        View home = main.findViewById(R.id.mainContent);
        waitFor(home, "[3.00]");
        tap(row(home, TrackRecordItem.class, "[3.00]"));
        Activity detail = follow(main, TrackDetailActivity.class).get();
        String shown = waitFor(detail, "[3.00]");
        assertTrue(shown, shown.contains("[00:20:00]") && shown.contains("[186.48]") && shown.contains("[6'40''/km]"));
        TextureMapView map = find(detail, R.id.mapView);
        waitUntil(() -> !map.getMap().getOverlays().isEmpty());
        // The detail map draws exactly the four uploaded points.
        assertEquals(4, ((PolylineOptions) map.getMap().getOverlays().get(0)).getPoints().size());

        tap(detail.findViewById(R.id.share_iv));
        // The card screen starts only once the share request is done, so the test waits for the
        // intent before following it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity card = follow(detail, TrackPathShareActivity.class).get();
        find(card, R.id.content_fl);
        saveCard(card);
        String link = shareCard(card);
        String base = Constant.getTraceShareUrl();
        // The shared link is the share base followed by the name of a file stored on the server.
        assertNotNull(server().file(link.substring(base.length())));
        assertTrue(card.isFinishing());
    }

    @Test
    public void rankingsOfFollowedAndAllShowOwnRowTakeALikeOnceAndShareTheCard() throws Exception {
        String me = newUser("ranker");
        String ann = newUser("ann");
        String ben = newUser("ben");
        long now = System.currentTimeMillis();
        savedRide(me, "2.00", 900, now);
        savedRide(ann, "4.00", 1200, now);
        // ben is not followed, so only the all ranking shows his 900.00 ahead of the user.
        savedRide(ben, "900.00", 1200, now);
        call("FollowUser", "token", me, "user_token", ann);

        MainActivity main = trackTab(me);
        tap(shown(main, R.id.all_rank_tv));
        Activity ranks = follow(main, RankActivity.class).get();
        View root = ranks.getWindow().getDecorView();
        waitFor(root, "[ann]");
        List<TrackRankItem> followed = views(root, TrackRankItem.class);
        assertEquals(2, followed.size());
        // Followed ranking: ann with 4.00 first and the user second; the own row shows rank 2.
        assertTrue(texts(followed.get(0)).contains("[ann]") && texts(followed.get(1)).contains("[ranker]"));
        String own = texts(views(root, TrackRankMeItem.class).get(0));
        assertTrue(own, own.contains("[2]") && own.contains("[ranker]") && own.contains("[2.00]"));

        View like = followed.get(0).findViewById(R.id.like_iv);
        // A second tap takes the like back: the row shows 1 then 0, and the server keeps no like
        // for ann.
        tap(like);
        waitFor(followed.get(0), "[1]");
        tap(like);
        waitFor(followed.get(0), "[0]");
        assertEquals(0, call("getUserTrailRanking", "token", ann, "type", "favorites").getJSONObject("result")
                .getJSONArray("self").getJSONObject(0).getIntValue("zan"));

        // The tab bar's first child holds the tabs; its second child is the all ranking.
        tap(((ViewGroup) ((ViewGroup) ranks.findViewById(R.id.navTab)).getChildAt(0)).getChildAt(1));
        waitFor(root, "[900.00]");
        int rank = call("getUserTrailRanking", "token", me, "type", "all").getJSONObject("result")
                .getJSONArray("self").getJSONObject(0).getIntValue("rank");
        // In the all ranking the user is at least third, behind ann and ben, and the own row shows
        // the server's rank.
        assertTrue(rank > 2);
        assertTrue(texts(views(root, TrackRankMeItem.class).get(0)).contains("[" + rank + "]"));

        tap(ranks.findViewById(R.id.shareIv));
        // The card shows that rank, the all-ranking title and the user's own 2.00 km.
        assertEquals("第" + rank + "名", ((TextView) find(ranks, R.id.tv_share_rank_count)).getText().toString());
        assertEquals("全站刷街排行榜", text(ranks, R.id.tv_share_rank_title));
        assertEquals("2.00km", text(ranks, R.id.tv_share_length));
        saveCard(ranks);
        assertNotNull(shareCard(ranks));
        tap(ranks.findViewById(R.id.back_iv));
        NavController nav = Navigation.findNavController(ranks, R.id.nav_host_fragment);
        // Back from the card leaves the rankings on RankFragment with nothing before it on the
        // back stack.
        assertEquals(R.id.RankFragment, nav.getCurrentDestination().getId());
        assertNull(nav.getPreviousBackStackEntry());
    }
}
