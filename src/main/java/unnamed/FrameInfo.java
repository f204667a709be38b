package unnamed;

/**
 * What a FrameEvent says about its frame.
 */
public interface FrameInfo {
}
