/*
 * Forwards each dispatched event straight to the given receiver, with no filtering, queuing or
 * checks of its own.
 */
package unnamed;

public class ActionDispatcher {
    public void dispatch(ActionReceiver receiver, Event event) {
        receiver.receive(event);
    }
}
