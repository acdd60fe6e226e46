package com.dy.brush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dy.brush.bean.LoginBean;
import com.dy.brush.ui.index.LaunchActivity;
import com.dy.brush.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric against the replacement server, the way the phone's launcher
 * does, and prints the screen it reaches with its texts. Not part of the test run; started by
 * `mvn test -Dtest=StartApp` (README). With -Dstart.signedIn=true a user is registered on the
 * server and signed in first, so the start goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        if (Boolean.getBoolean("start.signedIn")) {
            AppTestSupport.registerUser("13800000001", "secret1");
            UserManager.getInstance().setLoginBean(AppTestSupport.call("SignIn", "mobile", "13800000001",
                    "password", "secret1", "sign_type", "1").getJSONObject("result").toJavaObject(LoginBean.class));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        // The splash shows for its time (and the launch ad's) before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Class<? extends Activity> target = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(target, next[0]).setup().get();
        AppTestSupport.waitUntil(() -> true);
        System.out.println("screen: " + reached.getClass().getSimpleName());
        System.out.println("texts: " + AppTestSupport.texts(reached.getWindow().getDecorView()));
    }
}
