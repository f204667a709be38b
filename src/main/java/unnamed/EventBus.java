package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event, on the posting thread, to the observers registered for its class or a
 * supertype of it.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public final Map<Class<?>, CopyOnWriteArrayList<Observer>> observers = new ConcurrentHashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Class<?> eventType, Observer observer) {
        observers.computeIfAbsent(eventType, k -> new CopyOnWriteArrayList<>()).addIfAbsent(observer);
    }

    public void post(Object event) {
        for (Map.Entry<Class<?>, CopyOnWriteArrayList<Observer>> entry : observers.entrySet()) {
            if (entry.getKey().isInstance(event)) {
                for (Observer observer : entry.getValue()) {
                    observer.onEvent(event);
                }
            }
        }
    }
}
