package unnamed;

/**
 * The number of a frame, counted from 1 across restarts.
 */
public final class FrameCounter implements FrameInfo {
    public final long count;

    public FrameCounter(long count) {
        this.count = count;
    }
}
