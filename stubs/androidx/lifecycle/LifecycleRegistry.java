package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry: an owner that runs its end actions once,
 * when destroy() is called; an action added after that runs at once.
 */
public class LifecycleRegistry implements LifecycleOwner {
    public final List<Runnable> actions = new ArrayList<>();
    public boolean destroyed;

    @Override
    public void whenDestroyed(Runnable action) {
        if (destroyed) {
            action.run();
        } else {
            actions.add(action);
        }
    }

    public void destroy() {
        destroyed = true;
        for (Runnable action : new ArrayList<>(actions)) {
            action.run();
        }
        actions.clear();
    }
}
