package com.dy.brush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.ui.index.AccountActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stub.server.ReplacementServer;

/**
 * What the tests share: one replacement server for the whole run, which the app is pointed at
 * through the "brush.server" setting before its API class loads, and waiting for the app's
 * background requests to come back on the main thread.
 */
public final class AppTestSupport {

    private static ReplacementServer server;
    private static long lastTap;
    private static final AtomicLong PHONES = new AtomicLong(13000000000L);

    private AppTestSupport() {
    }

    public static synchronized ReplacementServer server() {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("brush.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a person would: first scrolls it into sight, then fails, naming the view, when
     * it or a parent is hidden, it has no size, it lies outside its window, or it shows neither a
     * word nor a picture. xUtils' click handlers ignore a second tap within 300 ms.
     */
    public static void tap(View view) {
        String name = name(view);
        shadowOf(Looper.getMainLooper()).idle();
        if (view.isLayoutRequested() || view.getWidth() == 0) {
            frame();
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                throw new AssertionError(name + " is hidden" + (v == view ? "" : " by " + name(v)));
            }
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size");
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " lies outside its window");
        }
        if (!shows(view)) {
            throw new AssertionError(name + " shows neither a word nor a picture");
        }
        long wait = lastTap + 310 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // A list or grid cell: the touch goes to the list's item click, as on a phone.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        lastTap = System.currentTimeMillis();
    }

    /** Puts a finger on the middle of the view and lifts it, as a person touches a box. */
    public static void touch(View view) {
        frame();
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock a frame, so the screen lays out and draws what has come. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** The row at this position, scrolled into the list's sight as a person would. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            frame();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the account screen, types the phone and goes on, ticking the agreement box first when
     * it is empty: the app keeps the tick from the last time.
     */
    public static AccountActivity enterPhone(String phone) {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.editContent)).setText(phone);
        if (!((CheckBox) account.findViewById(R.id.checkProtocol)).isChecked()) {
            tap(account.findViewById(R.id.checkProtocol));
        }
        tap(account.findViewById(R.id.confirm));
        return account;
    }

    /** Taps the shown text, or the nearest view holding it that takes taps (a row, a tab, a grid cell). */
    public static void tapText(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)
                && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getBackground() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0
                    || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return view.getClass() != View.class;
    }

    private static String name(View view) {
        String type = view.getClass().getSimpleName();
        try {
            return view.getId() == View.NO_ID ? type : type + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return type;
        }
    }

    /**
     * Calls a server method directly, as another phone would; returns the parsed answer.
     */
    public static JSONObject call(String method, String... keyValues) throws IOException {
        StringBuilder url = new StringBuilder(server().baseUrl()).append("?method=").append(method);
        for (int i = 0; i < keyValues.length; i += 2) {
            url.append('&').append(keyValues[i]).append('=')
                    .append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            return JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * A phone number that no other test of the run has used: the server is shared by all of them.
     */
    public static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /**
     * Registers a user on the server the way the app does (code, then sign-up); returns the token.
     */
    public static String registerUser(String phone, String password) throws IOException {
        String code = call("SendVericode", "mobile", phone, "typeid", "1").getJSONObject("result").getString("vericode");
        return call("SignUp", "mobile", phone, "password", password, "vericode", code)
                .getJSONObject("result").getString("token");
    }

    /**
     * A user registered and given a profile on the server, as another phone would; returns the token.
     */
    public static String newUser(String nickname) throws IOException {
        String token = registerUser(newPhone(), "secret1");
        call("PerfectUser", "token", token, "nickname", nickname, "photo_key", "avatar.png",
                "gender", "1", "birthday", "2000-01-01", "citys", "a-b-c");
        return token;
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView find(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /** The views of the type under root in tree order, leaving out hidden ones and what they hold. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The texts shown under root, each in brackets, in tree order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView t : views(root, TextView.class)) {
            if (t.getText().length() > 0) {
                out.append('[').append(t.getText()).append(']');
            }
        }
        return out.toString();
    }

    /**
     * Starts the activity that the given one asked to start, as the phone would.
     */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup();
    }
}
