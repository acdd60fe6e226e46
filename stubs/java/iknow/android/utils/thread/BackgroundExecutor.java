/* Plain stand-in for the iknow android utils library (iknow.android.utils); only the members this app calls. */
package iknow.android.utils.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ScheduledExecutorService;

/** Runs tasks on a shared thread pool, after the task's delay if it has one. */
public class BackgroundExecutor {
    private static final ScheduledExecutorService POOL =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors(), r -> {
                Thread t = new Thread(r, "BackgroundExecutor");
                t.setDaemon(true);
                return t;
            });

    /** A unit of work; id and serial are kept as given (serial tasks are not ordered here). */
    public abstract static class Task implements Runnable {
        public final String id, serial;
        public final long delay;

        public Task(String id, long delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }

        public abstract void execute();

        @Override
        public void run() { execute(); }
    }

    public static void execute(Task task) {
        if (task.delay > 0) POOL.schedule(task, task.delay, TimeUnit.MILLISECONDS);
        else POOL.execute(task);
    }
}
