package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to its
 * observers on the main thread until their owner ends. e(owner, observer) observes, d() reads.
 */
public class LiveData<T> {
    public static final Object NOT_SET = new Object();
    public final List<c.o.o> observers = new CopyOnWriteArrayList<>();
    public volatile Object value = NOT_SET;

    public void e(LifecycleOwner owner, c.o.o observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        owner.whenDestroyed(() -> observers.remove(observer));
        if (value != NOT_SET) {
            observer.d(value);
        }
    }

    @SuppressWarnings("unchecked")
    public T d() {
        Object current = value;
        return current == NOT_SET ? null : (T) current;
    }

    public void setValue(T newValue) {
        value = newValue;
        for (c.o.o observer : observers) {
            observer.d(newValue);
        }
    }

    public void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    /** Called when the first observer is added. */
    public void onActive() {
    }
}
