/*
 * Lazily built, process-wide holder of executors: the first getInstance call creates a
 * single-thread disk executor, a three-thread pool and a main-thread executor, and later calls
 * return that object while sInstance stays set.
 */
package app.data.dao;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    public static final Object LOCK = new Object();
    public static AppExecutors sInstance;
    public final Executor diskIO;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Checked again under LOCK so two threads that both saw null cannot each build an
                // instance.
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post only queues the command on the main looper, so execute returns before the
            // command runs.
            mainThreadHandler.post(command);
        }
    }
}
