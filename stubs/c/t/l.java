package c.t;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for androidx.room.RoomTrackingLiveData: once observed, runs its callable on a
 * background thread and posts the result, then again whenever the tracker reports one of its
 * tables changed.
 */
public class l<T> extends LiveData<T> {
    public static final Executor IO = Executors.newSingleThreadExecutor();
    public final i db;
    public final Callable<T> callable;
    public final String[] tables;
    public boolean registered;

    public l(i db, f_2 container, boolean inTransaction, Callable<T> callable, String[] tables) {
        this.db = db;
        this.callable = callable;
        this.tables = tables;
    }

    @Override
    public void onActive() {
        if (!registered) {
            registered = true;
            db.e.c(tables, () -> IO.execute(this::refresh));
        }
        IO.execute(this::refresh);
    }

    public void refresh() {
        try {
            postValue(callable.call());
        } catch (Exception ex) {
            throw new RuntimeException("Exception while computing database live data.", ex);
        }
    }
}
