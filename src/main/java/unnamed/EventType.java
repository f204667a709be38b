package unnamed;

/**
 * Kinds of FrameEvent.
 */
public enum EventType {
    FRAME_COUNTER
}
