package e.a.a;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the event bus's SubscriberMethodFinder: d_4 caches handlers by subscriber class,
 * c ignores the generated indexes a_4, a(state) reflects the @m methods of the state's class.
 */
public class p {
    public static final Map<Class<?>, List<o>> d_4 = new ConcurrentHashMap<>();
    public boolean c;
    public List<e.a.a.s.b_2> a_4;

    public a c() {
        return new a();
    }

    public void a(a state) {
        for (Method method : state.e.getDeclaredMethods()) {
            m subscribe = method.getAnnotation(m.class);
            int modifiers = method.getModifiers();
            if (subscribe != null && Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
                    && method.getParameterCount() == 1) {
                Class<?> eventType = method.getParameterTypes()[0];
                if (state.a(method, eventType)) {
                    state.a.add(new o(method, subscribe.threadMode(), eventType));
                }
            }
        }
    }

    public List<o> b(a state) {
        return new ArrayList<>(state.a);
    }

    /**
     * Stand-in for FindState: found handlers a, current class e, f skips super classes, g index
     * info of the current class.
     */
    public static class a {
        public final List<o> a = new ArrayList<>();
        public final Set<String> keys = new HashSet<>();
        public Class<?> e;
        public boolean f;
        public e.a.a.s.a g;

        /** False when a subclass already handles this event type with a method of that name. */
        public boolean a(Method method, Class<?> eventType) {
            return keys.add(method.getName() + '>' + eventType.getName());
        }

        public void c() {
            e = f ? null : e.getSuperclass();
            String name = e == null ? "java." : e.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                e = null;
            }
        }
    }
}
