package unnamed;

/**
 * An action passed from ActionDispatcher to an ActionReceiver.
 */
public interface Event {
}
