package unnamed;

public final class FrameCounterEvent extends FrameEvent {
  public FrameCounterEvent(FrameInfo frameInfo) {
    super(frameInfo);
  }

  public static FrameCounterEvent nextFrame() {
    // The counter is persisted, so the first call ever returns 1 and later calls continue from the
    // stored value.
    long l2 = Storage.getLong("frame.counter", 0L) + 1L;
    Storage.put("frame.counter", l2);
    return new FrameCounterEvent(new FrameCounter(l2));
  }

  @Override
  public final EventType getType() {
    return EventType.FRAME_COUNTER;
  }
}
