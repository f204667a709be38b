package unnamed;

/**
 * Receives the events ActionDispatcher forwards.
 */
public interface ActionReceiver {
    void receive(Event event);
}
