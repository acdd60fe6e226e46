package com.dy.brush;

import android.view.WindowManagerGlobal;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests start it (robolectric.properties names it). After each test its windows
 * are closed: an answer or picture that comes late would otherwise lay out the finished test's
 * screens while Robolectric sets up the next test, when there is no application.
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
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }
}
