package com.dy.brush;

import com.android.volley.RequestQueue;
import com.dy.dylib.mvp.http.core.HttpQueue;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests start it (robolectric.properties names it). After each test the app's
 * requests still under way are cancelled: their answers would otherwise reach the finished test's
 * screens while Robolectric sets up the next test.
 */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        RequestQueue queue = HttpQueue.requestQueue;
        if (queue != null) {
            queue.cancelAll(request -> true);
        }
    }
}
