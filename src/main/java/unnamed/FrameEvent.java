package unnamed;

/**
 * An event about a frame, carrying that frame's info.
 */
public abstract class FrameEvent {
    public final FrameInfo frameInfo;

    public FrameEvent(FrameInfo frameInfo) {
        this.frameInfo = frameInfo;
    }

    public abstract EventType getType();
}
