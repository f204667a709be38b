/*
 * An event carrying a persisted frame count. nextFrame reads the stored counter, adds one, saves
 * the new value back and wraps it in a new event.
 */
package unnamed;

public final class FrameCounterEvent extends FrameEvent {
  public FrameCounterEvent(FrameInfo frameInfo) {
    super(frameInfo);
  }

  public static FrameCounterEvent nextFrame() {
    // Starts from 0 when nothing is stored, so the first frame gets the count 1.
    long count = Storage.getLong("frame.counter", 0L) + 1L;
    Storage.put("frame.counter", count);
    return new FrameCounterEvent(new FrameCounter(count));
  }

  @Override
  public final EventType getType() {
    return EventType.FRAME_COUNTER;
  }
}
