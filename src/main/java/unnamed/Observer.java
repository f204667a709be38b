package unnamed;

/**
 * Receives the events posted on the EventBus for the type it registered.
 */
public interface Observer {
    void onEvent(Object event);
}
